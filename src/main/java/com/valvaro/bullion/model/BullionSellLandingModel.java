/*
 * Holds the sell landing data that Gson fills from JSON keys named by each SerializedName and that
 * Parceler can parcel: a vendor list, where each vendor adds deposit methods and locker info to
 * the fields it inherits.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class BullionSellLandingModel extends BullionLandingBaseModel
{

  @SerializedName("vendor_data")
  public ArrayList<VendorData> vendorData;

  @Parcel
  public static class DepositMethod extends BasicItemInfo
  {
    @SerializedName("acc_type")
    public String accType;
    @SerializedName("payment_type")
    public String paymentType;
    @SerializedName("regex")
    public String regex;
  }

  @Parcel
  public static class VendorData extends BullionConversionVendorData
  {
    @SerializedName("deposit_method_title")
    public String depositMethodTitle;
    @SerializedName("deposit_methods")
    public ArrayList<DepositMethod> depositMethods;
    @SerializedName("locker_info")
    public BullionLockerItemData lockerInfo;
  }
}
