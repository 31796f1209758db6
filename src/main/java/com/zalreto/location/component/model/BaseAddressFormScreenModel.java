/*
 * Holds six address-form strings that the Parcelable wrapper writes and reads field by field,
 * needing the empty constructor.
 */
package com.zalreto.location.component.model;

import org.parceler.Parcel;

@Parcel
public class BaseAddressFormScreenModel {

  public String otherAddressText;
  public String addressStreetLocality;
  public String addressBuildingFlatName;
  public String addressTag;
  public String addressLandmark;
  public String addressName;

  public BaseAddressFormScreenModel() {

  }
}
