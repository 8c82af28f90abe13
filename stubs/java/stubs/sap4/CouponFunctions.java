/*
 * Test stand-in for the SAP discount-coupon functions ZAUT_RFC_001 (authorize) and ZAUT_RFC_010
 * (cancel), document/literal SOAP endpoints with the names the program's client factories ask
 * for, and for the e-commerce coupon service (REST validate/{code} and archive). Coupons come from
 * stubs/sap4/coupons.json; their SAP balance, the authorizations and the site state are kept in
 * memory.
 * SAP: CODMSG 00 authorized (the purchase value, up to the balance, is taken from it; VLSALD is
 * what is left), 01 coupon already used (no balance), 02 unknown coupon, 04 no store, 33 purchase
 * value zero (VLSALD tells the balance), 05 no such authorization for the coupon, 06 already
 * cancelled (a cancellation gives the value back).
 * Site ("site" of the coupon): validate answers 403 for USADO, 200 for ATIVO and RESERVADO (held by
 * an open web order), 404 for a coupon the site does not sell; archive turns ATIVO into USADO
 * (200) and refuses the others (409, 404). Both ask for the basic login of config.json.
 */
package stubs.sap4;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.synovio.proxy.sap.coupon.authorization.IAuthorizationCoupon;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponse;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponseWrapper;
import com.synovio.proxy.sap.coupon.cancellation.ICancellationCoupon;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponse;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponseWrapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;

import stubs.Backends;

public final class CouponFunctions {

    private static final Gson GSON = new Gson();
    private static final Map<String, JsonObject> COUPONS = new HashMap<>();
    private static final Map<String, JsonObject> AUTHORIZATIONS = new HashMap<>();
    private static final String LOGIN = "Basic " + Base64.getEncoder().encodeToString("stub-user:stub-pass".getBytes(StandardCharsets.UTF_8));

    static {
        for (JsonElement coupon : SapBackends.data("coupons.json")) {
            COUPONS.put(coupon.getAsJsonObject().get("ccnum").getAsString(), coupon.getAsJsonObject());
        }
    }

    private CouponFunctions() {
    }

    /** RETORNO with the sale's keys of the request, the coupon's holder and the outcome. */
    private static JsonObject answer(JsonObject in, JsonObject coupon, String autori, String codmsg, String desmsg) {
        JsonObject out = new JsonObject();
        for (String field : new String[] {"werks", "dtvend", "hrvend", "codpdv", "ncupom"}) {
            out.add(field, in.get(field));
        }
        if (coupon != null) {
            for (String field : new String[] {"name1", "stcd2", "acumulativo"}) {
                out.add(field, coupon.get(field));
            }
            out.add("vlsald", coupon.get("saldo"));
        }
        out.addProperty("autori", autori);
        out.addProperty("codmsg", codmsg);
        out.addProperty("desmsg", desmsg);
        return out;
    }

    @WebService(serviceName = "ZAUT_RFC_001Service", portName = "ZAUT_RFC_001PortType", targetNamespace = PreSaleFunctions.NS,
        endpointInterface = "com.synovio.proxy.sap.coupon.authorization.IAuthorizationCoupon")
    public static class Authorization implements IAuthorizationCoupon {
        @Override
        public AuthorizationCouponResponseWrapper authorize(AuthorizationCouponRequestWrapper request) {
            JsonObject in = GSON.toJsonTree(request.getENTRADA()).getAsJsonObject();
            JsonObject out;
            synchronized (COUPONS) {
                JsonObject coupon = in.has("ccnum") ? COUPONS.get(in.get("ccnum").getAsString()) : null;
                BigDecimal value = in.has("vlrcpr") ? in.get("vlrcpr").getAsBigDecimal() : BigDecimal.ZERO;
                if (!in.has("werks")) {
                    out = answer(in, null, "N", "04", "Loja nao informada");
                } else if (coupon == null) {
                    out = answer(in, null, "N", "02", "Vale desconto nao encontrado");
                } else if (coupon.get("saldo").getAsBigDecimal().signum() == 0) {
                    out = answer(in, coupon, "N", "01", "Vale desconto ja utilizado");
                } else if (value.signum() == 0) {
                    out = answer(in, coupon, "N", "33", "Informe o valor da compra");
                } else {
                    BigDecimal balance = coupon.get("saldo").getAsBigDecimal();
                    BigDecimal taken = value.min(balance);
                    coupon.addProperty("saldo", balance.subtract(taken));
                    String numaut = String.format("%010d", AUTHORIZATIONS.size() + 1);
                    JsonObject authorization = new JsonObject();
                    authorization.add("ccnum", in.get("ccnum"));
                    authorization.addProperty("valor", taken);
                    AUTHORIZATIONS.put(numaut, authorization);
                    out = answer(in, coupon, "S", "00", "Vale desconto autorizado");
                    out.addProperty("numaut", numaut);
                    out.addProperty("idconv", "CV" + numaut);
                }
            }
            AuthorizationCouponResponseWrapper wrapper = new AuthorizationCouponResponseWrapper();
            wrapper.setRETORNO(GSON.fromJson(out, AuthorizationCouponResponse.class));
            return wrapper;
        }
    }

