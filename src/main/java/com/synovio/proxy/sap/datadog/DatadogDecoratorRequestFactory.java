/*
 * Builds the outgoing Datadog HTTP request in two stages. First the raw input is parsed into a
 * DatadogRequest and its store code is converted. Then that object is serialized back to JSON with
 * Gson and handed to DatadogRequestFactory, which builds the POST.
 */
package com.synovio.proxy.sap.datadog;

import com.google.gson.Gson;
import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.datadog.data.DatadogRequest;
import com.synovio.proxy.shared.request.IRequestFactory;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

import org.apache.http.client.methods.HttpRequestBase;

public class DatadogDecoratorRequestFactory implements IRequestFactory<HttpRequestBase> {
	private final IRequestFactory<DatadogRequest> sapConverter = new ObjectSapStoreCodeRequestFactory<>(
			DatadogRequest.class, new SapStoresCodesRepository());
	private final IRequestFactory<HttpRequestBase> requestFactory = new DatadogRequestFactory();
	private final Gson gson = new Gson();

	@Override
	public HttpRequestBase create(String data) throws Exception {
		DatadogRequest sapData = sapConverter.create(data);
		// Re-serializing the object means the HTTP body carries the converted store code, not the
		// code from the original input.
		return requestFactory.create(gson.toJson(sapData));
	}
}
