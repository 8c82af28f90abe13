/*
 * Holds an exchange request's unit, exchange, cashier and action as final strings; the constructor
 * stores them unchanged and the getters return them.
 */
package com.synovio.proxy.general.transaction.exchange.requests;

public class ExchangeRequest
{
	private final String unit;
	private final String exchange;
	private final String cashier;
	private final String action;
	
	public ExchangeRequest(String unit, String exchange, String cashier, String action)
	{
		this.unit = unit;
		this.exchange = exchange;
		this.cashier = cashier;
		this.action = action;
	}
	
	public String getUnit()
	{
		return this.unit;
	}
	
	public String getExchange()
	{
		return this.exchange;
	}
	
	public String getCashier()
	{
		return cashier;
	}
	
	public String getAction()
	{
		return action;
	}
}
