/*
 * Publishes the SetPdv SOAP service with four RPC operations and relays each one to the remote set
 * service. Each operation passes its data string to its own SetEndpointExecutor. That executor
 * wraps an executor that calls the matching ISetClient method, and SetResponseFormatter formats
 * the result or turns a failure into a JSON error. The service and port names in the annotation
 * are the same ones that SetSoapClientFactory uses to reach the remote side.
 */
package com.synovio.proxy.general.web.set;

import com.synovio.proxy.general.web.set.executors.GetConfMonitorExecutor;
import com.synovio.proxy.general.web.set.executors.GetPdvConfigExecutor;
import com.synovio.proxy.general.web.set.executors.GetPdvLicenseExecutor;
import com.synovio.proxy.general.web.set.executors.SetEndpointExecutor;
import com.synovio.proxy.general.web.set.executors.SetPdvConfigExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Services",
        targetNamespace = "urn:setpdv.operations",
        portName = "SetPdvPort",
        serviceName = "SetPdvService")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class SetSoapServer extends ASoapServer {

    private final static String RESOURCE = "general/web/set";

    private final IEndpointExecutor setPdvConfigExecutor;
    private final IEndpointExecutor getPdvConfigExecutor;
    private final IEndpointExecutor getPdvLicenseExecutor;
    private final IEndpointExecutor getConfMonitorExecutor;

    /**
     * Each operation gets its own executor, built once here and reused on every call. As a result,
     * each one also holds its own SetSoapClientFactory and performs its own config lookup.
     */
    public SetSoapServer() {
        setPdvConfigExecutor = new SetEndpointExecutor(new SetPdvConfigExecutor());
        getPdvConfigExecutor = new SetEndpointExecutor(new GetPdvConfigExecutor());
        getPdvLicenseExecutor = new SetEndpointExecutor(new GetPdvLicenseExecutor());
        getConfMonitorExecutor = new SetEndpointExecutor(new GetConfMonitorExecutor());
    }

    /**
     * exclude = true keeps this override of ASoapServer out of the published operations, so only
     * the four data methods appear in the service.
     */
    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    /**
     * The partName "data" names the message part in the RPC binding, so renaming it changes what
     * clients must send. The four methods differ only in which executor they call.
     */
    @WebMethod
    public String set_pdv_config(@WebParam(partName = "data") String data) {
        return setPdvConfigExecutor.execute(data);
    }

    @WebMethod
    public String get_pdv_config(@WebParam(partName = "data") String data) {
        return getPdvConfigExecutor.execute(data);
    }

    @WebMethod
    public String get_pdv_license(@WebParam(partName = "data") String data) {
        return getPdvLicenseExecutor.execute(data);
    }

    @WebMethod
    public String get_conf_monitor(@WebParam(partName = "data") String data) {
        return getConfMonitorExecutor.execute(data);
    }
}
