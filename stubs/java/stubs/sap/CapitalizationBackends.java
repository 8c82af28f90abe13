/*
 * Test stand-in for the SAP sale-service back ends: the capitalization SOAP service
 * SI_AutorizacaoVendaServicoSyncOut (AutorizacaoVenda, BaixaVenda) at /sap/capitalization, and the
 * REST "autorizar" / "baixa" of capitalization v2 (/sap/capitalization/v2/) and e-book (/sap/ebook/).
 * An authorization number is handed out for a valid sale and is good for one write-off.
 */
package stubs.sap;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import stubs.Backends;

public class CapitalizationBackends implements Backends.Area {

    private static final String PDV = "http://casaevideo.com.br/pdv";
    private static final String SALE = "http://www.casaevideo.com.br/vendaServico";
    private static final String ACTION = "http://sap.com/xi/WebService/soap1.1";

    private static final Map<String, String> AUTHORIZED = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQUENCE = new AtomicInteger(700000);

    @Override
    public void accept(Backends b) {
        b.soap("/sap/capitalization", new CapitalizationService());
        b.rest("/sap/capitalization/v2/", this::rest);
        b.rest("/sap/ebook/", this::rest);
    }

    private static JsonObject answer(int code, String message, String numAutor) {
        JsonObject ret = new JsonObject();
        ret.addProperty("codResp", code);
        ret.addProperty("msgDisp", message);
        ret.addProperty("numAutor", numAutor);
        return ret;
    }

    /** retServico of a sale: codResp 0 with a new numAutor, or the rule the sale breaks. */
    static JsonObject authorize(String codServ, String valServ, String codLoja, String cpf) {
        if (codLoja == null || codLoja.isBlank()) {
            return answer(1, "Loja não informada", null);
        }
        if (codServ == null || valServ == null || !valServ.matches("\\d+(\\.\\d{1,2})?")
                || new BigDecimal(valServ).signum() <= 0) {
            return answer(2, "Serviço ou valor inválido", null);
        }
        if (cpf == null || !cpf.matches("\\d{11}")) {
            return answer(3, "CPF inválido", null);
        }
        String numAutor = codLoja + "-" + SEQUENCE.incrementAndGet();
        AUTHORIZED.put(numAutor, codServ);
        return answer(0, "Venda autorizada", numAutor);
    }

    /** retServicoBaixa: codResp 0 once for an authorization of the same service, 4 otherwise. */
    static JsonObject writeOff(String codServ, String numAutor) {
        boolean known = numAutor != null && codServ != null && AUTHORIZED.remove(numAutor, codServ);
        JsonObject ret = answer(known ? 0 : 4, known ? "Baixa efetuada" : "Autorização não encontrada", null);
        ret.remove("numAutor");
        return ret;
    }

    private void rest(HttpExchange exchange) throws IOException {
        if (!SapBackends.authorized(exchange)) {
            return;
        }
        JsonObject sale = SapBackends.GSON.fromJson(Backends.body(exchange), JsonObject.class);
        String path = exchange.getRequestURI().getPath();
        JsonObject ret;
        String name;
        if (path.endsWith("/autorizar")) {
            JsonObject data = sale.has("dadosColetados") ? sale.getAsJsonObject("dadosColetados") : null;
            ret = authorize(SapBackends.text(sale, "codServ"), SapBackends.text(sale, "valServ"),
                    SapBackends.text(sale, "codLoja"), SapBackends.text(data, "cpf"));
            name = "retServico";
        } else if (path.endsWith("/baixa")) {
            ret = writeOff(SapBackends.text(sale, "codServ"), SapBackends.text(sale, "numAutor"));
            name = "retServicoBaixa";
        } else {
            Backends.send(exchange, 404, "{\"message\":\"no such resource\"}");
            return;
        }
        JsonObject body = new JsonObject();
        body.add(name, ret);
        Backends.send(exchange, ret.get("codResp").getAsInt() == 0 ? 200 : 422, body.toString());
    }

    @WebService(targetNamespace = PDV, name = "SI_AutorizacaoVendaServicoSyncOut",
            serviceName = "SI_AutorizacaoVendaServicoSyncOutService", portName = "HTTP_Port")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public static class CapitalizationService {

        @WebMethod(action = ACTION, operationName = "AutorizacaoVenda")
        @WebResult(name = "MT_AutorizacaoVendaServicoResp", targetNamespace = PDV, partName = "MT_AutorizacaoVendaServicoResp")
        public Authorized autorize(@WebParam(name = "MT_AutorizacaoVendaServico", targetNamespace = PDV,
                partName = "MT_AutorizacaoVendaServico") Authorization request) {
            Venda venda = request.servico.venda;
            String cpf = venda.dadosColetados.stream().filter(d -> "2".equals(d.nItem))
                    .map(d -> d.dadoColetado).findFirst().orElse(null);
            JsonObject ret = authorize(venda.codServ, venda.valServ, venda.codLoja, cpf);
            Authorized answer = new Authorized();
            answer.retServico = new RetServico();
            answer.retServico.codResp = ret.get("codResp").getAsBigInteger();
            answer.retServico.msgDisp = SapBackends.text(ret, "msgDisp");
            answer.retServico.numAutor = SapBackends.text(ret, "numAutor");
            return answer;
        }

        @WebMethod(action = ACTION, operationName = "BaixaVenda")
        @WebResult(name = "MT_BaixaVendaServicoResp", targetNamespace = SALE, partName = "MT_BaixaVendaServicoResp")
        public Finalized finalize(@WebParam(name = "MT_BaixaVendaServico", targetNamespace = SALE,
                partName = "MT_BaixaVendaServico") Finalization request) {
            ServicoBaixa baixa = request.servicoBaixa;
            Finalized answer = new Finalized();
            answer.retServicoBaixa = new RetServicoBaixa();
            answer.retServicoBaixa.codResp = writeOff(String.valueOf(baixa.codServ), baixa.numAutor)
                    .get("codResp").getAsBigInteger();
            return answer;
        }
    }

    // The messages' JAXB types, with unqualified children as the client sends and reads them.
    public static class Authorization {
        public Servico servico;
    }

    public static class Servico {
        public Venda venda;
    }

    public static class Venda {
        public String dtMov, codServ, valServ, codVendedor, codLoja, dtVenda, numPDV, numCOO, codProd, numSeqItem;
        public Short indicVendaAvulsa;
        public String valProduto, valDescProduto;
        public List<DadoColetado> dadosColetados;
    }

    public static class DadoColetado {
        public String nItem, dadoColetado;
    }

    public static class Authorized {
        public RetServico retServico;
    }

    public static class RetServico {
        public BigInteger codResp;
        public String msgDisp, numAutor;
    }

    public static class Finalization {
        public ServicoBaixa servicoBaixa;
    }

    public static class ServicoBaixa {
        public String dtMov;
        public BigInteger codServ;
        public String numAutor;
        public BigInteger codSit;
    }

    public static class Finalized {
        public RetServicoBaixa retServicoBaixa;
    }

    public static class RetServicoBaixa {
        public BigInteger codResp;
    }
}
