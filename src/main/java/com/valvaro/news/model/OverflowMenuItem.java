/*
 * Describes one overflow menu entry parsed by Gson, with an int display flag, an id and a name;
 * Parceler can wrap it for a Parcel.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OverflowMenuItem {

    @SerializedName("is_default")
    public int menuShown ;

    @SerializedName("id")
    public int menuId ;

    @SerializedName("name")
    public String menuName;

    public @interface MenuShownType {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;

    }
}
