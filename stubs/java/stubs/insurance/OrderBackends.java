// Test stand-in for the e-commerce order API (GET api/oms/pvt/orders/{orderId} with AppKey/AppToken headers).
package stubs.insurance;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import stubs.Backends;

public final class OrderBackends implements Backends.Area {

    private static final String PATH = "/sap/insurance/ecommerce/api/oms/pvt/orders/";

    private final JsonObject data;

    public OrderBackends() {
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/stubs/insurance/orders.json"),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void accept(Backends b) {
        b.rest(PATH, this::order);
    }

    private void order(HttpExchange exchange) throws IOException {
        if (!data.get("appKey").getAsString().equals(exchange.getRequestHeaders().getFirst("X-VTEX-API-AppKey"))
                || !data.get("appToken").getAsString().equals(exchange.getRequestHeaders().getFirst("X-VTEX-API-AppToken"))) {
            Backends.send(exchange, 403, "{\"error\":{\"message\":\"Access denied\"}}");
            return;
        }
        // The order id is the rest of the path, as the API reads it.
        String orderId = exchange.getRequestURI().getPath().substring(PATH.length());
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                Backends.send(exchange, 200, order.toString());
                return;
            }
        }
        Backends.send(exchange, 404, "{\"error\":{\"message\":\"Order " + orderId + " not found\"}}");
    }
}
