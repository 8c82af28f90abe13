/*
 * Carries out a confirm pre-sale request through PreSaleRepository.confirm and answers with an
 * empty String; a failure shows up only as the exception that confirm throws.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.PreSaleRepository;
import com.synovio.proxy.general.presale.data.ConfirmPreSaleRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class ConfirmPreSaleExecutor implements IExecutor<ConfirmPreSaleRequest, String> {

    private final PreSaleRepository respository;

    public ConfirmPreSaleExecutor() {
        respository = new PreSaleRepository();
    }

    @Override
    public String execute(ConfirmPreSaleRequest request) throws Exception {
        // Whatever confirm yields is discarded, so callers see no confirmation data.
        respository.confirm(request);
        return ""; // nnothing to be returned just in case of less with error
    }
}
