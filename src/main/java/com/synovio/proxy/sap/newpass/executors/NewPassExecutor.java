package com.synovio.proxy.sap.newpass.executors;

import com.synovio.proxy.sap.newpass.NewPassRepository;
import com.synovio.proxy.sap.newpass.data.NewPassRequest;
import com.synovio.proxy.sap.newpass.data.NewPassResponse;
import com.synovio.proxy.shared.executors.IExecutor;

/**
 * Thin adapter that forwards each request to the repository; one repository per executor.
 */
public final class NewPassExecutor implements IExecutor<NewPassRequest, NewPassResponse> {

	/**
	 * Repositório da procedure PSYS_ATUALIZAR_SENHA_PDV.
	 */
	private final NewPassRepository repository;

	/**
	 * Construtor padrão.
	 */
	public NewPassExecutor() {

		repository = new NewPassRepository();
	}

	/**
	 * Implementação do executor.
	 * @param request requisição do endpoint.
	 * @return resposta do endpoint.
	 * @throws Exception Erro interno.
	 */
	@Override
	public NewPassResponse execute(NewPassRequest request) throws Exception {

		// Exceptions from the database call are not caught here and propagate to the endpoint
		// executor.
		return repository.updatePass(request);
	}
}
