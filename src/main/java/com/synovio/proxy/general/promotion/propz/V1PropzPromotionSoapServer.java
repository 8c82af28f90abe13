/*
 * Serves an RPC-style SOAP service under a fixed namespace, service name and port name, with the
 * resource path "promotion". Its two operations, get_customer_promotions and
 * register_and_get_customer, both hand data to one HttpEndpointExecutor over
 * AuthPropzRequestFactory wrapping RetailPropzRequestFactory and return its result.
 */
package com.synovio.proxy.general.promotion.propz;

import com.synovio.proxy.general.promotion.propz.requests.AuthPropzRequestFactory;
import com.synovio.proxy.general.promotion.propz.requests.RetailPropzRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The explicit namespace, service and port names fix the published WSDL identifiers instead of the
 * JAX-WS defaults derived from the class and package.
 */
@WebService(
        targetNamespace = "http://promotion.proxy.vendor.example/",
        serviceName = "PromotionSoapServerService",
        portName = "PromotionSoapServerPort")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class V1PropzPromotionSoapServer extends ASoapServer {

    private static final String RESOURCE = "promotion";

    private final IEndpointExecutor endpointExecutor = new HttpEndpointExecutor(new AuthPropzRequestFactory(new RetailPropzRequestFactory()));

    @Override
    public @WebMethod(exclude = true) String getResource() {
        return RESOURCE;
    }

    public @WebMethod String get_customer_promotions(@WebParam(partName = "data") final String data) {
        return this.endpointExecutor.execute(data);
    }

    public @WebMethod String register_and_get_customer(@WebParam(partName = "data") final String data) {
        return this.endpointExecutor.execute(data);
    }

}
