/*
 * Holds whether a receipt email was sent, plus a message, both mapped from JSON by Gson.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EmailReceiptData {

	@SerializedName("isEmailSent") public boolean isEmailSent;
	@SerializedName("message") public String message;

}
