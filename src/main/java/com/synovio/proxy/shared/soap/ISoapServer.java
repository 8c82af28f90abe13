/*
 * A SOAP service implementation plus the resource name used to look up its publish address.
 */
package com.synovio.proxy.shared.soap;

import javax.xml.ws.WebServiceContext;

public interface ISoapServer {
	String getResource();

	WebServiceContext getWebServiceContext();
}
