/*
 * Lets a ProductLongDescriptionData travel through an Android Parcel. It writes a -1/1 null marker
 * and then productTitle and productLongDescription as two strings, in that order. The Parcel
 * constructor reads the same layout back, and CREATOR sends unparceling through that constructor.
 * getParcel returns the wrapped object.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProductLongDescriptionData$$Parcelable implements Parcelable, ParcelWrapper<ProductLongDescriptionData> {

    /**
     * Android reflects on this static CREATOR to rebuild wrappers, and newArray only allocates an
     * empty array.
     */
    public static final ProductDataParcelableCreator CREATOR = new ProductLongDescriptionData$$Parcelable.ProductDataParcelableCreator();
    private ProductLongDescriptionData productLongDescriptionData;

    public ProductLongDescriptionData$$Parcelable(Parcel parcel) {
        // -1 means null was written; otherwise the title and then the description follow.
        productLongDescriptionData = parcel.readInt() == -1?null:this.readProductLongDescriptionData(parcel);
    }

    public ProductLongDescriptionData$$Parcelable(ProductLongDescriptionData data) {
        productLongDescriptionData = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(productLongDescriptionData == null) {
            // Writes -1 for null, the marker the constructor checks for before reading the two
            // strings.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeProductLongDescriptionData(productLongDescriptionData, parcel, flags);
        }
    }

    /**
     * Reads the title before the description, matching writeProductLongDescriptionData; changing
     * the order on one side only would swap the two fields on restore.
     */
    private ProductLongDescriptionData readProductLongDescriptionData(Parcel parcel) {
        ProductLongDescriptionData data = new ProductLongDescriptionData();
        data.productTitle = parcel.readString();
        data.productLongDescription = parcel.readString();
        return data;
    }

    private void writeProductLongDescriptionData(ProductLongDescriptionData data, Parcel parcel, int flags) {
        parcel.writeString(data.productTitle);
        parcel.writeString(data.productLongDescription);
    }

    public int describeContents() {
        return 0;
    }

    public ProductLongDescriptionData getParcel() {
        return productLongDescriptionData;
    }

    public static final class ProductDataParcelableCreator implements Creator<ProductLongDescriptionData$$Parcelable> {

        public ProductDataParcelableCreator() {
        }

        public ProductLongDescriptionData$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductLongDescriptionData$$Parcelable(parcel);
        }

        public ProductLongDescriptionData$$Parcelable[] newArray(int size) {
            return new ProductLongDescriptionData$$Parcelable[size];
        }
    }
}
