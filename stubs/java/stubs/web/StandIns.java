/*
 * Test stand-in helpers shared by the web and promotion stand-ins: their data files under
 * stubs/resources/stubs/, Basic authentication and query strings.
 */
package stubs.web;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class StandIns {

    public static final Gson GSON = new Gson();

    private StandIns() {
    }

    /** Reads the data file stubs/resources/stubs/&lt;name&gt;. */
    public static JsonObject data(String name) {
        return GSON.fromJson(new InputStreamReader(StandIns.class.getResourceAsStream("/stubs/" + name),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Whether the request carries Basic credentials for this user and password. */
    public static boolean basic(HttpExchange exchange, String user, String pass) {
        String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + pass).getBytes(StandardCharsets.UTF_8));
        return expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** The body as a JSON object, or null when it is no JSON object. */
    public static JsonObject json(String body) {
        try {
            return GSON.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
