// Test stand-in for the tax-receipt back ends: the SOAP service ITaxReceiptClient calls and the partner REST API.
package stubs.taxreceipt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import stubs.Backends;

/**
 * Publishes the tax-receipt SOAP stand-in where config.json points TaxReceiptSoapServer, and the
 * partner's v2/integracao resources: POST upload keeps a JSON document by its "key" (201; 409 when
 * kept already); POST cancelamentos/{key} cancels a kept one (200; 404 unknown, 409 cancelled
 * already). Every call needs an x-api-key header (401). Errors answer {"message"}.
 */
public class TaxReceiptBackends implements Backends.Area {

    private static final String PARTNER = "/general/taxreceipt/partner/v2/integracao/";

    /** Partner documents by key; the value tells whether it was cancelled. */
    private final Map<String, Boolean> cancelled = new HashMap<>();

    @Override
    public void accept(Backends b) {
        b.soap("/general/taxreceipt", new TaxReceiptService());
        b.rest(PARTNER, this::partner);
    }

    private synchronized void partner(HttpExchange exchange) throws IOException {
        String resource = exchange.getRequestURI().getPath().substring(PARTNER.length());
        String body = Backends.body(exchange);
        String key = resource.startsWith("cancelamentos/") ? resource.substring("cancelamentos/".length()) : null;
        if (exchange.getRequestHeaders().getFirst("x-api-key") == null) {
            reply(exchange, 401, "message", "x-api-key ausente.");
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "message", "Use POST.");
        } else if (resource.equals("upload")) {
            key = keyOf(body);
            if (key == null) {
                reply(exchange, 400, "message", "Documento sem key.");
            } else if (cancelled.putIfAbsent(key, false) != null) {
                reply(exchange, 409, "message", "Documento " + key + " já enviado.");
            } else {
                reply(exchange, 201, "status", "RECEBIDO", key);
            }
        } else if (key == null || !cancelled.containsKey(key)) {
            reply(exchange, 404, "message", "Documento " + key + " não encontrado.");
        } else if (cancelled.put(key, true)) {
            reply(exchange, 409, "message", "Documento " + key + " já cancelado.");
        } else {
            reply(exchange, 200, "status", "CANCELADO", key);
        }
    }

    private static String keyOf(String body) {
        try {
            JsonElement key = JsonParser.parseString(body).getAsJsonObject().get("key");
            return key == null || key.isJsonNull() ? null : key.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void reply(HttpExchange exchange, int status, String name, String value, String... key) throws IOException {
        JsonObject json = new JsonObject();
        if (key.length > 0) {
            json.addProperty("key", key[0]);
        }
        json.addProperty(name, value);
        Backends.send(exchange, status, json.toString());
    }
}
