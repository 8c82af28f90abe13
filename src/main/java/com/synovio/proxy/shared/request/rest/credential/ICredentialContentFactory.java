/*
 * Supplies the request text sent when a credential is fetched.
 */
package com.synovio.proxy.shared.request.rest.credential;

public interface ICredentialContentFactory {
	String getContent();
}
