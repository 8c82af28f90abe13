/*
 * Test stand-in for the customer-id REST service CustomerIdSoapServer calls (GET ?cpf=..&apiKey=..),
 * answering from stubs/web/customers.json. REQUESTS keeps the CPFs it was asked for, in order.
 */
package stubs.web;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.Backends;

public class CustomerIdBackends implements Backends.Area {

    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    @Override
    public void accept(Backends b) {
        JsonObject data = StandIns.data("web/customers.json");
        b.rest("/general/web/customerid", exchange -> {
            Map<String, String> query = StandIns.query(exchange);
            if (!data.get("apiKey").getAsString().equals(query.get("apiKey"))) {
                Backends.send(exchange, 401, "{\"message\":\"apiKey inválida\"}");
                return;
            }
            REQUESTS.add(String.valueOf(query.get("cpf")));
            for (JsonElement customer : data.getAsJsonArray("customers")) {
                if (customer.getAsJsonObject().get("cpf").getAsString().equals(query.get("cpf"))) {
                    Backends.send(exchange, 200, customer.toString());
                    return;
                }
            }
            Backends.send(exchange, 404, "{\"message\":\"Cliente não encontrado\"}");
        });
    }
}
