/*
 * Publishes an RPC-style SOAP service whose single operation, identify, passes its data string
 * unchanged to an HttpEndpointExecutor built on IzioPromotionRequestFactory and returns that
 * executor's string result.
 */
package com.synovio.proxy.general.promotion.izio;

import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class IzioPromotionSoapServer extends ASoapServer {

    private static final String RESOURCE = "general/promotion/izio";

    private final IEndpointExecutor endpointExecutor = new HttpEndpointExecutor(new IzioPromotionRequestFactory());

    @Override
    public @WebMethod(exclude = true) String getResource() {
        return RESOURCE;
    }

    public @WebMethod String identify(@WebParam(partName = "data") final String data) {
        return this.endpointExecutor.execute(data);
    }

}
