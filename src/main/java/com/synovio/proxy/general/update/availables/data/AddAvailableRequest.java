/*
 * Request for add_available: the CNPJ and version form the locality key, and the IP is the entry
 * recorded under it.
 */
package com.synovio.proxy.general.update.availables.data;

public class AddAvailableRequest implements ILocalizable
{
	private String _cnpj;
	private String _version;
	private String _ip;
	
	@Override
	public String getCNPJ()
	{
		return this._cnpj;
	}
	
	@Override
	public String getVersion()
	{
		return this._version;
	}
	
	public String getIP()
	{
		return this._ip;
	}
}
