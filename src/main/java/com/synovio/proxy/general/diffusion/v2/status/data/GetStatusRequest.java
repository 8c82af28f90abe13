/*
 * Status request that adds a cashier number to the common request fields.
 */
package com.synovio.proxy.general.diffusion.v2.status.data;

import com.synovio.proxy.general.diffusion.v2.CommonRequest;

public final class GetStatusRequest extends CommonRequest{
    private String num_pdv = "";

    public String getCashier() {
        return num_pdv;
    }
}
