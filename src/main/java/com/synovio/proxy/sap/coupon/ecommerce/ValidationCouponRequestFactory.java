/*
 * Builds the authenticated HTTP GET that validates a coupon. The coupon code is encoded into the
 * last path segment of the validate resource. Basic auth credentials and the timeout come from
 * this package's sub-server of the coupon server configuration, read once at construction.
 */
package com.synovio.proxy.sap.coupon.ecommerce;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.coupon.CouponSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.auth.BasicScheme;

public class ValidationCouponRequestFactory extends AGetRestRequestFactory {
	private static final String RESOURCE = "validate/%s";
	
	private final ServerConfig config;
	private final int timeout;
	
	public ValidationCouponRequestFactory() {
		ServerConfig config = ConfigFactory.getServerConfig(CouponSoapServer.class.getCanonicalName());
		this.config = config.getSubServer(getClass().getPackage().getName());
		this.timeout = this.config.getTimeout();
	}
	
	/**
	 * URLEncoder does form encoding, so it turns spaces into +, and the replace turns them into
	 * %20 for a path. For example, AB 1/2 becomes AB%201%2F2, giving validate/AB%201%2F2. A
	 * literal + in the code is already %2B and is left alone.
	 */
	@Override
	protected String getEndpoint(String data) {
		// The code is one path segment: encoded, so it cannot name another resource.
		return this.config.getRestEndpoint(String.format(RESOURCE, URLEncoder.encode(data, StandardCharsets.UTF_8).replace("+", "%20")));
	}
	
	@Override
	protected void setHeader(HttpRequestBase request, String data) throws Exception {
		// Same Basic auth and content-type headers as the archive factory, built from the shared
		// sub-server credentials.
		BasicScheme basicScheme = new BasicScheme();
        Header header = basicScheme.authenticate(new UsernamePasswordCredentials(this.config.getUser(), this.config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
	}
	
	@Override
	protected int getTimeout() {
		return this.timeout;
	}
}
