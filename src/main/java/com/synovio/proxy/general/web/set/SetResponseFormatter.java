/*
 * Formats the replies of the set endpoints. A successful response passes through unchanged, and an
 * exception becomes a small JSON error object.
 */
package com.synovio.proxy.general.web.set;

import com.google.gson.JsonObject;
import com.synovio.proxy.shared.formatter.AResponseFormatter;

public class SetResponseFormatter extends AResponseFormatter<String> {

    private final static int EXCEPTION_CODE = 0;
    private final static String CODE_FIELD = "code";
    private final static String MESSAGE_FIELD = "message";
    private final static String ERROR = "error";

    @Override
    public String format(Exception e) {
        // The code is always 0, so an exception whose message is "timeout" yields
        // {"error":{"code":0,"message":"timeout"}}.
        final JsonObject error = new JsonObject();
        error.addProperty(CODE_FIELD, EXCEPTION_CODE);
        error.addProperty(MESSAGE_FIELD, e.getMessage());

        final JsonObject json = new JsonObject();
        json.add(ERROR, error);

        return json.toString();
    }

    /**
     * The success text is returned untouched, so clients receive exactly what the remote set
     * service sent.
     */
    @Override
    public String format(String response) {
        return response;
    }
}
