/*
 * Carries the unit and serie bound as the two query parameters; both default to empty strings.
 */
package com.synovio.proxy.general.lastpointer.data;

public class LastPointerRequest {
	private String unit = "";
	private String serie = "";

	public String getUnit() {
		return unit;
	}

	public String getSerie() {
		return serie;
	}

}
