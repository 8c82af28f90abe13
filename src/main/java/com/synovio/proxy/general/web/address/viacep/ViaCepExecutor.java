/*
 * Fetches an address for a postal code from the ViaCep service. It builds the GET through
 * ViaCepRequestFactory, sends it with the shared HTTP executor and formats the reply to text. Gson
 * then parses the text, and the fields under its content object become a CorreiosResponse.
 */
package com.synovio.proxy.general.web.address.viacep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.web.address.data.CorreiosResponse;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class ViaCepExecutor implements IExecutor<String, CorreiosResponse>{

    private final IRequestFactory<HttpRequestBase> requestFactory = new ViaCepRequestFactory();
    private final IExecutor<HttpRequestBase, HttpResponse> httpExecutor = new HttpExecutor();
    private final HttpResponseFormatter formatter = new HttpResponseFormatter();
    private final Gson gson = new Gson();
    
    @Override
    public CorreiosResponse execute(String data) throws Exception {
        HttpResponse rawResponse = httpExecutor.execute(requestFactory.create(data));
        String response = formatter.format(rawResponse);
        JsonObject jsonResponse = gson.fromJson(response, JsonObject.class);
        // If the reply has no content object, this yields null and the field reads below throw.
        JsonObject content = jsonResponse.getAsJsonObject("content");
        
        // Arguments go in the order ibge, bairro, cep, localidade, complemento, logradouro, uf.
        // Any member missing from content makes get return null, so execute fails.
        return CorreiosResponse.create(content.get("ibge").getAsString(),
                content.get("bairro").getAsString(),
                content.get("cep").getAsString(),
                content.get("localidade").getAsString(),
                content.get("complemento").getAsString(),
                content.get("logradouro").getAsString(),
                content.get("uf").getAsString());
    }
    
}
