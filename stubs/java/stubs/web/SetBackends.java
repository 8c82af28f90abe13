/*
 * Test stand-in for the set SOAP back end (SetSoapClientFactory: {br.com.synovio.SetPdv.wsdl}
 * SetPdvService / SetPdvPort, the client's ISetClient contract, RPC part arg0): the configuration
 * and licence of each PDV and the monitor settings of each store, from stubs/web/set.json.
 * set_pdv_config replaces a PDV's configuration while it runs.
 */
package stubs.web;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.web.set.ISetClient;

import javax.jws.WebService;

import stubs.Backends;

public class SetBackends implements Backends.Area {

    @Override
    public void accept(Backends b) {
        b.soap("/general/web/set", new Set(StandIns.data("web/set.json")));
    }

    @WebService(endpointInterface = "com.synovio.proxy.general.web.set.ISetClient",
            targetNamespace = "br.com.synovio.SetPdv.wsdl", serviceName = "SetPdvService", portName = "SetPdvPort")
    public static class Set implements ISetClient {

        private final JsonObject data;

        Set(JsonObject data) {
            this.data = data;
        }

        /** The entry of "list" whose fields match every key given, or a fault. */
        private JsonObject find(String list, JsonObject request, String... keys) {
            for (JsonElement element : data.getAsJsonArray(list)) {
                JsonObject entry = element.getAsJsonObject();
                boolean match = true;
                for (String key : keys) {
                    match &= request.has(key) && entry.get(key).getAsString().equals(request.get(key).getAsString());
                }
                if (match) {
                    return entry;
                }
            }
            throw new IllegalArgumentException("Não cadastrado: " + request);
        }

        private static JsonObject parse(String data) {
            JsonObject request = StandIns.json(data);
            if (request == null) {
                throw new IllegalArgumentException("JSON inválido");
            }
            return request;
        }

        @Override
        public synchronized String set_pdv_config(String user) {
            JsonObject request = parse(user);
            JsonObject pdv = find("pdvs", request, "store", "pdv");
            if (!request.has("config") || !request.get("config").isJsonObject()) {
                throw new IllegalArgumentException("config ausente");
            }
            pdv.add("config", request.get("config"));
            return get_pdv_config(user);
        }

        @Override
        public synchronized String get_pdv_config(String user) {
            JsonObject pdv = find("pdvs", parse(user), "store", "pdv");
            JsonObject answer = new JsonObject();
            answer.add("store", pdv.get("store"));
            answer.add("pdv", pdv.get("pdv"));
            answer.add("config", pdv.get("config"));
            return answer.toString();
        }

        @Override
        public String get_pdv_license(String user) {
            JsonElement license = find("pdvs", parse(user), "store", "pdv").get("license");
            if (!license.isJsonObject()) {
                throw new IllegalArgumentException("PDV sem licença");
            }
            return license.toString();
        }

        @Override
        public String get_conf_monitor(String user) {
            return find("monitor", parse(user), "store").toString();
        }
    }
}
