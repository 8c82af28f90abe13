/*
 * Second SOAP service with the same two operations as CouponSoapServer, published under
 * "sap/voucher" with its own executor instances. CouponSoapServer's constructor is what publishes
 * it, so both resources offer the same authorization and cancellation behaviour.
 */
package com.synovio.proxy.sap.coupon;

import com.synovio.proxy.sap.coupon.authorization.executors.AuthorizeCouponEndpointExecutor;
import com.synovio.proxy.sap.coupon.cancellation.executors.CancelCouponEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class VoucherSoapServer extends ASoapServer {

    private static final String RESOURCE = "sap/voucher";

    private final IEndpointExecutor authorizeEndpointExecutor = new AuthorizeCouponEndpointExecutor();
    private final IEndpointExecutor cancelEndpointExecutor = new CancelCouponEndpointExecutor();

    /**
     * exclude = true keeps getResource out of the published SOAP operations; only the two coupon
     * methods are exposed.
     */
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String authorize_coupon(@WebParam(partName = "data") String data) {
        return authorizeEndpointExecutor.execute(data);
    }

    @WebMethod
    public String cancel_coupon(@WebParam(partName = "data") String data) {
        return cancelEndpointExecutor.execute(data);
    }
}
