/*
 * Declares the SOAP contract for cancelling a pre-sale through the ZCSWSF1002 function.
 * CancellationPreSaleSoapClientFactory creates clients for it using the matching namespace and
 * port name.
 */
package com.synovio.proxy.sap.presale.cancellation;

import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleRequest;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@WebService(targetNamespace = "urn:sap-com:document:sap:rfc:functions", name = "ZCSWSF1002PortType")
public interface ICancellationPreSale
{

    @WebMethod(operationName = "ZCSWSF1002", action = "http://www.sap.com/ZCSWSF1002")
    @WebResult(name = "ZCSWSF1002.Response", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters")
    public CancellationPreSaleResponse cancel(@WebParam(partName = "parameters", name = "ZCSWSF1002",
        targetNamespace = "urn:sap-com:document:sap:rfc:functions") final CancellationPreSaleRequest parameters);

}
