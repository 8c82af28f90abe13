/*
 * Picks an IMEI status code by checking sources in a fixed order. If the local repository already
 * has the IMEI, the result is "1" and SAP is not called. Otherwise the request JSON goes through
 * the authenticated SAP consult endpoint, and the reply is sorted by substring. An error status
 * gives "3". A success status gives "0" and registers the IMEI when the reply contains the
 * request's unit, or "2" when it does not. Any other reply gives "4".
 */
package com.synovio.proxy.sap.imei.executors;

import com.synovio.proxy.sap.imei.IMEIRepository;
import com.synovio.proxy.sap.imei.IMEIRequest;
import com.synovio.proxy.sap.imei.requests.AuthSapIMEIRequestFactory;
import com.synovio.proxy.sap.imei.requests.ConsultSapIMEIRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;

public class ConsultAndRegisterIMEIExecutor implements IExecutor<IMEIRequest, String> {	

	private static final String OKAY      = "0";
	private static final String SOLD      = "1";
	private static final String WRONG_STORE = "2";
	private static final String NOT_ON_SAP = "3";
	private static final String EXCEPTION = "4";
	
	private final IMEIRepository        repository         = new IMEIRepository();
	private final IEndpointExecutor     sapConsultExecutor = new HttpEndpointExecutor(new AuthSapIMEIRequestFactory(new ConsultSapIMEIRequestFactory()));
	
	
	@Override
	public String execute(final IMEIRequest data) throws Exception {
		if (repository.consult(data)) {
			return SOLD;
		}
		String sapResponse = sapConsultExecutor.execute(data.toJson());
		
		// The error marker is checked before the success marker. Both need the exact compact JSON
		// text, so a reply with a space after a colon falls through to "4".
		if (sapResponse.contains("\"status\":\"E\",")) {
			return NOT_ON_SAP;
		}
		
		if (sapResponse.contains("\"status\":\"S\",")) {
			if (sapResponse.contains(data.getUnit())) {
				// Only a sale SAP validates for this store is kept as sold.
				repository.register(data);
				return OKAY;
			}
			return WRONG_STORE;
		}
		return EXCEPTION;
	}

}
