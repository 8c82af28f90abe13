/*
 * Publishes an RPC-style SOAP service with three operations backed by two HttpEndpointExecutors,
 * each using AuthPropzRequestFactory wrapped around a resource-specific factory. check_customer
 * goes through the users factory, while get_customer_promotions and register_and_get_customer
 * share the retail executor, so both are handled identically. Constructing this service also
 * publishes V1PropzPromotionSoapServer through a new SoapPublisher.
 */
package com.synovio.proxy.general.promotion.propz;

import com.synovio.proxy.general.promotion.propz.requests.AuthPropzRequestFactory;
import com.synovio.proxy.general.promotion.propz.requests.RetailPropzRequestFactory;
import com.synovio.proxy.general.promotion.propz.requests.UsersPropzRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;
import com.synovio.proxy.shared.soap.SoapPublisher;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class PropzPromotionSoapServer extends ASoapServer {

    private static final String RESOURCE = "general/promotion/propz";

    private final IEndpointExecutor retailEndpointExecutor = new HttpEndpointExecutor(new AuthPropzRequestFactory(new RetailPropzRequestFactory()));
    private final IEndpointExecutor usersEndpointExecutor = new HttpEndpointExecutor(new AuthPropzRequestFactory(new UsersPropzRequestFactory()));

    public PropzPromotionSoapServer() {
        // Each construction calls publish again with a fresh V1PropzPromotionSoapServer.
        new SoapPublisher().publish(new V1PropzPromotionSoapServer());
    }

    @Override
    public @WebMethod(exclude = true) String getResource() {
        return RESOURCE;
    }

    public @WebMethod String check_customer(@WebParam(partName = "data") final String data) {
        return this.usersEndpointExecutor.execute(data);
    }

    public @WebMethod String get_customer_promotions(@WebParam(partName = "data") final String data) {
        return this.retailEndpointExecutor.execute(data);
    }

    /**
     * Same executor and input handling as get_customer_promotions; the two differ only in
     * operation name.
     */
    public @WebMethod String register_and_get_customer(@WebParam(partName = "data") final String data) {
        return this.retailEndpointExecutor.execute(data);
    }

}
