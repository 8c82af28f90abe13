package com.synovio.proxy.general.transaction;

/**
 * Value and result codes a transaction procedure hands back.
 */
public class TransactionResponse {

    /**
     * Both fields are set only through the constructor and have no getters.
     */
    private final String value;
    private final String result;

    public TransactionResponse(final String value, final String result) {
        this.value = value;
        this.result = result;
    }
}
