/*
 * Test stand-in for the SAP REST back ends of the cashback (offers, tracking), credit card (gift
 * card balance), CredSystem (limit and plans, securities) and IMEI validation jobs. Answers come
 * from the request and stubs/sap/backends.json; the tracking events received are kept in memory.
 */
package stubs.sap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.Backends;

public class SapBackends implements Backends.Area {

    static final Gson GSON = new Gson();
    static final JsonObject DATA = GSON.fromJson(new InputStreamReader(
            SapBackends.class.getResourceAsStream("/stubs/sap/backends.json"), StandardCharsets.UTF_8), JsonObject.class);

    private static final List<JsonObject> TRACKED = new CopyOnWriteArrayList<>();

    /** The cashback tracking events accepted so far, in the order they came. */
    public static List<JsonObject> tracked() {
        return TRACKED;
    }

    @Override
    public void accept(Backends b) {
        b.rest("/sap/cashback/", this::cashback);
        b.rest("/sap/creditcard/", this::giftCard);
        b.rest("/sap/credsystem/", this::credSystem);
        b.rest("/sap/imei/", this::imei);
    }

    static boolean authorized(HttpExchange exchange) throws IOException {
        String expected = "Basic " + Base64.getEncoder().encodeToString((DATA.get("user").getAsString() + ":"
                + DATA.get("pass").getAsString()).getBytes(StandardCharsets.UTF_8));
        if (expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            return true;
        }
        Backends.send(exchange, 401, "{\"message\":\"invalid credentials\"}");
        return false;
    }

    static String text(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return params;
    }

    private void cashback(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject cashback = DATA.getAsJsonObject("cashback");
        if (path.equals("/sap/cashback/partners/" + text(cashback, "partner") + "/offers")) {
            String seller = query(exchange).get("sellerSystem");
            JsonArray offers = new JsonArray();
            for (JsonElement offer : cashback.getAsJsonArray("offers")) {
                if (seller == null || seller.equals(text(offer.getAsJsonObject(), "sellerSystem"))) {
                    offers.add(offer);
                }
            }
            Backends.send(exchange, 200, offers.toString());
        } else if (path.equals("/sap/cashback/generic/tracking")) {
            track(exchange, GSON.fromJson(Backends.body(exchange), JsonObject.class));
        } else {
            Backends.send(exchange, 404, "{\"message\":\"no such resource\"}");
        }
    }

    // "accepted" opens a transaction, "confirmed" needs it accepted before.
    private void track(HttpExchange exchange, JsonObject event) throws IOException {
        String id = text(event, "transactionId");
        String status = text(event, "status");
        if (id == null || text(event.getAsJsonObject("customer"), "document") == null
                || !event.has("items") || event.getAsJsonArray("items").size() == 0
                || !List.of("accepted", "confirmed").contains(status)) {
            Backends.send(exchange, 400, "{\"message\":\"transactionId, status, customer.document and items are required\"}");
            return;
        }
        if (status.equals("confirmed") && TRACKED.stream().noneMatch(
                e -> id.equals(text(e, "transactionId")) && "accepted".equals(text(e, "status")))) {
            Backends.send(exchange, 409, "{\"message\":\"transaction " + id + " was not accepted\"}");
            return;
        }
        TRACKED.add(event);
        Backends.send(exchange, 200, "{\"transactionId\":\"" + id + "\",\"status\":\"" + status + "\"}");
    }

    // Balance inquiry (processing code 315400) of a gift card by PAN and product.
    private void giftCard(HttpExchange exchange) throws IOException {
        JsonObject tx = GSON.fromJson(Backends.body(exchange), JsonObject.class)
                .getAsJsonObject("request").getAsJsonObject("transaction");
        String pan = text(tx, "primaryAccountNumber");
        String product = text(tx.getAsJsonObject("additionalTxnFields"), "productId");
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", "14");
        for (JsonElement card : DATA.getAsJsonArray("giftcards")) {
            JsonObject c = card.getAsJsonObject();
            if (text(c, "pan").equals(pan) && text(c, "productId").equals(product)) {
                answer.addProperty("responseCode", "00");
                answer.addProperty("balanceAmount", text(c, "balance"));
            }
        }
        if (!"315400".equals(text(tx, "processingCode"))) {
            answer.addProperty("responseCode", "12");
            answer.remove("balanceAmount");
        }
        answer.addProperty("systemTraceAuditNumber", text(tx, "systemTraceAuditNumber"));
        answer.addProperty("retrievalReferenceNumber", text(tx, "retrievalReferenceNumber"));
        Backends.send(exchange, 200, "{\"response\":{\"transaction\":" + answer + "}}");
    }

