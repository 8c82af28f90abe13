/*
 * Test stand-in for the address providers AddressSoapServer's chain calls: ViaCEP
 * (<cep>/json), BrasilAPI (v2/<cep>), the IBGE list of municipalities and the Proton CEP service
 * (<cep>, x-key header), each knowing the addresses stubs/web/address.json lists for it.
 */
package stubs.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import stubs.Backends;

public class AddressBackends implements Backends.Area {

    private static final String BASE = "/general/web/address/";

    private JsonArray addresses;
    private JsonArray municipios;

    @Override
    public void accept(Backends b) {
        JsonObject data = StandIns.data("web/address.json");
        addresses = data.getAsJsonArray("addresses");
        municipios = data.getAsJsonArray("municipios");
        b.rest(BASE + "viacep/", this::viaCep);
        b.rest(BASE + "brasilapi/v2/", this::brasilApi);
        b.rest(BASE + "ibge", exchange -> Backends.send(exchange, 200, municipios.toString()));
        b.rest(BASE + "protoncep/", this::protonCep);
    }

    /** The address of the CEP (the last digits of the path) if this provider knows it, else null. */
    private JsonObject find(String provider, String cep) {
        for (JsonElement element : addresses) {
            JsonObject address = element.getAsJsonObject();
            if (address.get("cep").getAsString().equals(cep)
                    && address.getAsJsonArray("providers").toString().contains("\"" + provider + "\"")) {
                return address;
            }
        }
        return null;
    }

    private String ibge(String city, String uf) {
        for (JsonElement element : municipios) {
            JsonObject m = element.getAsJsonObject();
            if (m.get("nome").getAsString().equals(city) && m.get("microrregiao").isJsonObject()
                    && m.getAsJsonObject("microrregiao").getAsJsonObject("mesorregiao").getAsJsonObject("UF").get("sigla").getAsString().equals(uf)) {
                return m.get("id").getAsString();
            }
        }
        return "";
    }

    /** ViaCEP and Proton CEP answer the same shape, the CEP written 00000-000. */
    private JsonObject viaCepShape(JsonObject address) {
        JsonObject answer = new JsonObject();
        String cep = address.get("cep").getAsString();
        answer.addProperty("cep", cep.substring(0, 5) + "-" + cep.substring(5));
        // Unlike ViaCEP, whose answer also carries fields such as ddd, gia and siafi, this stub
        // returns only the CEP, these five fields and ibge.
        for (String key : new String[] {"logradouro", "complemento", "bairro", "localidade", "uf"}) {
            answer.add(key, address.get(key));
        }
        answer.addProperty("ibge", ibge(address.get("localidade").getAsString(), address.get("uf").getAsString()));
        return answer;
    }

    private void viaCep(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String cep = path.substring((BASE + "viacep/").length()).replace("/json", "");
        if (!cep.matches("\\d{8}")) {
            Backends.send(exchange, 400, "Bad Request");
            return;
        }
        JsonObject address = find("viacep", cep);
        Backends.send(exchange, 200, address == null ? "{\"erro\": true}" : viaCepShape(address).toString());
    }

    private void brasilApi(HttpExchange exchange) throws IOException {
        String cep = exchange.getRequestURI().getPath().substring((BASE + "brasilapi/v2/").length()).replace("-", "");
        JsonObject address = find("brasilapi", cep);
        if (address == null) {
            Backends.send(exchange, 404, "{\"name\":\"CepPromiseError\",\"message\":\"Todos os serviços de CEP retornaram erro.\",\"type\":\"service_error\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("cep", address.get("cep"));
        answer.add("state", address.get("uf"));
        answer.add("city", address.get("localidade"));
        answer.add("neighborhood", address.get("bairro"));
        answer.add("street", address.get("logradouro"));
        answer.addProperty("service", "stand-in");
        Backends.send(exchange, 200, answer.toString());
    }

    private void protonCep(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("x-key");
        if (key == null || key.isBlank()) {
            Backends.send(exchange, 401, "{\"message\":\"x-key ausente\"}");
            return;
        }
        JsonObject address = find("protoncep", exchange.getRequestURI().getPath().substring((BASE + "protoncep/").length()));
        if (address == null) {
            Backends.send(exchange, 404, "{\"message\":\"CEP não encontrado\"}");
            return;
        }
        Backends.send(exchange, 200, viaCepShape(address).toString());
    }
}
