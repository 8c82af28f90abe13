/*
 * Immutable result of a group lookup with four string fields that are assigned once in the
 * constructor. empty() supplies a placeholder whose fields are all blank.
 */
package com.synovio.proxy.sap.insurance.ecommerce.data;

public class GetGroupResponse {

  /**
   * Builds a new instance on every call with all four fields set to the empty string and none
   * null, so callers can read any getter without a null check.
   */
  public static GetGroupResponse empty() {
    return new GetGroupResponse("", "", "", "");
  }

  private final String primaryCode;
  private final String secondaryCode;
  private final String description;
  private final String protonGroup;

  public GetGroupResponse(String primaryCode, String secondaryCode, String description,
      String protonGroup) {
    this.primaryCode = primaryCode;
    this.secondaryCode = secondaryCode;
    this.description = description;
    this.protonGroup = protonGroup;
  }

  public String getPrimaryCode() {
    return primaryCode;
  }

  public String getSecondaryCode() {
    return secondaryCode;
  }

  public String getDescription() {
    return description;
  }

  public String getProtonGroup() {
    return protonGroup;
  }
}
