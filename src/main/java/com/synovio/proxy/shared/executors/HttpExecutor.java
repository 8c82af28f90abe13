/*
 * Sends Apache HttpClient requests through one client built in the constructor. The client uses
 * standard cookie handling and a lax redirect strategy, so redirects are followed for POST as well
 * as GET. Each HttpExecutor builds its own client, so cookies are kept per instance.
 */
package com.synovio.proxy.shared.executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.LaxRedirectStrategy;

public class HttpExecutor implements IExecutor<HttpRequestBase, HttpResponse> {
    private final HttpClient httpClient;

    public HttpExecutor() {
        httpClient = HttpClientBuilder.create()
                .setDefaultRequestConfig(RequestConfig.custom()
                        .setCookieSpec(CookieSpecs.STANDARD).build()
                )
                .setRedirectStrategy(new LaxRedirectStrategy())
                .build();
    }

    @Override
    public HttpResponse execute(HttpRequestBase request) throws Exception {
        return httpClient.execute(request);
    }
}
