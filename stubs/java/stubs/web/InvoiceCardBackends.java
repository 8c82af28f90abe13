/*
 * Test stand-in for the invoice-card REST service InvoiceCardSoapServer calls: the client-credentials
 * token (POST requests/credential, Basic auth) and GET /cartao/numero and /cartao/fatura-pendente
 * (headers cpf, client_id, access_token), answering from stubs/web/customers.json. TOKENS keeps
 * the tokens it issued.
 */
package stubs.web;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.Backends;

public class InvoiceCardBackends implements Backends.Area {

    public static final List<String> TOKENS = new CopyOnWriteArrayList<>();

    private JsonObject data;
    private JsonObject client;

    @Override
    public void accept(Backends b) {
        data = StandIns.data("web/customers.json");
        client = data.getAsJsonObject("invoiceCard");
        b.rest("/general/web/invoicecard/requests/credential", this::token);
        b.rest("/general/web/invoicecard/cartao/", this::card);
    }

    private void token(HttpExchange exchange) throws IOException {
        JsonObject body = StandIns.json(Backends.body(exchange));
        if (!StandIns.basic(exchange, client.get("user").getAsString(), client.get("pass").getAsString())
                || body == null || !"client_credentials".equals(body.get("grant_type").getAsString())) {
            Backends.send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        // TOKENS is never pruned, so a token stays valid for the whole run, although the answer
        // gives it a lifetime of 3600 seconds in OAuth 2.0 expires_in terms.
        TOKENS.add(token);
        Backends.send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\",\"expires_in\":3600}");
    }

    private void card(HttpExchange exchange) throws IOException {
        if (!client.get("clientId").getAsString().equals(exchange.getRequestHeaders().getFirst("client_id"))
                || !TOKENS.contains(exchange.getRequestHeaders().getFirst("access_token"))) {
            Backends.send(exchange, 401, "{\"message\":\"token inválido\"}");
            return;
        }
        String cpf = exchange.getRequestHeaders().getFirst("cpf");
        for (JsonElement element : data.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (!card.get("cpf").getAsString().equals(cpf)) {
                continue;
            }
            if (exchange.getRequestURI().getPath().endsWith("/numero")) {
                Backends.send(exchange, 200, "{\"numero\":\"" + card.get("numero").getAsString() + "\",\"bandeira\":\"" + card.get("bandeira").getAsString() + "\"}");
            } else if (card.get("fatura").isJsonObject()) {
                Backends.send(exchange, 200, card.get("fatura").toString());
            } else {
                Backends.send(exchange, 404, "{\"message\":\"Nenhuma fatura pendente\"}");
            }
            return;
        }
        Backends.send(exchange, 404, "{\"message\":\"Cartão não encontrado\"}");
    }
}
