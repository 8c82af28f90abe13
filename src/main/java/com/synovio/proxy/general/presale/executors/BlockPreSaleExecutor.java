/*
 * Carries out a block pre-sale request by passing it to PreSaleRepository.block and returning that
 * call's String unchanged.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.PreSaleRepository;
import com.synovio.proxy.general.presale.data.BlockPreSaleRequest;
import com.synovio.proxy.shared.executors.IExecutor;

public class BlockPreSaleExecutor implements IExecutor<BlockPreSaleRequest, String> {

    private final PreSaleRepository respository;

    /**
     * Each executor creates and keeps its own repository instance for every later call.
     */
    public BlockPreSaleExecutor(){
        respository = new PreSaleRepository();
    }
    
    @Override
    public String execute(BlockPreSaleRequest request) throws Exception {
        return respository.block(request);
    }
}
