package com.synovio.proxy.sap.insurance.mobile.persistence;

import com.synovio.proxy.sap.insurance.mobile.data.CancelInsuranceHeader;
import com.synovio.proxy.sap.insurance.mobile.data.CancelInsuranceResponse;
import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceHeader;
import com.synovio.proxy.sap.insurance.mobile.data.ConsultInsuranceResponse;
import com.synovio.proxy.sap.insurance.mobile.data.InsuranceRequest;

import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Repositório de seguros.
 */
public class InsuranceRepository {

	/**
	 * Repositório do cabeçalho do seguro.
	 */
	private final InsuranceHeaderRepository headerRepository = new InsuranceHeaderRepository();

	/**
	 * Repositório dos itens do seguro.
	 */
	private final InsuranceItemsRepository itemsRepository = new InsuranceItemsRepository();

	/**
	 * Repositório dos cupons fiscais do seguro.
	 */
	private final InsuranceCouponsRepository couponsRepository = new InsuranceCouponsRepository();

	/**
	 * Repositório dos pagamentos do seguro.
	 */
	private final InsurancePaymentsRepository paymentsRespository = new InsurancePaymentsRepository();

	/**
	 * Logger.
	 */
	private final Logger logger;

	/**
	 * Construtor padrão.
	 */
	public InsuranceRepository() {

		logger = LogManager.getLogger(InsuranceRepository.class);
	}

	/**
	 * Consulta um seguro.
	 * @param request a requisição especificando o seguro a ser consultado.
	 * @return o seguro.
	 */
	public ConsultInsuranceResponse consult(InsuranceRequest request) throws Exception {

		logger.debug("Consultando o seguro {}.", request);

		// Busca o cabeçalho
		ConsultInsuranceHeader header = headerRepository.consult(request);

		// Busca os itens
		Collection items = itemsRepository.consult(request);

		// Busca os cupons
		Collection coupons = couponsRepository.consult(request);

		// The three lookups run one after another with no shared transaction, so each reads the
		// state at its own moment; any exception ends the consult with no partial response.
		return new ConsultInsuranceResponse(header, items, coupons);
	}

	/**
	 * Cancela um seguro consultado anteriormente.
	 * @param request a requisição especificando o seguro a ser cancelado.
	 * @return o seguro já cancelado.
	 */
	public CancelInsuranceResponse cancel(InsuranceRequest request) throws Exception {

		logger.debug("Cancelando o seguro {}.", request);

		// Cancela o cabeçalho
		CancelInsuranceHeader header = headerRepository.cancel(request);

		// Cancela os itens
		Collection items = itemsRepository.cancel(header.getId());

		// Cancela os pagamentos
		Collection payments = paymentsRespository.cancel(header.getId());

		// No coupons are cancelled here; the response carries the header, the cancelled items and
		// the cancelled payments.
		return new CancelInsuranceResponse(header, items, payments);
	}
}
