/*
 * Wires the pre-sale consultation endpoint: a request factory that builds
 * ConsultationPreSaleRequest objects and is given a SapStoresCodesRepository, the executor that
 * calls the consultation SOAP client, and the default response formatter, all handed to the shared
 * ADefaultEndpointExecutor.
 */
package com.synovio.proxy.sap.presale.consultation.executors;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleRequest;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class ConsultPreSaleEndpointExecutor extends ADefaultEndpointExecutor<ConsultationPreSaleRequest, ConsultationPreSaleResponse> {

    public ConsultPreSaleEndpointExecutor() {
        super(new ObjectSapStoreCodeRequestFactory<>(ConsultationPreSaleRequest.class, new SapStoresCodesRepository()), new ConsultPreSaleExecutor(), new DefaultResponseFormatter());
    }
}
