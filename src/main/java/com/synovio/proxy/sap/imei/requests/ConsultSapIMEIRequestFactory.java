/*
 * Supplies the POST target for the SAP IMEI validation call. The constructor reads the endpoint
 * for the ValidarIMEIMaterial REST resource and the timeout once from the IMEI server config, and
 * every request returns those values whatever its data.
 */
package com.synovio.proxy.sap.imei.requests;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.imei.IMEISoapServer;
import com.synovio.proxy.shared.request.rest.APostRestRequestFactory;

public class ConsultSapIMEIRequestFactory extends APostRestRequestFactory {
	
	private static final String RESOURCE = "RESTAdapter/PROTON/ValidarIMEIMaterial";
	
	private final String endpoint;
	private final int timeout;
	
	public ConsultSapIMEIRequestFactory() {
		final ServerConfig config = ConfigFactory.getServerConfig(IMEISoapServer.class.getCanonicalName());
		this.endpoint = config.getRestEndpoint(RESOURCE);
		this.timeout = config.getTimeout();
		
	}

	@Override
	protected String getEndpoint(final String data) {
		return endpoint;
	}

	@Override
	protected int getTimeout() {
		return timeout;
	}

}
