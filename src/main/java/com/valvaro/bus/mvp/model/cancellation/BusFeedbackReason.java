/*
 * Holds one feedback reason with its id, text, int selection state and a collectText flag; Gson
 * maps it from JSON, and Parceler rebuilds it through the annotated constructor.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusFeedbackReason implements Cloneable {

    @SerializedName("isSelected")
    public int isSelected;

    @SerializedName("msg")
    public String msg;

    @SerializedName("id")
    public Long id;

    @SerializedName("collectText")
    public boolean collectText;

    @ParcelConstructor
    public BusFeedbackReason(@Nullable Long id, @NonNull String msg, int isSelected, boolean collectText) {
        this.id = id;
        this.msg = msg;
        this.isSelected = isSelected;
        this.collectText = collectText;
    }

    /**
     * Object.clone gives a shallow copy; Long and String are immutable, so the copy's fields can
     * be reassigned without touching the original.
     */
    @Override
    public BusFeedbackReason clone() throws CloneNotSupportedException {
        return (BusFeedbackReason) super.clone();
    }
}
