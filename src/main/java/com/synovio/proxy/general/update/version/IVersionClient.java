/*
 * Declares the RPC-style SOAP contract of the remote version service: three operations, each
 * taking one string and returning a string element named response.
 */
package com.synovio.proxy.general.update.version;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface IVersionClient {

    @WebMethod
    @WebResult(name = "response")
    String get_pdv_version(String data);

    @WebMethod
    @WebResult(name = "response")
    String get_version_info(String data);

    @WebMethod
    @WebResult(name = "response")
    String is_version_active(String data);
}
