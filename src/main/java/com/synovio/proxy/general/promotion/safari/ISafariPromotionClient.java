/*
 * JAX-WS client interface for the remote IPessoaFisica SOAP port, used as the type parameter of
 * SafariPromotionSoapClientFactory. Each method maps to one SOAP operation. The annotations fix
 * the operation names, SOAP actions, wrapper element names and parameter element names, all in the
 * ws.safari365.com.br namespace. Both operations send the company key, store, station and CPF, and
 * return the reply's messages in a SafariResponseWrapper.
 */
package com.synovio.proxy.general.promotion.safari;

import com.synovio.proxy.general.promotion.safari.data.SafariMomentType;
import com.synovio.proxy.general.promotion.safari.data.SafariResponseWrapper;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "IPessoaFisica", targetNamespace = "ws.safari365.com.br")
public interface ISafariPromotionClient {

    /**
     * The Java method name differs from the operation name Identificar, so only the annotations
     * decide what goes on the wire. This is the only operation that also sends momentoOperacao, a
     * SafariMomentType marshalled as InicioCompra or FinalCompra.
     */
    @WebMethod(operationName = "Identificar", action = "ws.safari365.com.br/IPessoaFisica/Identificar")
    @WebResult(name = "IdentificarResult", targetNamespace = "ws.safari365.com.br")
    @RequestWrapper(localName = "Identificar", targetNamespace = "ws.safari365.com.br", className = "br.com.safari365.ws.Identificar")
    @ResponseWrapper(localName = "IdentificarResponse", targetNamespace = "ws.safari365.com.br", className = "br.com.safari365.ws.IdentificarResponse")
    SafariResponseWrapper identify(
            @WebParam(name = "chaveEmpresa", targetNamespace = "ws.safari365.com.br")
            String key,
            @WebParam(name = "loja", targetNamespace = "ws.safari365.com.br")
            Integer store,
            @WebParam(name = "estacao", targetNamespace = "ws.safari365.com.br")
            Integer station,
            @WebParam(name = "cpf", targetNamespace = "ws.safari365.com.br")
            String cpf,
            @WebParam(name = "momentoOperacao", targetNamespace = "ws.safari365.com.br")
            SafariMomentType momentoOperacao);

    /**
     * get_bill maps to GerarExtrato and has no moment argument. Its arguments become child
     * elements through the WebParam names, not the Java parameter names, so renaming a Java
     * parameter leaves the wire format unchanged.
     */
    @WebMethod(operationName = "GerarExtrato", action = "ws.safari365.com.br/IPessoaFisica/GerarExtrato")
    @WebResult(name = "GerarExtratoResult", targetNamespace = "ws.safari365.com.br")
    @RequestWrapper(localName = "GerarExtrato", targetNamespace = "ws.safari365.com.br", className = "br.com.safari365.ws.GerarExtrato")
    @ResponseWrapper(localName = "GerarExtratoResponse", targetNamespace = "ws.safari365.com.br", className = "br.com.safari365.ws.GerarExtratoResponse")
    SafariResponseWrapper get_bill(
            @WebParam(name = "chaveEmpresa", targetNamespace = "ws.safari365.com.br")
            String key,
            @WebParam(name = "loja", targetNamespace = "ws.safari365.com.br")
            Integer store,
            @WebParam(name = "estacao", targetNamespace = "ws.safari365.com.br")
            Integer station,
            @WebParam(name = "cpf", targetNamespace = "ws.safari365.com.br")
            String cpf);

}
