/*
 * Looks up cashbacks by passing the request collection straight to a CashbackRepository owned by
 * this executor and returns its result unchanged.
 */
package com.synovio.proxy.sap.cashback.executors;

import com.synovio.proxy.sap.cashback.persistence.CashbackRepository;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.Collection;

public class GetCashbackExecutor implements IExecutor<Collection, Collection> {
    private final CashbackRepository repository = new CashbackRepository();

    @Override
    public Collection execute(Collection request) throws Exception {
        return repository.get(request);
    }
}
