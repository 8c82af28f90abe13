/*
 * Every 30 seconds, pushes pending cashback sales to the tracking service. For each sale, it
 * fetches the customer from Salesforce by CPF and sends an "accepted" event and then a "confirmed"
 * event. It marks the sale integrated only when the confirmation answer contains code 200. Each
 * request JSON is logged after it is sent.
 */
package com.synovio.proxy.sap.cashback;

import com.synovio.proxy.general.promotion.salesforce.executors.ConsultSalesForceEndpointExecutor;
import com.synovio.proxy.sap.cashback.data.CashbackCustomer;
import com.synovio.proxy.sap.cashback.data.CashbackSale;
import com.synovio.proxy.sap.cashback.data.CashbackSaleToJson;
import com.synovio.proxy.sap.cashback.data.JsonToCustomer;
import com.synovio.proxy.sap.cashback.persistence.CashbackLogRepository;
import com.synovio.proxy.sap.cashback.persistence.CashbackSalesRepository;
import com.synovio.proxy.sap.cashback.requests.TrackingCashbackRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrackingCashbackRoutine implements Runnable {
	/**
	 * 1000 ms × 30 = 30,000 ms, which is 30 seconds between passes.
	 */
	private static final int INTERVAL = 1000 * 30;

	private final Logger logger = LogManager.getLogger(this.getClass());
	private final CashbackSalesRepository repository = new CashbackSalesRepository();
	private final IEndpointExecutor salesForce = new ConsultSalesForceEndpointExecutor();
	private final JsonToCustomer jsonToCustomer = new JsonToCustomer();
	private final CashbackSaleToJson cashbackSaleToJson = new CashbackSaleToJson();
	private final IEndpointExecutor tracking = new HttpEndpointExecutor(
			new TrackingCashbackRequestFactory());
	private final CashbackLogRepository logRepository = new CashbackLogRepository();

	@Override
	public void run() {
		Thread.currentThread().setName(TrackingCashbackRoutine.class.getSimpleName());
		while (true) {
			tryRun();
			trySleep();
		}
	}

	private void tryRun() {
		try {
			logger.debug("Início integração vendas cashback.");
			final Collection<CashbackSale> sales = repository.getSales();
			for (final CashbackSale sale : sales) {
				// The customer lookup body is a one-field JSON object whose customerId is the
				// sale's CPF.
				final String rawCustomer = salesForce.execute("{\"customerId\": \"" + sale.getCpf()
						+ "\"}");
				final CashbackCustomer customer = jsonToCustomer.parse(rawCustomer, sale.getCpf());
				String json = cashbackSaleToJson.parseAccepted(sale, customer);
				String response = tracking.execute(json);
				// The request JSON is logged, not the response, and only after the call returns.
				logRepository.insert(json);
				// A non-200 accepted response ends the whole pass, so this sale and every later
				// one wait for the next cycle 30 seconds later. The sale stays unmarked and is
				// sent again from the start.
				if (!response.contains("\"code\":200")) {
					return;
				}
				
				// The confirmation is sent only after the accepted event succeeded.
				json = cashbackSaleToJson.parseConfirmed(sale, customer);
				response = tracking.execute(json);
				logRepository.insert(json);
				// The match is a plain substring test. A non-200 confirmation leaves the sale
				// pending, so the next pass re-sends both events for it, while the loop continues
				// with the remaining sales.
				if (response.contains("\"code\":200")) {
					repository.updateCashbackIntegrationStatus(sale.getId());
				}
			}
			logger.debug("Fim integração vendas cashback.");
		} catch (Exception e) {
			// An exception on any sale abandons the rest of the pass; sales already marked stay
			// marked.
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
