/*
 * Answers whether a purchase is a first buy: a 200 reply whose JSON body lacks "dataAtivacao"
 * yields true, one that has it yields false; other statuses go to the base finalFormat with the
 * code, reason phrase and body.
 */
package com.synovio.proxy.sap.credsystem.executors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.shared.formatter.AResponseFormatter;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public class IsFirstBuyCredSystemResponseFormatter extends AResponseFormatter<HttpResponse> {

    private final Gson gson = new Gson();
    private final AResponseFormatter formatter = new DefaultResponseFormatter();

    @Override
    public String format(HttpResponse response) throws Exception {
        // Read once, before branching, because the entity stream cannot be read twice.
        String content = EntityUtils.toString(response.getEntity());
        JsonObject json = this.gson.fromJson(content, JsonObject.class);

        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            // Example: body {} gives true; {"dataAtivacao":"any"} gives false, even if that member
            // is JSON null, since has only checks presence.
            return this.formatter.format(!json.has("dataAtivacao"));
        }

        // Non-200 replies carry the parsed body so upstream errors reach the caller.
        return super.finalFormat(
            response.getStatusLine().getStatusCode(),
            response.getStatusLine().getReasonPhrase(),
            json
        );
    }
}
