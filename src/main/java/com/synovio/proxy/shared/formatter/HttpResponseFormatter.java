/*
 * Wraps an HTTP response in the envelope, using its status code and reason phrase. The body is
 * parsed as JSON when possible; if parsing throws, the raw text is stored as a JSON string
 * instead, and a missing entity is treated as an empty body.
 */
package com.synovio.proxy.shared.formatter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class HttpResponseFormatter extends AResponseFormatter<HttpResponse> {
    private final Gson gson = new Gson();

    @Override
    public String format(HttpResponse response) throws Exception {
        String content = response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : "";
        try {
            JsonElement contentObject = gson.fromJson(content, JsonElement.class);
            return super.finalFormat(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase(), contentObject);
        } catch (Exception e) {
            return super.finalFormat(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase(), content);
        }
    }
}
