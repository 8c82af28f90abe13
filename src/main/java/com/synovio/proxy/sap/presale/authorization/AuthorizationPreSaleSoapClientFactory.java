package com.synovio.proxy.sap.presale.authorization;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.presale.PreSaleSoapServer;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

/**
 * Fábrica de clientes SOAP para o endpoint de autorização de pré-venda.
 * @see IAuthorizationPreSale
 */
public class AuthorizationPreSaleSoapClientFactory extends ASoapClientFactory<IAuthorizationPreSale> {

	/**
	 * Namespace do servidor.
	 */
	private static final String NAMESPACE = "urn:sap-com:document:sap:rfc:functions";

	/**
	 * Nome do serviço do servidor.
	 */
	private static final String SERVICE = "ZCSWSF1001Service";

	/**
	 * Nome da porta do servidor.
	 */
	private static final String PORT = "ZCSWSF1001PortType";

	/**
	 * Configuração do servidor do SAP.
	 */
	private final ServerConfig config;

	/**
	 * Construtor padrão.
	 */
	public AuthorizationPreSaleSoapClientFactory() {

		// Looks up the pre-sale server's configuration by that server class's canonical name, so
		// moving or renaming PreSaleSoapServer changes the key.
		config = ConfigFactory.getServerConfig(PreSaleSoapServer.class.getCanonicalName());
	}

	/**
	 * Retorna a configuração do servidor.
	 * @return a configuração do servidor.
	 */
	@Override
	protected ServerConfig getConfig() {

		// The authorization client uses a sub-server entry keyed by this class's package name, so
		// relocating the class changes which configuration is read.
		return config.getSubServer(getClass().getPackage().getName());
	}

	/**
	 * Retorna o namespace do servidor.
	 * @return o namespace do servidor.
	 */
	@Override
	protected String getNamespace() {

		// Namespace, service and port names must match the remote service's WSDL, and the same
		// values appear in IAuthorizationPreSale.
		return NAMESPACE;
	}

	/**
	 * Retorna o nome do serviço do servidor.
	 * @return o nome do serviço do servidor.
	 */
	@Override
	protected String getServiceName() {

		return SERVICE;
	}

	/**
	 * Retorna o nome da porta do servidor.
	 * @return o nome da porta do servidor.
	 */
	@Override
	protected String getPortName() {

		return PORT;
	}
}
