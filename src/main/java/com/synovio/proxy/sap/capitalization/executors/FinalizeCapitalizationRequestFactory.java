/*
 * Converts the JSON body of a finalize call into a FinalizationCapitalizationRequest by copying
 * four top-level members into a ServicoBaixa. Unlike the authorize path, there is no store-code
 * conversion and no nested data. A missing member throws.
 */
package com.synovio.proxy.sap.capitalization.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.sap.capitalization.data.FinalizationCapitalizationRequest;
import com.synovio.proxy.shared.request.DefaultRequestFactory;
import com.synovio.proxy.shared.request.IRequestFactory;

public class FinalizeCapitalizationRequestFactory implements IRequestFactory<FinalizationCapitalizationRequest> {
    private final IRequestFactory<JsonObject> factory = new DefaultRequestFactory<>(JsonObject.class);

    @Override
    public FinalizationCapitalizationRequest create(String data) throws Exception {
        JsonObject rawRequest = this.factory.create(data);

        return new FinalizationCapitalizationRequest(this.toServicoBaixa(rawRequest));
    }

    private FinalizationCapitalizationRequest.ServicoBaixa toServicoBaixa(JsonObject rawRequest) {
        var servicoBaixa = new FinalizationCapitalizationRequest.ServicoBaixa();
        servicoBaixa.setDtMov(rawRequest.get("dtMov").getAsString());
        // codServ and codSit must be integers: getAsBigInteger accepts 12 or "12" but throws on a
        // fraction such as 12.5 or on text such as "12a".
        servicoBaixa.setCodServ(rawRequest.get("codServ").getAsBigInteger());
        servicoBaixa.setNumAutor(rawRequest.get("numAutor").getAsString());
        servicoBaixa.setCodSit(rawRequest.get("codSit").getAsBigInteger());
        return servicoBaixa;
    }
}
