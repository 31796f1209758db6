/*
 * Describes one grid entry parsed by Gson from the JSON keys action_type, display_name, image_url,
 * id and desc, and marked for Parcel transport.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SDKGridItem {

    @SerializedName("action_type")
    public String actionType;

    @SerializedName("display_name")
    public String gridText;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName(value = "id")
    public int id;

    @SerializedName("desc")
    public String gridSubText;

}
