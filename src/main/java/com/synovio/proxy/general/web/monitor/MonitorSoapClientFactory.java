/*
 * Gives ASoapClientFactory the namespace, service and port names for an IMonitorClient proxy. It
 * also supplies the server settings stored under MonitorSoapServer's canonical class name.
 */
package com.synovio.proxy.general.web.monitor;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class MonitorSoapClientFactory extends ASoapClientFactory<IMonitorClient> {

	private static final String NAMESPACE = "br.com.synovio.MonitorPdv.wsdl";
	/**
	 * The service and port names match the serviceName and portName declared on MonitorSoapServer.
	 */
	private static final String SERVICE = "MonitorPdvService";
	private static final String PORT = "MonitorPdvPort";

	private final ServerConfig config;

	public MonitorSoapClientFactory() {
		this.config = ConfigFactory.getServerConfig(MonitorSoapServer.class.getCanonicalName());
	}

	@Override
	protected ServerConfig getConfig() {
		return this.config;
	}

	@Override
	protected String getNamespace() {
		return NAMESPACE;
	}

	@Override
	protected String getServiceName() {
		return SERVICE;
	}

	@Override
	protected String getPortName() {
		return PORT;
	}

}
