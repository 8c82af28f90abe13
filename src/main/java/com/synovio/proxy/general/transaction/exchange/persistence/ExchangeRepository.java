/*
 * Builds the anonymous PL/SQL block that asks PFAT_STATUS_TROCA for the state of an exchange.
 * ATransactionRepository takes the text returned by getStatement and turns its result into a
 * TransactionResponse. Unit, exchange and cashier are inserted as normalized numeric literals, and
 * the action is inserted as a quoted string literal.
 */
package com.synovio.proxy.general.transaction.exchange.persistence;

import com.synovio.proxy.general.transaction.ATransactionRepository;
import com.synovio.proxy.general.transaction.exchange.requests.ExchangeRequest;

import java.math.BigDecimal;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExchangeRepository extends ATransactionRepository<ExchangeRequest> {

    /**
     * The %s markers are filled by String.format before the statement is prepared. The two ?
     * placeholders are the only bind positions and receive value and result; the ignorable output
     * is discarded.
     */
    private static final String PFAT_STATUS_TROCA = String.join(" ",
            "DECLARE",
            "   ignorable NUMBER;",
            "   value     NUMBER;",
            "   result    VARCHAR2(1000);",
            "BEGIN",
            "   PFAT_STATUS_TROCA( %s, %s, %s, '%s', ignorable, value, result);",
            "   ? := value;",
            "   ? := result;",
            "END;"
    );

    private final Logger logger;

    public ExchangeRepository() {
        logger = LogManager.getLogger(ExchangeRepository.class);
    }

    @Override
    protected String getStatement(final ExchangeRequest request) {
        logger.debug("Processando troca de mercadoria.");
        return String.format(PFAT_STATUS_TROCA,
                toNumericLiteral(request.getUnit()),
                toNumericLiteral(request.getExchange()),
                toNumericLiteral(request.getCashier()),
                escape(request.getAction())
        );
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(final Object value) {
        // A null action returns null, which String.format renders as the text null, so the block
        // receives the quoted literal 'null'.
        return value == null ? null : value.toString().replace("'", "''");
    }

    // Parsing as BigDecimal lets only numbers into the block.
    private static String toNumericLiteral(final String value) {
        // A null value yields the unquoted SQL keyword null. Surrounding spaces are trimmed, and
        // exponent forms are expanded, so "1E3" becomes "1000".
        return value == null ? "null" : new BigDecimal(value.trim()).toPlainString();
    }
}
