/*
 * Builds the address lookup endpoint: AddressRequestFactory extracts the postal code from the
 * request, AddressExecutor resolves it, and the default formatter renders the result.
 */
package com.synovio.proxy.general.web.address;

import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

public class AddressEndpointExecutor
        extends ADefaultEndpointExecutor<String, String> {

    public AddressEndpointExecutor() {
        super(new AddressRequestFactory(),
                new AddressExecutor(),
                new DefaultResponseFormatter());
    }
}
