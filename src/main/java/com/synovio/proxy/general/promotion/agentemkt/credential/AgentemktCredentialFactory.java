/*
 * Supplies ACredentialFactory with the pieces it needs to obtain a credential: the content factory
 * that builds the login body, the endpoint executor that sends it, and AgentemktCredential as the
 * target class.
 */
package com.synovio.proxy.general.promotion.agentemkt.credential;

import com.synovio.proxy.general.promotion.agentemkt.credential.executors.AgentemktCredentiaEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.request.rest.credential.ACredentialFactory;
import com.synovio.proxy.shared.request.rest.credential.ICredentialContentFactory;

public class AgentemktCredentialFactory extends ACredentialFactory{

    private final ICredentialContentFactory contentFactory;
    private final IEndpointExecutor endpointExecutor;
    
    public AgentemktCredentialFactory() {
        this.contentFactory = new AgentemktCredentialContentFactory();
        this.endpointExecutor = new AgentemktCredentiaEndpointExecutor();
    }
    
    @Override
    protected ICredentialContentFactory getContentFactory() {
        return contentFactory;
    }

    @Override
    protected IEndpointExecutor getEndpointExecutor() {
        return endpointExecutor;
    }

    @Override
    protected <T> Class<T> getCredentialClass() {
        return (Class<T>) AgentemktCredential.class;
    }

}
