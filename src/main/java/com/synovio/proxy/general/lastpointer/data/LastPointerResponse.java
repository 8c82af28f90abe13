/*
 * Immutable holder for the pointer string read by the query, which may be null.
 */
package com.synovio.proxy.general.lastpointer.data;

public class LastPointerResponse {
	private final String pointer;

	public LastPointerResponse(String pointer) {
		this.pointer = pointer;
	}

	public String getPointer() {
		return pointer;
	}

}
