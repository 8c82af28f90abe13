/*
 * Test stand-in for the sales-monitoring REST back end (POST integration/pdv and
 * integration/oracle under general/eproton/salesmonitoring/): it keeps what it is sent and answers
 * how many entries the JSON body holds, or 400 when the body is no JSON object or array.
 */
package stubs.salesmonitoring;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.Backends;

public final class SalesMonitoringBackends implements Backends.Area {

    private static final String BASE = "/general/eproton/salesmonitoring/";
    private static final Map<String, List<String>> RECEIVED = new ConcurrentHashMap<>();

    /** The bodies POSTed to a resource ("integration/pdv" or "integration/oracle"), oldest first. */
    public static List<String> received(String resource) {
        return RECEIVED.computeIfAbsent(resource, r -> new CopyOnWriteArrayList<>());
    }

    @Override
    public void accept(Backends b) {
        for (String resource : new String[] {"integration/pdv", "integration/oracle"}) {
            b.rest(BASE + resource, exchange -> {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    Backends.send(exchange, 405, "{\"error\":\"POST only\"}");
                    return;
                }
                String body = Backends.body(exchange);
                JsonElement json = parse(body);
                if (json == null) {
                    Backends.send(exchange, 400, "not a JSON object or array");
                    return;
                }
                received(resource).add(body);
                JsonObject answer = new JsonObject();
                answer.addProperty("received", json.isJsonArray() ? json.getAsJsonArray().size() : 1);
                Backends.send(exchange, 200, answer.toString());
            });
        }
    }

    private static JsonElement parse(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() || json.isJsonArray() ? json : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
