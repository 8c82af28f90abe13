/*
 * Endpoint executor for the IBGE municipality list, joining the IBGE request factory, the shared
 * HTTP executor and a raw response formatter into one string-to-string call.
 */
package com.synovio.proxy.general.web.address.ibge;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.formatter.RawHttpResponseFormatter;

public class IBGECodesEndpointExecutor extends ADefaultEndpointExecutor<String, String> {
    
    public IBGECodesEndpointExecutor() {
        super(new IBGECodesResquestFactory(), new HttpExecutor(), new RawHttpResponseFormatter());
    }
    
}
