/*
 * Contract for obtaining a credential; getCredential may throw on failure.
 */
package com.synovio.proxy.shared.request.rest.credential;

public interface ICredentialFactory {
	ICredential getCredential() throws Exception;
}
