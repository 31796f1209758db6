package com.zalreto.utilities.chathead;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * What a shopping chat head shows: its title and message, its icon, and the wizard and target
 * views' data (JSON text).
 */
@Parcel
public class ChatHeadData {

    @SerializedName("title")
    public String title;

    @SerializedName("wizard_data")
    public String wizardData;

    @SerializedName("id")
    public String id;

    @SerializedName("message")
    public String message;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("shopping_view_data")
    public String shoppingViewData;
}
