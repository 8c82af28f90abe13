/*
 * A credential whose only exposed value is its token string.
 */
package com.synovio.proxy.shared.request.rest.credential;

public interface ICredential {
	String getToken();
}
