/*
 * One grid's data as Gson fills it from JSON: its id and name, the collectionIndex and
 * visibleCount ints, and the list of collection items under collectionData, all read directly by
 * the Parcelable wrappers.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2GridDataModel {

    @SerializedName( "gridId" ) public String gridId;
    @SerializedName( "gridName" ) public String gridName;
    @SerializedName( "collectionIndex" ) public int collectionIndex;
    @SerializedName( "visibleCount" ) public int visibleCount;
    @SerializedName( "collectionData" ) public List<HomeServicesV2CollectionDataModel> homeServicesV2CollectionDataModelList;
}
