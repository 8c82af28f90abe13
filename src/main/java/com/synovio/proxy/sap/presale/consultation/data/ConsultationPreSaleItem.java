package com.synovio.proxy.sap.presale.consultation.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de ZCSWSE1000_002 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZCSWSE1000_002", propOrder = { "numpedven", "codfil", "status", "tpnota", "filorig", "codvendr", "flvdantec", "coditprod", "dtpedido", "hrpedido",
		"item", "qtcomp", "precounit", "aliqicm", "peso", "codforneppf", "numnota", "dtnota", "codcli", "vlfrete", "vlfretesegrat", "dtentrega", "vliof", "vljuros",
		"tpped", "vltotitemorig", "vldescitemorig", "percdpicln", "vlfretetotalrat", "vlfretedescontorat", "descprod", "ean11", "codfilretira", "descfilretira",
		"retiraloja", "mantempreco" })
public class ConsultationPreSaleItem {

	// Element names are the uppercase XML names and field names are their lowercase copies. The
	// XML side must not change, because the remote structure defines it.
	@XmlElement(name = "NUMPEDVEN")
	protected String numpedven;
	@XmlElement(name = "CODFIL")
	protected String codfil;
	@XmlElement(name = "STATUS")
	protected String status;
	@XmlElement(name = "TPNOTA")
	protected String tpnota;
	@XmlElement(name = "FILORIG")
	protected String filorig;
	@XmlElement(name = "CODVENDR")
	protected String codvendr;
	@XmlElement(name = "FLVDANTEC")
	protected String flvdantec;
	@XmlElement(name = "CODITPROD")
	protected String coditprod;
	// The date and time stay as raw strings with no parsing. Comparing or sorting them as text is
	// only correct if the sender uses a fixed-width, most-significant-first layout.
	@XmlElement(name = "DTPEDIDO")
	protected String dtpedido;
	@XmlElement(name = "HRPEDIDO")
	protected String hrpedido;
	@XmlElement(name = "ITEM")
	protected String item;
	// Quantities, prices, rates and weights use BigDecimal so decimal values survive the round
	// trip exactly. The scale is taken from the XML text, so 1.50 and 1.5 are not equal under
	// equals().
	@XmlElement(name = "QTCOMP")
	protected BigDecimal qtcomp;
	@XmlElement(name = "PRECOUNIT")
	protected BigDecimal precounit;
	// The rate is stored as sent. This class does not state whether it is a fraction or a
	// percentage, so do not rescale it here.
	@XmlElement(name = "ALIQICM")
	protected BigDecimal aliqicm;
	@XmlElement(name = "PESO")
	protected BigDecimal peso;
	@XmlElement(name = "CODFORNEPPF")
	protected String codforneppf;
	@XmlElement(name = "NUMNOTA")
	protected String numnota;
	@XmlElement(name = "DTNOTA")
	protected String dtnota;
	// This has the same element name as the customer record's CODCLI. Nothing here enforces that
	// the two values match.
	@XmlElement(name = "CODCLI")
	protected String codcli;
	// Freight, IOF and interest amounts are separate fields and are never summed or checked
	// against each other in this class.
	@XmlElement(name = "VLFRETE")
	protected BigDecimal vlfrete;
	@XmlElement(name = "VLFRETESEGRAT")
	protected BigDecimal vlfretesegrat;
	@XmlElement(name = "DTENTREGA")
	protected String dtentrega;
	@XmlElement(name = "VLIOF")
	protected BigDecimal vliof;
	@XmlElement(name = "VLJUROS")
	protected BigDecimal vljuros;
	@XmlElement(name = "TPPED")
	protected String tpped;
	// The original total and the original discount are carried side by side. Any net value must be
	// computed by the caller, with null checked first.
	@XmlElement(name = "VLTOTITEMORIG")
	protected BigDecimal vltotitemorig;
	@XmlElement(name = "VLDESCITEMORIG")
	protected BigDecimal vldescitemorig;
	// This is a BigDecimal that may be null. Callers doing arithmetic must handle an absent
	// element.
	@XmlElement(name = "PERCDPICLN")
	protected BigDecimal percdpicln;
	@XmlElement(name = "VLFRETETOTALRAT")
	protected BigDecimal vlfretetotalrat;
	@XmlElement(name = "VLFRETEDESCONTORAT")
	protected BigDecimal vlfretedescontorat;
	@XmlElement(name = "DESCPROD")
	protected String descprod;
	// This is a string, so leading zeros in the code are kept. Parsing it as a number would drop
	// them.
	@XmlElement(name = "EAN11")
	protected String ean11;
	@XmlElement(name = "CODFILRETIRA")
	protected String codfilretira;
	@XmlElement(name = "DESCFILRETIRA")
	protected String descfilretira;
	// Flags such as RETIRALOJA and MANTEMPRECO are strings, not booleans. Their allowed values are
	// not defined here, so compare them as received.
	@XmlElement(name = "RETIRALOJA")
	protected String retiraloja;
	@XmlElement(name = "MANTEMPRECO")
	protected String mantempreco;

