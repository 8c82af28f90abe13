/*
 * Cancels a Parcelex voucher by deleting its repository record keyed by appid and returning an
 * empty string; no other request field is read.
 */
package com.synovio.proxy.general.financing.parcelex.executors;

import com.synovio.proxy.general.financing.parcelex.ParcelexRepository;
import com.synovio.proxy.general.financing.parcelex.data.ParcelexRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class CancelParcelexExecutor implements IExecutor<ParcelexRequest, String> {

    private final ParcelexRepository respository;

    public CancelParcelexExecutor() {
        respository = new ParcelexRepository();
    }

    @Override
    public String execute(ParcelexRequest request) throws Exception {
        respository.delete(request.getAppid());
        return "";
    }
}
