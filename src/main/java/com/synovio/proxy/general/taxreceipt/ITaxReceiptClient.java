/*
 * Declares the client-side SOAP contract for the tax receipt service; it is the type parameter of
 * TaxReceiptSoapClientFactory. Every operation takes one string part named request and returns one
 * string part named response, so payloads are opaque strings at this layer. Each SOAP action
 * follows the pattern urn:taxreceipt.operations# followed by the operation name.
 */
package com.synovio.proxy.general.taxreceipt;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The service name and namespace are the same strings as SERVICE and NAMESPACE in
 * TaxReceiptSoapClientFactory, so changing one side alone leaves them out of step; RPC style wraps
 * each call in an element named after the operation, so operation names must match the published
 * ones exactly.
 */
@WebService(name = "TaxreceiptService",targetNamespace = "br.com.synovio.taxreceipt.wsdl")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ITaxReceiptClient
{
    /**
     * Without operationName, the operation name defaults to the Java method name, here save.
     */
    @WebMethod(action = "urn:taxreceipt.operations#save")
    @WebResult(name = "response", partName = "response")
    String save(@WebParam(name = "request", partName = "request") String request);

    /**
     * No operationName is given, so the snake_case Java name is published as is and matches the
     * server method save_and_send_email.
     */
    @WebMethod(action = "urn:taxreceipt.operations#save_and_send_email")
    @WebResult(name = "response", partName = "response")
    String save_and_send_email(@WebParam(name = "request", partName = "request") String request);

    /**
     * From here on, operationName maps each camelCase Java method onto a snake_case operation
     * name, so callers write getPendents while the message carries get_pendents.
     */
    @WebMethod(operationName = "get_pendents", action = "urn:taxreceipt.operations#get_pendents")
    @WebResult(name = "response", partName = "response")
    String getPendents(@WebParam(name = "request", partName = "request") String request);
    
    @WebMethod(operationName = "get_email_pendents", action = "urn:taxreceipt.operations#get_email_pendents")
    @WebResult(name = "response", partName = "response")
    String getEmailPendents(@WebParam(name = "request", partName = "request") String request);

    @WebMethod(operationName = "update_pendents", action = "urn:taxreceipt.operations#update_pendents")
    @WebResult(name = "response", partName = "response")
    String updatePendents(@WebParam(name = "request", partName = "request") String request);
    
    @WebMethod(operationName = "update_email_pendents", action = "urn:taxreceipt.operations#update_email_pendents")
    @WebResult(name = "response", partName = "response")
    String updateEmailPendents(@WebParam(name = "request", partName = "request") String request);

    @WebMethod(operationName = "save_rejecteds", action = "urn:taxreceipt.operations#save_rejecteds")
    @WebResult(name = "response", partName = "response")
    String saveRejecteds(@WebParam(name = "request", partName = "request") String request);

    @WebMethod(operationName = "get_edited_rejecteds", action = "urn:taxreceipt.operations#get_edited_rejecteds")
    @WebResult(name = "response", partName = "response")
    String getEditedRejecteds(@WebParam(name = "request", partName = "request") String request);

    @WebMethod(operationName = "update_edited_rejecteds", action = "urn:taxreceipt.operations#update_edited_rejecteds")
    @WebResult(name = "response", partName = "response")
    String updateEditedRejecteds(@WebParam(name = "request", partName = "request") String request);

    @WebMethod(operationName = "extract", action = "urn:taxreceipt.operations#extract")
    @WebResult(name = "response", partName = "response")
    String extract(@WebParam(name = "request", partName = "request") String request);
}
