/*
 * Wires the add-available endpoint: DefaultRequestFactory builds an AddAvailableRequest from the
 * call, AddAvailableExecutor handles it, and DefaultResponseFormatter formats the string it
 * returns.
 */
package com.synovio.proxy.general.diffusion.v2.availables.executors;

import com.synovio.proxy.general.diffusion.v2.availables.data.AddAvailableRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public final class AddAvailableEndpointExecutor extends ADefaultEndpointExecutor<AddAvailableRequest, String> {

    public AddAvailableEndpointExecutor() {
        super(new DefaultRequestFactory<>(AddAvailableRequest.class), new AddAvailableExecutor(),
                new DefaultResponseFormatter());
    }

}
