/*
 * Holds three private fields with defaults: empty strings and false.
 */
package com.synovio.proxy.general.eproton.salesmonitoring.data;

public class NextQueueRequest {
    private String number = "";
    private String protonNumber = "";
    private boolean available = false;
}
