/*
 * Holds a popup's title, message and cta strings, filled by Gson from JSON keys of the same names.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FriendPopupData {

	@SerializedName("message") public String message;
	@SerializedName("title") public String title;
	@SerializedName("cta") public String cta;

}
