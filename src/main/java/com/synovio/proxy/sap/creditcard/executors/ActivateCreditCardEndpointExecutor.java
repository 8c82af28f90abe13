/*
 * Activates a credit card: the incoming data becomes a CreditCard via a factory that uses the SAP
 * store-codes repository, the card is passed to ActivateCreditCardExecutor, and the result goes to
 * the default response formatter.
 */
package com.synovio.proxy.sap.creditcard.executors;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.creditcard.CreditCard;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class ActivateCreditCardEndpointExecutor extends ADefaultEndpointExecutor<CreditCard, CreditCard> {

    public ActivateCreditCardEndpointExecutor() {
        // The three stages run in the order given here: request factory, then executor, then
        // formatter.
        super(
            new ObjectSapStoreCodeRequestFactory<>(CreditCard.class, new SapStoresCodesRepository()),
            new ActivateCreditCardExecutor(),
            new DefaultResponseFormatter()
        );
    }
}
