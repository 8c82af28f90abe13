/*
 * Test stand-in for the SAP pre-sale functions ZCSWSF1000 (consult), ZCSWSF1001 (authorize) and
 * ZCSWSF1002 (cancel): document/literal SOAP endpoints with the service and port names the
 * program's client factories ask for, over the pre-sale orders of stubs/sap4/presale.json (keyed
 * by SAP store code and order number). The order status is kept in memory: A open, L authorized,
 * C cancelled. E_RETURN: 00 done, 01 no such order at the store, 02 the status does not allow it,
 * 03 the payments do not add up to the order total.
 */
package stubs.sap4;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.sap.presale.authorization.IAuthorizationPreSale;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSalePayment;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleRequest;
import com.synovio.proxy.sap.presale.authorization.data.AuthorizationPreSaleResponse;
import com.synovio.proxy.sap.presale.cancellation.ICancellationPreSale;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleRequest;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleResponse;
import com.synovio.proxy.sap.presale.consultation.IConsultationPreSale;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleCustomer;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleItem;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleOrder;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSalePayment;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleRequest;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleResponse;

import java.math.BigDecimal;
import java.util.List;

import javax.jws.WebService;

public final class PreSaleFunctions {

    static final String NS = "urn:sap-com:document:sap:rfc:functions";
    private static final Gson GSON = new Gson();
    private static final JsonArray ORDERS = SapBackends.data("presale.json");

    private PreSaleFunctions() {
    }

    private static JsonObject order(String store, String number) {
        for (JsonElement order : ORDERS) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("codfil").getAsString().equals(store) && o.get("numpedven").getAsString().equals(number)) {
                return o;
            }
        }
        return null;
    }

    private static BigDecimal total(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : order.getAsJsonArray("itens")) {
            JsonObject i = item.getAsJsonObject();
            total = total.add(i.get("qtcomp").getAsBigDecimal().multiply(i.get("precounit").getAsBigDecimal()));
        }
        return total;
    }

    /** A table row of the order: the row's own fields plus the order's keys and status. */
    private static <T> T row(JsonObject order, JsonObject fields, String numberField, Class<T> type) {
        JsonObject row = fields.deepCopy();
        row.addProperty(numberField, order.get("numpedven").getAsString());
        row.addProperty("codfil", order.get("codfil").getAsString());
        row.addProperty("status", order.get("status").getAsString());
        row.add("codcli", order.getAsJsonObject("cliente").get("codcli"));
        return GSON.fromJson(row, type);
    }

    @WebService(serviceName = "ZCSWSF1000Service", portName = "ZCSWSF1000PortType", targetNamespace = NS,
        endpointInterface = "com.synovio.proxy.sap.presale.consultation.IConsultationPreSale")
    public static class Consultation implements IConsultationPreSale {
        @Override
        public ConsultationPreSaleResponse consult(ConsultationPreSaleRequest in) {
            ConsultationPreSaleResponse out = new ConsultationPreSaleResponse();
            out.setTCLIENTE(new ConsultationPreSaleResponse.TCLIENTE());
            out.setTITEM(new ConsultationPreSaleResponse.TITEM());
            out.setTPAGTO(new ConsultationPreSaleResponse.TPAGTO());
            out.setTPEDIDO(new ConsultationPreSaleResponse.TPEDIDO());
            synchronized (ORDERS) {
                JsonObject order = order(in.getICODLOJA(), in.getIVBELN());
                if (order == null) {
                    out.setERETURN("01");
                    out.setEMESSAGE("Pre-venda " + in.getIVBELN() + " nao encontrada na loja");
                    return out;
                }
                JsonObject head = new JsonObject();
                for (String field : new String[] {"codvendr", "dtpedido", "hrpedido"}) {
                    head.add(field, order.get(field));
                }
                head.addProperty("vltotal", total(order));
                out.getTPEDIDO().getItem().add(row(order, head, "numpedven", ConsultationPreSaleOrder.class));
                out.getTCLIENTE().getItem().add(GSON.fromJson(order.get("cliente"), ConsultationPreSaleCustomer.class));
                int position = 0;
                for (JsonElement item : order.getAsJsonArray("itens")) {
                    JsonObject fields = item.getAsJsonObject().deepCopy();
                    fields.addProperty("item", String.format("%06d", position += 10));
                    fields.addProperty("vltotitemorig", fields.get("qtcomp").getAsBigDecimal().multiply(fields.get("precounit").getAsBigDecimal()));
                    out.getTITEM().getItem().add(row(order, fields, "numpedven", ConsultationPreSaleItem.class));
                }
                for (JsonElement payment : order.getAsJsonArray("pagamentos")) {
                    out.getTPAGTO().getItem().add(row(order, payment.getAsJsonObject(), "numped", ConsultationPreSalePayment.class));
                }
                out.setERETURN("00");
                out.setEMESSAGE("");
                return out;
            }
        }
    }

    @WebService(serviceName = "ZCSWSF1001Service", portName = "ZCSWSF1001PortType", targetNamespace = NS,
        endpointInterface = "com.synovio.proxy.sap.presale.authorization.IAuthorizationPreSale")
    public static class Authorization implements IAuthorizationPreSale {
        @Override
        public AuthorizationPreSaleResponse authorize(AuthorizationPreSaleRequest in) {
            AuthorizationPreSaleResponse out = new AuthorizationPreSaleResponse();
            out.setTPAGTO(new AuthorizationPreSaleResponse.TPAGTO());
            synchronized (ORDERS) {
                JsonObject order = order(in.getICODLOJA(), in.getIVBELN());
                BigDecimal paid = BigDecimal.ZERO;
                JsonArray payments = new JsonArray();
                int installment = 0;
                for (AuthorizationPreSalePayment payment : in.getTPAGTO() == null ? List.<AuthorizationPreSalePayment>of() : in.getTPAGTO().getItem()) {
                    paid = paid.add(payment.getVALLAN());
                    installment++;
                    if (payment.getNUMPRC() == null) {
                        payment.setNUMPRC(String.valueOf(installment));
                    }
                    out.getTPAGTO().getItem().add(payment);
                    payments.add(GSON.toJsonTree(payment));
                }
                if (order == null) {
                    out.setERETURN("01");
                } else if (!order.get("status").getAsString().equals("A")) {
                    out.setERETURN("02");
                } else if (paid.compareTo(total(order)) != 0) {
                    out.setERETURN("03");
                } else {
                    order.addProperty("status", "L");
                    order.add("pagamentos", payments);
                    out.setERETURN("00");
                }
                return out;
            }
        }
    }

    @WebService(serviceName = "ZCSWSF1002Service", portName = "ZCSWSF1002PortType", targetNamespace = NS,
        endpointInterface = "com.synovio.proxy.sap.presale.cancellation.ICancellationPreSale")
    public static class Cancellation implements ICancellationPreSale {
        @Override
        public CancellationPreSaleResponse cancel(CancellationPreSaleRequest in) {
            CancellationPreSaleResponse out = new CancellationPreSaleResponse();
            synchronized (ORDERS) {
                JsonObject order = order(in.getICODLOJA(), in.getIVBELN());
                if (order == null) {
                    out.setERETURN("01");
                } else if (order.get("status").getAsString().equals("C")) {
                    out.setERETURN("02");
                } else {
                    order.addProperty("status", "C");
                    out.setERETURN("00");
                }
                return out;
            }
        }
    }
}
