/*
 * Runs a pre-sale consultation by getting an IConsultationPreSale client from a SOAP client
 * factory and passing the request unchanged to its consult method, returning whatever that call
 * answers.
 */
package com.synovio.proxy.sap.presale.consultation.executors;

import com.synovio.proxy.sap.presale.consultation.ConsultationPreSaleSoapClientFactory;
import com.synovio.proxy.sap.presale.consultation.IConsultationPreSale;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleRequest;
import com.synovio.proxy.sap.presale.consultation.data.ConsultationPreSaleResponse;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class ConsultPreSaleExecutor implements IExecutor<ConsultationPreSaleRequest, ConsultationPreSaleResponse> {

    private final ASoapClientFactory<IConsultationPreSale> factory;

    public ConsultPreSaleExecutor() {
        this.factory = new ConsultationPreSaleSoapClientFactory();
    }

    @Override
    public ConsultationPreSaleResponse execute(ConsultationPreSaleRequest request) throws Exception {
        // A new client is requested from the factory on every call, while the factory itself is
        // built once per executor; exceptions from creation or from consult reach the caller.
        IConsultationPreSale consultationPreSaleClient = this.factory.create();
        return consultationPreSaleClient.consult(request);
    }
}
