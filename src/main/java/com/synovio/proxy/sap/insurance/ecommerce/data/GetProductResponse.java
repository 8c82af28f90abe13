/*
 * Immutable result of a product lookup that holds one value, the product name, exactly as it was
 * passed in.
 */
package com.synovio.proxy.sap.insurance.ecommerce.data;

public class GetProductResponse {

  private final String productName;

  public GetProductResponse(String productName) {
    this.productName = productName;
  }

  public String getProductName() {
    return productName;
  }
}
