/*
 * Publishes the v3 tradeup SOAP service with three RPC operations: list, consult and burn. List
 * goes through the v3 ListTradeUpEndpointExecutor. Consult and burn each use their own
 * HttpEndpointExecutor, fed by a separate v3 request factory. All three executors are created once
 * per server instance and reused on every call.
 */
package com.synovio.proxy.general.web.tradeup;

import com.synovio.proxy.general.web.tradeup.v3.executors.ListTradeUpEndpointExecutor;
import com.synovio.proxy.general.web.tradeup.v3.requests.BurnTradeUpRequestFactory;
import com.synovio.proxy.general.web.tradeup.v3.requests.TriangulationTradeUpRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class V3TradeUpSoapServer extends ASoapServer {

    /**
     * This resource sits one path segment below the v2 server's "general/web/tradeup", which keeps
     * the two versions on separate resources.
     */
    private final static String RESOURCE = "general/web/tradeup/v3";

    private final IEndpointExecutor listEndpointExecutor;
    private final IEndpointExecutor triangulationEndpointExecutor;
    private final IEndpointExecutor burnEndpointExecutor;

    public V3TradeUpSoapServer() {
        this.listEndpointExecutor = new ListTradeUpEndpointExecutor();
        this.triangulationEndpointExecutor = new HttpEndpointExecutor(new TriangulationTradeUpRequestFactory());
        this.burnEndpointExecutor = new HttpEndpointExecutor(new BurnTradeUpRequestFactory());
    }

    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String list(@WebParam(partName = "data") String data) {
        return listEndpointExecutor.execute(data);
    }

    /**
     * The operation is named consult but is served by the triangulation request factory. Renaming
     * the method would change the SOAP operation name that clients call.
     */
    @WebMethod
    public String consult(@WebParam(partName = "data") String data) {
        return triangulationEndpointExecutor.execute(data);
    }

    @WebMethod
    public String burn(@WebParam(partName = "data") String data) {
        return burnEndpointExecutor.execute(data);
    }
}
