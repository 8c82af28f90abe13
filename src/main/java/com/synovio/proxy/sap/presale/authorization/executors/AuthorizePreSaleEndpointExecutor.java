/*
 * Wires the pre-sale authorization endpoint. The base executor gets three parts: a factory that
 * builds AuthorizationPreSaleRequest objects with a SapStoresCodesRepository, the
 * AuthorizePreSaleExecutor that performs the SOAP call, and a DefaultResponseFormatter for the
 * result.
 */
package com.synovio.proxy.sap.presale.authorization.executors;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleRequest;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class AuthorizePreSaleEndpointExecutor
    extends ADefaultEndpointExecutor<AuthorizationPreSaleRequest, AuthorizationPreSaleResponse>
{

    public AuthorizePreSaleEndpointExecutor()
    {
        // Each endpoint instance builds its own repository, executor and formatter, so nothing
        // here is shared with other endpoint executors.
        super(new ObjectSapStoreCodeRequestFactory<AuthorizationPreSaleRequest>(AuthorizationPreSaleRequest.class, new SapStoresCodesRepository()),
            new AuthorizePreSaleExecutor(), new DefaultResponseFormatter());
    }
}
