/*
 * Supplies the call block for the customer-credit check procedure. It fills three input arguments
 * from the request and passes null for the remaining inputs.
 */
package com.synovio.proxy.general.transaction.customercredit;

import com.synovio.proxy.general.transaction.ATransactionRepository;

import java.math.BigDecimal;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CustomerCreditTransactionRepository extends ATransactionRepository<CustomerCreditTransactionRequest> {

    /**
     * Arguments 1, 3 and 4 take user, unit and customer, and arguments 2 and 5 to 7 are fixed
     * null. Value and result come back through the two ? outputs the base class registers.
     */
    private static final String PFAT_VALIDA_CREDITO_OFF = String.join(" ", new String[] {
            "DECLARE",
            "   value NUMBER;",
            "   result VARCHAR2(1000);",
            "BEGIN",
            "   PFAT_VALIDA_CREDITO_OFF(%s, null, %s, %s, null, null, null, value, result);",
            "   ? := value;",
            "   ? := result;",
            "END;"
    });

    private final Logger logger;

    public CustomerCreditTransactionRepository() {
        this.logger = LogManager.getLogger(CustomerCreditTransactionRepository.class);
    }

    @Override
    protected String getStatement(final CustomerCreditTransactionRequest request) {
        this.logger.debug("Processando crédito do cliente.");
        return String.format(
                PFAT_VALIDA_CREDITO_OFF,
                toNumericLiteral(request.getUser()),
                toNumericLiteral(request.getUnit()),
                toNumericLiteral(request.getCustomer()));

    }

    /**
     * Null becomes SQL null. Otherwise the trimmed text must parse as a BigDecimal, e.g. " 42 "
     * gives 42, or NumberFormatException is thrown.
     */
    private static String toNumericLiteral(final String value) {
        return value == null ? "null" : new BigDecimal(value.trim()).toPlainString();
    }

}
