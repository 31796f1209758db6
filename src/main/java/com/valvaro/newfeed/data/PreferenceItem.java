/*
 * Gson-mapped, Java-serializable record of one preference entry, filled from the JSON keys named
 * in its annotations.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferenceItem implements Serializable{
    /**
     * Boxed Integer, so a missing parentId stays null, while the int fields fall back to 0.
     */
    @SerializedName("parentId")
    public Integer parentId;
    @SerializedName("id")
    public int categoryId;
    @SerializedName("status")
    public int status;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("preferenceName")
    public String preferenceName;
}
