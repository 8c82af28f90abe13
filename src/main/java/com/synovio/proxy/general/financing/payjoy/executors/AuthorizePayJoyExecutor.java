/*
 * Authorizes a financing voucher before a sale is recorded. It first rejects a voucher already
 * stored locally, then posts the appid to a remote service and parses the JSON reply. A reply must
 * carry status.code 200, and its content.data object must pass the contract, cpf, imei, amount and
 * sale-date checks. Only after every check passes is the request stored with the voucher data, and
 * that data object is returned to the caller.
 */
package com.synovio.proxy.general.financing.payjoy.executors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.general.financing.payjoy.ClientInfoPayJoyRequestFactory;
import com.synovio.proxy.general.financing.payjoy.PayJoyRepository;
import com.synovio.proxy.general.financing.payjoy.data.PayJoyRequest;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class AuthorizePayJoyExecutor implements IExecutor<PayJoyRequest, JsonObject> {

    /**
     * Compared with equals, so the remote application_status must match this exact, case-sensitive
     * text.
     */
    private static final String STATUS_SIGNED = "SIGNED";

    private final PayJoyRepository respository;

    private final IEndpointExecutor http;

    private final Gson gson;

    /**
     * A single shared formatter; it is only used inside the synchronized execute.
     */
    private final SimpleDateFormat dateParser;

    public AuthorizePayJoyExecutor() {
        this.respository = new PayJoyRepository();
        this.http = new HttpEndpointExecutor(new ClientInfoPayJoyRequestFactory());
        this.gson = new Gson();
        this.dateParser = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public synchronized JsonObject execute(PayJoyRequest request) throws Exception {
        // Checked before any remote call, so a voucher that is already used never reaches the
        // remote service.
        if (respository.wasVoucherUsed(request.getAppid())) {
            throw new Exception("O voucher " + request.getAppid() + " já foi utilizado.");
        }
        JsonObject remoteVoucher = getRemoteVoucher(request.getAppid());
        if (!isValidVoucher(remoteVoucher)) {
            // Expects a reply shaped like {status:{code,message}, content:{message, data}}, and
            // builds the error text from both message fields.
            String errorHeader =  remoteVoucher.getAsJsonObject("status").get("message").getAsString();
            String errorMessage = remoteVoucher.getAsJsonObject("content").get("message").getAsString();
            String exception = "Não foi possível obter os dados do voucher " + request.getAppid() + ", verifique a informação e tente novamente! (" + errorMessage + " - " + errorHeader + ")";
            throw new Exception(exception);
        }
        JsonObject voucher = remoteVoucher.getAsJsonObject("content").getAsJsonObject("data");
        checkConstraints(request, voucher);
        // Stored only after every constraint passes, so a failed check leaves no local record and
        // the voucher can be tried again.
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
        request.addProperty("canal", 1);
        return request.toString();
    }

    private JsonObject toJson(String response) {
        return gson.fromJson(response, JsonObject.class);
    }

    private boolean isValidVoucher(JsonObject voucher) {
        // Only an exact 200 in the reply body counts as valid, whatever the HTTP layer returned.
        int statusCode = voucher.getAsJsonObject("status").get("code").getAsInt();
        return statusCode == 200;
    }

    private void checkConstraints(PayJoyRequest request, JsonObject remoteVoucher) throws Exception {
        String status = remoteVoucher.get("application_status").getAsString();
        if (!status.equals(STATUS_SIGNED)) {
            throw new Exception("Contrato pendente ou inválido (" + status + ").");
        }
        String remoteCpf = remoteVoucher.get("contract_cpf").getAsString();
        // A null cpf skips this check entirely; a given cpf must equal contract_cpf exactly, and
        // the error shows only the first six characters of the expected value.
        if (!Objects.isNull(request.getCpf()) && !request.getCpf().equals(remoteCpf)) {
            throw new Exception("CPF inválido. Informado: " + request.getCpf() + ", esperado: " + remoteCpf.substring(0, 6) + "*****");
        }
        String remoteImei = remoteVoucher.get("imei").getAsString();
        // Unlike cpf, imei is mandatory: a null value fails, as does any mismatch with the remote
        // imei.
        if (Objects.isNull(request.getImei()) || !request.getImei().equals(remoteImei)) {
            throw new Exception("IMEI inválido. Informado: " + request.getImei() + ", esperado: " + remoteImei.substring(0, 8) + "*******");
        }
        float remoteAmount = remoteVoucher.get("loan_amount").getAsFloat();
        // The item must cost at least the loan: with a loan_amount of 500, an amount of 450 is
        // rejected, while 500 or more passes.
        if (request.getAmount() < remoteAmount) {
            throw new Exception("Montante (" + remoteAmount + ") inválido, superior ao valor do item.");
        }
        String salesDate = remoteVoucher.get("date_of_sale").getAsString();
        Date init = dateParser.parse(salesDate);
        // 259200000 ms is 3 × 24 × 3600 × 1000, or three days. The parsed sale date is midnight
        // local time, so the voucher stays valid until midnight three days later and fails once
        // that moment is before now.
        Date threeDaysLaterAfterInit = new Date(init.getTime() + 259200000L);
        Date today = new Date();
        if (threeDaysLaterAfterInit.before(today)) {
            throw new Exception("Voucher expirado (" + salesDate + ").");
        }
    }
}
