/*
 * Test stand-in for the trade-up REST services: v2 (POST /vouchers/availables, /voucher) that
 * TradeUpSoapServer calls and v3 (POST /sale-of-services/list, .../triangulation/voucher and
 * .../voucher/burn) that V3TradeUpSoapServer calls, Basic auth, vouchers from
 * stubs/web/tradeup.json; burning marks a voucher burnt while it runs.
 */
package stubs.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import stubs.Backends;

public class TradeUpBackends implements Backends.Area {

    private JsonObject data;

    @Override
    public void accept(Backends b) {
        data = StandIns.data("web/tradeup.json");
        b.rest("/general/web/tradeup/", exchange -> handle(exchange, "v2"));
        b.rest("/general/web/tradeup/v3/", exchange -> handle(exchange, "v3"));
    }

    private synchronized void handle(HttpExchange exchange, String version) throws IOException {
        JsonObject request = StandIns.json(Backends.body(exchange));
        if (!StandIns.basic(exchange, data.get("user").getAsString(), data.get("pass").getAsString())) {
            Backends.send(exchange, 401, "{\"message\":\"Unauthorized\"}");
        } else if (request == null) {
            Backends.send(exchange, 400, "{\"message\":\"JSON inválido\"}");
        } else {
            String path = exchange.getRequestURI().getPath();
            String code = "v2".equals(version) ? "transaction_id" : "voucherCode";
            if (path.endsWith("/vouchers/availables")) {
                JsonArray answer = new JsonArray();
                for (JsonObject v : vouchers("v2")) {
                    if (!v.get("burnt").getAsBoolean() && v.get("cpf").equals(request.get("cpf"))) {
                        JsonObject shown = v.deepCopy();
                        shown.remove("burnt");
                        shown.remove("cpf");
                        answer.add(shown);
                    }
                }
                Backends.send(exchange, 200, answer.toString());
            } else if (path.endsWith("/sale-of-services/list")) {
                Backends.send(exchange, 200, list(request).toString());
            } else if (path.endsWith("/voucher") || path.endsWith("/voucher/burn")) {
                JsonObject voucher = find(version, code, request.get(code));
                if (voucher == null) {
                    Backends.send(exchange, 404, "{\"message\":\"Voucher não encontrado\"}");
                } else if (path.endsWith("/triangulation/voucher")) {
                    Backends.send(exchange, 200, voucher.toString());
                } else if (voucher.get("burnt").getAsBoolean()) {
                    Backends.send(exchange, 409, "{\"message\":\"Voucher já utilizado\"}");
                } else {
                    voucher.addProperty("burnt", true);
                    Backends.send(exchange, 200, "{\"" + code + "\":\"" + voucher.get(code).getAsString() + "\",\"status\":\"BURNT\"}");
                }
            } else {
                Backends.send(exchange, 404, "{\"message\":\"Not Found\"}");
            }
        }
    }

    private Iterable<JsonObject> vouchers(String version) {
        return () -> data.getAsJsonArray(version).asList().stream().map(JsonElement::getAsJsonObject).iterator();
    }

    private JsonObject find(String version, String key, JsonElement value) {
        for (JsonObject v : vouchers(version)) {
            if (v.get(key).equals(value)) {
                return v;
            }
        }
        return null;
    }

    /** The sales of the CPF in the statuses asked for, as the v3 list nests them. */
    private JsonObject list(JsonObject request) {
        JsonObject filters = request.getAsJsonObject("filters");
        JsonArray success = new JsonArray();
        for (JsonObject v : vouchers("v3")) {
            if (!v.get("cpf").equals(filters.get("customerCPF")) || !filters.getAsJsonArray("checkoutStatus").contains(v.get("checkoutStatus"))) {
                continue;
            }
            JsonObject campaign = new JsonObject();
            campaign.add("isBurntVoucher", v.get("burnt"));
            campaign.add("voucherCode", v.get("voucherCode"));
            campaign.add("deviceWithDiscount", v.get("deviceWithDiscount"));
            success.add(StandIns.json("{\"response\":{\"detail\":{\"checkoutStatus\":" + v.get("checkoutStatus")
                    + ",\"orders\":[{\"detailOrder\":{\"paymentData\":{\"triangulation\":{\"imei\":" + v.get("imei")
                    + "}}},\"detailOrderTriangulationCampaign\":" + campaign + "}]}}}"));
        }
        JsonObject answer = new JsonObject();
        answer.add("currentPage", request.get("currentPage"));
        answer.addProperty("totalPages", 1);
        answer.add("success", success);
        return answer;
    }
}
