/*
 * Wraps any object in a success envelope with code 200 and message OK.
 */
package com.synovio.proxy.shared.formatter;

public class DefaultResponseFormatter extends AResponseFormatter<Object> {
    @Override
    public String format(Object response) {
        return super.successFormat(response);
    }
}
