/*
 * Assembles the get-tax-contingency endpoint by passing three collaborators to
 * ADefaultEndpointExecutor: a DefaultRequestFactory bound to GetTaxContingencyRequest, a
 * GetTaxContingencyExecutor that queries TaxContingencyRepository, and a DefaultResponseFormatter
 * for the JsonObject that comes back.
 */
package com.synovio.proxy.general.taxcontingency.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.taxcontingency.data.GetTaxContingencyRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class GetTaxContingencyEndpointExecutor
    extends ADefaultEndpointExecutor<GetTaxContingencyRequest, JsonObject>
{
    public GetTaxContingencyEndpointExecutor()
    {
        super(
            new DefaultRequestFactory<>(GetTaxContingencyRequest.class),
            new GetTaxContingencyExecutor(),
            new DefaultResponseFormatter()
        );
    }
}
