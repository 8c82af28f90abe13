/*
 * Supplies the three Wedding-specific pieces that ACredentialFactory asks for through its hooks:
 * the JSON body from WeddingCredentialContentFactory, the executor that posts it to the token
 * endpoint, and WeddingCredential as the type to build.
 */
package com.synovio.proxy.sap.wedding.requests.credential;

import com.synovio.proxy.sap.wedding.requests.credential.executors.WeddingCredentialEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.request.rest.credential.ACredentialFactory;
import com.synovio.proxy.shared.request.rest.credential.ICredentialContentFactory;

public class WeddingCredentialFactory extends ACredentialFactory {
    private final ICredentialContentFactory contentFactory = new WeddingCredentialContentFactory();
    private final IEndpointExecutor endpointExecutor = new WeddingCredentialEndpointExecutor();

    @Override
    protected ICredentialContentFactory getContentFactory() {
        return this.contentFactory;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return this.endpointExecutor;
    }

    @Override
    protected <T> Class<T> getCredentialClass() {
        // Unchecked cast: the caller picks T, so a T other than WeddingCredential only fails where
        // the result is used.
        return (Class<T>) WeddingCredential.class;
    }
}
