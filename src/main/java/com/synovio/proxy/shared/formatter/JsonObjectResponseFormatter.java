/*
 * Parses the response text as a JSON object and returns it in a 200 success envelope through
 * DefaultResponseFormatter. Parse errors propagate to the caller, and exceptions use the default
 * code-0 envelope.
 */
package com.synovio.proxy.shared.formatter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JsonObjectResponseFormatter extends AResponseFormatter<String> {
    private final AResponseFormatter formatter = new DefaultResponseFormatter();
    private final Gson gson = new Gson();

    @Override
    public String format(String response) throws Exception {
        JsonObject jsonResponse = gson.fromJson(response, JsonObject.class);
        return formatter.format(jsonResponse);
    }

    @Override
    public String format(Exception e) {
        return formatter.format(e);
    }
}
