/*
 * Gets a discount coupon ticket by calling a nine-parameter database procedure over a retail
 * connection, binding seven inputs from the couponing request and returning the two string outputs
 * as a TicketResponse.
 */
package com.synovio.proxy.sap.ticket.couponing;

import com.synovio.proxy.sap.ticket.ITicketRepository;
import com.synovio.proxy.sap.ticket.TicketResponse;
import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CouponingTicketRepository implements ITicketRepository<CouponingTicketRequest> {

    private final Logger logger = LogManager.getLogger(CouponingTicketRepository.class);

    private static final String PROCEDURE_PSAP = "{call psap_obter_cupom_desconto(?,?,?,?,?,?,?,?,?)}";

    @Override
    public TicketResponse getTicket(CouponingTicketRequest request) throws Exception {
        logger.debug("Chamando procedure PSAP_OBTER_CUPOM_DESCONTO.");

        try (
                Connection con = OraConnectionManagerFactory.getRetailManager().getConnection();
                CallableStatement cs = con.prepareCall(PROCEDURE_PSAP)
        ) {
            // Positions must match the procedure signature: unit, campaign, till, coo, data, cpf
            // and valor, then the two outputs; campaign is bound before till here, not in the
            // order the request declares its fields.
            cs.setInt(1, request.getUnidade());
            cs.setInt(2, request.getCampanha());
            cs.setInt(3, request.getCaixa());
            cs.setInt(4, request.getCoo());
            cs.setString(5, request.getData());
            cs.setString(6, request.getCpf());
            // valor is bound as a float, so an amount such as 19.99 reaches the procedure with
            // float precision.
            cs.setFloat(7, request.getValor());
            cs.registerOutParameter(8, Types.VARCHAR);
            cs.registerOutParameter(9, Types.VARCHAR);
            cs.execute();
            // Outputs 8 and 9 become ticket and message; both resources close after the response
            // is built.
            return new TicketResponse(cs.getObject(8).toString(), cs.getObject(9).toString());
        }
    }

}
