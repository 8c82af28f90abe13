/*
 * Groups flat per-cashier sale rows by store CNPJ and then by date, and rebuilds them as the
 * nested JSON array sent to the sales monitoring service. The public toRequest first builds the
 * two-level map, then walks it to emit one object per store, each with a statusPerDay array of
 * dated cashier lists.
 */
package com.synovio.proxy.routines.eproton.salesmonitoring;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class SalesMonitoringMapper {

  public JsonElement toRequest(List<JsonObject> integratedSales) {
    HashMap<String, HashMap<String, ArrayList<JsonObject>>> mappedSales = toMappedSales(integratedSales);
    return toRequest(mappedSales);
  }

  private HashMap<String, HashMap<String, ArrayList<JsonObject>>> toMappedSales(List<JsonObject> integratedSales) {
    /* 
     * [ cnpj ]: [
     *   [ date ]: [] 
     * ]
     */
    HashMap<String, HashMap<String, ArrayList<JsonObject>>> mappedSales = new HashMap<>();
    integratedSales.forEach(integratedSale -> {
      // Removing rather than reading strips cnpj and date from the caller's own objects, so each
      // nested cashier entry keeps only its remaining fields.
      String cnpj = integratedSale.remove("cnpj").getAsString();
      String date = integratedSale.remove("date").getAsString();
      mappedSales
          .computeIfAbsent(cnpj, mappedCnpj -> new HashMap<>())
          .computeIfAbsent(date, mappedDate -> new ArrayList<>())
          .add(integratedSale);
    });
    return mappedSales;
  }

  private JsonElement toRequest(HashMap<String, HashMap<String, ArrayList<JsonObject>>> mappedSales) {
    JsonArray request = new JsonArray();
    // HashMap iteration order is unspecified, so stores and days need not follow the query's
    // ordering; cashiers keep their input order within a day.
    mappedSales.forEach((cnpj, days) -> {
      JsonObject store = new JsonObject();
      request.add(store);
      store.addProperty("cnpj", cnpj);
      JsonArray statusPerDay = new JsonArray();
      store.add("statusPerDay", statusPerDay);
      days.forEach((date, cashiers) -> {
        JsonObject day = new JsonObject();
        statusPerDay.add(day);
        day.addProperty("date", date);
        JsonArray status = new JsonArray();
        day.add("cashiers", status);
        cashiers.forEach(status::add);
      });
    });
    return request;
  }
}
