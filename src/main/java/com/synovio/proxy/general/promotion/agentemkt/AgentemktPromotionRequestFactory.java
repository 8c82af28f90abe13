/*
 * Builds the authenticated POST request that queries the message balance on the REST service
 * configured for AgentemktPromotionSoapServer. The constructor resolves the endpoint URL and
 * timeout once. The APostRestRequestFactory base then reads them through getEndpoint and
 * getTimeout and calls setHeader to attach the credential token and JSON headers.
 */
package com.synovio.proxy.general.promotion.agentemkt;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.promotion.agentemkt.credential.AgentemktCredentialFactory;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;
import com.synovio.proxy.shared.request.rest.credential.ICredential;
import com.synovio.proxy.shared.request.rest.credential.ICredentialFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class AgentemktPromotionRequestFactory extends APostRestRequestFactory {

    private static final String RESOURCE = "api/Contato/ConsultarSaldoMensagem";

    private final ICredentialFactory credentialFactory;
    private final String endpoint;
    private final int timeout;

    public AgentemktPromotionRequestFactory() {
        credentialFactory = new AgentemktCredentialFactory();

        // Config is keyed by the SOAP server's canonical class name, the same key the credential
        // classes use, so the login and balance calls share one server entry.
        ServerConfig config = ConfigFactory.getServerConfig(AgentemktPromotionSoapServer.class.getCanonicalName());
        this.endpoint = config.getRestEndpoint(AgentemktPromotionRequestFactory.RESOURCE);
        this.timeout = config.getTimeout();
    }

    @Override
    protected int getTimeout() {
        return timeout;
    }

    @Override
    protected String getEndpoint(String data) {
        // The same URL is returned whatever data holds.
        return endpoint;
    }

    @Override
    protected void setHeader(HttpRequestBase request, String data) throws Exception {
        // A credential is requested from the factory on each call; for AgentemktCredential the
        // token already carries its scheme, so an access token abc gives the header value Bearer
        // abc.
        final ICredential credential = credentialFactory.getCredential();
        /*
         * Autorizações do serviço
         */
        request.addHeader("Authorization", credential.getToken());
        request.addHeader("Content-type", "application/json");
        request.addHeader("Accept", "application/json");
    }

}
