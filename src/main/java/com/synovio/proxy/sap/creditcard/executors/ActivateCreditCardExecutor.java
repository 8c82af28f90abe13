/*
 * Activates the card through CreditCardRepository and returns no object, so the response stage
 * always receives null.
 */
package com.synovio.proxy.sap.creditcard.executors;

import com.synovio.proxy.sap.creditcard.CreditCard;
import com.synovio.proxy.sap.creditcard.CreditCardRepository;
import com.synovio.proxy.shared.executors.IExecutor;

public class ActivateCreditCardExecutor implements IExecutor<CreditCard, CreditCard> {

    /**
     * Each executor instance holds its own repository, created when the executor is built.
     */
    private final CreditCardRepository repository = new CreditCardRepository();

    @Override
    public CreditCard execute(CreditCard request) throws Exception {
        repository.activate(request);
        // The return is null even when activate succeeds; a failure reaches the caller only as an
        // exception thrown by activate.
        return null;
    }
}
