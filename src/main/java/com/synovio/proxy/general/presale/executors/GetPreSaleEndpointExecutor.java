/*
 * Wires the get pre-sale endpoint. Requests are built as GetPreSaleRequest and run by
 * GetPreSaleExecutor to yield a GetPreSaleResponse object, which ADefaultEndpointExecutor passes
 * to the default response formatter.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.data.GetPreSaleRequest;
import com.synovio.proxy.general.presale.data.GetPreSaleResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetPreSaleEndpointExecutor extends ADefaultEndpointExecutor<GetPreSaleRequest, GetPreSaleResponse>{
    
    public GetPreSaleEndpointExecutor() {
        super(new DefaultRequestFactory<>(GetPreSaleRequest.class), new GetPreSaleExecutor(), new DefaultResponseFormatter());
    }
}
