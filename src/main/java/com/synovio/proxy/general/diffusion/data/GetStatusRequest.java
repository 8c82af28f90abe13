/*
 * Request carrying only the cashier number, which is an empty string by default.
 */
package com.synovio.proxy.general.diffusion.data;

public class GetStatusRequest {

	private String num_pdv = "";

	public String getCashier() {
		return num_pdv;
	}
}
