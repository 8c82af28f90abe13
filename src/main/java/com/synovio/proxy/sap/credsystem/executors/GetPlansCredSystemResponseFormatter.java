/*
 * Turns the plans HTTP reply into a string: on status 200 only the "Planos" member of the JSON
 * body is formatted; on any other status the code, reason phrase and whole body go to the base
 * finalFormat.
 */
package com.synovio.proxy.sap.credsystem.executors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.shared.formatter.AResponseFormatter;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public class GetPlansCredSystemResponseFormatter extends AResponseFormatter<HttpResponse> {

    private final Gson gson = new Gson();
    /**
     * Raw type, so the JsonElement from "Planos" is accepted without a cast.
     */
    private final AResponseFormatter formatter = new DefaultResponseFormatter();

    @Override
    public String format(HttpResponse response) throws Exception {
        // The body is read before the status check because both branches use the parsed JSON; the
        // entity stream can be consumed only once.
        String content = EntityUtils.toString(response.getEntity());
        JsonObject json = this.gson.fromJson(content, JsonObject.class);

        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            // If the body has no "Planos" member, json.get returns null and null is what gets
            // formatted.
            return this.formatter.format(json.get("Planos"));
        }

        // Example: a 404 with reason "Not Found" and body {"erro":"x"} passes 404, "Not Found" and
        // that object.
        return super.finalFormat(
            response.getStatusLine().getStatusCode(),
            response.getStatusLine().getReasonPhrase(),
            json
        );
    }

}
