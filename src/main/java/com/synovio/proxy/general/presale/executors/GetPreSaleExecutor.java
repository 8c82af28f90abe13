/*
 * Fetches one pre-sale by passing a GetPreSaleRequest to PreSaleRepository.get and returning its
 * GetPreSaleResponse unchanged; any exception from the repository propagates to the caller.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.PreSaleRepository;
import com.synovio.proxy.general.presale.data.GetPreSaleRequest;
import com.synovio.proxy.general.presale.data.GetPreSaleResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetPreSaleExecutor implements IExecutor<GetPreSaleRequest, GetPreSaleResponse> {

    private final PreSaleRepository respository;

    /**
     * The repository is created once per executor and reused for all calls.
     */
    public GetPreSaleExecutor() {
        respository = new PreSaleRepository();
    }

    @Override
    public GetPreSaleResponse execute(GetPreSaleRequest request) throws Exception {
        return respository.get(request);
    }
}
