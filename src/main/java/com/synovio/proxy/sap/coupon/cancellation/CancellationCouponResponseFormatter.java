/*
 * Formats a cancellation SOAP answer by unwrapping the RETORNO record and passing only that inner
 * record to the shared success format.
 */
package com.synovio.proxy.sap.coupon.cancellation;

import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponse;
import com.synovio.proxy.sap.coupon.cancellation.data.CancellationCouponResponseWrapper;
import com.synovio.proxy.shared.formatter.AResponseFormatter;

public class CancellationCouponResponseFormatter extends AResponseFormatter<CancellationCouponResponseWrapper> {

    @Override
    public String format(CancellationCouponResponseWrapper response) {
        CancellationCouponResponse unwrappedResponse = response.getRETORNO();

        return super.successFormat(unwrappedResponse);
    }

}
