/*
 * Category entry that Gson parses from the keys vt, name, is_default and id. It also nests an
 * annotation type that holds three int constants.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CricketCategoriesModel {

    @SerializedName("vt")
    public int viewType;

    @SerializedName("name")
    public String name;

    @SerializedName("is_default")
    public int isDefault;

    @SerializedName("id")
    public int id;

    /**
     * An annotation type with no elements, only the constant int fields 1, 2 and 3.
     */
    public @interface CricketCategoryKind {

        int KIND_ONE = 1;

        int KIND_TWO = 2;

        int KIND_THREE = 3;

    }
}
