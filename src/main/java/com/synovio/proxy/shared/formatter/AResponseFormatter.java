/*
 * Produces the JSON envelope shared by most formatters: a status object with code and message,
 * plus a content field. Subclasses turn their own response type into that envelope, and exceptions
 * default to code 0 with the exception message.
 */
package com.synovio.proxy.shared.formatter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public abstract class AResponseFormatter<T> {
    private static final int EXCEPTION_CODE = 0;
    private static final int SUCCESS_CODE = 200;
    private static final String SUCCESS_MESSAGE = "OK";

    private static final String STATUS_FIELD = "status";
    private static final String CODE_FIELD = "code";
    private static final String MESSAGE_FIELD = "message";
    private static final String CONTENT_FIELD = "content";

    private final Gson gson = new Gson();

    public abstract String format(T response) throws Exception;

    /**
     * For example, an exception with message "timeout" gives
     * {"status":{"code":0,"message":"timeout"},"content":null}.
     */
    public String format(Exception e) {
        return finalFormat(EXCEPTION_CODE, e.getMessage(), null);
    }

    protected final String successFormat(Object content) {
        return finalFormat(SUCCESS_CODE, SUCCESS_MESSAGE, content);
    }

    protected final String finalFormat(int statusCode, String statusMessage, Object content) {
        JsonObject status = new JsonObject();
        status.addProperty(CODE_FIELD, statusCode);
        status.addProperty(MESSAGE_FIELD, statusMessage);

        JsonObject json = new JsonObject();
        json.add(STATUS_FIELD, status);
        // toJsonTree serializes content with Gson's default rules: a JsonElement is embedded as
        // is, and null becomes a JSON null.
        json.add(CONTENT_FIELD, gson.toJsonTree(content));
        return json.toString();
    }
}
