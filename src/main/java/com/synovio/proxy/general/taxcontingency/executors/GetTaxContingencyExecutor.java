/*
 * Executes a get-tax-contingency request by handing it unchanged to TaxContingencyRepository.get
 * and returning the JsonObject it yields.
 */
package com.synovio.proxy.general.taxcontingency.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.taxcontingency.TaxContingencyRepository;
import com.synovio.proxy.general.taxcontingency.data.GetTaxContingencyRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetTaxContingencyExecutor implements IExecutor<GetTaxContingencyRequest, JsonObject>
{
    /**
     * Each executor instance gets its own repository, created by this field initializer when the
     * executor is constructed.
     */
    private final TaxContingencyRepository respository = new TaxContingencyRepository();

    @Override
    public JsonObject execute(GetTaxContingencyRequest request) throws Exception
    {
        // Any exception from the repository propagates to the caller, since execute declares
        // throws Exception.
        return respository.get(request);
    }
}
