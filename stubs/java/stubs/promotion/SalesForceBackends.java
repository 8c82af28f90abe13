/*
 * Test stand-in for the SalesForce promotion back end (client/consult, client/create) that
 * SalesForcePromotionSoapServer and TrackingCashbackRoutine call: customers and their promotions
 * from stubs/promotion/salesforce.json, plus the ones client/create registers while it runs.
 */
package stubs.promotion;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Backends;

public class SalesForceBackends implements Backends.Area {

    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> customers = new ConcurrentHashMap<>();
    private String authorization;

    @Override
    public void accept(Backends b) {
        JsonObject data = GSON.fromJson(new InputStreamReader(
                getClass().getResourceAsStream("/stubs/promotion/salesforce.json"), StandardCharsets.UTF_8), JsonObject.class);
        authorization = "Basic " + Base64.getEncoder().encodeToString(
                (data.get("user").getAsString() + ":" + data.get("pass").getAsString()).getBytes(StandardCharsets.UTF_8));
        for (JsonElement customer : data.getAsJsonArray("customers")) {
            customers.put(customer.getAsJsonObject().get("customerId").getAsString(), customer.getAsJsonObject());
        }
        b.rest("/general/promotion/salesforce/", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            Backends.send(exchange, 401, "{\"message\":\"invalid credentials\"}");
            return;
        }
        JsonObject request;
        try {
            request = GSON.fromJson(Backends.body(exchange), JsonObject.class);
            request.get("customerId").getAsString();
        } catch (RuntimeException e) {
            Backends.send(exchange, 400, "{\"message\":\"customerId is required\"}");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/client/consult")) {
            consult(exchange, request.get("customerId").getAsString());
        } else if (path.endsWith("/client/create")) {
            create(exchange, request);
        } else {
            Backends.send(exchange, 404, "{\"message\":\"no such resource\"}");
        }
    }

    private void consult(HttpExchange exchange, String customerId) throws IOException {
        JsonObject customer = customers.get(customerId);
        if (customer == null) {
            Backends.send(exchange, 404, "{\"message\":\"customer not found\",\"content\":{\"customer\":null}}");
            return;
        }
        JsonObject content = new JsonObject();
        JsonObject shown = customer.deepCopy();
        JsonElement promotions = shown.remove("promotions");
        content.add("customer", shown);
        content.add("promotions", promotions == null ? new JsonArray() : promotions);
        Backends.send(exchange, 200, "{\"content\":" + content + "}");
    }

    private void create(HttpExchange exchange, JsonObject request) throws IOException {
        String customerId = request.get("customerId").getAsString();
        JsonElement phone = request.get("personMobilePhone");
        if (phone == null || phone.getAsString().isEmpty() || !phone.getAsString().matches("\\d+")) {
            Backends.send(exchange, 400, "{\"message\":\"personMobilePhone must be digits\"}");
            return;
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", customerId);
        customer.addProperty("firstName", "");
        customer.add("lastName", request.get("lastName"));
        customer.add("phoneNumber", phone);
        customer.add("email", null);
        customer.add("registered", request.get("registeredCmlBLnC"));
        customer.add("registeredIn", request.get("registeredInTxtC"));
        customer.add("promotions", new JsonArray());
        if (customers.putIfAbsent(customerId, customer) != null) {
            Backends.send(exchange, 409, "{\"message\":\"customer already exists\"}");
            return;
        }
        Backends.send(exchange, 201, "{\"content\":{\"customerId\":" + GSON.toJson(customerId) + "}}");
    }
}
