/*
 * Publishes the customer-credit check as a SOAP service under general/transaction/customercredit.
 * Each get_transaction call goes to one CustomerCreditEndpointExecutor built together with the
 * server.
 */
package com.synovio.proxy.general.transaction.customercredit;

import com.synovio.proxy.general.transaction.ATransactionSoapServer;
import com.synovio.proxy.general.transaction.customercredit.executors.CustomerCreditEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CustomerCreditTransactionSoapServer extends ATransactionSoapServer {

    private static final String RESOURCE = "general/transaction/customercredit";

    private final IEndpointExecutor endpointExecutor;

    public CustomerCreditTransactionSoapServer() {
        // Created once per server instance and reused by every call.
        this.endpointExecutor = new CustomerCreditEndpointExecutor();
    }

    // Others methods
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return this.endpointExecutor;
    }

}
