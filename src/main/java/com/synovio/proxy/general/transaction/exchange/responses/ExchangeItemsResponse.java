/*
 * Result of an exchange-items lookup: an int code, customer name, address, cep and cpf strings,
 * int note and serial values, a message, and the items. The constructor sets every field once, and
 * the getters return the values as stored.
 */
package com.synovio.proxy.general.transaction.exchange.responses;

import java.util.Collection;

public class ExchangeItemsResponse
{
	private final int code;
	private final String name;
	private final String street;
	private final String district;
	private final String cep;
	private final String cpf;
	private final int note;
	private final int serial;
	private final String message;
	/**
	 * Raw Collection: the element type is not fixed here, so callers must know what the producer
	 * put in it.
	 */
	private final Collection items;
	
	/**
	 * Argument order matters because several parameters share a type: code, note and serial are
	 * all ints, and most of the rest are strings.
	 */
	public ExchangeItemsResponse(int code, String name, String street, String district, String cep, String cpf, int note, int serial, String message, Collection items)
	{
		this.code = code;
		this.name = name;
		this.street = street;
		this.district = district;
		this.cep = cep;
		this.cpf = cpf;
		this.note = note;
		this.serial = serial;
		this.message = message;
		this.items = items;
	}
	
	public String getMessage()
	{
		return this.message;
	}
	
	public Collection getItems()
	{
		return this.items;
	}
	
	public int getCode()
	{
		return this.code;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public String getStreet()
	{
		return this.street;
	}
	
	public String getDistrict()
	{
		return this.district;
	}
	
	public String getCep()
	{
		return this.cep;
	}
	
	public String getCpf()
	{
		return this.cpf;
	}
	
	public int getNote()
	{
		return this.note;
	}
	
	public int getSerial()
	{
		return this.serial;
	}
}
