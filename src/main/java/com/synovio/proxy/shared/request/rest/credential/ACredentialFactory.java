/*
 * Fetches a credential by sending the content factory's request text through an endpoint executor,
 * then parsing the JSON reply with Gson into the subclass's credential class.
 */
package com.synovio.proxy.shared.request.rest.credential;

import com.google.gson.Gson;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

public abstract class ACredentialFactory implements ICredentialFactory {
	private final Gson gson = new Gson();

	@Override
	public final ICredential getCredential() throws Exception {
		String response = requestCredential();
		return toCredential(response);
	}

	private String requestCredential() {
		String request = getContentFactory().getContent();
		return getEndpointExecutor().execute(request);
	}

	protected abstract ICredentialContentFactory getContentFactory();

	protected abstract IEndpointExecutor getEndpointExecutor();

	/**
	 * On a parse failure, the raw response goes into the new exception's message next to the Gson
	 * error, so the server's actual reply shows up in logs.
	 */
	private ICredential toCredential(String response) throws Exception {
		try {
			return gson.fromJson(response, getCredentialClass());
		} catch (Exception e) {
			throw new Exception(response + "\n" + e);
		}
	}

	protected abstract <T> Class<T> getCredentialClass();
}
