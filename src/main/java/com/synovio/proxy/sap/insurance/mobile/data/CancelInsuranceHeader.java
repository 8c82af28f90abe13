/*
 * Immutable header record for a cancellation result, holding 28 string values that the constructor
 * assigns once and nothing changes afterwards, since every field is final. Every value, including
 * date, value and cancelled, stays plain text with no parsing, formatting or normalisation here.
 * The getters return the stored references directly.
 */
package com.synovio.proxy.sap.insurance.mobile.data;

public class CancelInsuranceHeader {

  /**
   * The fields are declared in exactly the same order as the constructor parameters, which makes
   * the positional mapping easy to check when a value is added or removed.
   */
  private final String id;
  private final String store;
  private final String transaction;
  private final String serie;
  private final String pdv;
  private final String printer;
  /**
   * Kept as text, so the date keeps whatever layout the source supplied; nothing here checks or
   * converts it.
   */
  private final String date;
  private final String vendor;
  /**
   * Kept as text, so an amount keeps its original decimal separator and precision with no
   * rounding.
   */
  private final String value;
  private final String cancelled;
  private final String description;
  private final String coupon;
  private final String name;
  private final String gender;
  private final String birth;
  private final String personType;
  private final String document;
  private final String address;
  private final String number;
  private final String block;
  private final String cep;
  private final String city;
  private final String uf;
  private final String ddd;
  private final String prefix;
  private final String sufix;
  private final String civilState;
  private final String type;

  /**
   * Takes all 28 values by position, and every parameter is a String. Passing two arguments in the
   * wrong order therefore compiles without error and silently swaps those fields, so callers must
   * match this parameter order exactly. Values are stored as given, with no null check, trimming
   * or validation, so a null argument comes back as null from its getter.
   */
  public CancelInsuranceHeader(String id, String store, String transaction, String serie,
      String pdv, String printer, String date, String vendor, String value, String cancelled,
      String description, String coupon, String name, String gender, String birth,
      String personType, String document, String address, String number, String block, String cep,
      String city, String uf, String ddd, String prefix, String sufix, String civilState,
      String type) {
    this.id = id;
    this.store = store;
    this.transaction = transaction;
    this.serie = serie;
    this.pdv = pdv;
    this.printer = printer;
    this.date = date;
    this.vendor = vendor;
    this.value = value;
    this.cancelled = cancelled;
    this.description = description;
    this.coupon = coupon;
    this.name = name;
    this.gender = gender;
    this.birth = birth;
    this.personType = personType;
    this.document = document;
    this.address = address;
    this.number = number;
    this.block = block;
    this.cep = cep;
    this.city = city;
    this.uf = uf;
    this.ddd = ddd;
    this.prefix = prefix;
    this.sufix = sufix;
    this.civilState = civilState;
    this.type = type;
  }

  public String getId() {
    return id;
  }

  public String getStore() {
    return store;
  }

  public String getTransaction() {
    return transaction;
  }

  public String getSerie() {
    return serie;
  }

  public String getPdv() {
    return pdv;
  }

  public String getPrinter() {
    return printer;
  }

  public String getDate() {
    return date;
  }

  public String getVendor() {
    return vendor;
  }

  public String getValue() {
    return value;
  }

  public String getCancelled() {
    return cancelled;
  }

  public String getDescription() {
    return description;
  }

  public String getCoupon() {
    return coupon;
  }

  public String getName() {
    return name;
  }

  public String getGender() {
    return gender;
  }

  public String getBirth() {
    return birth;
  }

  public String getPersonType() {
    return personType;
  }

  public String getDocument() {
    return document;
  }

  public String getAddress() {
    return address;
  }

  public String getNumber() {
    return number;
  }

  public String getBlock() {
    return block;
  }

  public String getCep() {
    return cep;
  }

  public String getCity() {
    return city;
  }

  public String getUf() {
    return uf;
  }

  public String getDdd() {
    return ddd;
  }

  public String getPrefix() {
    return prefix;
  }

  public String getSufix() {
    return sufix;
  }

  public String getCivilState() {
    return civilState;
  }
}
