/*
 * Lists pre-sales by passing a ListPreSaleRequest to PreSaleRepository.list and returning the raw
 * Collection it yields as is.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.PreSaleRepository;
import com.synovio.proxy.general.presale.data.ListPreSaleRequest;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.Collection;

public class ListPreSaleExecutor implements IExecutor<ListPreSaleRequest, Collection> {

    private final PreSaleRepository respository;

    public ListPreSaleExecutor() {
        respository = new PreSaleRepository();
    }

    @Override
    public Collection execute(ListPreSaleRequest request) throws Exception {
        // Exceptions from the repository are not caught here and reach the caller.
        return respository.list(request);
    }

}
