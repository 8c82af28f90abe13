package com.synovio.proxy.sap.newpass.data;

/**
 * Immutable input for the password procedure; field order matches procedure parameters one to
 * five.
 */
public final class NewPassRequest {

	public final int user;
	public final int cashier;
	public final String password;
	public final String hash;
	public final String validity;

	/**
	 * Construtor padrão.
	 * @param user
	 * @param cashier
	 * @param password
	 * @param hash
	 * @param validity
	 */
	public NewPassRequest(int user, int cashier, String password, String hash, String validity) {

		this.user = user;
		this.cashier = cashier;
		this.password = password;
		this.hash = hash;
		this.validity=validity;
	}
}
