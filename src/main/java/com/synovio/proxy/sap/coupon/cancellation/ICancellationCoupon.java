/*
 * JAX-WS service interface for the ZAUT_RFC_010 cancellation operation. With the BARE style, each
 * wrapper object is the whole SOAP body element: ZAUT_RFC_010 on the request and
 * ZAUT_RFC_010.Response on the answer, matching the XmlRootElement names of the wrapper classes.
 */
package com.synovio.proxy.sap.coupon.cancellation;

import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponseWrapper;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "urn:sap-com:document:sap:rfc:functions", name = "ZAUT_RFC_010PortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ICancellationCoupon {

    /**
     * The operation name, SOAP action and element names must match those the SAP service
     * publishes, or calls will not bind.
     */
    @WebMethod(operationName = "ZAUT_RFC_010", action = "http://www.sap.com/ZAUT_RFC_010")
    @WebResult(name = "ZAUT_RFC_010.Response", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters")
    CancellationCouponResponseWrapper cancel(@WebParam(partName = "parameters", name = "ZAUT_RFC_010", targetNamespace = "urn:sap-com:document:sap:rfc:functions") CancellationCouponRequestWrapper parameters);

}
