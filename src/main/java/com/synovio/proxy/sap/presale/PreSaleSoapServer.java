package com.synovio.proxy.sap.presale;

import com.synovio.proxy.sap.presale.authorization.executors.AuthorizePreSaleEndpointExecutor;
import com.synovio.proxy.sap.presale.cancellation.executors.CancelPreSaleEndpointExecutor;
import com.synovio.proxy.sap.presale.consultation.executors.ConsultPreSaleEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * RPC-style SOAP endpoint exposing authorize, cancel and consult pre-sale operations, each with
 * its own executor.
 */
@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class PreSaleSoapServer extends ASoapServer {

	/**
	 * Recurso do servidor.
	 */
	private static final String RESOURCE = "sap/presale";

	/**
	 * Executor do endpoint de autorização de pré-venda.
	 */
	private final IEndpointExecutor authorizeEndpointExecutor;

	/**
	 * Executor do endpoint de cancelamento de pré-venda.
	 */
	private final IEndpointExecutor cancelEndpointExecutor;

	/**
	 * Executor do endpoint de consulta de pré-venda.
	 */
	private final IEndpointExecutor consultEndpointExecutor;

	/**
	 * Construtor padrão.
	 */
	public PreSaleSoapServer() {

		// Each executor is created once per server instance and reused for every call.
		authorizeEndpointExecutor = new AuthorizePreSaleEndpointExecutor();
		cancelEndpointExecutor = new CancelPreSaleEndpointExecutor();
		consultEndpointExecutor = new ConsultPreSaleEndpointExecutor();
	}

	/**
	 * Retorna o recurso do servidor.
	 * @return o recurso do servidor.
	 */
	@Override
	@WebMethod(exclude = true)
	public String getResource() {

		return RESOURCE;
	}

	/**
	 * Autorizar uma pré-venda.
	 * @param data dados da requisição.
	 * @return o resultado da autorização.
	 */
	@WebMethod
	public String authorize_pre_sale(@WebParam(partName = "data") String data) {

		// The operation names use underscores and form part of the published WSDL; renaming them
		// changes the contract for clients.
		return authorizeEndpointExecutor.execute(data);
	}

	/**
	 * Cancelar uma pré-venda.
	 * @param data dados da requisição.
	 * @return o resultado do cancelamento.
	 */
	@WebMethod
	public String cancel_pre_sale(@WebParam(partName = "data") String data) {

		return cancelEndpointExecutor.execute(data);
	}

	/**
	 * Consultar uma pré-venda.
	 * @param data dados da requisição.
	 * @return o resultado da consulta.
	 */
	@WebMethod
	public String consult_pre_sale(@WebParam(partName = "data") String data) {

		return consultEndpointExecutor.execute(data);
	}
}
