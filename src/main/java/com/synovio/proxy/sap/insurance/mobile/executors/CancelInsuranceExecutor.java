/*
 * Connects the executor contract to the repository: execute passes the request straight to
 * InsuranceRepository.cancel and returns its result, and any exception goes to the caller.
 */
package com.synovio.proxy.sap.insurance.mobile.executors;

import com.synovio.proxy.sap.insurance.mobile.data.CancelInsuranceResponse;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.sap.insurance.mobile.persistence.InsuranceRepository;
import com.synovio.proxy.shared.executors.IExecutor;

public class CancelInsuranceExecutor implements IExecutor<InsuranceRequest, CancelInsuranceResponse> {

    /**
     * Created once per executor and reused for every call.
     */
    private final InsuranceRepository repository = new InsuranceRepository();

    @Override
    public CancelInsuranceResponse execute(InsuranceRequest request) throws Exception {
        return repository.cancel(request);
    }

}
