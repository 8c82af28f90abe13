package com.synovio.proxy.sap.presale.consultation.data;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de ZCSWSE1000_001 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZCSWSE1000_001", propOrder = { "numpedven", "codfil", "status", "flutilpedido", "fllibfat", "vljurosfin", "codvendr", "dtpedido", "hrpedido", "codcli",
		"endcob", "endent", "tpnota", "numcxa", "filorig", "vltotal", "manha", "tarde", "noite", "madrugada", "vltotiof", "vltotjuros", "descentrega", "numpeddevol",
		"tpdocdevol", "numpedorigem", "valorfrete", "origempedido", "indicafinaliza", "numpedvinculado", "coletanfp" })
public class ConsultationPreSaleOrder {

	// This maps the order header. Item lines carry NUMPEDVEN and CODFIL again, and nothing here
	// keeps them consistent with the header.
	@XmlElement(name = "NUMPEDVEN")
	protected String numpedven;
	@XmlElement(name = "CODFIL")
	protected String codfil;
	@XmlElement(name = "STATUS")
	protected String status;
	@XmlElement(name = "FLUTILPEDIDO")
	protected String flutilpedido;
	@XmlElement(name = "FLLIBFAT")
	protected String fllibfat;
	// Monetary totals are BigDecimal to avoid binary floating-point rounding. As on the items,
	// each one is null when its element is absent.
	@XmlElement(name = "VLJUROSFIN")
	protected BigDecimal vljurosfin;
	@XmlElement(name = "CODVENDR")
	protected String codvendr;
	@XmlElement(name = "DTPEDIDO")
	protected String dtpedido;
	@XmlElement(name = "HRPEDIDO")
	protected String hrpedido;
	@XmlElement(name = "CODCLI")
	protected String codcli;
	// ENDCOB and ENDENT are plain string references. They are not linked to any customer object
	// here.
	@XmlElement(name = "ENDCOB")
	protected String endcob;
	@XmlElement(name = "ENDENT")
	protected String endent;
	@XmlElement(name = "TPNOTA")
	protected String tpnota;
	@XmlElement(name = "NUMCXA")
	protected String numcxa;
	@XmlElement(name = "FILORIG")
	protected String filorig;
	// VLTOTAL is taken as sent. It is not recomputed from item values, freight, IOF or interest.
	@XmlElement(name = "VLTOTAL")
	protected BigDecimal vltotal;
	// The four period fields are independent strings. Nothing here requires exactly one of them to
	// be set.
	@XmlElement(name = "MANHA")
	protected String manha;
	@XmlElement(name = "TARDE")
	protected String tarde;
	@XmlElement(name = "NOITE")
	protected String noite;
	@XmlElement(name = "MADRUGADA")
	protected String madrugada;
	@XmlElement(name = "VLTOTIOF")
	protected BigDecimal vltotiof;
	@XmlElement(name = "VLTOTJUROS")
	protected BigDecimal vltotjuros;
	@XmlElement(name = "DESCENTREGA")
	protected String descentrega;
	// The return-order fields and the linked-order fields may all be null on an ordinary order.
	@XmlElement(name = "NUMPEDDEVOL")
	protected String numpeddevol;
	@XmlElement(name = "TPDOCDEVOL")
	protected String tpdocdevol;
	@XmlElement(name = "NUMPEDORIGEM")
	protected String numpedorigem;
	// VALORFRETE is an order-level value. The item-level freight fields are separate and are not
	// checked against it.
	@XmlElement(name = "VALORFRETE")
	protected BigDecimal valorfrete;
	@XmlElement(name = "ORIGEMPEDIDO")
	protected String origempedido;
	@XmlElement(name = "INDICAFINALIZA")
	protected String indicafinaliza;
	@XmlElement(name = "NUMPEDVINCULADO")
	protected String numpedvinculado;
	@XmlElement(name = "COLETANFP")
	protected String coletanfp;

