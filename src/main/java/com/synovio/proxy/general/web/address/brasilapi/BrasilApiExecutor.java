/*
 * Looks up a postal code with a REST GET built by BrasilApiRequestFactory, then reads the JSON
 * reply's content object and maps its fields into a CorreiosResponse. The HTTP call, body
 * extraction and JSON parsing run in that order, and any failure along the way is thrown to the
 * caller, where AddressExecutor treats it as a cue to fall back.
 */
package com.synovio.proxy.general.web.address.brasilapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.web.address.data.CorreiosResponse;
import com.synovio.proxy.shared.executors.HttpExecutor;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.formatter.HttpResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public class BrasilApiExecutor
        implements IExecutor<String, CorreiosResponse> {

    private final IRequestFactory<HttpRequestBase> requestFactory =
            new BrasilApiRequestFactory();

    private final IExecutor<HttpRequestBase, HttpResponse> httpExecutor =
            new HttpExecutor();

    private final HttpResponseFormatter formatter =
            new HttpResponseFormatter();

    private final Gson gson =
            new Gson();

    @Override
    public CorreiosResponse execute(String request) throws Exception {
        HttpResponse rawResponse = httpExecutor.execute(requestFactory.create(request));

        String response = formatter.format(rawResponse);
        JsonObject jsonResponse = gson.fromJson(response, JsonObject.class);

        // If the reply has no content object, this returns null and the first get below throws a
        // NullPointerException; a missing field inside content fails the same way.
        JsonObject content = jsonResponse.getAsJsonObject("content");

        // The first argument is passed as null and the fifth as an empty string; the rest take
        // neighborhood, cep, city, street and state in that order.
        return CorreiosResponse.create(
                null,
                content.get("neighborhood").getAsString(),
                content.get("cep").getAsString(),
                content.get("city").getAsString(),
                "",
                content.get("street").getAsString(),
                content.get("state").getAsString()
        );
    }
}
