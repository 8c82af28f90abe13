/*
 * Reads content.customer from a lookup response into a CashbackCustomer and keeps the caller's
 * document; the lastName field fills the full-name slot.
 */
package com.synovio.proxy.sap.cashback.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonToCustomer {
    private final Gson gson = new Gson();

    public CashbackCustomer parse(String json, String document) {
        try {
            JsonObject customer = gson.fromJson(json, JsonObject.class).get("content")
                .getAsJsonObject().get("customer").getAsJsonObject();

            return new CashbackCustomer(getNullAsEmptyString(customer.get("firstName")),
                getNullAsEmptyString(customer.get("phoneNumber")),
                getNullAsEmptyString(customer.get("lastName")),
                getNullAsEmptyString(customer.get("email")),
                document);
        }
        catch (Exception e) {
            // Any failure, such as malformed JSON or a missing content or customer object, yields
            // a customer with only the document set.
            return new CashbackCustomer("", "", "", "", document);
        }
    }

    /**
     * Absent keys and JSON nulls both become empty strings.
     */
    private String getNullAsEmptyString(JsonElement element) {
        return (element == null || element.isJsonNull()) ? "" : element.getAsString();
    }
}
