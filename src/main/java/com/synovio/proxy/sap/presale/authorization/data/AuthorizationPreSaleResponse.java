/*
 * JAXB root element ZCSWSF1001.Response returned by the authorization operation. It holds the
 * E_RETURN text and a T_PAGTO table of AuthorizationPreSalePayment rows. Its nested TPAGTO is a
 * separate class from the request's, so payment rows have to be copied between the two lists
 * rather than passed as a table.
 */
package com.synovio.proxy.sap.presale.authorization.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "ZCSWSF1001.Response")
public class AuthorizationPreSaleResponse {

	@XmlElement(name = "E_RETURN", required = true)
	protected String ereturn;

	@XmlElement(name = "T_PAGTO", required = true)
	protected TPAGTO tpagto;

	public String getERETURN() {

		return ereturn;
	}

	public void setERETURN(String value) {

		this.ereturn = value;
	}

	public TPAGTO getTPAGTO() {

		return tpagto;
	}

	public void setTPAGTO(TPAGTO value) {

		this.tpagto = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"item"
	})
	public static class TPAGTO {

		protected List<AuthorizationPreSalePayment> item;

		public List<AuthorizationPreSalePayment> getItem() {

			// getItem never returns null: a response without a payments table gets an empty list,
			// which is then kept.
			if (item == null) {
				item = new ArrayList<>();
			}
			return this.item;
		}
	}
}
