/*
 * Publishes three SOAP RPC operations, each taking one string part named "data" and returning a
 * string. Each operation hands the data to a prebuilt endpoint executor created with the server
 * instance. Those executors build an authenticated GET through AuthCredSystemRequestFactory, which
 * converts the "store" field and adds basic credentials from the config keyed by this class's
 * canonical name.
 */
package com.synovio.proxy.sap.credsystem;

import com.synovio.proxy.sap.credsystem.executors.GetPlansCredSystemEndpointExecutor;
import com.synovio.proxy.sap.credsystem.executors.IsFirstBuyCredSystemEndpointExecutor;
import com.synovio.proxy.sap.credsystem.requests.AuthCredSystemRequestFactory;
import com.synovio.proxy.sap.credsystem.requests.ConsultSecuritiesCredSystemRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * RPC style makes each operation take and return named parts, here the single "data" string.
 */
@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class CredSystemSoapServer extends ASoapServer {

    /**
     * Returned by getResource for the ASoapServer base.
     */
    private static final String RESOURCE = "sap/credsystem";

    /**
     * Executors are built once per server instance, so every call on an operation reuses the same
     * executor.
     */
    private final IEndpointExecutor isFirstBuyEndpointExecutor = new IsFirstBuyCredSystemEndpointExecutor();
    private final IEndpointExecutor getPlansEndpointExecutor = new GetPlansCredSystemEndpointExecutor();
    /**
     * Built directly from the shared HttpEndpointExecutor and the auth-wrapped consult factory,
     * not from ConsultSecuritiesCredSystemEndpointExecutor.
     */
    private final IEndpointExecutor consultSecurities = new HttpEndpointExecutor(
        new AuthCredSystemRequestFactory(new ConsultSecuritiesCredSystemRequestFactory())
    );

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return CredSystemSoapServer.RESOURCE;
    }

    @WebMethod
    public String isFirstBuy(@WebParam(partName = "data") String data) {
        // The executor returns a string, so any failure has to be expressed in that string, since
        // this method declares no exceptions.
        return this.isFirstBuyEndpointExecutor.execute(data);
    }

    @WebMethod
    public String getPlans(@WebParam(partName = "data") String data) {
        return this.getPlansEndpointExecutor.execute(data);
    }

    @WebMethod
    public String consultSecurities(@WebParam(partName = "data") String data) {
        return this.consultSecurities.execute(data);
    }
}
