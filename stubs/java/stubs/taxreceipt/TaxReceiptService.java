// Test stand-in for the tax-receipt SOAP back end that ITaxReceiptClient calls (TaxreceiptService).
package stubs.taxreceipt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Keeps the receipts it is sent, in memory, and answers from them. A receipt is the JSON object the
 * mailer reads (cnpj, email, data_hora, chave_acesso, valor_total, razao_social, itens[code,
 * product, quantity, unit, unitPrice, subTotal], discount, qrCode); the stand-in numbers it with
 * "index" and keeps its state beside it:
 * <ul>
 * <li>save / save_and_send_email: one receipt (the latter needs "email" and leaves it pending for
 * mail); it is pending until update_pendents; answers its index. Saving the key of a rejected
 * receipt again stores the edited receipt.</li>
 * <li>get_pendents {"cnpj"} / get_email_pendents [cnpj, ...]: arrays of receipts;
 * update_pendents / update_email_pendents [index, ...]: answer how many changed.</li>
 * <li>save_rejecteds [{"chave_acesso","motivo"}, ...]: answers how many were marked;
 * get_edited_rejecteds {"cnpj"}: object keyed by access key; update_edited_rejecteds
 * [chave_acesso, ...]: answers how many were closed.</li>
 * <li>extract {"cnpj","data":"yyyy-MM-dd"}: the receipts of that day.</li>
 * </ul>
 * A malformed request or an unknown receipt gives a SOAP fault.
 */
