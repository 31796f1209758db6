/*
 * Plain holder of thirteen string fields and one boolean flag. @Parcel lets
 * HomeServicesV2IntentModel$$Parcelable carry it, and that class sets the parcel order.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2IntentModel {

  public String id;
  public String vendorId;
  public String showAllVendors;
  public String isLanding;
  public String type;
  public String itemName;
  public String itemId;
  public String superCategoryId;
  public String itemQuantity;
  public String productId;
  public String orderId;
  public String originationSource;
  public boolean redirectToSlot;
  public String hasProduct;
}
