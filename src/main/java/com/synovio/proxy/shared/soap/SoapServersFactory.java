/*
 * Builds the list of enabled SOAP servers from configuration. Each configured server name is a
 * fully qualified class name, loaded by reflection and built through its public no-argument
 * constructor. Names whose config is disabled are skipped, and a server that fails to load is
 * logged and left out, so the returned list can be shorter than the configured names.
 */
package com.synovio.proxy.shared.soap;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoapServersFactory {
	private static final Class<?>[] EMPTY_CLASS_PARAMS = {};
	private static final Object[] EMPTY_OBJECT_PARAMS = {};

	private final Logger logger = LogManager.getLogger(SoapServersFactory.class);

	/**
	 * Shared between create and its helpers instead of being passed as parameters; create starts a
	 * fresh list on each call.
	 */
	private List<ISoapServer> enabledServers;
	private String serverName;

	public List<ISoapServer> create() {
		enabledServers = new ArrayList<>();

		for (String serverName : ConfigFactory.getServerNames()) {
			this.serverName = serverName;
			addEnabledServer();
		}

		return enabledServers;
	}

	private void addEnabledServer() {
		ServerConfig config = ConfigFactory.getServerConfig(serverName);

		if (config.isEnabled()) {
			tryAddServer();
		}
	}

	private void tryAddServer() {
		logger.debug("Carregando o servidor {}", serverName);

		try {
			ISoapServer soapServer = createServer();

			enabledServers.add(soapServer);

			logger.debug("Servidor {} carregado com sucesso.", serverName);

		} catch (Exception e) {
			logger.error(e.toString());
		}
	}

	/**
	 * An unknown class, a missing public no-argument constructor, a throwing constructor or a
	 * class that does not implement ISoapServer all end up as exceptions caught and logged in
	 * tryAddServer.
	 */
	private ISoapServer createServer() throws Exception {
		Class<?> clazz = Class.forName(serverName);
		Constructor<?> cons = clazz.getConstructor(EMPTY_CLASS_PARAMS);
		return (ISoapServer) cons.newInstance(EMPTY_OBJECT_PARAMS);
	}
}
