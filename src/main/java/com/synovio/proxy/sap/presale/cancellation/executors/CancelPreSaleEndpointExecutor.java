/*
 * Wires the pre-sale cancellation endpoint. It joins a request factory for
 * CancellationPreSaleRequest backed by a SapStoresCodesRepository, the CancelPreSaleExecutor and a
 * DefaultResponseFormatter.
 */
package com.synovio.proxy.sap.presale.cancellation.executors;

import com.synovio.proxy.sap.SapStoresCodesRepository;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleRequest;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.ObjectSapStoreCodeRequestFactory;

public class CancelPreSaleEndpointExecutor
    extends ADefaultEndpointExecutor<CancellationPreSaleRequest, CancellationPreSaleResponse>
{

    public CancelPreSaleEndpointExecutor()
    {
        // CancellationPreSaleRequest exposes I_CODLOJA through getErpStoreCode and replaces it
        // through setConvertedStoreCode, the IStoreCodeRequest hooks available to this factory.
        super(new ObjectSapStoreCodeRequestFactory<CancellationPreSaleRequest>(CancellationPreSaleRequest.class, new SapStoresCodesRepository()),
            new CancelPreSaleExecutor(), new DefaultResponseFormatter());
    }
}
