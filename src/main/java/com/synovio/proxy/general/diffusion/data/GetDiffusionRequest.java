/*
 * Request holding a cashier number and an IP address, both empty strings by default.
 */
package com.synovio.proxy.general.diffusion.data;

public class GetDiffusionRequest {

	private String num_pdv = "";
	private String ip = "";

	public String getCashier() {
		return num_pdv;
	}
	public String getIp() {
		return ip;
	}
}
