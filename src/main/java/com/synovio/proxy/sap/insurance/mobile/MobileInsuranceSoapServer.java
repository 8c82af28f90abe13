/*
 * Exposes a JAX-WS RPC-style SOAP service with two operations, consult and cancel. Each takes one
 * string part named data and returns the string produced by its endpoint executor. The constructor
 * builds both executors once, each with its own MobileRequestFactory, and every later call reuses
 * them.
 */
package com.synovio.proxy.sap.insurance.mobile;

import com.synovio.proxy.sap.insurance.mobile.executors.CancelInsuranceEndpointExecutor;
import com.synovio.proxy.sap.insurance.mobile.executors.ConsultInsuranceEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class MobileInsuranceSoapServer extends ASoapServer {

  private static final String RESOURCE = "sap/insurance/mobile";

  private final IEndpointExecutor consultEndpointExecutor;
  private final IEndpointExecutor cancelEndpointExecutor;

  public MobileInsuranceSoapServer() {
    this.consultEndpointExecutor = new ConsultInsuranceEndpointExecutor(new MobileRequestFactory<>());
    this.cancelEndpointExecutor = new CancelInsuranceEndpointExecutor(new MobileRequestFactory<>());
  }

  /**
   * Excluded from the published operations, so this can be called from Java but not over SOAP.
   */
  @WebMethod(exclude = true)
  public String getResource() {
    return RESOURCE;
  }

  @WebMethod
  public String consult(@WebParam(partName = "data") String data) {
    return consultEndpointExecutor.execute(data);
  }

  @WebMethod
  public String cancel(@WebParam(partName = "data") String data) {
    return cancelEndpointExecutor.execute(data);
  }
}
