/*
 * Builds the JSON body that reports a sale with a given status, either accepted or confirmed.
 * parse assembles one object from four parts in turn: header fields from the sale, a nested
 * customer object, an items array and a webhook object whose callback URLs point back at this
 * server's own host. Amounts are sent as integer cents. The host part is read once from the server
 * configuration when the converter is created.
 */
package com.synovio.proxy.sap.cashback.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.sap.cashback.CashbackSoapServer;

import java.math.BigDecimal;
import java.net.URI;
import java.util.Collection;

public class CashbackSaleToJson {
    private final String base;

    public CashbackSaleToJson() {
        ServerConfig config = ConfigFactory.getServerConfig(
            CashbackSoapServer.class.getCanonicalName());

        URI uri = URI.create(config.getBase());
        base = uri.getScheme() + "://" + uri.getHost();
    }

    public String parseAccepted(CashbackSale sale, CashbackCustomer customer) {
        return parse(sale, customer, "accepted");
    }

    public String parseConfirmed(CashbackSale sale, CashbackCustomer customer) {
        return parse(sale, customer, "confirmed");
    }

    /**
     * Requires sale.getItems() to be set; the returned string is the compact JSON produced by
     * JsonObject.toString.
     */
    private String parse(CashbackSale sale,
        CashbackCustomer customer, String status) {

        JsonObject result = new JsonObject();
        addHeader(result, sale, status);
        addCustomer(result, customer);
        addItems(result, sale.getItems());
        addWebhook(result, sale);

        return result.toString();
    }

    private void addHeader(JsonObject result, CashbackSale sale,
        String status) {

        result.addProperty("origin", "Example Store PDV");
        result.addProperty("clickRef", "");
        // The same total is sent as both the gross and the net amount.
        result.addProperty("transactionAmount", toIntergerWithoutDecimalPoint(sale.getTotal()));
        result.addProperty("netAmount", toIntergerWithoutDecimalPoint(sale.getTotal()));
        result.addProperty("sellerSystem", "PDV");
        result.addProperty("programId", "PROGRAM_ID");
        result.addProperty("transactionDate", sale.getDatestamp());
        result.addProperty("transactionId", sale.getTransactionId());
        result.addProperty("status", status);
    }

    /**
     * Converts a decimal string to cents, e.g. "12.34" becomes 1234 and "0.29" becomes 29. Totals
     * above about 21 million overflow the int.
     */
    private int toIntergerWithoutDecimalPoint(String number) {
        // intValue drops any digits past the second decimal place, so "1.239" gives 123.
        return new BigDecimal(number).movePointRight(2).intValue();
    }

    private void addCustomer(JsonObject result, CashbackCustomer customer) {
        JsonObject _customer = new JsonObject();
        // The document fills both id and document.
        _customer.addProperty("id", customer.getDocument());
        _customer.addProperty("firstName", customer.getFirstName());
        _customer.addProperty("phone", customer.getPhone());
        _customer.addProperty("fullName", customer.getFullName());
        _customer.addProperty("email", customer.getEmail());
        _customer.addProperty("document", customer.getDocument());

        result.add("customer", _customer);
    }

    /**
     * Each element is cast to CashbackSaleItem. The price is converted to cents like the total,
     * and the quantity is written as returned.
     */
    private void addItems(JsonObject result, Collection<CashbackSaleItem> items) {
        JsonArray _items = new JsonArray();

        for (CashbackSaleItem item : items) {
            JsonObject _item = new JsonObject();
            _item.addProperty("name", item.getName());
            _item.addProperty("sellingPrice", toIntergerWithoutDecimalPoint(item.getPrice()));
            _item.addProperty("sku", item.getSKU());
            _item.addProperty("quantity", item.getQuantity());
            _items.add(_item);
        }

        result.add("items", _items);
    }

    private void addWebhook(JsonObject result, CashbackSale sale) {
        JsonObject webhook = new JsonObject();

        // Both callback URLs share the base and differ only in path; the sale sequence goes in the
        // query string, as in base + "/v1/sapposcs/cashback-released?sequence=42".
        webhook.addProperty("cashback-released", base + "/v1/sapposcs/cashback-released?sequence="
            + sale.getSequence());

        webhook.addProperty("cashback-expired", base + "/v1/sapposcs/cashback-expired?sequence="
            + sale.getSequence());

        result.add("webhook", webhook);
    }
}
