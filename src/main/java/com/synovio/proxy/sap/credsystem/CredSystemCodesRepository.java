/*
 * Provides the SQL and column name the shared store-code repository base uses to map each
 * LOJA_PROTON_UK store key to its LOJA_CODIGOADQUIRENTE value from TLOJA_SAP.
 */
package com.synovio.proxy.sap.credsystem;

import com.synovio.proxy.shared.request.converter.stores.AStoresCodesRepository;

public class CredSystemCodesRepository extends AStoresCodesRepository {

    /**
     * The two columns are aliased as PROTON and CODIGOADQUIRENTE; the base class receives only
     * this text through getQuery.
     */
    private static final String QUERY = String.join(" ",
        "SELECT",
        "    LOJA_PROTON_UK        AS PROTON,",
        "    LOJA_CODIGOADQUIRENTE AS CODIGOADQUIRENTE",
        "FROM",
        "    TLOJA_SAP"
    );
    /**
     * Must equal the second alias in QUERY, or the base class would ask for a column the result
     * does not have.
     */
    private static final String FIELD = "CODIGOADQUIRENTE";;

    @Override
    protected String getQuery() {
        return CredSystemCodesRepository.QUERY;
    }

    @Override
    protected String getField() {
        return CredSystemCodesRepository.FIELD;
    }
}
