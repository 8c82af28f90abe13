/*
 * Answers one count request by passing it straight to this executor's own repository. Any
 * exception from the database query reaches the caller.
 */
package com.synovio.proxy.sap.ebook.executors;

import com.synovio.proxy.sap.ebook.EbookRepository;
import com.synovio.proxy.sap.ebook.data.CountEbookRequest;
import com.synovio.proxy.sap.ebook.data.CountEbookResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetCountEbookExecutor implements IExecutor<CountEbookRequest, CountEbookResponse> {
	private final EbookRepository respository = new EbookRepository();

	@Override
	public CountEbookResponse execute(CountEbookRequest request) throws Exception {
		return respository.get(request);
	}
}
