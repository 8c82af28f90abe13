/*
 * Publishes an RPC-style SOAP service with identify and get_bill operations. Each operation takes
 * a single string part named data and returns a string. Each one hands the data to its own
 * SafariEndpointExecutor, which wraps the matching IdentifyExecutor or GetBillExecutor. The
 * executors are built once per server instance and reused on every call.
 */
package com.synovio.proxy.general.promotion.safari;

import com.synovio.proxy.general.promotion.safari.executors.GetBillExecutor;
import com.synovio.proxy.general.promotion.safari.executors.IdentifyExecutor;
import com.synovio.proxy.general.promotion.safari.executors.SafariEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class SafariPromotionSoapServer extends ASoapServer {
    private static final String RESOURCE = "general/promotion/safari";

    private final IEndpointExecutor identifyEndpointExecutor;
    private final IEndpointExecutor getBillEndpointExecutor;

    public SafariPromotionSoapServer() {
        this.identifyEndpointExecutor = new SafariEndpointExecutor(new IdentifyExecutor());
        this.getBillEndpointExecutor = new SafariEndpointExecutor(new GetBillExecutor());
    }

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String identify(@WebParam(partName = "data") String data) {
        return identifyEndpointExecutor.execute(data);
    }

    @WebMethod
    public String get_bill(@WebParam(partName = "data") String data) {
        return getBillEndpointExecutor.execute(data);
    }
}
