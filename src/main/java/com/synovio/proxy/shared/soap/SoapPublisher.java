/*
 * Publishes each SOAP server through JAX-WS Endpoint.publish, in list order, at the address the
 * app config returns for that server's resource name.
 */
package com.synovio.proxy.shared.soap;

import com.synovio.proxy.config.AppConfig;
import com.synovio.proxy.config.ConfigFactory;

import java.util.List;

import javax.xml.ws.Endpoint;

public class SoapPublisher {
	private final AppConfig config = ConfigFactory.getAppConfig();

	public void publishAll(List<ISoapServer> soapServers) {
		for (ISoapServer soapServer : soapServers) {
			publish(soapServer);
		}
	}

	public void publish(ISoapServer soapServer) {
		String endpoint = config.getEndpointFor(soapServer.getResource());
		Endpoint.publish(endpoint, soapServer);
	}
}
