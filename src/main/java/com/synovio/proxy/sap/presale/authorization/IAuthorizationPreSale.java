/*
 * Declares the client-side SOAP contract for operation ZCSWSF1001: one call sends an
 * AuthorizationPreSaleRequest and receives an AuthorizationPreSaleResponse. The port type name and
 * namespace match the constants that AuthorizationPreSaleSoapClientFactory uses to build proxies
 * of this interface.
 */
package com.synovio.proxy.sap.presale.authorization;

import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleRequest;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * BARE style sends the request object itself as the body element ZCSWSF1001, with no extra wrapper
 * element.
 */
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@WebService(name = "ZCSWSF1001PortType", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
public interface IAuthorizationPreSale {

	/**
	 * Operação do servidor.
	 * @param param parâmetros da operação.
	 * @return resposta do servidor.
	 */
	@WebResult(partName = "parameters", targetNamespace = "urn:sap-com:document:sap:rfc:functions", name = "ZCSWSF1001.Response")
	@WebMethod(operationName = "ZCSWSF1001", action = "http://www.sap.com/ZCSWSF1001")
	AuthorizationPreSaleResponse authorize(
		@WebParam(partName = "parameters", targetNamespace = "urn:sap-com:document:sap:rfc:functions", name = "ZCSWSF1001")
		AuthorizationPreSaleRequest param
	);
}
