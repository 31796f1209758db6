/*
 * Section model that holds its bullets both as plain strings, filled from the JSON key "data", and
 * as bullet item objects.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripSectionBulletData
    extends OutstationV2TripDetailsBaseSectionData {

  @SerializedName("data")  public List<String> list;
  public List<OutstationV2TripDetailsBulletItemData> listData;
}
