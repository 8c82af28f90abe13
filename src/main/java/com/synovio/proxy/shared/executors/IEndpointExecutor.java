/*
 * Contract for turning a request string into a response string, which ADefaultEndpointExecutor
 * implements without throwing.
 */
package com.synovio.proxy.shared.executors;

public interface IEndpointExecutor {
    String execute(String request);
}
