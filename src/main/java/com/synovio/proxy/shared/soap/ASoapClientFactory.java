/*
 * Builds a typed JAX-WS client port from a server config. create fetches the WSDL into a Service,
 * installing a JVM-wide Authenticator for that fetch when the config requires authentication. It
 * then obtains the port for the namespace and port name and fills its request context. The port
 * interface comes from the subclass's generic argument, while the endpoint address, timeout and
 * credentials all come from the same config.
 */
package com.synovio.proxy.shared.soap;

import com.synovio.proxy.config.ServerConfig;

import java.lang.reflect.ParameterizedType;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ASoapClientFactory<T> {
	private final Logger logger = LogManager.getLogger(getClass());

	public final T create() throws Exception {
		// Credentials are applied twice when authentication is on: here for fetching the WSDL, and
		// later in setup for the service calls themselves.
		Service service = getConfig().hasAuthentication()
			? getAuthenticatedService()
			: getService();

		T client = getClient(service);
		setup(client);
		return client;
	}

	/**
	 * The JVM-wide Authenticator is set only while the WSDL is fetched, then cleared in finally so
	 * other connections do not reuse these credentials. One factory at a time holds it.
	 */
	private Service getAuthenticatedService() throws Exception {
		synchronized (ASoapClientFactory.class) {
			Authenticator.setDefault(new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(getConfig().getUser(), getConfig().getPass().toCharArray());
				}
			});

			try {
				return getService();
			} finally {
				Authenticator.setDefault(null);
			}
		}
	}

	private Service getService() throws Exception {
		logger.debug("Criando cliente para o web service {}.", getConfig().getWSDL());
		return Service.create(new URL(getConfig().getWSDL()), new QName(getNamespace(), getServiceName()));
	}

	protected abstract ServerConfig getConfig();
	protected abstract String getNamespace();
	protected abstract String getServiceName();

	private T getClient(Service service) {
		return service.getPort(new QName(getNamespace(), getPortName()), getClientClass());
	}

	protected abstract String getPortName();

	/**
	 * Reads T from the direct superclass declaration, so the concrete class must extend
	 * ASoapClientFactory with a concrete type argument, for example ASoapClientFactory<FooPort>; a
	 * superclass without a concrete class argument would make one of these casts fail.
	 */
	private Class<T> getClientClass() {
		ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
		return (Class<T>) type.getActualTypeArguments()[0];
	}

	private void setup(T client) {
		Map<String, Object> context = ((BindingProvider) client).getRequestContext();
		setEndpoint(context);
		setTimeout(context);
		if (getConfig().hasAuthentication()) {
			setAuthentication(context);
		}
	}

	/**
	 * Replaces the address given in the WSDL with the config's base, so calls go to base even when
	 * the WSDL names another host.
	 */
	private void setEndpoint(Map<String, Object> context) {
		context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, getConfig().getBase());
	}

	private void setTimeout(Map<String, Object> context) {
		int timeout = getConfig().getTimeout();

		// These keys are read by the JAX-WS runtime the program runs on (jaxws-rt); other runtimes
		// use different names and would ignore them.
		context.put("com.sun.xml.ws.request.timeout", timeout);
		context.put("com.sun.xml.ws.connect.timeout", timeout);
	}

	private void setAuthentication(Map<String, Object> context) {
		context.put(BindingProvider.USERNAME_PROPERTY, getConfig().getUser());
		context.put(BindingProvider.PASSWORD_PROPERTY, getConfig().getPass());
	}
}
