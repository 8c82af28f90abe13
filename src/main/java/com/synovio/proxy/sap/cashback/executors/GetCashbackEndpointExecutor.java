/*
 * Wires the eligibility request factory, GetCashbackExecutor and the default response formatter
 * into the shared endpoint flow, with raw Collection request and response types.
 */
package com.synovio.proxy.sap.cashback.executors;

import com.synovio.proxy.sap.cashback.requests.ElegibleRequestFactory;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

import java.util.Collection;

public class GetCashbackEndpointExecutor
    extends ADefaultEndpointExecutor<Collection, Collection> {

    public GetCashbackEndpointExecutor() {
        super(new ElegibleRequestFactory(), new GetCashbackExecutor(),
            new DefaultResponseFormatter());
    }
}
