/*
 * Passes response text through unchanged and maps every exception to an empty string.
 */
package com.synovio.proxy.shared.formatter;

public class SimpleResponseFormatter extends AResponseFormatter<String> {
    @Override
    public String format(String response) {
        return response;
    }

    @Override
    public String format(Exception e) {
        return "";
    }
}
