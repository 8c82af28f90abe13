/*
 * Mutable holder for a date string and an untyped collection of IP addresses. Both are set in the
 * constructor and can be replaced through setters.
 */
package com.synovio.proxy.general.diffusion.data;

import java.util.Collection;

public class GetStatusResponse {

	private String date_time;
	private Collection ip_list;

	public GetStatusResponse(final String date, final Collection ips) {
		this.date_time = date;
		this.ip_list= ips;
	}

	public String getDate() {
		return this.date_time;
	}
	public void setDate(String date) {
		this.date_time = date;
	}

	public Collection getIps() {
		return this.ip_list;
	}
	public void setIps(Collection ips) {
		this.ip_list = ips;
	}
}
