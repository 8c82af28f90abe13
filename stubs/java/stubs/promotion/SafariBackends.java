/*
 * Test stand-in for the Safari365 SOAP back end (SafariPromotionSoapClientFactory:
 * {ws.safari365.com.br}PessoaFisica / BasicHttpBinding_IPessoaFisica, the client's
 * ISafariPromotionClient contract, document/literal): Identificar greets the customer at the
 * start or end of a purchase, GerarExtrato lists the points statement. Company key and customers
 * from stubs/promotion/promotions.json; every answer is a list of Mensagem (Codigo 0 = message,
 * 1 = unknown CPF, 2 = wrong company key, 3 = no operation moment).
 */
package stubs.promotion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.promotion.safari.ISafariPromotionClient;
import com.synovio.proxy.general.promotion.safari.data.SafariMomentType;
import com.synovio.proxy.general.promotion.safari.data.SafariResponse;
import com.synovio.proxy.general.promotion.safari.data.SafariResponseWrapper;

import javax.jws.WebService;

import stubs.Backends;
import stubs.web.StandIns;

public class SafariBackends implements Backends.Area {

    @Override
    public void accept(Backends b) {
        b.soap("/general/promotion/safari", new PessoaFisica(StandIns.data("promotion/promotions.json").getAsJsonObject("safari")));
    }

    @WebService(endpointInterface = "com.synovio.proxy.general.promotion.safari.ISafariPromotionClient",
            targetNamespace = "ws.safari365.com.br", serviceName = "PessoaFisica", portName = "BasicHttpBinding_IPessoaFisica")
    public static class PessoaFisica implements ISafariPromotionClient {

        private final JsonObject data;

        PessoaFisica(JsonObject data) {
            this.data = data;
        }

        private static SafariResponseWrapper answer(SafariResponseWrapper wrapper, int code, String value) {
            SafariResponse message = new SafariResponse();
            message.setCodigo(code);
            message.setValor(value);
            wrapper.getMessages().add(message);
            return wrapper;
        }

        /** The customer, or null after putting the error in the answer. */
        private JsonObject customer(SafariResponseWrapper wrapper, String key, String cpf) {
            if (!data.get("key").getAsString().equals(key)) {
                answer(wrapper, 2, "Chave da empresa inválida");
                return null;
            }
            for (JsonElement c : data.getAsJsonArray("customers")) {
                if (c.getAsJsonObject().get("cpf").getAsString().equals(cpf)) {
                    return c.getAsJsonObject();
                }
            }
            answer(wrapper, 1, "CPF não cadastrado");
            return null;
        }

        @Override
        public SafariResponseWrapper identify(String key, Integer store, Integer station, String cpf, SafariMomentType moment) {
            SafariResponseWrapper wrapper = new SafariResponseWrapper();
            JsonObject customer = customer(wrapper, key, cpf);
            if (customer == null) {
                return wrapper;
            }
            String name = customer.get("name").getAsString();
            int points = customer.get("points").getAsInt();
            if (moment == null) {
                return answer(wrapper, 3, "Momento da operação inválido");
            }
            return answer(wrapper, 0, moment == SafariMomentType.INICIO_COMPRA
                    ? "Olá " + name + ", você tem " + points + " pontos."
                    : name + ", obrigado pela compra na loja " + store + "! Saldo: " + points + " pontos.");
        }

        @Override
        public SafariResponseWrapper get_bill(String key, Integer store, Integer station, String cpf) {
            SafariResponseWrapper wrapper = new SafariResponseWrapper();
            JsonObject customer = customer(wrapper, key, cpf);
            if (customer == null) {
                return wrapper;
            }
            for (JsonElement e : customer.getAsJsonArray("statement")) {
                JsonObject line = e.getAsJsonObject();
                answer(wrapper, 0, line.get("date").getAsString() + " loja " + line.get("store").getAsString() + ": +" + line.get("points").getAsString() + " pontos");
            }
            return answer(wrapper, 0, "Saldo: " + customer.get("points").getAsString() + " pontos");
        }
    }
}
