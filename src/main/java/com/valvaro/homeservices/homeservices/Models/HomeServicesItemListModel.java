/*
 * One catalogue item, mapped from JSON by Gson using the SerializedName keys and made parcelable
 * through Parceler's @Parcel.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesItemListModel {
	@SerializedName("itemId")                           public int itemId;
	@SerializedName("description")                      public String description;
	@SerializedName("title")                            public String title;

	/**
	 * The JSON keys shortDescription, longDescription and imgUrl map to fields with different
	 * names, so search by key when tracing server data.
	 */
	@SerializedName("shortDescription")                 public String productShortDescription;
	@SerializedName("longDescription")                  public String productLongDescription;
	@SerializedName("productOnInspectionMessage")       public String productOnInspectionMessage;
	/**
	 * A double here, while HomeServicesAvailabilityResponseModel's price is an int.
	 */
	@SerializedName("price")                            public double price;
	@SerializedName("isRateCardAvailable")              public boolean isRateCardAvailable;
	@SerializedName("priceMessageText")                 public String priceMessageText;

	@SerializedName("imgUrl")                           public String imageUrl;
	@SerializedName("deeplink")                         public String deeplink;
}
