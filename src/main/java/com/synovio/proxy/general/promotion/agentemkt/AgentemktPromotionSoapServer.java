/*
 * Exposes an RPC-style SOAP web service whose one operation, get_balance, forwards the raw data
 * string to an HttpEndpointExecutor built on AgentemktPromotionRequestFactory. It returns that
 * executor's String result unchanged.
 */
package com.synovio.proxy.general.promotion.agentemkt;

import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class AgentemktPromotionSoapServer extends ASoapServer {

    private static final String RESOURCE = "general/promotion/agentemkt";

    private final IEndpointExecutor endpointExecutor;

    public AgentemktPromotionSoapServer() {
        this.endpointExecutor = new HttpEndpointExecutor(new AgentemktPromotionRequestFactory());
    }

    /**
     * Excluded from the WSDL, so getResource serves only as the ASoapServer override and is not
     * published as an operation.
     */
    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String get_balance(@WebParam(partName = "data") String data) {
        return endpointExecutor.execute(data);
    }

}
