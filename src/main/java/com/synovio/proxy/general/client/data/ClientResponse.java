/*
 * Immutable holder for one client row as read by ClientRepository.get, with every value kept as
 * the string the query produced.
 */
package com.synovio.proxy.general.client.data;

public class ClientResponse {

	private final String id;
	private final String name;
	private final String address;
	private final String addressNumber;
	private final String block;
	private final String cep;
	private final String city;
	private final String uf;
	private final String ddd;
	private final String prefix;
	private final String phone;
	private final String email;
	private final String gender;
	private final String birth;

	/**
	 * All fourteen arguments are strings taken by position, so callers must keep this order:
	 * toClientResponse passes id, nome, endereco, numero, bairro, cep, city, uf, ddd, prefix,
	 * phone, email, gender, birth. Swapping two neighbouring arguments still compiles but silently
	 * puts data in the wrong field.
	 */
	public ClientResponse(String id, String name, String address, String addressNumber, String block, String cep, String city, String uf, String ddd, String prefix, String phone, String email, String gender, String birth) {
		this.id = id;
		this.name = name;
		this.address = address;
		this.addressNumber = addressNumber;
		this.block = block;
		this.cep = cep;
		this.city = city;		
		this.uf = uf;
		this.ddd = ddd;
		this.prefix = prefix;
		this.phone = phone;
		this.email = email;
		this.gender = gender;
		this.birth = birth;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressNumber() {
		return addressNumber;
	}

	public String getBlock() {
		return block;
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

	/**
	 * Gender is 'Z' and birth is 01/01/1900 when the database had no value, because of the query's
	 * NVL defaults.
	 */
	public String getGender() {
		return gender;
	}

	public String getBirth() {
		return birth;
	}
}
