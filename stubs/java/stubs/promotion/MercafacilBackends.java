/*
 * Test stand-in for the Mercafacil REST back end MercafacilPromotionSoapServer calls: the
 * transaction steps v2.2/transaction/{start, message, pre-apply, apply, confirm, cancel} and
 * v2/coupons, v2/coupons-cancellation, with the Bearer access key of a unit (the keys
 * TEDI_INT_MERCAFACIL holds) and the erp, pdv-version and pdv-code headers. Customers, discounts
 * per barcode and coupons come from stubs/promotion/promotions.json; transactions live in memory.
 */
package stubs.promotion;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import stubs.Backends;
import stubs.web.StandIns;

public class MercafacilBackends implements Backends.Area {

    private static final String BASE = "/general/promotion/mercafacil/";

    private final Map<String, JsonObject> transactions = new HashMap<>();
    private JsonObject data;

    @Override
    public void accept(Backends b) {
        data = StandIns.data("promotion/promotions.json").getAsJsonObject("mercafacil");
        b.rest(BASE, this::handle);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String authorization = String.valueOf(headers.getFirst("authorization"));
        JsonObject request = StandIns.json(Backends.body(exchange));
        if (!authorization.startsWith("Bearer ") || !data.getAsJsonObject("tokens").has(authorization.substring(7))) {
            send(exchange, 401, "Chave de acesso inválida");
        } else if (headers.getFirst("erp") == null || headers.getFirst("pdv-version") == null || headers.getFirst("pdv-code") == null) {
            send(exchange, 400, "Cabeçalhos erp, pdv-version e pdv-code obrigatórios");
        } else if (request == null) {
            send(exchange, 400, "JSON inválido");
        } else {
            String step = exchange.getRequestURI().getPath().substring(BASE.length());
            switch (step) {
                case "v2.2/transaction/start" -> start(exchange, request);
                case "v2/coupons" -> coupons(exchange, request);
                case "v2/coupons-cancellation" -> cancelCoupon(exchange, request);
                default -> step(exchange, request, step.substring("v2.2/transaction/".length()));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String message) throws IOException {
        Backends.send(exchange, status, "{\"message\":" + StandIns.GSON.toJson(message) + "}");
    }

    private JsonObject customer(JsonElement document) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            if (c.getAsJsonObject().get("document").equals(document)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private void start(HttpExchange exchange, JsonObject request) throws IOException {
        JsonObject customer = customer(request.get("document"));
        if (customer == null) {
            send(exchange, 404, "Cliente não encontrado");
            return;
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transaction_id", "MF-" + (transactions.size() + 1));
        transaction.add("document", customer.get("document"));
        transaction.addProperty("status", "started");
        transactions.put(transaction.get("transaction_id").getAsString(), transaction);
        Backends.send(exchange, 200, "{\"transaction_id\":\"" + transaction.get("transaction_id").getAsString()
                + "\",\"customer\":{\"name\":" + customer.get("name") + "}}");
    }

    /** message, pre-apply, apply, confirm and cancel, each allowed from the states it follows. */
    private void step(HttpExchange exchange, JsonObject request, String step) throws IOException {
        JsonObject transaction = transactions.get(request.has("transaction_id") ? request.get("transaction_id").getAsString() : "");
        Map<String, String> from = Map.of("message", "started pre-applied", "pre-apply", "started pre-applied",
                "apply", "pre-applied", "confirm", "applied", "cancel", "started pre-applied applied");
        if (transaction == null || !from.containsKey(step)) {
            send(exchange, 404, "Transação não encontrada");
            return;
        }
        String status = transaction.get("status").getAsString();
        if (!from.get(step).contains(status)) {
            send(exchange, 409, "Transação " + status + " não aceita " + step);
            return;
        }
        if ("message".equals(step)) {
            long coupons = data.getAsJsonArray("coupons").asList().stream()
                    .filter(c -> c.getAsJsonObject().get("document").equals(transaction.get("document"))).count();
            Backends.send(exchange, 200, "{\"messages\":[" + StandIns.GSON.toJson("Olá " + customer(transaction.get("document")).get("name").getAsString()
                    + "! Você tem " + coupons + " cupom(ns) disponível(is).") + "]}");
            return;
        }
        if ("pre-apply".equals(step)) {
            preApply(transaction, request.getAsJsonArray("items"));
        }
        transaction.addProperty("status", Map.of("pre-apply", "pre-applied", "apply", "applied", "confirm", "confirmed", "cancel", "cancelled").get(step));
        Backends.send(exchange, 200, transaction.toString());
    }

    private void preApply(JsonObject transaction, JsonArray items) {
        JsonObject percent = data.getAsJsonObject("discounts");
        JsonArray discounts = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject item = e.getAsJsonObject();
            String sku = item.get("sku").getAsString();
            if (percent.has(sku)) {
                BigDecimal discount = item.get("price").getAsBigDecimal().multiply(item.get("quantity").getAsBigDecimal())
                        .multiply(percent.get(sku).getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                discounts.add(StandIns.json("{\"sku\":\"" + sku + "\",\"discount\":" + discount + "}"));
                total = total.add(discount);
            }
        }
        transaction.add("discounts", discounts);
        transaction.addProperty("total_discount", total);
    }

    private void coupons(HttpExchange exchange, JsonObject request) throws IOException {
        JsonArray coupons = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("document").equals(request.get("document")) && !c.getAsJsonObject().has("cancelled")) {
                coupons.add(c);
            }
        }
        Backends.send(exchange, 200, "{\"coupons\":" + coupons + "}");
    }

    private void cancelCoupon(HttpExchange exchange, JsonObject request) throws IOException {
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (coupon.get("code").equals(request.get("code"))) {
                if (coupon.has("cancelled")) {
                    send(exchange, 409, "Cupom já cancelado");
                } else {
                    coupon.addProperty("cancelled", true);
                    Backends.send(exchange, 200, coupon.toString());
                }
                return;
            }
        }
        send(exchange, 404, "Cupom não encontrado");
    }
}
