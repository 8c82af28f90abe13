/*
 * Wires the list pre-sale endpoint from a ListPreSaleRequest factory, ListPreSaleExecutor and the
 * default response formatter. The result type is a raw Collection, so element types are not
 * checked at compile time.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.data.ListPreSaleRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

import java.util.Collection;

public class ListPreSaleEndpointExecutor extends ADefaultEndpointExecutor<ListPreSaleRequest, Collection> {

    public ListPreSaleEndpointExecutor() {
        super(new DefaultRequestFactory<>(ListPreSaleRequest.class),
                new ListPreSaleExecutor(), new DefaultResponseFormatter());
    }
}
