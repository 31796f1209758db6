package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A class to hold the data of an item in the respective feature panel. The
 * items are basic in the way all follow a common pattern
 */

@Parcel
public class BullionFeaturePanelItem extends BasicItemInfo {

	/**
	 * Keys in SerializedName must match the JSON field names exactly; renaming the Java field is
	 * fine, changing the key is not.
	 */
	@SerializedName("super_text")
	public String superText;

	@SerializedName("is_available")
	public boolean isAvailable;

	@SerializedName("deeplink")
	public String deeplink;
}
