/*
 * Executes a list-tax-contingency request by passing it straight to TaxContingencyRepository.list
 * and returning the resulting list of ListTaxContingencyResponse.
 */
package com.synovio.proxy.general.taxcontingency.executors;

import com.synovio.proxy.general.taxcontingency.TaxContingencyRepository;
import com.synovio.proxy.general.taxcontingency.data.ListTaxContingencyRequest;
import com.synovio.proxy.general.taxcontingency.data.ListTaxContingencyResponse;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.List;

public class ListTaxContingencyExecutor
    implements IExecutor<ListTaxContingencyRequest, List<ListTaxContingencyResponse>>
{
    /**
     * This is a separate repository instance from the one in GetTaxContingencyExecutor, because
     * each executor creates its own in a field initializer.
     */
    private final TaxContingencyRepository respository = new TaxContingencyRepository();

    @Override
    public List<ListTaxContingencyResponse> execute(ListTaxContingencyRequest request) throws Exception
    {
        return respository.list(request);
    }
}
