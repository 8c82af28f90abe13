/*
 * Performs the pre-sale authorization SOAP call. execute gets an IAuthorizationPreSale client from
 * its factory, passes the request to authorize and returns the response without changing it.
 */
package com.synovio.proxy.sap.presale.authorization.executors;

import com.synovio.proxy.sap.presale.authorization.AuthorizationPreSaleSoapClientFactory;
import com.synovio.proxy.sap.presale.authorization.IAuthorizationPreSale;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleRequest;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleResponse;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class AuthorizePreSaleExecutor
    implements IExecutor<AuthorizationPreSaleRequest, AuthorizationPreSaleResponse>
{

    /**
     * The factory is created with the executor, so each executor instance holds its own one.
     */
    private final ASoapClientFactory<IAuthorizationPreSale> factory = new AuthorizationPreSaleSoapClientFactory();

    @Override
    public AuthorizationPreSaleResponse execute(final AuthorizationPreSaleRequest request) throws Exception
    {
        // A client is requested on every execute call. Any exception from create or authorize
        // reaches the caller through the throws Exception clause.
        final IAuthorizationPreSale authorizationPreSaleClient = this.factory.create();
        return authorizationPreSaleClient.authorize(request);
    }
}
