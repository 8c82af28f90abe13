/*
 * Builds an InsuranceRequest from the raw payload through the default factory, then stamps a fixed
 * type list on it.
 */
package com.synovio.proxy.sap.insurance.mobile;

import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;
import com.synovio.proxy.shared.request.DefaultRequestFactory;
import com.synovio.proxy.shared.request.IRequestFactory;

public class MobileRequestFactory<T> implements IRequestFactory {

  private final IRequestFactory<InsuranceRequest> requestFactory;

  public MobileRequestFactory() {
    this.requestFactory = new DefaultRequestFactory<>(InsuranceRequest.class);
  }

  /**
   * Returns Object because the interface is implemented as a raw type; the actual value is always
   * an InsuranceRequest.
   */
  public Object create(String data) throws Exception {
    InsuranceRequest request = requestFactory.create(data);
    // Runs after parsing, so any type sent in the payload is overwritten.
    request.setType("'GE', 'GA', 'SC', 'RF', 'QA', 'RQ'");

    return request;
  }
}
