/*
 * Turns an offers response into per-SKU cashbacks. parse reads the "content" array and drops
 * offers that are inactive, lack a reward percent or fall outside their date window. It expands
 * each remaining offer into one Cashback per listed product id, then merges entries that share a
 * SKU by adding their percentages. The result is the values view of a HashMap, so it has no set
 * order.
 */
package com.synovio.proxy.sap.cashback.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JsonToCashbacks {
	private final Gson gson = new Gson();
	
	public Collection parse(String json) {
		JsonArray offers = parseOffers(json);
		Collection cashbacks = getAllCashbacks(offers);
		
		return sumDuplicatedCashbacks(cashbacks);
	}
	
	private JsonArray parseOffers(String json) {
		JsonObject result = gson.fromJson(json, JsonObject.class);
		
		return result.get("content").getAsJsonArray();
	}
	
	private Collection getAllCashbacks(JsonArray offers) {
		ArrayList cashbacks = new ArrayList();
		
		for (JsonElement offer : offers) {
			cashbacks.addAll(getCashbacks(offer.getAsJsonObject()));
		}
		
		return cashbacks;
	}
	
	private Collection getCashbacks(JsonObject offer) {
		// Rejected offers add an empty list, so they leave nothing in the result.
		if (!isValid(offer)) {
			return Collections.EMPTY_LIST;
		}
		
		ArrayList partialCashbacks = new ArrayList();
		ArrayList<String> skus = getSKUs(offer);
		int percent = getPercent(offer);
		// isValid has already parsed both dates, so these are non-null here.
		Date startValidity = getValidity(offer, "minDate");
		Date endValidity = getValidity(offer, "maxDate");
		
		for (String sku : skus) {
			partialCashbacks.add(new Cashback(sku, percent, startValidity, endValidity));
		}
		
		return partialCashbacks;
	}
	
	private boolean isValid(JsonObject offer) {
		boolean isActive = offer.get("isActive").getAsBoolean();
		boolean hasPercent = offer.get("reward").getAsJsonObject().has("percent");
		
		return isActive && hasPercent && isTimeframeValid(offer);
	}
	
	private boolean isTimeframeValid(JsonObject offer) {
		try {
			Date minDate = getValidity(offer, "minDate");
			Date maxDate = getValidity(offer, "maxDate");
			Date today = new Date();
			
			// Both bounds are exclusive. A missing or unparseable date makes getValidity return
			// null, after or before then throws NullPointerException, and the catch turns that
			// into false.
			return today.after(minDate) && today.before(maxDate);
		}
		catch (NullPointerException e) {
			return false;
		}
	}
	
	private Date getValidity(JsonObject offer, String field) {
		try {
			JsonObject rawDates = offer.get("constraints").getAsJsonObject().get("date").getAsJsonObject();
			// The trailing Z is a quoted literal, not a zone, so the text is read in the JVM
			// default time zone.
			SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			
			return dateParser.parse(rawDates.get(field).getAsString());
		}
		catch (ParseException | NullPointerException e) {
			return null;
		}
	}
	
	private int getPercent(JsonObject offer) {
		return offer.get("reward").getAsJsonObject().get("percent").getAsInt();
	}
	
	private ArrayList getSKUs(JsonObject offer) {
		ArrayList skus = new ArrayList();
		JsonArray rawSKUs = offer.get("productsIds").getAsJsonArray();
		
		for (JsonElement sku : rawSKUs) {
			skus.add(sku.getAsString());
		}
		
		return skus;
	}
	
	/**
	 * If offer A gives 5% on SKU X and offer B gives 3% on X and Y, the map ends with X at 8% and
	 * Y at 3%. A SKU listed twice in one offer is summed the same way.
	 */
	private Collection sumDuplicatedCashbacks(Collection<Cashback> cashbacks) {
		Map<String, Cashback> nonDuplicateCashbacks = new HashMap<>();
		
		for (Cashback current : cashbacks) {
			sumCashbacks(nonDuplicateCashbacks, current);
			
		}
		
		return nonDuplicateCashbacks.values();
	}
	
	private void sumCashbacks(Map<String, Cashback> nonDuplicateCashbacks, Cashback current) {
		Cashback saved = nonDuplicateCashbacks.get(current.getSKU());
		
		if (saved == null) {
			nonDuplicateCashbacks.put(current.getSKU(), current);
			
			return;
		}
		
		Cashback summed = Cashback.sum(current, saved);
		
		nonDuplicateCashbacks.put(summed.getSKU(), summed);
	}
}
