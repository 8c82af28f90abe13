/*
 * Describes the remote SOAP port, in document-bare style, that the capitalization client factory
 * turns into a proxy. Each method sends one whole message element as the body and receives one
 * back: autorize maps to AutorizacaoVenda and finalize maps to BaixaVenda.
 */
package com.synovio.proxy.sap.capitalization;

import com.synovio.proxy.sap.capitalization.data.AuthorizationCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.AuthorizationCapitalizationResponse;
import com.synovio.proxy.sap.capitalization.data.FinalizationCapitalizationRequest;
import com.synovio.proxy.sap.capitalization.data.FinalizationCapitalizationResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://casaevideo.com.br/pdv", name = "SI_AutorizacaoVendaServicoSyncOut")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ICapitalizationClient {

    /**
     * Both operations send the same SOAPAction value; they differ only in their body element
     * names.
     */
    @WebMethod(action = "http://sap.com/xi/WebService/soap1.1", operationName = "AutorizacaoVenda")
    @WebResult(name = "MT_AutorizacaoVendaServicoResp", targetNamespace = "http://casaevideo.com.br/pdv", partName = "MT_AutorizacaoVendaServicoResp")
    AuthorizationCapitalizationResponse autorize(
            @WebParam(partName = "MT_AutorizacaoVendaServico", name = "MT_AutorizacaoVendaServico", targetNamespace = "http://casaevideo.com.br/pdv")
            AuthorizationCapitalizationRequest data);

    /**
     * The BaixaVenda request and response elements sit in a different target namespace from the
     * port and from AutorizacaoVenda. These annotation values must match the messages exactly for
     * the XML to bind.
     */
    @WebMethod(action = "http://sap.com/xi/WebService/soap1.1", operationName = "BaixaVenda")
    @WebResult(name = "MT_BaixaVendaServicoResp", targetNamespace = "http://www.casaevideo.com.br/vendaServico", partName = "MT_BaixaVendaServicoResp")
    FinalizationCapitalizationResponse finalize(
            @WebParam(partName = "MT_BaixaVendaServico", name = "MT_BaixaVendaServico", targetNamespace = "http://www.casaevideo.com.br/vendaServico")
            FinalizationCapitalizationRequest data);
}
