/*
 * Sends an Apache HttpClient request using a client whose SSL context trusts any certificate
 * chain. It returns the raw HttpResponse to the caller.
 */
package com.synovio.proxy.sap.wedding.executors;

import com.synovio.proxy.shared.executors.IExecutor;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContextBuilder;

public class WeddingHttpExecutor implements IExecutor<HttpRequestBase, HttpResponse> {

    @Override
    public HttpResponse execute(HttpRequestBase request) throws Exception {
        // A fresh client is built on every call, so no connection pool or client state is shared
        // between requests. Any failure while building the SSL context or executing the request
        // propagates to the caller.
        return createSSLSelfSignedHttpClient()
            .execute(request);
    }

    // Builds a client that accepts any server certificate chain, so self-signed endpoints can be reached
    private HttpClient createSSLSelfSignedHttpClient()
    throws Exception {
        return HttpClientBuilder
            .create()
            .setSSLContext(
                new SSLContextBuilder()
                    .loadTrustMaterial(null, TrustAllStrategy.INSTANCE)
                    .build()
            )
            .build();
    }

}
