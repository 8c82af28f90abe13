/*
 * Holds the data for finishing an exchange: unit, reason, operator, date, code, coo, cashier,
 * customer address and document fields, plus the exchanged items. Every field is final and set
 * once by the constructor, and the getters only read them back.
 */
package com.synovio.proxy.general.transaction.exchange.requests;

import com.synovio.proxy.general.transaction.exchange.data.ExchangeItem;

import java.util.Collection;

public class ExchangeFinishRequest
{
	private final String unit;
	private final String reason;
	private final String operator;
	private final String date;
	private final String code;
	private final String coo;
	private final String cashier;
	private final String name;
	private final String street;
	private final String district;
	private final String cep;
	private final String cpf;
	private final String ibge;
	private final String uf;
	private final String city;
	private final Collection<ExchangeItem> items;
	
	/**
	 * Arguments are stored in the order given with no checks, so null or empty strings pass
	 * through unchanged. The items parameter is a raw Collection, and its reference is kept as it
	 * is rather than copied.
	 */
	public ExchangeFinishRequest(String unit, String reason, String operator, String date, String code, String coo, String cashier, String name, String street, String district, String cep, String cpf, String ibge, String uf, String city, Collection items)
	{
		this.unit = unit;
		this.reason = reason;
		this.operator = operator;
		this.date = date;
		this.code = code;
		this.coo = coo;
		this.cashier = cashier;
		this.name = name;
		this.street = street;
		this.district = district;
		this.cep = cep;
		this.cpf = cpf;
		this.ibge = ibge;
		this.uf = uf;
		this.city = city;
		this.items = items;
	}
	
	public String getUnit()
	{
		return unit;
	}
	
	public String getReason()
	{
		return reason;
	}
	
	public String getOperator()
	{
		return operator;
	}
	
	public String getDate()
	{
		return date;
	}

	public String getCode()
	{
		return code;
	}

	public String getCoo()
	{
		return coo;
	}
	
	public String getCashier()
	{
		return cashier;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getStreet()
	{
		return street;
	}
	
	public String getDistrict()
	{
		return district;
	}
	
	public String getCEP()
	{
		return cep;
	}
	
	public String getCPF()
	{
		return cpf;
	}
	
	public String getIBGE()
	{
		return ibge;
	}
	
	public String getUF()
	{
		return uf;
	}
	
	public String getCity()
	{
		return city;
	}
	
	/**
	 * Returns the same collection reference the constructor received, so changes made through it
	 * are seen by every holder of this request.
	 */
	public Collection<ExchangeItem> getItems()
	{
		return this.items;
	}
}
