/*
 * Builds the cancel endpoint by handing the shared default endpoint base the caller's request
 * factory, a CancelInsuranceExecutor that reads through InsuranceRepository.cancel, and a
 * DefaultResponseFormatter.
 */
package com.synovio.proxy.sap.insurance.mobile.executors;

import com.synovio.proxy.sap.insurance.mobile.data.CancelInsuranceResponse;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

public class CancelInsuranceEndpointExecutor extends ADefaultEndpointExecutor<InsuranceRequest, CancelInsuranceResponse> {

    public CancelInsuranceEndpointExecutor(IRequestFactory requestFactory) {
        // Each endpoint instance gets its own executor and formatter.
        super(requestFactory, new CancelInsuranceExecutor(), new DefaultResponseFormatter());
    }

}
