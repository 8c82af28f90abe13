/*
 * Resolves a postal code to an address through a chain of lookup services, moving on to the next
 * one whenever the current one throws.
 */
package com.synovio.proxy.general.web.address;

import com.synovio.proxy.general.web.address.brasilapi.BrasilApiExecutor;
import com.synovio.proxy.general.web.address.data.CorreiosResponse;
import com.synovio.proxy.general.web.address.ibge.IBGEExecutor;
import com.synovio.proxy.general.web.address.protoncep.ProtonCepExecutor;
import com.synovio.proxy.general.web.address.viacep.ViaCepExecutor;
import com.synovio.proxy.shared.executors.IExecutor;

public class AddressExecutor
        implements IExecutor<String, CorreiosResponse> {

    private final IExecutor<String, CorreiosResponse> viacepExecutor =
            new ViaCepExecutor();

    private final IExecutor<String, CorreiosResponse> brasilApiExecutor =
            new BrasilApiExecutor();

    /**
     * Unlike the other three, this step takes a CorreiosResponse rather than a postal code; it
     * receives the BrasilApi result, and its own output is returned in place of that result.
     */
    private final IExecutor<CorreiosResponse, CorreiosResponse> IBGEExecutor =
            new IBGEExecutor();

    private final IExecutor<String, CorreiosResponse> protonCepExecutor =
            new ProtonCepExecutor();

    // Tries ViaCep first, then BrasilApi completed by IBGE, then ProtonCep.
    @Override
    public CorreiosResponse execute(String request) throws Exception {
        try {
            return viacepExecutor.execute(request);
        } catch (Exception e) {
            // Reached on any exception from ViaCep, whatever its cause; that exception is dropped.
            try {
                CorreiosResponse correiosResponse = brasilApiExecutor.execute(request);
                // If either the BrasilApi call or the IBGE step throws, the BrasilApi result is
                // discarded and ProtonCep is tried instead.
                return IBGEExecutor.execute(correiosResponse);
            } catch (Exception e1) {
                // ProtonCep is the last resort: its exception is not caught, so it reaches the
                // caller, and the two earlier failures are lost.
                return protonCepExecutor.execute(request);
            }
        }
    }
}
