/*
 * Immutable holder for the monthly ebook quantity sent back to the caller.
 */
package com.synovio.proxy.sap.ebook.data;

public class CountEbookResponse {
	private final int count;

	public CountEbookResponse(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
