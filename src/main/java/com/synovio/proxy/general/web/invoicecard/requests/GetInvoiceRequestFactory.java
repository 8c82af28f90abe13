/*
 * Builds the GET request for the /cartao/fatura-pendente REST resource. The endpoint, client id
 * and timeout come from the settings stored under InvoiceCardSoapServer's canonical class name,
 * the same key GetCardRequestFactory reads.
 */
package com.synovio.proxy.general.web.invoicecard.requests;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.web.invoicecard.InvoiceCardSoapServer;
import com.synovio.proxy.shared.request.rest.AGetRestRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class GetInvoiceRequestFactory extends AGetRestRequestFactory {

	private static final String RESOURCE = "/cartao/fatura-pendente";

	private final Gson gson = new Gson();
	private final ServerConfig config;

	public GetInvoiceRequestFactory() {
		this.config = ConfigFactory.getServerConfig(InvoiceCardSoapServer.class.getCanonicalName());
	}

	@Override
	protected String getEndpoint(final String data) {
		return this.config.getRestEndpoint(RESOURCE);
	}

	@Override
	protected void setHeader(final HttpRequestBase request, final String data) {
		// Expects data to be a JSON object holding cpf. Without it, parsedData.get returns null
		// and the header step throws.
		final JsonObject parsedData = this.gson.fromJson(data, JsonObject.class);
		request.addHeader("cpf", parsedData.get("cpf").getAsString());
		request.addHeader("client_id", this.config.getUser());
	}

	@Override
	protected int getTimeout() {
		return this.config.getTimeout();
	}

}
