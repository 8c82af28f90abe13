/*
 * Archives a coupon. It takes the card number field of an authorization request wrapper and sends
 * it as the string payload through an HttpEndpointExecutor built on
 * ArchivationCouponRequestFactory, then returns the raw response text.
 */
package com.synovio.proxy.sap.coupon.ecommerce.executors;

import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.ecommerce.ArchivationCouponRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;

public class ArchivationCouponExecutor implements IExecutor<AuthorizationCouponRequestWrapper, String> {
	private final IEndpointExecutor endpointExecutor;
	
	public ArchivationCouponExecutor() {
		this.endpointExecutor = new HttpEndpointExecutor(new ArchivationCouponRequestFactory());
	}
	
	@Override
	public String execute(AuthorizationCouponRequestWrapper requestWrapper) {
		// getENTRADA() must not be null; CCNUM becomes the couponCode value in the JSON body.
		String couponCode = requestWrapper.getENTRADA().getCCNUM();
		return this.endpointExecutor.execute(couponCode);
	}
}
