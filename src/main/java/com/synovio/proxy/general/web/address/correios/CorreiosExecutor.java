/*
 * Answers a request string by asking the Correios factory for a SOAP client and passing the string
 * to its consultaCEP call.
 */
package com.synovio.proxy.general.web.address.correios;

import com.synovio.proxy.general.web.address.correios.data.CorreiosResponse;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CorreiosExecutor implements IExecutor<String, CorreiosResponse> {

    private final ASoapClientFactory<ICorreiosClient> factory = new CorreiosSoapClientFactory();

    @Override
    public CorreiosResponse execute(String request) throws Exception {
        // A client is requested on every call; any exception from creating it or from the remote
        // call goes to the caller.
        ICorreiosClient addressClient = factory.create();
        return addressClient.consultaCEP(request);
    }
}
