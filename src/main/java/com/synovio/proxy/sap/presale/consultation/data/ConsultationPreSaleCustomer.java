package com.synovio.proxy.sap.presale.consultation.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de ZCSWSE1000_004 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZCSWSE1000_004", propOrder = { "codcli", "codend", "endereco", "numero", "complemento", "cep", "bairro", "cidade", "estado", "fone1", "fone2",
		"name1", "stkzn", "stcd1", "stcd2", "stcd3" })
public class ConsultationPreSaleCustomer {

	// Binding is by field because of XmlAccessType.FIELD, so this annotation, not the getter name,
	// fixes the XML element name. Renaming the field also requires changing its entry in
	// propOrder, or the JAXB context fails to build.
	@XmlElement(name = "CODCLI")
	protected String codcli;
	// Each propOrder entry names a Java field, not an XML element, so these lowercase names must
	// match the fields exactly. Every mapped field must appear in it once.
	@XmlElement(name = "CODEND")
	protected String codend;
	@XmlElement(name = "ENDERECO")
	protected String endereco;
	@XmlElement(name = "NUMERO")
	protected String numero;
	@XmlElement(name = "COMPLEMENTO")
	protected String complemento;
	// The value is kept as text, so leading zeros and any mask are kept as received. Nothing here
	// checks its length or format.
	@XmlElement(name = "CEP")
	protected String cep;
	@XmlElement(name = "BAIRRO")
	protected String bairro;
	@XmlElement(name = "CIDADE")
	protected String cidade;
	// The order of elements on the wire follows propOrder, not the order of declaration here. Keep
	// both in step when adding a field.
	@XmlElement(name = "ESTADO")
	protected String estado;
	@XmlElement(name = "FONE1")
	protected String fone1;
	@XmlElement(name = "FONE2")
	protected String fone2;
	@XmlElement(name = "NAME1")
	protected String name1;
	@XmlElement(name = "STKZN")
	protected String stkzn;
	// STCD1, STCD2 and STCD3 are separate elements with no rule tying them together. Any of them
	// may be null when the element is absent.
	@XmlElement(name = "STCD1")
	protected String stcd1;
	@XmlElement(name = "STCD2")
	protected String stcd2;
	@XmlElement(name = "STCD3")
	protected String stcd3;

	/**
	 * Obt√©m o valor da propriedade CODCLI.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODCLI() {
		// This returns null when the element was missing from the message. An empty element gives
		// an empty string instead.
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
		// A null value leaves the element out when marshalling. The setter does no trimming or
		// validation.
		this.codcli = value;
	}

	/**
	 * Obt√©m o valor da propriedade CODEND.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCODEND() {
		return codend;
	}

	/**
	 * Define o valor da propriedade CODEND.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCODEND(final String value) {
		this.codend = value;
	}

	/**
	 * Obt√©m o valor da propriedade ENDERECO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getENDERECO() {
		return endereco;
	}

	/**
	 * Define o valor da propriedade ENDERECO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setENDERECO(final String value) {
		this.endereco = value;
	}

	/**
	 * Obt√©m o valor da propriedade NUMERO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNUMERO() {
		return numero;
	}

	/**
	 * Define o valor da propriedade NUMERO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNUMERO(final String value) {
		this.numero = value;
	}

	/**
	 * Obt√©m o valor da propriedade COMPLEMENTO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCOMPLEMENTO() {
		return complemento;
	}

	/**
	 * Define o valor da propriedade COMPLEMENTO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCOMPLEMENTO(final String value) {
		this.complemento = value;
	}

	/**
	 * Obt√©m o valor da propriedade CEP.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCEP() {
		return cep;
	}

	/**
	 * Define o valor da propriedade CEP.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCEP(final String value) {
		this.cep = value;
	}

	/**
	 * Obt√©m o valor da propriedade BAIRRO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getBAIRRO() {
		return bairro;
	}

	/**
	 * Define o valor da propriedade BAIRRO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setBAIRRO(final String value) {
		this.bairro = value;
	}

	/**
	 * Obt√©m o valor da propriedade CIDADE.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getCIDADE() {
		return cidade;
	}

	/**
	 * Define o valor da propriedade CIDADE.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setCIDADE(final String value) {
		this.cidade = value;
	}

	/**
	 * Obt√©m o valor da propriedade ESTADO.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getESTADO() {
		return estado;
	}

	/**
	 * Define o valor da propriedade ESTADO.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setESTADO(final String value) {
		this.estado = value;
	}

	/**
	 * Obt√©m o valor da propriedade FONE1.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getFONE1() {
		return fone1;
	}

	/**
	 * Define o valor da propriedade FONE1.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setFONE1(final String value) {
		this.fone1 = value;
	}

	/**
	 * Obt√©m o valor da propriedade FONE2.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getFONE2() {
		return fone2;
	}

	/**
	 * Define o valor da propriedade FONE2.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setFONE2(final String value) {
		this.fone2 = value;
	}

	/**
	 * Obt√©m o valor da propriedade NAME1.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getNAME1() {
		return name1;
	}

	/**
	 * Define o valor da propriedade NAME1.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setNAME1(final String value) {
		this.name1 = value;
	}

	/**
	 * Obt√©m o valor da propriedade STKZN.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getSTKZN() {
		return stkzn;
	}

	/**
	 * Define o valor da propriedade STKZN.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setSTKZN(final String value) {
		this.stkzn = value;
	}

	/**
	 * Obt√©m o valor da propriedade STCD1.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getSTCD1() {
		return stcd1;
	}

	/**
	 * Define o valor da propriedade STCD1.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setSTCD1(final String value) {
		this.stcd1 = value;
	}

	/**
	 * Obt√©m o valor da propriedade STCD2.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getSTCD2() {
		return stcd2;
	}

	/**
	 * Define o valor da propriedade STCD2.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setSTCD2(final String value) {
		this.stcd2 = value;
	}

	/**
	 * Obt√©m o valor da propriedade STCD3.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getSTCD3() {
		return stcd3;
	}

	/**
	 * Define o valor da propriedade STCD3.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setSTCD3(final String value) {
		this.stcd3 = value;
	}
}
