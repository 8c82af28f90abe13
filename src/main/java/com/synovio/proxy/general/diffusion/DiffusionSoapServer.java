/*
 * Publishes a SOAP service, RPC style with MTOM enabled for binary parts, that serves a unit's
 * diffusion as an attachment and its status as text. Each web method hands the raw data string to
 * its own endpoint executor.
 */
package com.synovio.proxy.general.diffusion;

import com.synovio.proxy.general.diffusion.data.GetDiffusionResponse;
import com.synovio.proxy.general.diffusion.executors.GetDiffusionEndpointExecutor;
import com.synovio.proxy.general.diffusion.executors.GetStatusDiffusionEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;
import com.synovio.proxy.shared.soap.SoapPublisher;

import javax.activation.DataHandler;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.soap.MTOM;

@MTOM
@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class DiffusionSoapServer extends ASoapServer {

    private static final String RESOURCE = "general/diffusion";

    private final IEndpointExecutor getDiffusionEndpointExecutor = new GetDiffusionEndpointExecutor();
    private final IEndpointExecutor getStatusEndpointExecutor = new GetStatusDiffusionEndpointExecutor();

    /**
     * Constructing this server also publishes the v2 server, so each instance created starts one
     * more v2 publication.
     */
    public DiffusionSoapServer() {
        new SoapPublisher().publish(new com.synovio.proxy.general.diffusion.v2.DiffusionSoapServer());
    }

    @Override
    @WebMethod(exclude = true)
    public String getResource() {
        return RESOURCE;
    }

    @WebMethod
    public DataHandler get_diffusion(@WebParam(partName = "data") String data) {
        String content = getDiffusionEndpointExecutor.execute(data);
        // The executor's string result is wrapped in a DataHandler so MTOM can send it as a binary
        // attachment instead of inline text.
        return GetDiffusionResponse.toDataHandler(content);
    }

    @WebMethod
    public String get_status(@WebParam(partName = "data") String data) {
        return getStatusEndpointExecutor.execute(data);
    }

}
