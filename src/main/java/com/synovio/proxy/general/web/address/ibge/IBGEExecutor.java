/*
 * Fills in the IBGE code of an address response by looking up its UF and city in the shared code
 * map, then returns the same, now changed, object.
 */
package com.synovio.proxy.general.web.address.ibge;

import com.synovio.proxy.general.web.address.data.CorreiosResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class IBGEExecutor implements IExecutor<CorreiosResponse, CorreiosResponse>{
    
    private final IBGECodes codes = new IBGECodes();

    @Override
    public CorreiosResponse execute(CorreiosResponse request) throws Exception {
        
        String ibge = codes.getCode(request.getUF(), request.getCidade());
        request.setIBGE(ibge);
        return request;
        
    }
    
}
