// Test stand-in for the wedding-list API: client-credentials token, api/presale/* and api/voucher/*.
package stubs.wedding;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Backends;

/**
 * Pre-sales and vouchers of wedding lists (stubs/wedding/wedding.json), kept with their state
 * (locked by a cashier, finished or used) while the JVM runs. Every api call needs
 * "Authorization: Bearer <token>" with a token this stand-in issued.
 */
public final class WeddingBackends implements Backends.Area {

    private static final String PATH = "/sap/wedding/";
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    private final JsonObject data;

    public WeddingBackends() {
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/stubs/wedding/wedding.json"),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Number of tokens issued so far. */
    public static int issuedTokens() {
        return TOKENS.size();
    }

    @Override
    public void accept(Backends b) {
        b.rest(PATH, this::handle);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String resource = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject in = exchange.getRequestMethod().equals("GET") ? query(exchange)
                : new Gson().fromJson(Backends.body(exchange), JsonObject.class);
        if (resource.equals("oauth/token")) {
            JsonElement secret = data.getAsJsonObject("clients").get(text(in, "client_id"));
            if (secret == null || !secret.getAsString().equals(text(in, "client_secret"))
                    || !"client_credentials".equals(text(in, "grant_type"))) {
                Backends.send(exchange, 401, "{\"error\":\"invalid_client\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.add(token);
            // expires_in is only reported: a token stays in TOKENS and is accepted for as long as
            // the JVM runs, even after those 3600 seconds.
            Backends.send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\",\"expires_in\":3600,"
                    + "\"scope\":\"" + text(in, "scope") + "\"}");
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !TOKENS.contains(auth.substring(7))) {
            reply(exchange, 401, "Token inválido.");
            return;
        }
        boolean presale = resource.startsWith("api/presale/");
        String key = presale ? "codHashPreVenda" : "codHashVouncher";
        JsonObject item = find(presale ? "presales" : "vouchers", key, text(in, key));
        String pdv = text(in, "idPdv");
        String action = resource.substring(resource.lastIndexOf('/') + 1);
        if (item == null) {
            reply(exchange, 404, presale ? "Pré-venda não encontrada." : "Vale não encontrado.");
        } else if (item.has("fim")) {
            reply(exchange, 409, (presale ? "Pré-venda já finalizada" : "Vale já utilizado") + " no centro " + text(item, "fim") + ".");
        } else if (action.equals("validate")) {
            if (!presale && !(text(item, "cpf").equals(text(in, "cpf")) && text(item, "password").equals(text(in, "password")))) {
                reply(exchange, 403, "CPF ou senha inválidos.");
            } else if (item.has("pdv") && !text(item, "pdv").equals(pdv)) {
                reply(exchange, 409, "Bloqueado pelo PDV " + text(item, "pdv") + ".");
            } else {
                item.addProperty("pdv", pdv);
                JsonObject out = item.deepCopy();
                out.remove("password");
                Backends.send(exchange, 200, out.toString());
            }
        } else if (pdv == null || !pdv.equals(text(item, "pdv"))) {
            reply(exchange, 409, "Não está bloqueado por este PDV.");
        } else if (action.equals("unlock")) {
            item.remove("pdv");
            reply(exchange, 200, "Desbloqueado.");
        } else if (text(in, "centro") == null || (item.has("centro") && !text(item, "centro").equals(text(in, "centro")))) {
            reply(exchange, 422, "Centro " + text(in, "centro") + " inválido.");
        } else {
            item.addProperty("fim", text(in, "centro"));
            reply(exchange, 200, presale ? "Pré-venda finalizada." : "Vale utilizado.");
        }
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject json, String field) {
        JsonElement value = json == null ? null : json.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject query(HttpExchange exchange) {
        JsonObject query = new JsonObject();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("mensagem", message);
        Backends.send(exchange, status, body.toString());
    }
}
