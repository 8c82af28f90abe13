/*
 * Request body that asks for a unit's available IPs, with the cashier number in num_pdv.
 */
package com.synovio.proxy.general.diffusion.v2.availables.data;

import com.synovio.proxy.general.diffusion.v2.CommonRequest;

public final class GetAvailablesRequest extends CommonRequest {
    
    private String num_pdv;
    
    public String getCashier() {
        return num_pdv;
    }
    
}
