package com.synovio.proxy.general.nextqueue.data;

/**
 * Defaults avoid nulls: strings start as "" and available starts as false.
 */
public class NextQueueRequest {
	private String number = "";
	private String protonNumber = "";
	private boolean available = false;
}
