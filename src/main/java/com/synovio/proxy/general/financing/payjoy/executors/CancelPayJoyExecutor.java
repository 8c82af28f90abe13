/*
 * Cancels a voucher request by passing the whole request to the repository's setAsUnprocessed. It
 * returns an empty string, so the formatter gets no payload; any repository failure goes up as the
 * exception.
 */
package com.synovio.proxy.general.financing.payjoy.executors;

import com.synovio.proxy.general.financing.payjoy.PayJoyRepository;
import com.synovio.proxy.general.financing.payjoy.data.PayJoyRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class CancelPayJoyExecutor implements IExecutor<PayJoyRequest, String> {

    private final PayJoyRepository respository;

    public CancelPayJoyExecutor() {
        this.respository = new PayJoyRepository();
    }

    @Override
    public String execute(PayJoyRequest request) throws Exception {
        respository.setAsUnprocessed(request);
        return "";
    }
}