@WebService(name = "TaxreceiptService", serviceName = "TaxreceiptService", portName = "TaxreceiptPort",
        targetNamespace = "br.com.synovio.taxreceipt.wsdl")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class TaxReceiptService {

    /** A kept receipt and its state. */
    private static final class Kept {
        JsonObject receipt;
        boolean pending = true;
        boolean emailPending;
        String rejection;
        boolean edited;
    }

    private final Map<String, Kept> byKey = new LinkedHashMap<>();
    private int lastIndex;

    @WebMethod(action = "urn:taxreceipt.operations#save")
    @WebResult(name = "response", partName = "response")
    public synchronized String save(@WebParam(name = "request", partName = "request") String request) {
        return keep(object(request), false);
    }

    @WebMethod(action = "urn:taxreceipt.operations#save_and_send_email")
    @WebResult(name = "response", partName = "response")
    public synchronized String save_and_send_email(@WebParam(name = "request", partName = "request") String request) {
        return keep(object(request), true);
    }

    @WebMethod(operationName = "get_pendents", action = "urn:taxreceipt.operations#get_pendents")
    @WebResult(name = "response", partName = "response")
    public synchronized String getPendents(@WebParam(name = "request", partName = "request") String request) {
        String cnpj = text(object(request), "cnpj");
        return list(k -> k.pending && cnpj.equals(text(k.receipt, "cnpj")));
    }

    @WebMethod(operationName = "get_email_pendents", action = "urn:taxreceipt.operations#get_email_pendents")
    @WebResult(name = "response", partName = "response")
    public synchronized String getEmailPendents(@WebParam(name = "request", partName = "request") String request) {
        JsonArray cnpjs = array(request);
        return list(k -> k.emailPending && cnpjs.contains(k.receipt.get("cnpj")));
    }

    @WebMethod(operationName = "update_pendents", action = "urn:taxreceipt.operations#update_pendents")
    @WebResult(name = "response", partName = "response")
    public synchronized String updatePendents(@WebParam(name = "request", partName = "request") String request) {
        int changed = 0;
        for (Kept k : byIndexes(request)) {
            changed += k.pending ? 1 : 0;
            k.pending = false;
        }
        return String.valueOf(changed);
    }

    @WebMethod(operationName = "update_email_pendents", action = "urn:taxreceipt.operations#update_email_pendents")
    @WebResult(name = "response", partName = "response")
    public synchronized String updateEmailPendents(@WebParam(name = "request", partName = "request") String request) {
        int changed = 0;
        for (Kept k : byIndexes(request)) {
            changed += k.emailPending ? 1 : 0;
            k.emailPending = false;
        }
        return String.valueOf(changed);
    }

    @WebMethod(operationName = "save_rejecteds", action = "urn:taxreceipt.operations#save_rejecteds")
    @WebResult(name = "response", partName = "response")
    public synchronized String saveRejecteds(@WebParam(name = "request", partName = "request") String request) {
        JsonArray rejecteds = array(request);
        for (JsonElement rejected : rejecteds) {
            Kept k = known(text(rejected.getAsJsonObject(), "chave_acesso"));
            k.rejection = text(rejected.getAsJsonObject(), "motivo");
            k.edited = false;
        }
        return String.valueOf(rejecteds.size());
    }

    @WebMethod(operationName = "get_edited_rejecteds", action = "urn:taxreceipt.operations#get_edited_rejecteds")
    @WebResult(name = "response", partName = "response")
    public synchronized String getEditedRejecteds(@WebParam(name = "request", partName = "request") String request) {
        String cnpj = text(object(request), "cnpj");
        JsonObject edited = new JsonObject();
        byKey.forEach((key, k) -> {
            if (k.edited && cnpj.equals(text(k.receipt, "cnpj"))) {
                edited.add(key, k.receipt);
            }
        });
        return edited.toString();
    }

    @WebMethod(operationName = "update_edited_rejecteds", action = "urn:taxreceipt.operations#update_edited_rejecteds")
    @WebResult(name = "response", partName = "response")
    public synchronized String updateEditedRejecteds(@WebParam(name = "request", partName = "request") String request) {
        int changed = 0;
        for (JsonElement key : array(request)) {
            Kept k = known(key.getAsString());
            changed += k.edited ? 1 : 0;
            if (k.edited) {
                k.rejection = null;
                k.edited = false;
            }
        }
        return String.valueOf(changed);
    }

    @WebMethod(operationName = "extract", action = "urn:taxreceipt.operations#extract")
    @WebResult(name = "response", partName = "response")
    public synchronized String extract(@WebParam(name = "request", partName = "request") String request) {
        JsonObject filter = object(request);
        String cnpj = text(filter, "cnpj");
        String day = text(filter, "data");
        return list(k -> cnpj.equals(text(k.receipt, "cnpj")) && text(k.receipt, "data_hora").startsWith(day));
    }

    private String keep(JsonObject receipt, boolean email) {
        String key = text(receipt, "chave_acesso");
        text(receipt, "cnpj");
        if (email) {
            text(receipt, "email");
        }
        Kept k = byKey.computeIfAbsent(key, x -> new Kept());
        String index = k.receipt == null ? String.valueOf(++lastIndex) : text(k.receipt, "index");
        receipt = receipt.deepCopy();
        receipt.addProperty("index", index);
        k.receipt = receipt;
        k.pending = true;
        k.emailPending |= email;
        k.edited = k.rejection != null;
        return index;
    }

    private String list(Predicate<Kept> filter) {
        JsonArray found = new JsonArray();
        byKey.values().stream().filter(filter).forEach(k -> found.add(k.receipt));
        return found.toString();
    }

    private Iterable<Kept> byIndexes(String request) {
        JsonArray indexes = array(request);
        return byKey.values().stream()
                .filter(k -> indexes.contains(k.receipt.get("index")))::iterator;
    }

    private Kept known(String key) {
        Kept k = byKey.get(key);
        if (k == null) {
            throw new IllegalArgumentException("Nota " + key + " não encontrada.");
        }
        return k;
    }

    private static JsonObject object(String request) {
        JsonElement json = parse(request);
        if (!json.isJsonObject()) {
            throw new IllegalArgumentException("Esperado um objeto JSON: " + request);
        }
        return json.getAsJsonObject();
    }

    private static JsonArray array(String request) {
        JsonElement json = parse(request);
        if (!json.isJsonArray()) {
            throw new IllegalArgumentException("Esperada uma lista JSON: " + request);
        }
        return json.getAsJsonArray();
    }

    private static JsonElement parse(String request) {
        try {
            return JsonParser.parseString(String.valueOf(request));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("JSON inválido: " + request);
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            throw new IllegalArgumentException("Campo " + key + " ausente.");
        }
        return value.getAsString();
    }
}
