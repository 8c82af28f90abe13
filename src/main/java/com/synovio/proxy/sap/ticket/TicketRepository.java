/*
 * Gets a ticket number by calling a database procedure over the retail connection manager, sending
 * unit, till and type, and returning the two string outputs as ticket and message.
 */
package com.synovio.proxy.sap.ticket;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TicketRepository implements ITicketRepository<TicketRequest> {

    private static final String PROCEDURE_PSAP = "{call psap_obter_numero_sg(?,?,?,?,?)}";
    private final Logger logger = LogManager.getLogger(TicketRepository.class);

    @Override
    public TicketResponse getTicket(TicketRequest request) throws Exception {
        logger.debug("Chamando procedure PSAP_OBTER_NUMERO_SG.");

        // Try-with-resources closes the statement and then the connection, even when execution or
        // reading the outputs fails.
        try (
            Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
            CallableStatement cs = con.prepareCall(PROCEDURE_PSAP)
        ) {
            cs.setInt(1, request.getUnidade());
            cs.setInt(2, request.getCaixa());
            cs.setString(3, request.getTipo());
            cs.registerOutParameter(4, Types.VARCHAR);
            cs.registerOutParameter(5, Types.VARCHAR);
            cs.execute();
            // Out parameters 4 and 5 become ticket and message; if either comes back SQL NULL,
            // toString throws NullPointerException, which reaches the caller.
            return new TicketResponse(cs.getObject(4).toString(), cs.getObject(5).toString());
        }
    }

}
