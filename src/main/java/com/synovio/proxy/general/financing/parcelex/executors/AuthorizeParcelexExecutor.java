/*
 * Authorizes a Parcelex voucher. It rejects ids the repository reports as used and fetches the
 * remote voucher over HTTP. It then checks the status code, contract status, CPF, amount and
 * expiry, and records the voucher with the sale data. Any failed check throws an Exception with a
 * Portuguese message before anything is inserted.
 */
package com.synovio.proxy.general.financing.parcelex.executors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.financing.parcelex.ClientInfoParcelexRequestFactory;
import com.synovio.proxy.general.financing.parcelex.ParcelexRepository;
import com.synovio.proxy.general.financing.parcelex.data.ParcelexRequest;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class AuthorizeParcelexExecutor implements IExecutor<ParcelexRequest, JsonObject> {

    private static final String STATUS_ASSIGNED = "ASSINADO";

    /**
     * 24 * 60 * 60 * 1000 milliseconds.
     */
    private static final long MILLIS_IN_DAY = 86400000L;

    private final ParcelexRepository respository;
    private final IEndpointExecutor http;

    private final Gson gson;
    private final SimpleDateFormat dateParser;

    public AuthorizeParcelexExecutor() {
        respository = new ParcelexRepository();
        http = new HttpEndpointExecutor(new ClientInfoParcelexRequestFactory());

        gson = new Gson();
        dateParser = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Synchronized, so the used-check, remote fetch and insert run one call at a time per
     * executor, and the shared SimpleDateFormat is never used concurrently.
     */
    @Override
    public synchronized JsonObject execute(ParcelexRequest request) throws Exception {
        if (respository.wasVoucherUsed(request.getAppid())) {
            throw new Exception("O voucher " + request.getAppid() + " já foi utilizado.");
        }

        JsonObject remoteVoucher = getRemoteVoucher(request.getAppid());
        if (!isValidVoucher(remoteVoucher)) {
            // On error the reply must still hold status.message and content.message; the text
            // shows the content message before the status message.
            String errorHeader = remoteVoucher.getAsJsonObject("status").get("message").getAsString();
            String errorMessage = remoteVoucher.getAsJsonObject("content").get("message").getAsString();
            String exception = "Não foi possível obter os dados do voucher parcelex " + request.getAppid() +
                               ", verifique as informações e tente novamente! (" + errorMessage + " - " + errorHeader +
                               ")";
            throw new Exception(exception);
        }

        // Only the content object is checked, stored and returned.
        JsonObject voucher = remoteVoucher.getAsJsonObject("content");

        checkConstraints(request, voucher);
        respository.insert(request, voucher);

        return voucher;
    }

    private JsonObject getRemoteVoucher(String voucherId) {
        String request = getHttpRequest(voucherId);
        String response = http.execute(request);
        return toJson(response);
    }

    private String getHttpRequest(String voucherId) {
        JsonObject request = new JsonObject();
        request.addProperty("appid", voucherId);
        // Body sent is {"appid": <voucherId>, "canal": 2}.
        request.addProperty("canal", 2);

        return request.toString();
    }

    private JsonObject toJson(String response) {
        return gson.fromJson(response, JsonObject.class);
    }

    private boolean isValidVoucher(JsonObject voucher) {
        // The reply is expected as {"status": {"code": ...}, "content": {...}}; only code 200
        // passes.
        int statusCode = voucher.getAsJsonObject("status").get("code").getAsInt();
        return statusCode == 200;
    }

    private void checkConstraints(ParcelexRequest request, JsonObject remoteVoucher) throws Exception {
        // Checks run in the order status, CPF, amount, expiry, and the first failure throws.
        String status = remoteVoucher.get("status").getAsString();
        if (!status.equals(STATUS_ASSIGNED)) {
            throw new Exception("Contrato pendente ou inválido (" + status + ").");
        }

        String remoteCpf = remoteVoucher.get("cpf_cliente").getAsString();
        // A non-null request CPF must equal cpf_cliente exactly; the message reveals only the
        // first six characters of the expected value.
        if (!Objects.isNull(request.getCpf()) && !request.getCpf().equals(remoteCpf)) {
            throw new Exception(
                    "CPF inválido. Informado: " + request.getCpf() + ", esperado: " + remoteCpf.substring(0, 6) +
                    "*****");
        }

        float remoteAmount = remoteVoucher.get("valor").getAsFloat();
        // Passes when the request amount is at least the financed value: with valor 450.0, an
        // amount of 500.0 passes and 400.0 fails.
        if (request.getAmount() < remoteAmount) {
            throw new Exception(
                    "Valor do financiamento (" + remoteAmount + ") inválido, superior ao preço do item.");
        }

        String contractDate = remoteVoucher.get("data_contrato").getAsString();
        Date init = dateParser.parse(contractDate);

        // Expiry is the contract date at midnight plus getDeadline() days; a deadline of 30 adds
        // 2,592,000,000 ms, and the voucher is rejected once that instant is before now.
        Date end = new Date(init.getTime() + MILLIS_IN_DAY * respository.getDeadline());
        Date today = new Date();
        if (end.before(today)) {
            throw new Exception("Voucher expirado (" + contractDate + ").");
        }
    }
}
