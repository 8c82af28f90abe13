/*
 * Builds the consult endpoint by handing the shared default endpoint base the caller's request
 * factory, a ConsultInsuranceExecutor that reads through InsuranceRepository.consult, and a
 * DefaultResponseFormatter.
 */
package com.synovio.proxy.sap.insurance.mobile.executors;

import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceResponse;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

public class ConsultInsuranceEndpointExecutor extends ADefaultEndpointExecutor<InsuranceRequest, ConsultInsuranceResponse> {

    public ConsultInsuranceEndpointExecutor(IRequestFactory requestFactory) {
        // Each endpoint instance gets its own executor and formatter.
        super(requestFactory, new ConsultInsuranceExecutor(), new DefaultResponseFormatter());
    }

}
