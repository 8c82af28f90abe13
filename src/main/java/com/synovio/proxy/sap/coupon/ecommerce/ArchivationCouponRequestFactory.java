/*
 * Builds the authenticated HTTP POST that archives a coupon. Settings are read once, in the
 * constructor, from this package's sub-server of the coupon server configuration. Each request
 * then gets the fixed archive endpoint, a Basic auth header, the configured timeout and a small
 * JSON body holding the coupon code. The overridden methods are the hooks APostRestRequestFactory
 * defines for building a request.
 */
package com.synovio.proxy.sap.coupon.ecommerce;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.coupon.CouponSoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

import org.apache.http.Header;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.auth.BasicScheme;

public class ArchivationCouponRequestFactory extends APostRestRequestFactory {
	private static final String RESOURCE = "archive";
	
	private final ServerConfig config;
	private final int timeout;
	
	public ArchivationCouponRequestFactory() {
		ServerConfig config = ConfigFactory.getServerConfig(CouponSoapServer.class.getCanonicalName());
		// The sub-server is chosen by this class's package name, so this factory and
		// ValidationCouponRequestFactory, which share the package, read the same
		// sub-configuration.
		this.config = config.getSubServer(getClass().getPackage().getName());
		this.timeout = this.config.getTimeout();
	}
	
	@Override
	protected String getEndpoint(String data) {
		// data is not used here: the coupon code travels in the body, so every archive request
		// goes to the same URL.
		return this.config.getRestEndpoint(RESOURCE);
	}
	
	@Override
	protected void setHeader(HttpRequestBase request, String data) throws Exception {
		BasicScheme basicScheme = new BasicScheme();
        // BasicScheme turns the configured user and password into a single Authorization header;
        // credentials are read from the config on every request.
        Header header = basicScheme.authenticate(new UsernamePasswordCredentials(this.config.getUser(), this.config.getPass()), request, null);
        request.addHeader(header);
        request.addHeader("Content-type", "application/json");
	}
	
	@Override
	protected int getTimeout() {
		return this.timeout;
	}
	
	@Override
	protected void setContent(HttpRequestBase request, String data) throws Exception {
		// escape the coupon code so it stays a single JSON string value
		String couponCode = data == null ? null : data.replace("\\", "\\\\").replace("\"", "\\\"");
		// With the escaping above, a code such as ab"c becomes ab\"c and the body is
		// {"couponCode": "ab\"c"}. The cast requires that the request handed in is an HttpPost.
		String json = "{"
				+ "\"couponCode\": \"" + couponCode + "\"}";
		((HttpPost) request).setEntity(new StringEntity(json));
	}
}
