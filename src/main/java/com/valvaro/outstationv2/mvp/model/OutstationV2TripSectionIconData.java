/*
 * Section model whose icon items, each with an icon URL, a value and a key, are filled from the
 * JSON key "data".
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripSectionIconData
    extends OutstationV2TripDetailsBaseSectionData {

  @SerializedName("data")
  public List<OutstationV2TripDetailsIconItemData> list;
}
