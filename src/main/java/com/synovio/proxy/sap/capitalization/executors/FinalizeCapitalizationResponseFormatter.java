/*
 * Formats a finalization response by handing only its inner RetServicoBaixa to the default
 * formatter, so the wrapping root object is not part of the output.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.synovio.proxy.sap.capitalization.data.FinalizationCapitalizationResponse;
import com.synovio.proxy.shared.formatter.AResponseFormatter;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;

public class FinalizeCapitalizationResponseFormatter extends AResponseFormatter<FinalizationCapitalizationResponse> {
    private final AResponseFormatter formatter = new DefaultResponseFormatter();

    @Override
    public String format(FinalizationCapitalizationResponse response) throws Exception {
        return this.formatter.format(response.getRetServicoBaixa());
    }
}
