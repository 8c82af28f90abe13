/*
 * Every 15 minutes, fetches the cashback offer list over HTTP, records the raw JSON, parses it and
 * replaces the stored cashbacks. A failed pass is logged and the loop keeps running.
 */
package com.synovio.proxy.sap.cashback;

import com.synovio.proxy.sap.cashback.data.Cashback;
import com.synovio.proxy.sap.cashback.data.JsonToCashbacks;
import com.synovio.proxy.sap.cashback.persistence.CashbackLogRepository;
import com.synovio.proxy.sap.cashback.persistence.CashbackRepository;
import com.synovio.proxy.sap.cashback.requests.OffersCashbackRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OffersCashbackRoutine implements Runnable {
	/**
	 * 1000 ms × 60 × 15 = 900,000 ms, which is 15 minutes between the end of one pass and the
	 * start of the next.
	 */
	private static final int INTERVAL = 1000 * 60 * 15;

	private final Logger logger = LogManager.getLogger(this.getClass());
	private final IEndpointExecutor offers = new HttpEndpointExecutor(
			new OffersCashbackRequestFactory());
	private final JsonToCashbacks jsonToCashbacks = new JsonToCashbacks();
	private final CashbackLogRepository logRepository = new CashbackLogRepository();
	private final CashbackRepository repository = new CashbackRepository();

	@Override
	public void run() {
		Thread.currentThread().setName(OffersCashbackRoutine.class.getSimpleName());
		// The loop has no exit, and an interrupt during sleep is swallowed, so the thread runs for
		// the life of the process.
		while (true) {
			tryRun();
			trySleep();
		}
	}

	private void tryRun() {
		try {
			logger.debug("Início rotina download cashbacks");
			// null is passed because the request factory builds the whole request without any
			// payload.
			final String jsonCashback = offers.execute(null);
			// The raw response is logged before parsing, so a payload that fails to parse is still
			// recorded.
			logRepository.insert(jsonCashback);
			final Collection<Cashback> cashbacks = jsonToCashbacks.parse(jsonCashback);
			// Replacement happens only after a successful parse; if the fetch or parse throws, the
			// previously stored cashbacks stay in place.
			repository.replaceAll(cashbacks);
			logger.debug("Fim rotina download cashbacks");
		} catch (Exception e) {
			// The pass ends here, but run still sleeps and retries on the next interval.
			logger.error(e);
		}
	}

	private void trySleep() {
		try {
			Thread.sleep(INTERVAL);
		} catch (InterruptedException e) {
		}
	}
}
