package com.synovio.proxy.sap.newpass;

import com.synovio.proxy.sap.newpass.executors.NewPassEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * RPC-style SOAP endpoint for password updates; the raw request string is handed to the executor
 * unchanged.
 */
@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class NewPassSoapServer extends ASoapServer {

	/**
	 * Recurso do servidor.
	 */
	private static final String RESOURCE = "sap/newpass";

	/**
	 * Executor do endpoint.
	 */
	private final IEndpointExecutor endpointExecutor;

	/**
	 * Construtor padrão.
	 */
	public NewPassSoapServer() {

		endpointExecutor = new NewPassEndpointExecutor();
	}

	/**
	 * Retorna o recurso do servidor.
	 * @return o recurso do servidor.
	 */
	@Override
	@WebMethod(exclude = true)
	public String getResource() {

		// Resource path under which this server is published; excluded from the WSDL by the
		// annotation above.
		return RESOURCE;
	}

	/**
	 * Atualiza a senha do usuário.
	 * @param data dados da requisição.
	 * @return resposta do endpoint.
	 */
	@WebMethod
	public String updatePass(@WebParam(partName = "data") String data) {

		// Parsing, execution and formatting of the response all happen inside the executor.
		return endpointExecutor.execute(data);
	}
}
