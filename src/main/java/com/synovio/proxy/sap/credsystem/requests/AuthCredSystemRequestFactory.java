/*
 * Decorates another request factory for the credit-system service. create parses the JSON data,
 * converts the "store" member with CredSystemCodesRepository, re-serializes it, lets the wrapped
 * factory build the HTTP request from that text, and then adds a Basic Authorization header built
 * from the user and password in the config for CredSystemSoapServer. Inner factories therefore
 * always see the converted store value, never the original.
 */
package com.synovio.proxy.sap.credsystem.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.credsystem.CredSystemCodesRepository;
import com.synovio.proxy.sap.credsystem.CredSystemSoapServer;
import com.synovio.proxy.shared.request.IRequestFactory;
import com.synovio.proxy.shared.request.converter.stores.StoreCodeConverter;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class AuthCredSystemRequestFactory implements IRequestFactory<HttpRequestBase> {

    private static final String STORE = "store";

    private final Gson gson = new Gson();
    /**
     * Keyed by CredSystemSoapServer's canonical name, the same key the inner request factories
     * use, so credentials and endpoints come from one config entry.
     */
    private final ServerConfig config = ConfigFactory.getServerConfig(CredSystemSoapServer.class.getCanonicalName());
    /**
     * Maps store keys to values using the CODIGOADQUIRENTE column query.
     */
    private final StoreCodeConverter converter = new StoreCodeConverter(new CredSystemCodesRepository());

    private final IRequestFactory<HttpRequestBase> requestFactory;

    /**
     * Takes a raw IRequestFactory; it is stored as a factory of HttpRequestBase, so it must in
     * fact build such requests.
     */
    public AuthCredSystemRequestFactory(IRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public HttpRequestBase create(String data) throws Exception {
        // Conversion comes first, so the endpoint and headers built by the inner factory use the
        // converted store.
        String adjustedData = this.adjustData(data);

        return this.createWithAuth(adjustedData);
    }

    private String adjustData(String data) throws Exception {
        // The data must be a JSON object; Gson fails on text that is not one.
        JsonObject request = this.gson.fromJson(data, JsonObject.class);
        this.converter.convert(request, AuthCredSystemRequestFactory.STORE);

        // The same object passed to the converter is serialized, so only changes the converter
        // makes to it in place reach the inner factory.
        return request.toString();
    }

    private HttpRequestBase createWithAuth(String data) throws Exception {
        HttpRequestBase request = this.requestFactory.create(data);
        // BasicScheme encodes user and password into a Basic Authorization header; a null context
        // is passed here.
        Header header = new BasicScheme().authenticate(
            new UsernamePasswordCredentials(this.config.getUser(), this.config.getPass()),
            request,
            null
        );
        // Added after the inner factory runs, so headers it set, such as the card header, are kept
        // alongside this one.
        request.addHeader(header);

        return request;
    }
}
