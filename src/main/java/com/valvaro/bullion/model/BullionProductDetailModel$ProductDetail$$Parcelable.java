/*
 * Converts a single BullionProductDetailModel.ProductDetail to an Android Parcel and back.
 * writeToParcel writes a presence marker and, for a present detail, its description followed by
 * its title. The Parcel constructor reads the marker and calls readProductDetail only for a
 * present detail. The layout after the marker is the same as each entry in the detail list written
 * by the full product model's parcel code.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionProductDetailModel$ProductDetail$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail> {

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail productDetail;

    /**
     * Only -1 means null; the writer uses 1 for a present detail.
     */
    public BullionProductDetailModel$ProductDetail$$Parcelable(android.os.Parcel parcel) {
        // A leading -1 marks a null value
        com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail;
        if (parcel.readInt() == -1) {
            detail = null;
        } else {
            detail = readProductDetail(parcel);
        }
        productDetail = detail;
    }

    public BullionProductDetailModel$ProductDetail$$Parcelable(com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail) {
        productDetail = detail;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (productDetail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProductDetail(productDetail, parcel, flags);
        }
    }

    /**
     * The read order, description then title, must stay in step with writeProductDetail.
     */
    private com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail readProductDetail(android.os.Parcel parcel) {
        com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail;
        detail = new com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail();
        detail.description = parcel.readString();
        detail.title = parcel.readString();
        return detail;
    }

    /**
     * A null description or title is written as a null string and read back as null.
     */
    private void writeProductDetail(com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail detail, android.os.Parcel parcel, int flags) {
        parcel.writeString(detail.description);
        parcel.writeString(detail.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail getParcel() {
        return productDetail;
    }

    /**
     * Android reaches this through the CREATOR field to recreate the wrapper.
     */
    public static final class ParcelCreator implements Parcelable.Creator<BullionProductDetailModel$ProductDetail$$Parcelable> {

        @Override
        public BullionProductDetailModel$ProductDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionProductDetailModel$ProductDetail$$Parcelable(parcel);
        }

        @Override
        public BullionProductDetailModel$ProductDetail$$Parcelable[] newArray(int size) {
            return new BullionProductDetailModel$ProductDetail$$Parcelable[size];
        }
    }
}
