/*
 * Performs the pre-sale cancellation SOAP call. execute gets an ICancellationPreSale client from
 * its factory and forwards the request to cancel, returning the E_RETURN-bearing response as
 * received.
 */
package com.synovio.proxy.sap.presale.cancellation.executors;

import com.synovio.proxy.sap.presale.cancellation.CancellationPreSaleSoapClientFactory;
import com.synovio.proxy.sap.presale.cancellation.ICancellationPreSale;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleRequest;
import com.synovio.proxy.sap.presale.cancellation.data.CancellationPreSaleResponse;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CancelPreSaleExecutor
    implements IExecutor<CancellationPreSaleRequest, CancellationPreSaleResponse>
{

    /**
     * Created once per executor instance, at construction.
     */
    private final ASoapClientFactory<ICancellationPreSale> factory = new CancellationPreSaleSoapClientFactory();

    @Override
    public CancellationPreSaleResponse execute(final CancellationPreSaleRequest request) throws Exception
    {
        // A new create call is made for each request. Exceptions from creating the client or from
        // the cancel call propagate unchanged.
        final ICancellationPreSale cancellationPreSaleClient = this.factory.create();
        return cancellationPreSaleClient.cancel(request);
    }
}
