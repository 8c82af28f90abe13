/*
 * RPC-style SOAP service with two operations. Each operation passes its raw string argument to an
 * HTTP endpoint executor and returns that executor's string result. Each executor is built around
 * its own REST POST request factory: one for realized sales and one for integrated sales. The
 * constructor also records the new object in a static field, so other code can reach the server
 * through instance().
 */
package com.synovio.proxy.general.eproton.salesmonitoring;

import com.synovio.proxy.general.eproton.salesmonitoring.requests.SalesMonitoringIntegratedSalesRequestFactory;
import com.synovio.proxy.general.eproton.salesmonitoring.requests.SalesMonitoringRealizedSalesRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class SalesMonitoringSoapServer extends ASoapServer {
    private static final String RESOURCE = "general/eproton/salesmonitoring";

    /**
     * The constructor assigns this field. instance() returns null until a server has been built,
     * and after that it returns the most recently built one.
     */
    private static SalesMonitoringSoapServer instance;
    private final IEndpointExecutor realizedSalesEndpointExecutor;
    private final IEndpointExecutor integratedSalesEndpointExecutor;

    public static SalesMonitoringSoapServer instance() {
        return instance;
    }

    public SalesMonitoringSoapServer() {
        realizedSalesEndpointExecutor = new HttpEndpointExecutor(new SalesMonitoringRealizedSalesRequestFactory());
        integratedSalesEndpointExecutor = new HttpEndpointExecutor(new SalesMonitoringIntegratedSalesRequestFactory());

        instance = this;
    }

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String realized_sales(@WebParam(partName="data") String data) {
        return realizedSalesEndpointExecutor.execute(data);
    }

    @WebMethod
    public String integrated_sales(@WebParam(partName="data") String data) {
        return integratedSalesEndpointExecutor.execute(data);
    }
}
