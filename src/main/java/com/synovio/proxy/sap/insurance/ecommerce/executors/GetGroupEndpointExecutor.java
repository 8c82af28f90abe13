/*
 * Wires the group lookup into the shared endpoint pipeline. It supplies a request factory bound to
 * GetGroupRequest, a GetGroupExecutor that asks the repository, and the default response
 * formatter.
 */
package com.synovio.proxy.sap.insurance.ecommerce.executors;

import com.synovio.proxy.sap.insurance.ecommerce.data.GetGroupRequest;
import com.synovio.proxy.sap.insurance.ecommerce.data.GetGroupResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetGroupEndpointExecutor extends
    ADefaultEndpointExecutor<GetGroupRequest, GetGroupResponse> {

  public GetGroupEndpointExecutor() {
    super(new DefaultRequestFactory<>(GetGroupRequest.class), new GetGroupExecutor(),
        new DefaultResponseFormatter());
  }
}
