/*
 * Wires the product lookup into the shared endpoint pipeline. It combines a request factory bound
 * to GetProductRequest, a GetProductExecutor backed by the repository, and the default response
 * formatter.
 */
package com.synovio.proxy.sap.insurance.ecommerce.executors;

import com.synovio.proxy.sap.insurance.ecommerce.data.GetProductRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetProductResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetProductEndpointExecutor extends
    ADefaultEndpointExecutor<GetProductRequest, GetProductResponse> {

  public GetProductEndpointExecutor() {
    super(new DefaultRequestFactory<>(GetProductRequest.class), new GetProductExecutor(),
        new DefaultResponseFormatter());
  }
}
