/*
 * Moves a ProductLongDescriptionData through an Android Parcel: writeToParcel writes -1 for null,
 * or 1 followed by productTitle and productLongDescription. The Parcel constructor, called from
 * CREATOR, reads the marker and the two strings back in that order. Swapping the order on only one
 * side would exchange title and description without raising any error.
 */
package com.valvaro.affiliate.financialservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProductLongDescriptionData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData>
{

    /**
     * The wrapped data, possibly null; getParcel returns it.
     */
    private com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData value;

    /**
     * Any marker other than -1 is taken as present, which matches the 1 that writeToParcel writes.
     */
    public ProductLongDescriptionData$$Parcelable(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData data;
        if (parcel .readInt() == -1) {
            data = null;
        } else {
            data = readcom_valvaro_affiliate_financialservices_Models_ProductLongDescriptionData(parcel);
        }
        value = data;
    }

    /**
     * Holds the data by reference; its fields are read only when writeToParcel runs.
     */
    public ProductLongDescriptionData$$Parcelable(com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData data) {
        value = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (value == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_affiliate_financialservices_Models_ProductLongDescriptionData(value, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the title first and the description second, as the write helper writes them; a null
     * string stays null.
     */
    private com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData readcom_valvaro_affiliate_financialservices_Models_ProductLongDescriptionData(android.os.Parcel parcel) {
        com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData data = new com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData();
        data .productTitle = parcel .readString();
        data .productLongDescription = parcel .readString();
        return data;
    }

    private void writecom_valvaro_affiliate_financialservices_Models_ProductLongDescriptionData(com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData data, android.os.Parcel parcel, int flags) {
        parcel .writeString(data .productTitle);
        parcel .writeString(data .productLongDescription);
    }

    @Override
    public com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData getParcel() {
        return value;
    }

    /**
     * Static field Android uses to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData$$Parcelable>() {


        @Override
        public com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData$$Parcelable[] newArray(int size) {
            return new com.valvaro.affiliate.financialservices.Models.ProductLongDescriptionData$$Parcelable[size];
        }

    }

    ;

}
