/*
 * Mutable holder for one credit card activation record, with one field per TATIVACAO_CARTAO column
 * and the money fields kept as text. Through IStoreCodeRequest, the centre is exposed as a string
 * store code and can be overwritten with a converted one. That is the only way any field changes
 * after construction.
 */
package com.synovio.proxy.sap.creditcard;

import com.synovio.proxy.shared.request.converter.stores.IStoreCodeRequest;

public class CreditCard implements IStoreCodeRequest {
	/**
	 * The store centre, read by getErpStoreCode and replaced by setConvertedStoreCode.
	 */
	private int center;
	private String hash;
	private int coo;
	private int cashier;
	private String serial;
	private String date;
	private String hour;
	private String value;
	private String discount;
	private String percent;
	private String activationValue;
	
	public CreditCard(
			int center,
			String hash,
			int coo,
			int cashier,
			String serial,
			String date,
			String hour,
			String value,
			String discount,
			String percent,
			String activationValue) {
		this.center = center;
		this.hash = hash;
		this.coo = coo;
		this.cashier = cashier;
		this.serial = serial;
		this.date = date;
		this.hour = hour;
		this.value = value;
		this.discount = discount;
		this.percent = percent;
		this.activationValue = activationValue;
	}

	public int getCenter() {
		return center;
	}

	public String getHash() {
		return hash;
	}

	public int getCoo() {
		return coo;
	}

	public int getCashier() {
		return cashier;
	}

	public String getSerial() {
		return serial;
	}

	public String getDate() {
		return date;
	}
	
	public String getHour() {
		return hour;
	}

	public String getValue() {
		return value;
	}

	public String getDiscount() {
		return discount;
	}

	public String getPercent() {
		return percent;
	}

	public String getActivationValue() {
		return activationValue;
	}
	
	@Override
	public String getErpStoreCode() {
		return String.valueOf(this.center);
	}
	
	@Override
	public void setConvertedStoreCode(String convertedStoreCode) {
		// The converted code must be decimal integer text, otherwise NumberFormatException is
		// thrown. Leading zeros are lost: 0123 is stored as 123 and later read back as "123".
		this.center = Integer.parseInt(convertedStoreCode);
	}
}
