/*
 * Declares the SOAP contract for consulting a pre-sale through the ZCSWSF1000 function.
 * ConsultationPreSaleSoapClientFactory builds clients for it with the same namespace and port
 * name.
 */
package com.synovio.proxy.sap.presale.consultation;

import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleRequest;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@WebService(targetNamespace = "urn:sap-com:document:sap:rfc:functions", name = "ZCSWSF1000PortType")
public interface IConsultationPreSale {

	/**
	 * With BARE parameters the request object is sent as the body element ZCSWSF1000, and the
	 * reply is read from ZCSWSF1000.Response. The root element names of ConsultationPreSaleRequest
	 * and ConsultationPreSaleResponse must match these names.
	 */
	@WebMethod(operationName = "ZCSWSF1000", action = "http://www.sap.com/ZCSWSF1000")
	@WebResult(name = "ZCSWSF1000.Response", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters")
	public ConsultationPreSaleResponse consult(
			@WebParam(partName = "parameters", name = "ZCSWSF1000", targetNamespace = "urn:sap-com:document:sap:rfc:functions") ConsultationPreSaleRequest parameters);

}
