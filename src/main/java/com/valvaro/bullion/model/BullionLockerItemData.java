package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * This class holds the amount and the quantities owned by the user, it also has subtexts for the amount and the quantities
 */

@Parcel
public class BullionLockerItemData {
	/**
	 * Amount and quantity are held as strings from the JSON, so they are shown as given and not
	 * parsed here.
	 */
	@SerializedName("balance_title")
	 public String balanceTitle;

	@SerializedName("amount")
	 public String amount;

	@SerializedName("quantity")
	 public String quantity;

	@SerializedName("quantity_sub_text")
	 public String quantitySubtext;

	@SerializedName("amount_sub_text")
	 public String amountSubtext;
}
