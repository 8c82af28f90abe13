/*
 * Converts the JSON body of an authorize call into an AuthorizationCapitalizationRequest. The text
 * is first parsed into a JsonObject, then the top-level members are copied into a Venda whose
 * store code is converted. The nested dadosColetados object becomes a fixed, numbered list
 * attached to that Venda. Every member is read unconditionally, so a missing one makes get return
 * null, and that null or a JSON null fails on the getAs call. The whole request then fails with an
 * exception rather than producing a partial request.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.capitalization.data.AuthorizationCapitalizationRequest;
import com.synovio.proxy.shared.request.DefaultRequestFactory;
import com.synovio.proxy.shared.request.IRequestFactory;
import com.synovio.proxy.shared.request.converter.stores.StoreCodeConverter;

import java.util.ArrayList;
import java.util.List;

public class AuthorizeCapitalizationRequestFactory implements IRequestFactory<AuthorizationCapitalizationRequest> {
    private final IRequestFactory<JsonObject> factory = new DefaultRequestFactory<>(JsonObject.class);
    /**
     * Built once with the SAP store code repository and reused for every request this factory
     * creates.
     */
    private final StoreCodeConverter converter = new StoreCodeConverter(new SapStoresCodesRepository());

    @Override
    public AuthorizationCapitalizationRequest create(String data) throws Exception {
        JsonObject rawRequest = this.factory.create(data);

        // toVenda runs first, so a store-code conversion failure stops the request before the
        // collected data is read.
        var venda = this.toVenda(rawRequest);
        var dadosColetados = this.toDadosColetados(rawRequest);

        // Replaces the Venda's list with the freshly built one, so the lazily created list in
        // getDadosColetados is never used on this path.
        venda.setDadosColetados(dadosColetados);

        return new AuthorizationCapitalizationRequest(new AuthorizationCapitalizationRequest.Servico(venda));
    }

    /**
     * Each text member is read with getAsString, so JSON numbers are accepted and passed on as
     * their text; for example, valServ 10.5 becomes "10.5".
     */
    private AuthorizationCapitalizationRequest.Servico.Venda toVenda(JsonObject rawRequest) throws Exception {
        var venda = new AuthorizationCapitalizationRequest.Servico.Venda();
        venda.setDtMov(rawRequest.get("dtMov").getAsString());
        venda.setCodServ(rawRequest.get("codServ").getAsString());
        venda.setValServ(rawRequest.get("valServ").getAsString());
        venda.setCodVendedor(rawRequest.get("codVendedor").getAsString());
        venda.setCodLoja(rawRequest.get("codLoja").getAsString());
        venda.setDtVenda(rawRequest.get("dtVenda").getAsString());
        venda.setNumPDV(rawRequest.get("numPDV").getAsString());
        venda.setNumCOO(rawRequest.get("numCOO").getAsString());
        venda.setCodProd(rawRequest.get("codProd").getAsString());
        // The only non-text field; getAsShort turns a number such as 1, or a numeric string such
        // as "1", into a Short.
        venda.setIndicVendaAvulsa(rawRequest.get("indicVendaAvulsa").getAsShort());
        venda.setValProduto(rawRequest.get("valProduto").getAsString());
        venda.setValDescProduto(rawRequest.get("valDescProduto").getAsString());
        // The converter receives this Venda as an IStoreCodeRequest, whose methods read and
        // overwrite codLoja. It must therefore run after codLoja is filled in.
        this.converter.convert(venda);
        return venda;
    }

    /**
     * Maps ten named members of dadosColetados to entries numbered "1" to "10" in a fixed order:
     * nome is 1, cpf 2, and so on to nascimento 10. Other members are ignored, and a missing one
     * throws. For example, a cidade value becomes the entry with nItem "5".
     */
    private List<AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados> toDadosColetados(JsonObject rawRequest) {
        // getAsJsonObject throws if dadosColetados is not a JSON object, for example when it is an
        // array.
        var rawSubRequest = rawRequest.get("dadosColetados").getAsJsonObject();
        var dadosColetados = new ArrayList<AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados>();
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("1", rawSubRequest.get("nome").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("2", rawSubRequest.get("cpf").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("3", rawSubRequest.get("rua").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("4", rawSubRequest.get("bairro").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("5", rawSubRequest.get("cidade").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("6", rawSubRequest.get("uf").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("7", rawSubRequest.get("cep").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("8", rawSubRequest.get("ddd").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("9", rawSubRequest.get("telefone").getAsString()));
        dadosColetados.add(new AuthorizationCapitalizationRequest.Servico.Venda.DadosColetados("10", rawSubRequest.get("nascimento").getAsString()));
        return dadosColetados;
    }
}
