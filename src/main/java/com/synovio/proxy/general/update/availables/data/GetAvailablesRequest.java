/*
 * Request for get_availables, identified only by CNPJ and version, which form its locality.
 */
package com.synovio.proxy.general.update.availables.data;

public class GetAvailablesRequest implements ILocalizable
{
	private String _cnpj;
	private String _version;
	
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
}
