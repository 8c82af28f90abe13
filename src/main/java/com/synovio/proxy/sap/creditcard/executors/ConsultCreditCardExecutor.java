/*
 * Passes the request CreditCard to CreditCardRepository.consult and returns what it finds.
 */
package com.synovio.proxy.sap.creditcard.executors;

import com.synovio.proxy.sap.creditcard.CreditCard;
import com.synovio.proxy.sap.creditcard.CreditCardRepository;
import com.synovio.proxy.shared.executors.IExecutor;

public class ConsultCreditCardExecutor implements IExecutor<CreditCard, CreditCard> {

    private final CreditCardRepository repository = new CreditCardRepository();

    @Override
    public CreditCard execute(CreditCard request) throws Exception {
        // Whatever consult returns, null included, goes unchanged to the formatter.
        return repository.consult(request);
    }
}
