/*
 * Passes successful responses through unchanged and reports any exception as the fixed string
 * proxy_error.
 */
package com.synovio.proxy.general.web.monitor;

import com.synovio.proxy.shared.formatter.AResponseFormatter;

public class MonitorResponseFormatter extends AResponseFormatter<String> {

	private static final String ERROR = "proxy_error";

	@Override
	public String format(final String response) {
		return response;
	}

	@Override
	public String format(final Exception e) {
		return ERROR;
	}

}
