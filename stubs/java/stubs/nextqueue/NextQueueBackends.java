// Test stand-in for the queue panel (NextQueue REST API): POST panels/checkout and
// panels/selfCheckout tell the panel whether a checkout is free; it answers the panel's state.
package stubs.nextqueue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.Backends;

public final class NextQueueBackends implements Backends.Area {

    private static final String PANELS = "/general/nextqueue/panels/";

    /** Panel name to its free checkouts (number to proton number), in the order they became free. */
    private final Map<String, Map<String, String>> free = new HashMap<>();

    @Override
    public void accept(Backends b) {
        b.rest(PANELS, this::panel);
    }

    private synchronized void panel(HttpExchange exchange) throws IOException {
        String panel = exchange.getRequestURI().getPath().substring(PANELS.length());
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        if (!panel.equals("checkout") && !panel.equals("selfCheckout")) {
            Backends.send(exchange, 404, "{\"message\":\"Painel " + panel + " inexistente.\"}");
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            Backends.send(exchange, 405, "{\"message\":\"Use POST.\"}");
            return;
        }
        if (auth == null || !auth.matches("Bearer \\S+")) {
            Backends.send(exchange, 401, "{\"message\":\"Token ausente.\"}");
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(Backends.body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            Backends.send(exchange, 400, "{\"message\":\"Corpo inválido: JSON esperado.\"}");
            return;
        }
        String number = text(body.get("number"));
        if (number.isEmpty()) {
            Backends.send(exchange, 400, "{\"message\":\"O campo number é obrigatório.\"}");
            return;
        }
        boolean available = body.has("available") && body.get("available").getAsBoolean();
        Map<String, String> checkouts = free.computeIfAbsent(panel, p -> new LinkedHashMap<>());
        checkouts.remove(number);
        if (available) {
            checkouts.put(number, text(body.get("protonNumber")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("panel", panel);
        answer.addProperty("number", number);
        answer.addProperty("available", available);
        JsonArray list = new JsonArray();
        checkouts.keySet().forEach(list::add);
        answer.add("free", list);
        // The next customer is called to the checkout free the longest.
        answer.addProperty("next", checkouts.isEmpty() ? null : checkouts.keySet().iterator().next());
        Backends.send(exchange, 200, answer.toString());
    }

    private static String text(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
