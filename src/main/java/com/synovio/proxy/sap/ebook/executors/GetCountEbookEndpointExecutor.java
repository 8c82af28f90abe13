/*
 * Endpoint executor for the ebook count. It parses the input into a CountEbookRequest with the
 * default request factory, runs GetCountEbookExecutor, and formats the result with the default
 * formatter.
 */
package com.synovio.proxy.sap.ebook.executors;

import com.synovio.proxy.sap.ebook.data.CountEbookRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetCountEbookEndpointExecutor extends ADefaultEndpointExecutor<String, String> {
	public GetCountEbookEndpointExecutor() {
		super(new DefaultRequestFactory<>(CountEbookRequest.class), new GetCountEbookExecutor(),
				new DefaultResponseFormatter());
	}
}
