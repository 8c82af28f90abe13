/*
 * Publishes an RPC-style SOAP service with eight operations, each passing its data string to its
 * own HttpEndpointExecutor and returning the result. Every executor wraps a
 * MercafacilPromotionRequestFactory fixed to one REST resource, six under v2.2/transaction and two
 * under v2, so the operation name alone picks the remote path. The executors are created with the
 * service instance, and each factory reads its config at that point.
 */
package com.synovio.proxy.general.promotion.mercafacil;

import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class MercafacilPromotionSoapServer extends ASoapServer {

    private static final String RESOURCE = "general/promotion/mercafacil";

    /**
     * Each resource string is passed to getRestEndpoint; the SOAP operation names use underscores
     * where the paths use hyphens, e.g. pre_apply goes to v2.2/transaction/pre-apply.
     */
    private final IEndpointExecutor startEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2.2/transaction/start"));
    private final IEndpointExecutor messageEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2.2/transaction/message"));
    private final IEndpointExecutor preApplyEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2.2/transaction/pre-apply"));
    private final IEndpointExecutor applyEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2.2/transaction/apply"));
    private final IEndpointExecutor confirmEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2.2/transaction/confirm"));
    private final IEndpointExecutor cancelEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2.2/transaction/cancel"));
    private final IEndpointExecutor couponsEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2/coupons"));
    private final IEndpointExecutor couponsCancellationEndpointExecutor = new HttpEndpointExecutor(new MercafacilPromotionRequestFactory("v2/coupons-cancellation"));

    @Override
    public @WebMethod(exclude = true) String getResource() {
        return RESOURCE;
    }

    /**
     * These methods keep no state of their own; any order among start, message, pre_apply, apply,
     * confirm and cancel is left to the caller and the remote side.
     */
    public @WebMethod String start(@WebParam(partName = "data") final String data) {
        return this.startEndpointExecutor.execute(data);
    }

    public @WebMethod String message(@WebParam(partName = "data") final String data) {
        return this.messageEndpointExecutor.execute(data);
    }

    public @WebMethod String pre_apply(@WebParam(partName = "data") final String data) {
        return this.preApplyEndpointExecutor.execute(data);
    }

    public @WebMethod String apply(@WebParam(partName = "data") final String data) {
        return this.applyEndpointExecutor.execute(data);
    }

    public @WebMethod String confirm(@WebParam(partName = "data") final String data) {
        return this.confirmEndpointExecutor.execute(data);
    }

    public @WebMethod String cancel(@WebParam(partName = "data") final String data) {
        return this.cancelEndpointExecutor.execute(data);
    }

    /**
     * Coupon operations go to the v2 resources rather than v2.2.
     */
    public @WebMethod String coupons(@WebParam(partName = "data") final String data) {
        return this.couponsEndpointExecutor.execute(data);
    }

    public @WebMethod String coupons_cancellation(@WebParam(partName = "data") final String data) {
        return this.couponsCancellationEndpointExecutor.execute(data);
    }

}
