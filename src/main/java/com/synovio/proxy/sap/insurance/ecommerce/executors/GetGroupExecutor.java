/*
 * Runs a group lookup by passing the request straight to an EcommerceRepository that this executor
 * creates and owns.
 */
package com.synovio.proxy.sap.insurance.ecommerce.executors;

import com.synovio.proxy.sap.insurance.ecommerce.EcommerceRepository;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetGroupRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetGroupResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetGroupExecutor implements IExecutor<GetGroupRequest, GetGroupResponse> {

  private final EcommerceRepository repository;

  public GetGroupExecutor() {
    // Each executor builds its own repository, so no repository instance is shared between
    // executors.
    this.repository = new EcommerceRepository();
  }

  /**
   * Does no validation or translation; any exception from the repository reaches the caller
   * unchanged.
   */
  public GetGroupResponse execute(GetGroupRequest request) throws Exception {
    return repository.getGroup(request);
  }
}
