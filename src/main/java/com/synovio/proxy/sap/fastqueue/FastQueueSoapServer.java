/*
 * Exposes one RPC-style SOAP operation, get_order, which hands its data string to an HTTP executor
 * built around the fast-queue request factory and returns that executor's result.
 */
package com.synovio.proxy.sap.fastqueue;

import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.request.JsonSapStoreCodeRequestFactory;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class FastQueueSoapServer extends ASoapServer {

    private static final String RESOURCE = "sap/fastqueue";

    /**
     * The wrapper is given the key "store", the same JSON key FastQueueRequestFactory reads for
     * codigoLoja. It is built once per server instance and reused on every call.
     */
    private final IEndpointExecutor getOrderEndpointExecutor = new HttpEndpointExecutor(new JsonSapStoreCodeRequestFactory("store", new FastQueueRequestFactory()));

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String get_order(@WebParam(partName="data") String data) {
        return getOrderEndpointExecutor.execute(data);
    }

}
