/*
 * Turns the raw request into the postal code string by parsing it as a JSON object and reading its
 * cep member.
 */
package com.synovio.proxy.general.web.address;

import com.google.gson.JsonObject;
import com.synovio.proxy.shared.request.DefaultRequestFactory;
import com.synovio.proxy.shared.request.IRequestFactory;

public class AddressRequestFactory
        implements IRequestFactory<String> {

    private final IRequestFactory<JsonObject> decorated =
            new DefaultRequestFactory<>(JsonObject.class);

    @Override
    public String create(String data) throws Exception {
        JsonObject request = decorated.create(data);
        // A request without a cep member makes get return null, so this line throws a
        // NullPointerException; a non-primitive cep value makes getAsString throw.
        return request.get("cep").getAsString();
    }
}
