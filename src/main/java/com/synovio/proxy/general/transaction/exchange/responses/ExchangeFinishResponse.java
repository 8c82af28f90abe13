/*
 * Result of finishing an exchange: a message text and an integer control value, both set once.
 */
package com.synovio.proxy.general.transaction.exchange.responses;

public class ExchangeFinishResponse
{
	
	private final String message;
	private final int control;
	
	public ExchangeFinishResponse(String message, int control)
	{
		this.message = message;
		this.control = control;
	}
	
	public String getMessage()
	{
		return this.message;
	}
	
	public int getControl()
	{
		return this.control;
	}
}
