/*
 * SOAP service under the "sap/coupon" resource exposing two operations, authorize_coupon and
 * cancel_coupon, each handing its raw data string to its own endpoint executor and returning that
 * executor's string. Building this server also publishes a VoucherSoapServer, so the voucher
 * resource comes up alongside the coupon one.
 */
package com.synovio.proxy.sap.coupon;

import com.synovio.proxy.sap.coupon.authorization.executors.AuthorizeCouponEndpointExecutor;
import com.synovio.proxy.sap.coupon.cancellation.executors.CancelCouponEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;
import com.synovio.proxy.shared.soap.SoapPublisher;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CouponSoapServer extends ASoapServer {

    private static final String RESOURCE = "sap/coupon";

    /**
     * Each server instance owns its own executor instances; the voucher server builds separate
     * ones.
     */
    private final IEndpointExecutor authorizeEndpointExecutor = new AuthorizeCouponEndpointExecutor();
    private final IEndpointExecutor cancelEndpointExecutor = new CancelCouponEndpointExecutor();

    public CouponSoapServer() {
        // Publishing happens inside the constructor, so each construction of this class publishes
        // one more VoucherSoapServer.
        new SoapPublisher().publish(new VoucherSoapServer());
    }

    /**
     * exclude = true keeps getResource out of the published SOAP operations.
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
