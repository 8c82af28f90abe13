/*
 * JAXB root element ZCSWSF1001 sent to the authorization operation. It carries company, store,
 * store type, movement date, terminal, the required I_VBELN and the payments table T_PAGTO.
 * Through IStoreCodeRequest, a converter can read the store code from I_CODLOJA and write the
 * converted code back into that same field before the request is sent.
 */
package com.synovio.proxy.sap.presale.authorization.data;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder leaves the child elements unordered, so they may appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "ZCSWSF1001")
public class AuthorizationPreSaleRequest implements IStoreCodeRequest {

	@XmlElement(name = "I_CODEMPRESA")
	protected String icodempresa;

	@XmlElement(name = "I_CODLOJA")
	protected String icodloja;

	@XmlElement(name = "I_CODTIPOLOJA")
	protected String icodtipoloja;

	@XmlElement(name = "I_DATAMOVTO")
	protected String idatamovto;

	@XmlElement(name = "I_NUMTERMINAL")
	protected String inumterminal;

	// required = true only marks the element as mandatory in the schema mapping.
	@XmlElement(name = "I_VBELN", required = true)
	protected String ivbeln;

	@XmlElement(name = "T_PAGTO", required = true)
	protected TPAGTO tpagto;

	public String getICODEMPRESA() {

		return icodempresa;
	}

	public void setICODEMPRESA(String value) {

		this.icodempresa = value;
	}

	public String getICODLOJA() {

		return icodloja;
	}

	public void setICODLOJA(String value) {

		this.icodloja = value;
	}

	public String getICODTIPOLOJA() {

		return icodtipoloja;
	}

	public void setICODTIPOLOJA(String value) {

		this.icodtipoloja = value;
	}

	public String getIDATAMOVTO() {

		return idatamovto;
	}

	public void setIDATAMOVTO(String value) {

		this.idatamovto = value;
	}

	public String getINUMTERMINAL() {

		return inumterminal;
	}

	public void setINUMTERMINAL(String value) {

		this.inumterminal = value;
	}

	public String getIVBELN() {

		return ivbeln;
	}

	public void setIVBELN(String value) {

		this.ivbeln = value;
	}

	public TPAGTO getTPAGTO() {

		return tpagto;
	}

	public void setTPAGTO(TPAGTO value) {

		this.tpagto = value;
	}

	// Returns whatever I_CODLOJA holds now: the received code before conversion, the converted one
	// afterwards.
	@Override
	public String getErpStoreCode() {
		return this.icodloja;
	}

	// Overwrites I_CODLOJA in place, so the original store code is not kept anywhere.
	@Override
	public void setConvertedStoreCode(String convertedStoreCode) {
		this.icodloja = convertedStoreCode;
	}

	// Wrapper for T_PAGTO, in which each payment is written as an item child element, named after
	// the field.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"item"
	})
	public static class TPAGTO {

		protected List<AuthorizationPreSalePayment> item;

		public List<AuthorizationPreSalePayment> getItem() {

			// The list is created on first access and there is no setter, so callers fill the
			// table by adding to the list that getItem returns.
			if (item == null) {
				item = new ArrayList<>();
			}
			return this.item;
		}
	}
}
