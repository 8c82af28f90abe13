/*
 * Performs one coupon cancellation. It asks the SOAP client factory for an ICancellationCoupon
 * client and hands the request wrapper straight to its cancel call, returning the response wrapper
 * unchanged; any exception from the client propagates to the caller.
 */
package com.synovio.proxy.sap.coupon.cancellation.executors;

import com.synovio.proxy.sap.coupon.cancellation.CancellationCouponSoapClientFactory;
import com.synovio.proxy.sap.coupon.cancellation.ICancellationCoupon;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponseWrapper;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.soap.ASoapClientFactory;

public class CancelCouponExecutor implements IExecutor<CancellationCouponRequestWrapper, CancellationCouponResponseWrapper> {
	private final ASoapClientFactory<ICancellationCoupon> factory = new CancellationCouponSoapClientFactory();

	@Override
	public CancellationCouponResponseWrapper execute(CancellationCouponRequestWrapper request) throws Exception {
		// create() is called on every execute rather than once at construction; only the factory
		// itself is kept in the field for the executor's lifetime.
		ICancellationCoupon cancellationCouponClient = factory.create();
		return cancellationCouponClient.cancel(request);
	}
}
