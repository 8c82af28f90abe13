/*
 * Test stand-in for three promotion REST back ends, from stubs/promotion/promotions.json:
 * Agentemkt (POST Login/GetToken, then api/Contato/ConsultarSaldoMensagem with the Bearer token),
 * Izio (POST, customer identification) and Propz (GET users/?property=customerId&value=..,
 * POST retail/pos/loyalty-program-state/v1, which registers an unknown customer sent with a
 * mobile phone).
 */
package stubs.promotion;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Backends;
import stubs.web.StandIns;

public class PromotionBackends implements Backends.Area {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private JsonObject data;

    @Override
    public void accept(Backends b) {
        data = StandIns.data("promotion/promotions.json");
        b.rest("/general/promotion/agentemkt/Login/GetToken", this::login);
        b.rest("/general/promotion/agentemkt/api/Contato/ConsultarSaldoMensagem", this::balance);
        b.rest("/general/promotion/izio", this::izio);
        b.rest("/general/promotion/propz/users/", this::propzUsers);
        b.rest("/general/promotion/propz/retail/pos/loyalty-program-state/v1", this::propzState);
    }

    private static JsonObject find(JsonArray list, String key, JsonElement value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject agente = data.getAsJsonObject("agentemkt");
        JsonObject request = StandIns.json(Backends.body(exchange));
        JsonObject answer = new JsonObject();
        boolean ok = request != null && agente.get("user").equals(request.get("UserID"))
                && agente.get("pass").equals(request.get("AccessKey")) && agente.get("revenda").equals(request.get("RevendaId"));
        answer.addProperty("authenticated", ok);
        answer.addProperty("created", LocalDateTime.now().toString());
        answer.addProperty("expiration", LocalDateTime.now().plusHours(1).toString());
        if (ok) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer.addProperty("accessToken", token);
        }
        answer.addProperty("message", ok ? "OK" : "Usuário ou chave de acesso inválidos");
        Backends.send(exchange, 200, answer.toString());
    }

    private void balance(HttpExchange exchange) throws IOException {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonObject request = StandIns.json(Backends.body(exchange));
        JsonObject saldo = data.getAsJsonObject("agentemkt").getAsJsonObject("saldo");
        if (!authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
            Backends.send(exchange, 401, "{\"message\":\"Token inválido\"}");
        } else if (request == null || !request.has("canal") || !saldo.has(request.get("canal").getAsString())) {
            Backends.send(exchange, 400, "{\"message\":\"Canal inválido\"}");
        } else {
            String canal = request.get("canal").getAsString();
            Backends.send(exchange, 200, "{\"canal\":\"" + canal + "\",\"saldo\":" + saldo.get(canal) + "}");
        }
    }

    private void izio(HttpExchange exchange) throws IOException {
        JsonObject request = StandIns.json(Backends.body(exchange));
        if (request == null || !request.has("cpf")) {
            Backends.send(exchange, 400, "{\"message\":\"cpf obrigatório\"}");
            return;
        }
        JsonObject customer = find(data.getAsJsonObject("izio").getAsJsonArray("customers"), "cpf", request.get("cpf"));
        if (customer == null) {
            Backends.send(exchange, 404, "{\"identified\":false,\"message\":\"Cliente não identificado\"}");
            return;
        }
        JsonObject answer = customer.deepCopy();
        answer.addProperty("identified", true);
        Backends.send(exchange, 200, answer.toString());
    }

    private void propzUsers(HttpExchange exchange) throws IOException {
        JsonObject customer = find(data.getAsJsonObject("propz").getAsJsonArray("customers"), "customerId",
                StandIns.GSON.toJsonTree(StandIns.query(exchange).get("value")));
        JsonArray items = new JsonArray();
        if (customer != null && "customerId".equals(StandIns.query(exchange).get("property"))) {
            items.add(StandIns.json("{\"customerId\":" + customer.get("customerId") + ",\"name\":" + customer.get("name")
                    + ",\"properties\":{\"items\":[{\"name\":\"pmRegisteredInPartnerProgram\",\"integerValue\":" + customer.get("registered") + "}]}}"));
        }
        Backends.send(exchange, 200, "{\"items\":" + items + "}");
    }

    private synchronized void propzState(HttpExchange exchange) throws IOException {
        JsonObject request = StandIns.json(Backends.body(exchange));
        if (request == null || !request.has("customerId")) {
            Backends.send(exchange, 400, "{\"message\":\"customerId is required\"}");
            return;
        }
        JsonArray customers = data.getAsJsonObject("propz").getAsJsonArray("customers");
        JsonObject customer = find(customers, "customerId", request.get("customerId"));
        if (customer == null && request.has("mobilePhone")) {
            customer = StandIns.json("{\"customerId\":" + request.get("customerId") + ",\"name\":\"\",\"registered\":1,\"promotions\":[]}");
            customer.add("mobilePhone", request.get("mobilePhone"));
            customers.add(customer);
        }
        if (customer == null) {
            Backends.send(exchange, 404, "{\"message\":\"customer not found\"}");
            return;
        }
        JsonObject shown = customer.deepCopy();
        JsonElement promotions = shown.remove("promotions");
        Backends.send(exchange, 200, "{\"customer\":" + shown + ",\"promotions\":" + promotions + "}");
    }
}
