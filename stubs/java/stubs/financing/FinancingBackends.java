// Test stand-in for the PayJoy and Parcelex "client-info" REST back ends that the financing servers call.
package stubs.financing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import stubs.Backends;

/**
 * POST client-info with {"appid", "canal"} and Basic credentials answers the voucher of that appid
 * from stubs/financing/payjoy.json (canal 1, under "data", date_of_sale = today minus
 * days_since_sale) or parcelex.json (canal 2, the object itself, data_contrato = today minus
 * days_since_contract, ISO with milliseconds). Unknown appid: 404; no credentials: 401; another
 * canal: 400; each with {"message"}.
 */
public class FinancingBackends implements Backends.Area {

    @Override
    public void accept(Backends b) {
        b.rest("/general/financing/payjoy/client-info", exchange -> answer(exchange, 1, "payjoy.json"));
        b.rest("/general/financing/parcelex/client-info", exchange -> answer(exchange, 2, "parcelex.json"));
    }

    private static void answer(HttpExchange exchange, int canal, String file) throws IOException {
        JsonObject request = JsonParser.parseString(Backends.body(exchange)).getAsJsonObject();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (!"POST".equals(exchange.getRequestMethod()) || auth == null || !auth.startsWith("Basic ")) {
            Backends.send(exchange, 401, message("Credenciais ausentes."));
        } else if (!request.has("canal") || request.get("canal").getAsInt() != canal) {
            Backends.send(exchange, 400, message("Canal inválido."));
        } else {
            JsonObject voucher = find(file, request.get("appid").getAsString());
            if (voucher == null) {
                Backends.send(exchange, 404, message("Voucher não encontrado."));
            } else if (canal == 1) {
                LocalDate sale = LocalDate.now().minusDays(voucher.remove("days_since_sale").getAsLong());
                voucher.addProperty("date_of_sale", sale.toString());
                JsonObject reply = new JsonObject();
                reply.add("data", voucher);
                Backends.send(exchange, 200, reply.toString());
            } else {
                LocalDate contract = LocalDate.now().minusDays(voucher.remove("days_since_contract").getAsLong());
                voucher.addProperty("data_contrato", contract + "T10:20:30.123Z");
                Backends.send(exchange, 200, voucher.toString());
            }
        }
    }

    private static JsonObject find(String file, String appid) throws IOException {
        try (InputStream in = FinancingBackends.class.getResourceAsStream("/stubs/financing/" + file)) {
            JsonArray vouchers = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement voucher : vouchers) {
                if (voucher.getAsJsonObject().get("appid").getAsString().equals(appid)) {
                    return voucher.getAsJsonObject();
                }
            }
            return null;
        }
    }

    private static String message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message.toString();
    }
}
