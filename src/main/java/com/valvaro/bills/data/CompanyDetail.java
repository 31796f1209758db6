/*
 * Company contact and branding data, read from JSON by Gson via the @SerializedName keys and
 * parcelled by CompanyDetail$$Parcelable, which writes these seven strings in declaration order.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CompanyDetail implements Serializable {
	@SerializedName("supportEmailId")
	public String supportEmailId;
	@SerializedName("displayName")
	public String displayName;
	@SerializedName("companyName")
	public String companyName;
	@SerializedName("logo")
	public String logo;
	@SerializedName("customerCareNumber")
	public String customerCareNumber;
	@SerializedName("customerCareNumber2")
	public String customerCareNumber2;
	@SerializedName("id")
	public String id;
}
