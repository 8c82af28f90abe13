/*
 * Declares the client-side view of the remote SetPdv SOAP service that the set executors call. It
 * has four RPC-style operations, and each takes one string and returns the string in the
 * "response" result part.
 */
package com.synovio.proxy.general.web.set;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ISetClient {

    @WebMethod
    @WebResult(name = "response")
    String set_pdv_config(String data);

    @WebMethod
    @WebResult(name = "response")
    String get_pdv_config(String data);

    @WebMethod
    @WebResult(name = "response")
    String get_pdv_license(String data);

    @WebMethod
    @WebResult(name = "response")
    String get_conf_monitor(String data);

}
