/*
 * Assembles the generic endpoint pipeline for Safari: the default request factory turns incoming
 * data into a SafariRequest, the supplied executor makes the call, and the default formatter
 * renders its result.
 */
package com.synovio.proxy.general.promotion.safari.executors;

import com.synovio.proxy.general.promotion.safari.data.SafariRequest;
import com.synovio.proxy.general.promotion.safari.data.SafariResponseWrapper;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class SafariEndpointExecutor extends ADefaultEndpointExecutor<SafariRequest, SafariResponseWrapper> {
    /**
     * Callers choose the operation by the executor they pass, which must accept a SafariRequest.
     */
    public SafariEndpointExecutor(IExecutor safariExecutor) {
        super(new DefaultRequestFactory<SafariRequest>(SafariRequest.class), safariExecutor, new DefaultResponseFormatter());
    }
}
