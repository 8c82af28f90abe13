/*
 * Publishes the tradeup SOAP service with two RPC operations, list and burn. Each operation passes
 * its data string to an endpoint executor that is built once in the constructor. List uses the v2
 * ListTradeUpEndpointExecutor, and burn uses the shared HttpEndpointExecutor, whose request is
 * built by the v2 BurnTradeUpRequestFactory.
 */
package com.synovio.proxy.general.web.tradeup;

import com.synovio.proxy.general.web.tradeup.v2.executors.ListTradeUpEndpointExecutor;
import com.synovio.proxy.general.web.tradeup.v2.requests.BurnTradeUpRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class TradeUpSoapServer extends ASoapServer {

    private final static String RESOURCE = "general/web/tradeup";

    private final IEndpointExecutor listEndpointExecutor;
    private final IEndpointExecutor burnEndpointExecutor;

    public TradeUpSoapServer() {
        listEndpointExecutor = new ListTradeUpEndpointExecutor();
        // The v3 server uses classes with the same simple names from the v3 packages, so the
        // imports alone decide which version each server calls.
        burnEndpointExecutor = new HttpEndpointExecutor(new BurnTradeUpRequestFactory());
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

    @WebMethod
    public String burn(@WebParam(partName = "data") String data) {
        return burnEndpointExecutor.execute(data);
    }
}
