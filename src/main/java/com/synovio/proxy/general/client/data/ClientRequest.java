/*
 * Holds the client fields received with a save or get request and exposes them only through
 * getters; both endpoint executors pass ClientRequest.class to DefaultRequestFactory.
 */
package com.synovio.proxy.general.client.data;

public class ClientRequest {
	/**
	 * Every field starts as an empty string rather than null, so ClientRepository binds empty
	 * strings for anything the request leaves unset.
	 */
	private String unit = "";
	private String name = "";
	private String address = "";
	private String block = "";
	private String document = "";
	private String cep = "";
	private String city = "";
	private String uf = "";
	private String ibge = "";
	private String ddd = "";
	private String prefix = "";
	private String phone = "";
	private String email = "";
	private String gender = "";
	private String birth = "";
	private String complement = "";
	private String number = "";
	/**
	 * user is the only field with a non-empty default, 999, and it is bound as the procedure's
	 * last input.
	 */
	private String user = "999";

	public String getUnit() {
		return unit;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getBlock() {
		return block;
	}

	public String getDocument() {
		return document;
	}

	public String getCEP() {
		return cep;
	}

	public String getCity() {
		return city;
	}

	public String getUF() {
		return uf;
	}

	public String getIbge() {
		return ibge;
	}

	public String getDDD() {
		return ddd;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getBirth() {
		return birth;
	}

	public String getComplement() {
		return complement;
	}

	public String getNumber() {
		return number;
	}

	public String getUser() {
		return user;
	}
}