	/**
	 * Obt√©m o valor da propriedade NUMPEDVEN.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMPEDVEN() {
		return numpedven;
	}

	/**
	 * Define o valor da propriedade NUMPEDVEN.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMPEDVEN(final String value) {
		this.numpedven = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODFIL.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODFIL() {
		return codfil;
	}

	/**
	 * Define o valor da propriedade CODFIL.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODFIL(final String value) {
		this.codfil = value;
	}

	/**
	 * Obt√©m o valor da propriedade STATUS.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getSTATUS() {
		return status;
	}

	/**
	 * Define o valor da propriedade STATUS.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setSTATUS(final String value) {
		this.status = value;
	}

	/**
	 * Obt√©m o valor da propriedade TPNOTA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getTPNOTA() {
		return tpnota;
	}

	/**
	 * Define o valor da propriedade TPNOTA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setTPNOTA(final String value) {
		this.tpnota = value;
	}

	/**
	 * Obt√©m o valor da propriedade FILORIG.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getFILORIG() {
		return filorig;
	}

	/**
	 * Define o valor da propriedade FILORIG.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setFILORIG(final String value) {
		this.filorig = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODVENDR.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODVENDR() {
		return codvendr;
	}

	/**
	 * Define o valor da propriedade CODVENDR.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODVENDR(final String value) {
		this.codvendr = value;
	}

	/**
	 * Obt√©m o valor da propriedade FLVDANTEC.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getFLVDANTEC() {
		return flvdantec;
	}

	/**
	 * Define o valor da propriedade FLVDANTEC.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setFLVDANTEC(final String value) {
		this.flvdantec = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODITPROD.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODITPROD() {
		return coditprod;
	}

	/**
	 * Define o valor da propriedade CODITPROD.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODITPROD(final String value) {
		this.coditprod = value;
	}

	/**
	 * Obt√©m o valor da propriedade DTPEDIDO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getDTPEDIDO() {
		return dtpedido;
	}

	/**
	 * Define o valor da propriedade DTPEDIDO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setDTPEDIDO(final String value) {
		this.dtpedido = value;
	}

	/**
	 * Obt√©m o valor da propriedade HRPEDIDO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getHRPEDIDO() {
		return hrpedido;
	}

	/**
	 * Define o valor da propriedade HRPEDIDO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setHRPEDIDO(final String value) {
		this.hrpedido = value;
	}

	/**
	 * Obt√©m o valor da propriedade ITEM.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getITEM() {
		return item;
	}

	/**
	 * Define o valor da propriedade ITEM.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setITEM(final String value) {
		this.item = value;
	}

	/**
	 * Obt√©m o valor da propriedade QTCOMP.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getQTCOMP() {
		// This may return null. BigDecimal arithmetic on it without a check throws
		// NullPointerException.
		return qtcomp;
	}

	/**
	 * Define o valor da propriedade QTCOMP.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setQTCOMP(final BigDecimal value) {
		// The reference is stored as given. BigDecimal is immutable, so sharing it is harmless.
		this.qtcomp = value;
	}

	/**
	 * Obt√©m o valor da propriedade PRECOUNIT.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getPRECOUNIT() {
		return precounit;
	}

	/**
	 * Define o valor da propriedade PRECOUNIT.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setPRECOUNIT(final BigDecimal value) {
		this.precounit = value;
	}

	/**
	 * Obt√©m o valor da propriedade ALIQICM.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getALIQICM() {
		return aliqicm;
	}

	/**
	 * Define o valor da propriedade ALIQICM.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setALIQICM(final BigDecimal value) {
		this.aliqicm = value;
	}

	/**
	 * Obt√©m o valor da propriedade PESO.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getPESO() {
		return peso;
	}

	/**
	 * Define o valor da propriedade PESO.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setPESO(final BigDecimal value) {
		this.peso = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODFORNEPPF.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODFORNEPPF() {
		return codforneppf;
	}

	/**
	 * Define o valor da propriedade CODFORNEPPF.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODFORNEPPF(final String value) {
		this.codforneppf = value;
	}

	/**
	 * Obt√©m o valor da propriedade NUMNOTA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMNOTA() {
		return numnota;
	}

	/**
	 * Define o valor da propriedade NUMNOTA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMNOTA(final String value) {
		this.numnota = value;
	}

	/**
	 * Obt√©m o valor da propriedade DTNOTA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getDTNOTA() {
		return dtnota;
	}

	/**
	 * Define o valor da propriedade DTNOTA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setDTNOTA(final String value) {
		this.dtnota = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODCLI.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODCLI() {
		return codcli;
	}

	/**
	 * Define o valor da propriedade CODCLI.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODCLI(final String value) {
		this.codcli = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLFRETE.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLFRETE() {
		return vlfrete;
	}

	/**
	 * Define o valor da propriedade VLFRETE.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLFRETE(final BigDecimal value) {
		this.vlfrete = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLFRETESEGRAT.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLFRETESEGRAT() {
		return vlfretesegrat;
	}

	/**
	 * Define o valor da propriedade VLFRETESEGRAT.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLFRETESEGRAT(final BigDecimal value) {
		this.vlfretesegrat = value;
	}

	/**
	 * Obt√©m o valor da propriedade DTENTREGA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getDTENTREGA() {
		return dtentrega;
	}

	/**
	 * Define o valor da propriedade DTENTREGA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setDTENTREGA(final String value) {
		this.dtentrega = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLIOF.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLIOF() {
		return vliof;
	}

	/**
	 * Define o valor da propriedade VLIOF.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLIOF(final BigDecimal value) {
		this.vliof = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLJUROS.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLJUROS() {
		return vljuros;
	}

	/**
	 * Define o valor da propriedade VLJUROS.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLJUROS(final BigDecimal value) {
		this.vljuros = value;
	}

	/**
	 * Obt√©m o valor da propriedade TPPED.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getTPPED() {
		return tpped;
	}

	/**
	 * Define o valor da propriedade TPPED.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setTPPED(final String value) {
		this.tpped = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLTOTITEMORIG.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLTOTITEMORIG() {
		return vltotitemorig;
	}

	/**
	 * Define o valor da propriedade VLTOTITEMORIG.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLTOTITEMORIG(final BigDecimal value) {
		this.vltotitemorig = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLDESCITEMORIG.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLDESCITEMORIG() {
		return vldescitemorig;
	}

	/**
	 * Define o valor da propriedade VLDESCITEMORIG.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLDESCITEMORIG(final BigDecimal value) {
		this.vldescitemorig = value;
	}

	/**
	 * Obt√©m o valor da propriedade PERCDPICLN.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getPERCDPICLN() {
		return percdpicln;
	}

	/**
	 * Define o valor da propriedade PERCDPICLN.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setPERCDPICLN(final BigDecimal value) {
		this.percdpicln = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLFRETETOTALRAT.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLFRETETOTALRAT() {
		return vlfretetotalrat;
	}

	/**
	 * Define o valor da propriedade VLFRETETOTALRAT.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLFRETETOTALRAT(final BigDecimal value) {
		this.vlfretetotalrat = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLFRETEDESCONTORAT.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLFRETEDESCONTORAT() {
		return vlfretedescontorat;
	}

	/**
	 * Define o valor da propriedade VLFRETEDESCONTORAT.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLFRETEDESCONTORAT(final BigDecimal value) {
		this.vlfretedescontorat = value;
	}

	/**
	 * Obt√©m o valor da propriedade DESCPROD.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getDESCPROD() {
		return descprod;
	}

	/**
	 * Define o valor da propriedade DESCPROD.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setDESCPROD(final String value) {
		this.descprod = value;
	}

	/**
	 * Obt√©m o valor da propriedade EAN11.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getEAN11() {
		return ean11;
	}

	/**
	 * Define o valor da propriedade EAN11.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setEAN11(final String value) {
		this.ean11 = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODFILRETIRA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODFILRETIRA() {
		return codfilretira;
	}

	/**
	 * Define o valor da propriedade CODFILRETIRA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODFILRETIRA(final String value) {
		this.codfilretira = value;
	}

	/**
	 * Obt√©m o valor da propriedade DESCFILRETIRA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getDESCFILRETIRA() {
		return descfilretira;
	}

	/**
	 * Define o valor da propriedade DESCFILRETIRA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setDESCFILRETIRA(final String value) {
		this.descfilretira = value;
	}

	/**
	 * Obt√©m o valor da propriedade RETIRALOJA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getRETIRALOJA() {
		return retiraloja;
	}

	/**
	 * Define o valor da propriedade RETIRALOJA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setRETIRALOJA(final String value) {
		this.retiraloja = value;
	}

	/**
	 * Obt√©m o valor da propriedade MANTEMPRECO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getMANTEMPRECO() {
		return mantempreco;
	}

	/**
	 * Define o valor da propriedade MANTEMPRECO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setMANTEMPRECO(final String value) {
		this.mantempreco = value;
	}
}
