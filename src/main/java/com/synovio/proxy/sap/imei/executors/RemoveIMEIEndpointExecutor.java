/*
 * Builds the remove-IMEI endpoint. It gives its base class the same store-code request factory and
 * default formatter as the consult endpoint, with RemoveIMEIExecutor doing the work.
 */
package com.synovio.proxy.sap.imei.executors;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.imei.IMEIRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class RemoveIMEIEndpointExecutor extends ADefaultEndpointExecutor<IMEIRequest, String> {

	public RemoveIMEIEndpointExecutor() {
		super(new ObjectSapStoreCodeRequestFactory<IMEIRequest>(IMEIRequest.class, new SapStoresCodesRepository()), new RemoveIMEIExecutor(), new DefaultResponseFormatter());
	}

}
