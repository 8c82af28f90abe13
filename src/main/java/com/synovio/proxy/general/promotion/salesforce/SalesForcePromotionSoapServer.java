/*
 * Exposes three RPC-style SOAP operations, each taking one string part named data and returning a
 * string. Every operation hands the raw data to an endpoint executor, which builds an
 * authenticated HTTP request, sends it and formats the reply. The executors are created once per
 * server instance and reused across calls, and register_and_get_customer chains two of them in a
 * fixed order.
 */
package com.synovio.proxy.general.promotion.salesforce;

import com.synovio.proxy.general.promotion.salesforce.executors.CheckSalesForceEndpointExecutor;
import com.synovio.proxy.general.promotion.salesforce.executors.ConsultSalesForceEndpointExecutor;
import com.synovio.proxy.general.promotion.salesforce.executors.RegisterSalesForceEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(
        name="PropzPromotionSoapServerService",
        targetNamespace = "http://propz.promotion.general.proxy.synovio.com/",
        portName = "PropzPromotionSoapServerPort", serviceName = "PropzPromotionSoapServerService"
)
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class SalesForcePromotionSoapServer extends ASoapServer {
    private static final String RESOURCE = "general/promotion/propz";

    private final IEndpointExecutor checkEndpointExecutor;
    private final IEndpointExecutor consultEndpointExecutor;
    private final IEndpointExecutor registerEndpointExecutor;

    public SalesForcePromotionSoapServer() {
        this.checkEndpointExecutor = new CheckSalesForceEndpointExecutor();
        this.consultEndpointExecutor = new ConsultSalesForceEndpointExecutor();
        this.registerEndpointExecutor = new RegisterSalesForceEndpointExecutor();
    }

    /**
     * Excluded from the generated service contract, so SOAP clients cannot call it.
     */
    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public String check_customer(@WebParam(partName = "data") String data) {
        return checkEndpointExecutor.execute(data);
    }

    @WebMethod
    public String get_customer_promotions(@WebParam(partName = "data") String data) {
        return consultEndpointExecutor.execute(data);
    }

    @WebMethod
    public String register_and_get_customer(@WebParam(partName = "data") String data) {
        // Order matters here: registration runs first and its reply is thrown away. The consult
        // that follows uses the same data string and supplies the only returned value, so that
        // string must also carry the customerId and mobilePhone fields the register body needs.
        registerEndpointExecutor.execute(data);

        return consultEndpointExecutor.execute(data);
    }
}
