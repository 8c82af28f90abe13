/*
 * Wires the confirm pre-sale endpoint. It combines a request factory bound to
 * ConfirmPreSaleRequest, the ConfirmPreSaleExecutor and the default response formatter, and
 * ADefaultEndpointExecutor chains them together.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.data.ConfirmPreSaleRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class ConfirmPreSaleEndpointExecutor extends ADefaultEndpointExecutor<ConfirmPreSaleRequest, String>{
    
    public ConfirmPreSaleEndpointExecutor() {
        super(new DefaultRequestFactory<>(ConfirmPreSaleRequest.class), new ConfirmPreSaleExecutor(), new DefaultResponseFormatter());
    }
}
