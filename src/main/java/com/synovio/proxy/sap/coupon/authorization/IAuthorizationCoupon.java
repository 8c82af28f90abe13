/*
 * Service endpoint interface for the ZAUT_RFC_001 function, with a single operation that sends the
 * request wrapper and receives the response wrapper as bare document parameters.
 */
package com.synovio.proxy.sap.coupon.authorization;

import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponseWrapper;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "ZAUT_RFC_001PortType", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IAuthorizationCoupon {

    /**
     * With BARE parameters, the wrapper classes themselves are the message bodies, so their root
     * names ZAUT_RFC_001 and ZAUT_RFC_001.Response must match the element names declared here.
     */
    @WebMethod(operationName = "ZAUT_RFC_001", action = "http://www.sap.com/ZAUT_RFC_001")
    @WebResult(name = "ZAUT_RFC_001.Response", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters")
    AuthorizationCouponResponseWrapper authorize(@WebParam(name = "ZAUT_RFC_001", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters") AuthorizationCouponRequestWrapper request);

}