    @WebService(serviceName = "ZAUT_RFC_010Service", portName = "ZAUT_RFC_010PortType", targetNamespace = PreSaleFunctions.NS,
        endpointInterface = "com.synovio.proxy.sap.coupon.cancellation.ICancellationCoupon")
    public static class Cancellation implements ICancellationCoupon {
        @Override
        public CancellationCouponResponseWrapper cancel(CancellationCouponRequestWrapper request) {
            JsonObject in = GSON.toJsonTree(request.getENTRADA()).getAsJsonObject();
            JsonObject out;
            synchronized (COUPONS) {
                JsonObject authorization = in.has("numaut") ? AUTHORIZATIONS.get(in.get("numaut").getAsString()) : null;
                if (authorization == null || !authorization.get("ccnum").equals(in.get("ccnum"))) {
                    out = answer(in, null, "N", "05", "Autorizacao nao encontrada para o vale");
                } else if (authorization.has("cancelada")) {
                    out = answer(in, null, "N", "06", "Autorizacao ja cancelada");
                } else {
                    JsonObject coupon = COUPONS.get(authorization.get("ccnum").getAsString());
                    coupon.addProperty("saldo", coupon.get("saldo").getAsBigDecimal().add(authorization.get("valor").getAsBigDecimal()));
                    authorization.addProperty("cancelada", true);
                    out = answer(in, coupon, "S", "00", "Autorizacao cancelada");
                }
                out.add("numaut", in.get("numaut"));
            }
            CancellationCouponResponseWrapper wrapper = new CancellationCouponResponseWrapper();
            wrapper.setRETORNO(GSON.fromJson(out, CancellationCouponResponse.class));
            return wrapper;
        }
    }

    /** The e-commerce coupon service: GET validate/{code} and POST archive {"couponCode"}. */
    static void ecommerce(HttpExchange exchange) throws IOException {
        if (!LOGIN.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            Backends.send(exchange, 401, "{\"message\":\"Unauthorized\"}");
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        boolean archive = path.equals("archive") && exchange.getRequestMethod().equals("POST");
        String code;
        if (archive) {
            code = JsonParser.parseString(Backends.body(exchange)).getAsJsonObject().get("couponCode").getAsString();
        } else if (path.startsWith("validate/") && exchange.getRequestMethod().equals("GET")) {
            code = path.substring("validate/".length());
        } else {
            Backends.send(exchange, 404, "{\"message\":\"Not found\"}");
            return;
        }
        String state;
        synchronized (COUPONS) {
            JsonObject coupon = COUPONS.get(code);
            state = coupon == null || !coupon.has("site") ? null : coupon.get("site").getAsString();
            if (archive && "ATIVO".equals(state)) {
                coupon.addProperty("site", "USADO");
            }
        }
        int status = state == null ? 404
            : archive ? ("ATIVO".equals(state) ? 200 : 409)
            : ("USADO".equals(state) ? 403 : 200);
        JsonObject body = new JsonObject();
        body.addProperty("couponCode", code);
        body.addProperty("status", status == 200 && archive ? "USADO" : state);
        Backends.send(exchange, status, body.toString());
    }
}
