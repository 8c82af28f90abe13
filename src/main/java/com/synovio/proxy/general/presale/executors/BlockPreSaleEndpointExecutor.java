/*
 * Wires the block pre-sale endpoint. It combines a request factory bound to BlockPreSaleRequest,
 * the BlockPreSaleExecutor that calls the repository and the default response formatter, and hands
 * all three to ADefaultEndpointExecutor.
 */
package com.synovio.proxy.general.presale.executors;

import com.synovio.proxy.general.presale.data.BlockPreSaleRequest;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class BlockPreSaleEndpointExecutor extends ADefaultEndpointExecutor<BlockPreSaleRequest, String>{
    
    public BlockPreSaleEndpointExecutor() {
        super(new DefaultRequestFactory<>(BlockPreSaleRequest.class), new BlockPreSaleExecutor(), new DefaultResponseFormatter());
    }
}
