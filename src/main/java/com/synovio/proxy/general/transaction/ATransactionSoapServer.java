/*
 * Exposes one RPC-style SOAP operation, get_transaction. It hands the raw data string to the
 * executor each subclass supplies and returns that executor's string result unchanged.
 */
package com.synovio.proxy.general.transaction;

import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public abstract class ATransactionSoapServer extends ASoapServer {

    public ATransactionSoapServer() {
        super();
    }

    // Public methods as SOAP endpoints
    @WebMethod
    public String get_transaction(@WebParam(partName = "data") final String data) {
        return this.getEndpointExecutor().execute(data);
    }

    /**
     * Called on every request; the shown subclasses return a field built once in their
     * constructor.
     */
    protected abstract IEndpointExecutor getEndpointExecutor();

}
