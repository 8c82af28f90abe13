/*
 * Wraps a Gson JSON object of attributes and reads or replaces the store code in the first element
 * of either the cabecalho array or the abandono_venda array, so the store-code converter can swap
 * it.
 */
package com.synovio.proxy.sap.datadog.data;

import com.google.gson.JsonObject;
import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

public class DatadogRequest implements IStoreCodeRequest {
	private JsonObject attributes;

	@Override
	public String getErpStoreCode() {

		// cabecalho is checked first, so when both arrays are present only its code is read or
		// rewritten. An empty array or a missing code field throws an exception before the message
		// below is reached.
		if (attributes.has("cabecalho")) {
			return attributes.get("cabecalho").getAsJsonArray().get(0).getAsJsonObject().get("code").getAsString();
		} else if (attributes.has("abandono_venda")) {
			return attributes.get("abandono_venda").getAsJsonArray().get(0).getAsJsonObject().get("code")
					.getAsString();
		} else {
			throw new RuntimeException("O campo 'code' está incorreto ou ausente.");
		}
	}

	@Override
	public void setConvertedStoreCode(String convertedStoreCode) {
		if (attributes.has("cabecalho")) {
			attributes.get("cabecalho").getAsJsonArray().get(0).getAsJsonObject().addProperty("code",
					convertedStoreCode);
		} else if (attributes.has("abandono_venda")) {
			attributes.get("abandono_venda").getAsJsonArray().get(0).getAsJsonObject().addProperty("code",
					convertedStoreCode);
		} else {
			throw new RuntimeException("O campo 'code' está incorreto ou ausente.");
		}
	}

}
