/*
 * Runs a product lookup by passing the request directly to an EcommerceRepository owned by this
 * executor.
 */
package com.synovio.proxy.sap.insurance.ecommerce.executors;

import com.synovio.proxy.sap.insurance.ecommerce.EcommerceRepository;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetProductRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetProductResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetProductExecutor implements IExecutor<GetProductRequest, GetProductResponse> {

  private final EcommerceRepository repository;

  public GetProductExecutor() {
    // Each executor builds its own repository, so none is shared between executor instances.
    this.repository = new EcommerceRepository();
  }

  public GetProductResponse execute(GetProductRequest request) throws Exception {
    // Has no checks of its own; repository exceptions propagate to the caller as thrown.
    return repository.getProduct(request);
  }
}
