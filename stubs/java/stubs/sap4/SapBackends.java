/*
 * Test stand-in for the back ends of the SAP pre-sale, SAP coupon, log forwarding and fast queue
 * services, at the addresses config.json gives them: the SAP functions (PreSaleFunctions,
 * CouponFunctions), the e-commerce coupon service, the log intake (POST input: DD-API-KEY must be
 * the key of config.json, the body a JSON object, 202 and the log kept) and the fast queue (GET
 * SelecionarPedido with the token of config.json: the store's next waiting order of that
 * identification from stubs/sap4/fastqueue.json, then marked SELECIONADO; 404 when none waits).
 */
package stubs.sap4;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.Backends;

public final class SapBackends implements Backends.Area {

    private static final String KEY = "stub-user";
    private static final List<JsonObject> LOGS = new ArrayList<>();
    private static final JsonArray QUEUE = data("fastqueue.json");

    @Override
    public void accept(Backends b) {
        b.soap("/sap/presale/consultation", new PreSaleFunctions.Consultation());
        b.soap("/sap/presale/authorization", new PreSaleFunctions.Authorization());
        b.soap("/sap/presale/cancellation", new PreSaleFunctions.Cancellation());
        b.soap("/sap/coupon/authorization", new CouponFunctions.Authorization());
        b.soap("/sap/coupon/cancellation", new CouponFunctions.Cancellation());
        b.rest("/sap/coupon/ecommerce/", CouponFunctions::ecommerce);
        b.rest("/sap/datadog/input", SapBackends::logIntake);
        b.rest("/sap/fastqueue/SelecionarPedido", SapBackends::selectOrder);
    }

    static JsonArray data(String file) {
        try (Reader in = new InputStreamReader(SapBackends.class.getResourceAsStream("/stubs/sap4/" + file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The logs the intake took, oldest first. */
    public static synchronized List<JsonObject> logs() {
        return new ArrayList<>(LOGS);
    }

    private static void logIntake(HttpExchange exchange) throws IOException {
        if (!KEY.equals(exchange.getRequestHeaders().getFirst("DD-API-KEY"))) {
            Backends.send(exchange, 403, "{\"errors\":[\"Forbidden\"]}");
            return;
        }
        JsonElement log;
        try {
            log = JsonParser.parseString(Backends.body(exchange));
        } catch (RuntimeException e) {
            log = null;
        }
        // A body that is a JSON array of logs gets 400 here, unlike the Datadog intake, which
        // accepts either one log object or an array of them.
        if (log == null || !log.isJsonObject() || !exchange.getRequestMethod().equals("POST")) {
            Backends.send(exchange, 400, "{\"errors\":[\"Malformed log\"]}");
            return;
        }
        synchronized (SapBackends.class) {
            LOGS.add(log.getAsJsonObject());
        }
        Backends.send(exchange, 202, "{}");
    }

    private static void selectOrder(HttpExchange exchange) throws IOException {
        if (!KEY.equals(exchange.getRequestHeaders().getFirst("token"))) {
            Backends.send(exchange, 401, "{\"mensagem\":\"Token invalido\"}");
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String store = query.get("codigoLoja");
        String id = query.get("identificacao");
        if (store == null || store.isEmpty() || id == null || id.isEmpty()) {
            Backends.send(exchange, 400, "{\"mensagem\":\"Informe codigoLoja e identificacao\"}");
            return;
        }
        synchronized (QUEUE) {
            for (JsonElement element : QUEUE) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("loja").getAsString().equals(store) && order.get("identificacao").getAsString().equals(id)
                        && !order.has("status")) {
                    order.addProperty("status", "SELECIONADO");
                    Backends.send(exchange, 200, order.toString());
                    return;
                }
            }
        }
        Backends.send(exchange, 404, "{\"mensagem\":\"Nenhum pedido aguardando para " + id + " na loja " + store + "\"}");
    }
}
