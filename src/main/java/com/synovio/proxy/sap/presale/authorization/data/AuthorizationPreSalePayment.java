/*
 * JAXB binding of one payment row (XML type ZCSWSE1000_006) in the T_PAGTO tables of both the
 * authorization request and response; its upper-case accessors are for calling code only.
 */
package com.synovio.proxy.sap.presale.authorization.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so the accessors play no
 * part in the XML; propOrder fixes the output order to CONDPGTO, FORMA, NUMPRC, VALLAN.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZCSWSE1000_006", propOrder = {
	"condpgto",
	"forma",
	"numprc",
	"vallan"
})
public class AuthorizationPreSalePayment {

	@XmlElement(name = "CONDPGTO")
	protected String condpgto;

	@XmlElement(name = "FORMA")
	protected String forma;

	@XmlElement(name = "NUMPRC")
	protected String numprc;

	// BigDecimal keeps the amount exact when it is marshalled.
	@XmlElement(name = "VALLAN")
	protected BigDecimal vallan;

	public String getCONDPGTO() {

		return condpgto;
	}

	public void setCONDPGTO(String value) {

		this.condpgto = value;
	}

	public String getFORMA() {

		return forma;
	}

	public void setFORMA(String value) {

		this.forma = value;
	}

	public String getNUMPRC() {

		return numprc;
	}

	public void setNUMPRC(String value) {

		this.numprc = value;
	}

	public BigDecimal getVALLAN() {

		return vallan;
	}

	public void setVALLAN(BigDecimal value) {

		this.vallan = value;
	}
}
