/*
 * Checked exception that JAX-WS maps to the SQLException SOAP fault in the service namespace. The
 * fault detail is kept as faultInfo and returned by getFaultInfo, and an underlying cause can be
 * attached.
 */
package com.synovio.proxy.general.web.address.correios.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "SQLException", targetNamespace = "http://cliente.bean.master.sigep.bsb.correios.com.br/")
public class SQLExceptionWrapper extends Exception {

    private SQLException faultInfo;

    public SQLExceptionWrapper(String message, SQLException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SQLExceptionWrapper(String message, SQLException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public SQLException getFaultInfo() {
        return faultInfo;
    }
}
