/*
 * Data model for one biller, filled from JSON by Gson through the @SerializedName keys and carried
 * between components by CategoryBiller$$Parcelable, whose write order, not this declaration order,
 * fixes the parcel layout.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CategoryBiller implements Serializable {
	@SerializedName("imageText")
	public String imageText;
	@SerializedName("ctaText")
	public String ctaText;
	@SerializedName("headerText")
	public String headerText;
	@SerializedName("billerPresence")
	public int billerPresence;
	/**
	 * Both authenticator arrays share the RequestAuthenticator type, and either may be null.
	 */
	@SerializedName("responseAuthenticators")
	public RequestAuthenticator[] responseAuthenticators;
	@SerializedName("externalBillerId")
	public String externalBillerId;
	/**
	 * The JSON key poweredByLogo differs from the field name; Gson matches on the key, so the
	 * field can be renamed without changing the payload.
	 */
	@SerializedName("poweredByLogo")
	public String vendorLogo;
	@SerializedName("billerCategory")
	public String billerCategory;
	@SerializedName("requestAuthenticators")
	public RequestAuthenticator[] requestAuthenticators;
	@SerializedName("billerCity")
	public BillerCity billerCity;
	@SerializedName("companyId")
	public String companyId;
	@SerializedName("billerCategoryName")
	public String billerCategoryName;
	@SerializedName("merchantId")
	public String merchantId;
	@SerializedName("totalAuthenticators")
	public int totalAuthenticators;
	@SerializedName("imageUrl")
	public String imageUrl;
	@SerializedName("billerType")
	public String billerType;
	@SerializedName("logo")
	public String logo;
	@SerializedName("billerSubCategory")
	public String billerSubCategory;
	@SerializedName("billerSubCategoryName")
	public String billerSubCategoryName;
	@SerializedName("shortName")
	public String shortName;
}
