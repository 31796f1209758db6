/*
 * Holds bank details that Gson reads from JSON: a validity flag plus bank name, branch, address
 * and IFSC code.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

public class BullionBankDetails {

  @SerializedName("is_valid")
  public boolean isValid;

  @SerializedName("bank")
  public String bankName;

  @SerializedName("branch")
  public String branchName;

  @SerializedName("address")
  public String address;

  @SerializedName("ifsc")
  public String ifscCode;
}
