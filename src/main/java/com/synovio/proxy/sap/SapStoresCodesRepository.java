/*
 * Supplies the base repository with a query over TLOJA_SAP and the name of the column to read from
 * it.
 */
package com.synovio.proxy.sap;

import com.synovio.proxy.shared.request.converter.stores.AStoresCodesRepository;

/**
 * Maps Proton store keys to SAP store codes read from TLOJA_SAP.
 */
public class SapStoresCodesRepository extends AStoresCodesRepository {

    /**
     * String.join puts the parts on one line separated by spaces, so no part needs a trailing
     * space of its own.
     */
    private static final String QUERY = String.join(" ",
        "SELECT",
        "    LOJA_PROTON_UK AS PROTON,",
        "    LOJA_SAP_PK    AS SAP",
        "FROM",
        "    TLOJA_SAP"
    );
    /**
     * Must match the SAP alias in QUERY.
     */
    private static final String FIELD = "SAP";

    @Override
    protected String getQuery() {
        return SapStoresCodesRepository.QUERY;
    }

    @Override
    protected String getField() {
        return SapStoresCodesRepository.FIELD;
    }
}
