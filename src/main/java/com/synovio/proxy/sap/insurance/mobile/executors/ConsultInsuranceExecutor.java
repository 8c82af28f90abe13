/*
 * Connects the executor contract to the repository: execute passes the request straight to
 * InsuranceRepository.consult and returns its result, and any exception passes through unchanged.
 */
package com.synovio.proxy.sap.insurance.mobile.executors;

import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceResponse;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.sap.insurance.mobile.persistence.InsuranceRepository;
import com.synovio.proxy.shared.executors.IExecutor;

public class ConsultInsuranceExecutor implements IExecutor<InsuranceRequest, ConsultInsuranceResponse> {

    /**
     * Created once per executor and reused for every call.
     */
    private final InsuranceRepository repository = new InsuranceRepository();

    @Override
    public ConsultInsuranceResponse execute(InsuranceRequest request) throws Exception {
        return repository.consult(request);
    }

}
