/*
 * Supplies the call block for the credit-note status procedure, inlining six request values into
 * its argument list with String.format. The base class binds the two trailing ? outputs.
 */
package com.synovio.proxy.general.transaction.creditnote;

import com.synovio.proxy.general.transaction.ATransactionRepository;

import java.math.BigDecimal;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreditNoteTransactionRepository extends ATransactionRepository<CreditNoteTransactionRequest> {

    /**
     * Joined with single spaces, the block has six %s slots in argument order: unit, credit note,
     * cashier code, action (inside quotes), customer, value.
     */
    private static final String PFAT_STATUS_NOTA_CREDITO = String.join(" ", new String[] {
            "DECLARE",
            "   value  NUMBER;",
            "   result VARCHAR2(1000);",
            "BEGIN",
            "   PFAT_STATUS_NOTA_CREDITO(%s, %s, %s, '%s', %s, %s, value, result);",
            "   ? := value;",
            "   ? := result;",
            "END;"
    });

    private final Logger logger;

    public CreditNoteTransactionRepository() {
        this.logger = LogManager.getLogger(CreditNoteTransactionRepository.class);
    }

    @Override
    protected String getStatement(final CreditNoteTransactionRequest request) {
        this.logger.debug("Processando nota de crédito.");
        return String.format(PFAT_STATUS_NOTA_CREDITO,
                toNumericLiteral(request.getUnit()),
                toNumericLiteral(request.getCreditNote()),
                toNumericLiteral(request.getCashierCode()),
                String.valueOf(request.getAction()).replace("'", "''"),
                toNumericLiteral(request.getCustomer()),
                toNumericLiteral(request.getValue()));
    }

    /**
     * Null becomes the SQL keyword null. Other values are trimmed and parsed as BigDecimal, so "
     * 12.50 " gives 12.50 and "1E+3" gives 1000. Non-numeric text throws NumberFormatException
     * before the database is reached.
     */
    private static String toNumericLiteral(final String value) {
        return value == null ? "null" : new BigDecimal(value.trim()).toPlainString();
    }

}
