/*
 * Publishes the three exchange operations as an RPC-style SOAP service. Each web method takes the
 * raw "data" string and returns the string produced by its own endpoint executor. The lookup step
 * goes to ExchangeEndpointExecutor, the item listing to ExchangeItemsEndpointExecutor and the
 * closing step to ExchangeFinishEndpointExecutor. Each server instance builds its three executors
 * once, and every call reuses them.
 */
package com.synovio.proxy.general.transaction.exchange;

import com.synovio.proxy.general.transaction.exchange.executors.ExchangeEndpointExecutor;
import com.synovio.proxy.general.transaction.exchange.executors.ExchangeFinishEndpointExecutor;
import com.synovio.proxy.general.transaction.exchange.executors.ExchangeItemsEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class ExchangeTransactionSoapServer extends ASoapServer {

    /**
     * Returned by getResource; this path identifies the service to the ASoapServer base.
     */
    private static final String RESOURCE = "general/transaction/exchange";

    private final IEndpointExecutor endpointExecutor;
    private final IEndpointExecutor itemsEndpointExecutor;
    private final IEndpointExecutor finishEndpointExecutor;

    public ExchangeTransactionSoapServer() {
        endpointExecutor = new ExchangeEndpointExecutor();
        itemsEndpointExecutor = new ExchangeItemsEndpointExecutor();
        finishEndpointExecutor = new ExchangeFinishEndpointExecutor();
    }

    /**
     * exclude = true keeps this accessor out of the published SOAP operations, although the base
     * class still uses it.
     */
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String get_transaction(@WebParam(partName = "data") String data) {
        return endpointExecutor.execute(data);
    }

    @WebMethod
    public String get_exchange_items(@WebParam(partName = "data") String data) {
        return itemsEndpointExecutor.execute(data);
    }

    @WebMethod
    public String finish_exchange(@WebParam(partName = "data") String data) {
        return finishEndpointExecutor.execute(data);
    }

}
