package com.synovio.proxy.routines.taxreceiptmailer.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.synovio.proxy.routines.taxreceiptmailer.TaxReceipt;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Gson that reads the pending receipts by their field names, which are the JSON keys.
 */
public class TaxReceiptGsonBuilder {

    /**
     * The anonymous TypeToken subclass keeps the generic type, so fromJson yields a Collection of
     * TaxReceipt rather than raw maps.
     */
    public static final Type TYPE_TAX_RECEIPT_COLLECTION = new TypeToken<Collection<TaxReceipt>>() { }.getType();

    public Gson create() {
        // A plain Gson with no naming policy, so field names must match the JSON keys exactly.
        // Each call builds a new instance.
        return new GsonBuilder().create();
    }

}