	/**
	 * Obt√©m o valor da propriedade NUMPEDVEN.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMPEDVEN() {
		// This returns the raw string, or null if the element was missing.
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
		// Setting null removes the element from the marshalled output.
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
	 * Obt√©m o valor da propriedade FLUTILPEDIDO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getFLUTILPEDIDO() {
		return flutilpedido;
	}

	/**
	 * Define o valor da propriedade FLUTILPEDIDO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setFLUTILPEDIDO(final String value) {
		this.flutilpedido = value;
	}

	/**
	 * Obt√©m o valor da propriedade FLLIBFAT.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getFLLIBFAT() {
		return fllibfat;
	}

	/**
	 * Define o valor da propriedade FLLIBFAT.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setFLLIBFAT(final String value) {
		this.fllibfat = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLJUROSFIN.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLJUROSFIN() {
		return vljurosfin;
	}

	/**
	 * Define o valor da propriedade VLJUROSFIN.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLJUROSFIN(final BigDecimal value) {
		this.vljurosfin = value;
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
	 * Obt√©m o valor da propriedade ENDCOB.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getENDCOB() {
		return endcob;
	}

	/**
	 * Define o valor da propriedade ENDCOB.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setENDCOB(final String value) {
		this.endcob = value;
	}

	/**
	 * Obt√©m o valor da propriedade ENDENT.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getENDENT() {
		return endent;
	}

	/**
	 * Define o valor da propriedade ENDENT.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setENDENT(final String value) {
		this.endent = value;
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
	 * Obt√©m o valor da propriedade NUMCXA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMCXA() {
		return numcxa;
	}

	/**
	 * Define o valor da propriedade NUMCXA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMCXA(final String value) {
		this.numcxa = value;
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
	 * Obt√©m o valor da propriedade VLTOTAL.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLTOTAL() {
		return vltotal;
	}

	/**
	 * Define o valor da propriedade VLTOTAL.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLTOTAL(final BigDecimal value) {
		this.vltotal = value;
	}

	/**
	 * Obt√©m o valor da propriedade MANHA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getMANHA() {
		return manha;
	}

	/**
	 * Define o valor da propriedade MANHA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setMANHA(final String value) {
		this.manha = value;
	}

	/**
	 * Obt√©m o valor da propriedade TARDE.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getTARDE() {
		return tarde;
	}

	/**
	 * Define o valor da propriedade TARDE.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setTARDE(final String value) {
		this.tarde = value;
	}

	/**
	 * Obt√©m o valor da propriedade NOITE.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNOITE() {
		return noite;
	}

	/**
	 * Define o valor da propriedade NOITE.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNOITE(final String value) {
		this.noite = value;
	}

	/**
	 * Obt√©m o valor da propriedade MADRUGADA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getMADRUGADA() {
		return madrugada;
	}

	/**
	 * Define o valor da propriedade MADRUGADA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setMADRUGADA(final String value) {
		this.madrugada = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLTOTIOF.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLTOTIOF() {
		return vltotiof;
	}

	/**
	 * Define o valor da propriedade VLTOTIOF.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLTOTIOF(final BigDecimal value) {
		this.vltotiof = value;
	}

	/**
	 * Obt√©m o valor da propriedade VLTOTJUROS.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVLTOTJUROS() {
		return vltotjuros;
	}

	/**
	 * Define o valor da propriedade VLTOTJUROS.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVLTOTJUROS(final BigDecimal value) {
		this.vltotjuros = value;
	}

	/**
	 * Obt√©m o valor da propriedade DESCENTREGA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getDESCENTREGA() {
		return descentrega;
	}

	/**
	 * Define o valor da propriedade DESCENTREGA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setDESCENTREGA(final String value) {
		this.descentrega = value;
	}

	/**
	 * Obt√©m o valor da propriedade NUMPEDDEVOL.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMPEDDEVOL() {
		return numpeddevol;
	}

	/**
	 * Define o valor da propriedade NUMPEDDEVOL.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMPEDDEVOL(final String value) {
		this.numpeddevol = value;
	}

	/**
	 * Obt√©m o valor da propriedade TPDOCDEVOL.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getTPDOCDEVOL() {
		return tpdocdevol;
	}

	/**
	 * Define o valor da propriedade TPDOCDEVOL.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setTPDOCDEVOL(final String value) {
		this.tpdocdevol = value;
	}

	/**
	 * Obt√©m o valor da propriedade NUMPEDORIGEM.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMPEDORIGEM() {
		return numpedorigem;
	}

	/**
	 * Define o valor da propriedade NUMPEDORIGEM.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMPEDORIGEM(final String value) {
		this.numpedorigem = value;
	}

	/**
	 * Obt√©m o valor da propriedade VALORFRETE.
	 * 
	 * @return possible object is {@link BigDecimal }
	 *         
	 */
	public BigDecimal getVALORFRETE() {
		return valorfrete;
	}

	/**
	 * Define o valor da propriedade VALORFRETE.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 *            
	 */
	public void setVALORFRETE(final BigDecimal value) {
		this.valorfrete = value;
	}

	/**
	 * Obt√©m o valor da propriedade ORIGEMPEDIDO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getORIGEMPEDIDO() {
		return origempedido;
	}

	/**
	 * Define o valor da propriedade ORIGEMPEDIDO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setORIGEMPEDIDO(final String value) {
		this.origempedido = value;
	}

	/**
	 * Obt√©m o valor da propriedade INDICAFINALIZA.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getINDICAFINALIZA() {
		return indicafinaliza;
	}

	/**
	 * Define o valor da propriedade INDICAFINALIZA.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setINDICAFINALIZA(final String value) {
		this.indicafinaliza = value;
	}

	/**
	 * Obt√©m o valor da propriedade NUMPEDVINCULADO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMPEDVINCULADO() {
		return numpedvinculado;
	}

	/**
	 * Define o valor da propriedade NUMPEDVINCULADO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMPEDVINCULADO(final String value) {
		this.numpedvinculado = value;
	}

	/**
	 * Obt√©m o valor da propriedade COLETANFP.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCOLETANFP() {
		return coletanfp;
	}

	/**
	 * Define o valor da propriedade COLETANFP.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCOLETANFP(final String value) {
		this.coletanfp = value;
	}
}
