/*
 * Looks up a credit card: DefaultRequestFactory turns the data into a CreditCard,
 * ConsultCreditCardExecutor queries it, and the default formatter renders the result.
 */
package com.synovio.proxy.sap.creditcard.executors;

import com.synovio.proxy.sap.creditcard.CreditCard;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class ConsultCreditCardEndpointExecutor extends ADefaultEndpointExecutor<CreditCard, CreditCard> {

    public ConsultCreditCardEndpointExecutor() {
        // Unlike activation, this request factory takes no store-codes repository, so no
        // store-code conversion happens before the query.
        super(
            new DefaultRequestFactory<>(CreditCard.class),
            new ConsultCreditCardExecutor(),
            new DefaultResponseFormatter()
        );
    }
}
