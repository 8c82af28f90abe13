/*
 * Assembles the list-tax-contingency endpoint: ADefaultEndpointExecutor receives a
 * DefaultRequestFactory bound to ListTaxContingencyRequest, a ListTaxContingencyExecutor that
 * reads from TaxContingencyRepository, and a DefaultResponseFormatter.
 */
package com.synovio.proxy.general.taxcontingency.executors;

import com.synovio.proxy.general.taxcontingency.data.ListTaxContingencyRequest;
import com.synovio.proxy.general.taxcontingency.data.ListTaxContingencyResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

import java.util.List;

public class ListTaxContingencyEndpointExecutor
    extends ADefaultEndpointExecutor<ListTaxContingencyRequest, List<ListTaxContingencyResponse>>
{
    public ListTaxContingencyEndpointExecutor()
    {
        // The get endpoint uses the same DefaultResponseFormatter type, but here the formatter
        // receives a List of ListTaxContingencyResponse rather than a JsonObject.
        super(
            new DefaultRequestFactory<>(ListTaxContingencyRequest.class),
            new ListTaxContingencyExecutor(),
            new DefaultResponseFormatter()
        );
    }
}
