/*
 * Holds one search entry made of six strings, which Gson fills and Parceler makes parcelable, with
 * value equality over all six fields so that equal entries match in hash-based collections.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SearchModel
{
    @SerializedName("titleText")
    public String titleText;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("preposition")
    public String preposition;

    @SerializedName("id")
    public String id;

    @SerializedName("parentText")
    public String parentText;

    @SerializedName("offerText")
    public String offerText;

    /**
     * Combines the six fields with the 17/31 scheme, where a null field adds nothing but still
     * multiplies by 31; for example, a null titleText leaves 17 * 31 = 527 after the first step,
     * and values wrap on int overflow.
     */
    @Override
    public int hashCode()
    {
        int hashCode = 17;

        hashCode =  (titleText == null) ?
                    (hashCode * 31) :
                    (hashCode * 31 + titleText.hashCode());

        hashCode =  (deeplink == null) ?
                    (hashCode * 31) :
                    (hashCode * 31 + deeplink.hashCode());

        hashCode =  (id == null) ?
                    (hashCode * 31) :
                    (hashCode * 31 + id.hashCode());

        hashCode =  (offerText == null) ?
                    (hashCode * 31) :
                    (hashCode * 31 + offerText.hashCode());

        hashCode =  (preposition == null) ?
                    (hashCode * 31) :
                    (hashCode * 31 + preposition.hashCode());

        hashCode =  (parentText == null) ?
                    (hashCode * 31) :
                    (hashCode * 31 + parentText.hashCode());

        return hashCode;
    }

    /**
     * Compares the same six fields that hashCode uses, so equal objects always share a hash;
     * TextUtils.equals counts two nulls as equal and a null against a non-null value as different.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof SearchModel)) { return false; }

        final SearchModel model = (SearchModel) obj;

        if (!TextUtils.equals(model.titleText , titleText))         return false;
        if (!TextUtils.equals(model.preposition , preposition))     return false;
        if (!TextUtils.equals(model.parentText , parentText))       return false;
        if (!TextUtils.equals(model.deeplink , deeplink))           return false;
        if (!TextUtils.equals(model.id , id))                       return false;
        if (!TextUtils.equals(model.offerText , offerText))         return false;

        return true;
    }
}
