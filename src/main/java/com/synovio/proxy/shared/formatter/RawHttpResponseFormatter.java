/*
 * Returns the response body text unchanged with no envelope, and an empty string for any
 * exception, so callers never see a status code.
 */
package com.synovio.proxy.shared.formatter;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class RawHttpResponseFormatter extends AResponseFormatter<HttpResponse> {
    @Override
    public String format(HttpResponse response) throws Exception {
        return EntityUtils.toString(response.getEntity());
    }

    @Override
    public String format(Exception e) {
        return "";
    }
}
