/*
 * Update prompt settings parsed from JSON and marked @Parcel so that UserUpdateDTO$$Parcelable can
 * carry it through a Parcel. That wrapper creates it with the default no-argument constructor and
 * sets the public fields directly.
 */
package com.zalreto.utilities.volley.userprofile;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserUpdateDTO
{

	@SerializedName("delay")
	public long delay;

	@SerializedName("upgrade_description")
	public String updateDescription;

	@SerializedName("show_on_wifi_only")
	public boolean showOnWifiOnly;

	@SerializedName("update_type")
	public int updateType;

	@SerializedName("upgrade_title")
	public String upgradeTitle;

	@SerializedName("sam_text")
	public String samText;

}
