/*
 * Wires the coupon cancellation flow into the shared endpoint pipeline.
 * CancellationCouponRequestFactory supplies the request wrapper, CancelCouponExecutor sends it
 * over SOAP, and CancellationCouponResponseFormatter turns the returned wrapper into the
 * endpoint's reply.
 */
package com.synovio.proxy.sap.coupon.cancellation.executors;

import com.synovio.proxy.sap.coupon.cancellation.CancellationCouponRequestFactory;
import com.synovio.proxy.sap.coupon.cancellation.CancellationCouponResponseFormatter;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponseWrapper;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;

public class CancelCouponEndpointExecutor extends ADefaultEndpointExecutor<CancellationCouponRequestWrapper, CancellationCouponResponseWrapper> {
	public CancelCouponEndpointExecutor() {
		super(new CancellationCouponRequestFactory(), new CancelCouponExecutor(), new CancellationCouponResponseFormatter());
	}
}
