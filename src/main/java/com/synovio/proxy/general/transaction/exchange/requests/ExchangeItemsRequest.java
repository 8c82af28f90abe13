/*
 * Holds the four values used to ask for an exchange's items (unit, cashier, coo and date), set
 * once and then only read.
 */
package com.synovio.proxy.general.transaction.exchange.requests;

public class ExchangeItemsRequest
{
	private final String unit;
	private final String cashier;
	private final String coo;
	private final String date;
	
	/**
	 * Stores the arguments as given, with no null, empty or format checks.
	 */
	public ExchangeItemsRequest(String unit, String cashier, String coo, String date)
	{
		this.unit = unit;
		this.cashier = cashier;
		this.coo = coo;
		this.date = date;
	}
	
	public String getUnit()
	{
		return this.unit;
	}
	
	public String getCashier()
	{
		return cashier;
	}
	
	public String getCoo()
	{
		return this.coo;
	}
	
	public String getDate()
	{
		return this.date;
	}
}
