/*
 * Runs a last-pointer request by delegating straight to LastPointerRepository.get. The
 * repository's exceptions propagate unchanged, and its result, including a null, is passed through
 * as is.
 */
package com.synovio.proxy.general.lastpointer.executors;

import com.synovio.proxy.general.lastpointer.LastPointerRepository;
import com.synovio.proxy.general.lastpointer.data.LastPointerRequest;
import com.synovio.proxy.general.lastpointer.data.LastPointerResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class GetLastPointerExecutor implements IExecutor<LastPointerRequest, LastPointerResponse> {
	/**
	 * Holds only a logger and opens a fresh connection on each get, so one instance serves every
	 * call.
	 */
	private final LastPointerRepository respository = new LastPointerRepository();

	@Override
	public LastPointerResponse execute(LastPointerRequest request) throws Exception {
		return this.respository.get(request);
	}

}
