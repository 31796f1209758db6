package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Request object for the bullion bank data APIs.
 * The entity attribute tells which kind of list is asked for,
 * e.g. the list of banks or the list of branches.
 */
@Parcel
public class BullionBankListingRequest implements Cloneable {

  /**
   * Gson sends requestType as "request_type"; it is not set by the copy constructor below.
   */
  @SerializedName("request_type")
  public String requestType;

  @SerializedName("offset")
  public int offset;

  @SerializedName("entity")
  public String entity;

  @SerializedName("city")
  public String city;

  @SerializedName("bank")
  public String bank;

  @SerializedName("branch")
  public String branch;


  /**
   * The no-arg constructor is marked for Parceler, which builds the object this way and then sets
   * the fields directly.
   */
  @ParcelConstructor
  public BullionBankListingRequest() {
    // Do nothing
  }

  /**
   * This is a shallow copy of all fields, including requestType; the fields are Strings and an
   * int, so the copy shares no mutable state.
   */
  @Override
  public BullionBankListingRequest clone() throws CloneNotSupportedException {
    return (BullionBankListingRequest)super.clone();
  }

  /**
   * Copies only entity, offset, branch, city and bank, so requestType stays null in the new
   * object.
   */
  public BullionBankListingRequest(BullionBankListingRequest request) {
    entity = request.entity;
    offset = request.offset;
    branch = request.branch;
    city = request.city;
    bank = request.bank;
  }

}