    private void credSystem(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        JsonObject cs = DATA.getAsJsonObject("credsystem");
        Map<String, String> q = query(exchange);
        String path = exchange.getRequestURI().getPath();
        String store = path.endsWith("/consulta-titulo") ? q.get("loja") : q.get("estabelecimento");
        if (!cs.getAsJsonArray("establishments").contains(GSON.toJsonTree(store))) {
            Backends.send(exchange, 400, "{\"mensagem\":\"Estabelecimento " + store + " não credenciado\"}");
        } else if (path.endsWith("/consulta-titulo")) {
            JsonElement titles = cs.getAsJsonObject("securities").get(q.get("cpf"));
            Backends.send(exchange, 200, "{\"cpf\":\"" + q.get("cpf") + "\",\"titulos\":"
                    + (titles == null ? "[]" : titles) + "}");
        } else if (path.endsWith("/limite-situacao")) {
            limit(exchange, cs.getAsJsonObject("cards").getAsJsonObject(
                    String.valueOf(exchange.getRequestHeaders().getFirst("cartao"))), q);
        } else {
            Backends.send(exchange, 404, "{\"mensagem\":\"Recurso inexistente\"}");
        }
    }

    // The card's limit and activation date; with isInfoPlanos=true, the plans for valorCompra.
    private void limit(HttpExchange exchange, JsonObject card, Map<String, String> q) throws IOException {
        if (card == null) {
            Backends.send(exchange, 404, "{\"mensagem\":\"Cartão não encontrado\"}");
            return;
        }
        JsonObject answer = card.deepCopy();
        int installments = answer.remove("maxParcelas").getAsInt();
        if ("true".equals(q.get("isInfoPlanos"))) {
            BigDecimal value = new BigDecimal(q.get("valorCompra"));
            if (value.compareTo(card.get("limiteDisponivel").getAsBigDecimal()) > 0) {
                Backends.send(exchange, 422, "{\"mensagem\":\"Limite insuficiente\"}");
                return;
            }
            JsonArray plans = new JsonArray();
            for (int n = 1; n <= installments; n++) {
                JsonObject plan = new JsonObject();
                plan.addProperty("parcelas", n);
                plan.addProperty("valorParcela", value.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP));
                plans.add(plan);
            }
            answer.add("Planos", plans);
        }
        Backends.send(exchange, 200, answer.toString());
    }

    // SAP's check of an IMEI: status S with the store (centro) holding it, or E.
    private void imei(HttpExchange exchange) throws IOException {
        JsonObject check = GSON.fromJson(Backends.body(exchange), JsonObject.class).getAsJsonObject("Validacao");
        String material = text(check, "codMaterial");
        String imei = text(check, "codIMEI");
        JsonObject answer = new JsonObject();
        // The proxy writes a missing material code as the text null.
        if (material == null || material.isBlank() || imei == null || imei.isBlank() || material.equals("null")) {
            answer.addProperty("mensagem", "codMaterial e codIMEI são obrigatórios");
            Backends.send(exchange, 400, "{\"Retorno\":" + answer + "}");
            return;
        }
        answer.addProperty("status", "E");
        answer.addProperty("mensagem", "IMEI " + imei + " não encontrado no SAP");
        for (JsonElement entry : DATA.getAsJsonArray("imei")) {
            JsonObject known = entry.getAsJsonObject();
            if (imei.equals(text(known, "imei")) && !material.equals(text(known, "material"))) {
                answer.addProperty("mensagem", "IMEI " + imei + " não pertence ao material " + material);
            } else if (imei.equals(text(known, "imei"))) {
                answer.addProperty("status", "S");
                answer.addProperty("mensagem", "IMEI disponível");
                answer.addProperty("centro", text(known, "centro"));
            }
        }
        Backends.send(exchange, 200, "{\"Retorno\":" + answer + "}");
    }
}
