/*
 * Runs a database call block for a typed request and turns its two output parameters into a
 * TransactionResponse. Subclasses supply only the call text through getStatement. getTransaction
 * opens a connection from the default manager, registers the outputs, executes the block and reads
 * the outputs. Try-with-resources then closes both the statement and the connection.
 */
package com.synovio.proxy.general.transaction;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ATransactionRepository<T> {

    private final Logger logger;

    public ATransactionRepository() {
        this.logger = LogManager.getLogger(this.getClass());
    }

    public final TransactionResponse getTransaction(final T request) throws Exception {
        this.logger.debug("Obtendo transação para {}.", request.getClass().getSimpleName());
        try (var con = OraConnectionManagerFactory.getDefaultManager().getConnection()) {
            try (var cs = con.prepareCall(this.getStatement(request))) {
                this.setStatementOut(cs);
                cs.execute();
                return this.toTransactionResponse(cs);
            }
        }
    }

    protected abstract String getStatement(final T request);

    protected void setStatementOut(final CallableStatement cs) throws Exception {
        // Positions 1 and 2 match the two ? markers in the subclasses' blocks, which receive value
        // and result in that order, and toTransactionResponse reads them by those positions.
        cs.registerOutParameter(1, Types.NUMERIC);
        cs.registerOutParameter(2, Types.VARCHAR);
    }

    private TransactionResponse toTransactionResponse(final CallableStatement cs) throws Exception {
        final var value = cs.getObject(1);
        final var result = cs.getObject(2);
        // A null numeric output becomes the text "null" instead of a null string.
        return new TransactionResponse(value == null ? "null" : value.toString(), result.toString());
    }

}
