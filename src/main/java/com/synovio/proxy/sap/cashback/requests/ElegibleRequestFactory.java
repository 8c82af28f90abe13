/*
 * Parses the incoming data into an array of Cashback objects through a DefaultRequestFactory for
 * Cashback[], then returns that array as a fixed-size List view backed by the array.
 */
package com.synovio.proxy.sap.cashback.requests;

import com.synovio.proxy.sap.cashback.data.Cashback;
import com.synovio.proxy.shared.request.DefaultRequestFactory;
import com.synovio.proxy.shared.request.IRequestFactory;

import java.util.Arrays;
import java.util.Collection;

public class ElegibleRequestFactory implements IRequestFactory<Collection> {

    private final IRequestFactory<Cashback[]> decorated = new DefaultRequestFactory<>(Cashback[].class);

    @Override
    public Collection create(String data) throws Exception {
        Cashback[] cashbacks = this.decorated.create(data);
        return Arrays.asList(cashbacks);
    }

}
