/*
 * Exposes two RPC-style SOAP operations, each passing the raw data string to a coupon executor and
 * returning that executor's string reply unchanged.
 */
package com.synovio.proxy.general.coupon;

import com.synovio.proxy.general.coupon.executors.AuthorizeCouponEndpointExecutor;
import com.synovio.proxy.general.coupon.executors.CancelCouponEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService()
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CouponSoapServer extends ASoapServer {

    private final static String RESOURCE = "general/coupon";

    /**
     * Created once per server instance and shared by every call made to that instance.
     */
    private final IEndpointExecutor authorizeEndpointExecutor = new AuthorizeCouponEndpointExecutor();
    private final IEndpointExecutor cancelEndpointExecutor = new CancelCouponEndpointExecutor();

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod()
    public String authorize_coupon(@WebParam(partName = "data") String data) {
        return authorizeEndpointExecutor.execute(data);
    }

    @WebMethod()
    public String cancel_coupon(@WebParam(partName = "data") String data) {
        return cancelEndpointExecutor.execute(data);
    }
}
