package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One deal category the user can switch on or off; value is null until the server sends it.
 */
@Parcel
public class UserCategoryPreferences {

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public int id;

    @SerializedName("value")
    public Boolean value;
}
