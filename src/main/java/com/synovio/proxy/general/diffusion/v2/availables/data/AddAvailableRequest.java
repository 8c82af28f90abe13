/*
 * Request body that registers an IP as available for a unit, with the cashier number in num_pdv.
 */
package com.synovio.proxy.general.diffusion.v2.availables.data;

import com.synovio.proxy.general.diffusion.v2.CommonRequest;

public final class AddAvailableRequest extends CommonRequest {
    
    private String num_pdv;
    private String ip;

    public String getCashier() {
        return num_pdv;
    }
    
    public String getIP() {
        return ip;
    }
    
}
