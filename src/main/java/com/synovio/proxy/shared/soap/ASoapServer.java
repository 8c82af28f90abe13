/*
 * Base for published SOAP services; the JAX-WS runtime injects the per-request context into the
 * @Resource field.
 */
package com.synovio.proxy.shared.soap;

import javax.annotation.Resource;
import javax.xml.ws.WebServiceContext;

public abstract class ASoapServer implements ISoapServer {
	@Resource
	private WebServiceContext wsContext;

	@Override
	public WebServiceContext getWebServiceContext() {
		return wsContext;
	}
}
