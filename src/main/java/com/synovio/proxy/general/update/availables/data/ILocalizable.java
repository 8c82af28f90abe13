/*
 * Builds the locality key as CNPJ + "/" + version, e.g. "123/2.0".
 */
package com.synovio.proxy.general.update.availables.data;

public interface ILocalizable
{
	public String getCNPJ();
	public String getVersion();
	
	public default String getLocality()
	{
		return this.getCNPJ() + "/" + this.getVersion();
	}
}
