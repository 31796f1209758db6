/*
 * Converts a BullionProductDetailModel.ProductSpecifications to an Android Parcel and back.
 * writeToParcel writes a presence marker and, for a present object, fifteen values through
 * writeProductSpecifications: nine strings, three ints and three doubles. The Parcel constructor
 * reads the marker and rebuilds the object with readProductSpecifications. The value order is not
 * the declaration order in the model, so the two methods must be changed together.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionProductDetailModel$ProductSpecifications$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications> {

    /**
     * Android looks up this field by name to recreate the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications productSpecifications;

    /**
     * Any marker other than -1 counts as present, and the writer writes 1 for that case.
     */
    public BullionProductDetailModel$ProductSpecifications$$Parcelable(android.os.Parcel parcel) {
        // A leading -1 marks a null value
        com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications specifications;
        if (parcel.readInt() == -1) {
            specifications = null;
        } else {
            specifications = readProductSpecifications(parcel);
        }
        productSpecifications = specifications;
    }

    public BullionProductDetailModel$ProductSpecifications$$Parcelable(com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications specifications) {
        productSpecifications = specifications;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Example: a present object writes 1, then itemType, productVendorSubtext, productId,
        // purity, maxQuantity and the remaining ten values in the order of
        // writeProductSpecifications.
        if (productSpecifications == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProductSpecifications(productSpecifications, parcel, flags);
        }
    }

    /**
     * Each read must use the type of its matching write. The ints are maxQuantity, minQuantity and
     * currentQuantity, and the doubles are productWeight, productCharge and lockerBalance.
     */
    private com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications readProductSpecifications(android.os.Parcel parcel) {
        com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications specifications;
        specifications = new com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications();
        specifications.itemType = parcel.readString();
        specifications.productVendorSubtext = parcel.readString();
        specifications.productId = parcel.readString();
        specifications.purity = parcel.readString();
        specifications.maxQuantity = parcel.readInt();
        specifications.currencySymbol = parcel.readString();
        specifications.productWeight = parcel.readDouble();
        specifications.productName = parcel.readString();
        specifications.quantitySymbol = parcel.readString();
        specifications.productChargeSubtext = parcel.readString();
        specifications.productCharge = parcel.readDouble();
        specifications.lockerBalance = parcel.readDouble();
        specifications.minQuantity = parcel.readInt();
        specifications.finalPayableValueSubtext = parcel.readString();
        // currentQuantity is read like the other ints, so a stored -1 comes back as -1.
        specifications.currentQuantity = parcel.readInt();
        return specifications;
    }

    /**
     * A null string field is written as null and read back as null; the int and double fields can
     * never be null.
     */
    private void writeProductSpecifications(com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications specifications, android.os.Parcel parcel, int flags) {
        parcel.writeString(specifications.itemType);
        parcel.writeString(specifications.productVendorSubtext);
        parcel.writeString(specifications.productId);
        parcel.writeString(specifications.purity);
        parcel.writeInt(specifications.maxQuantity);
        parcel.writeString(specifications.currencySymbol);
        parcel.writeDouble(specifications.productWeight);
        parcel.writeString(specifications.productName);
        parcel.writeString(specifications.quantitySymbol);
        parcel.writeString(specifications.productChargeSubtext);
        parcel.writeDouble(specifications.productCharge);
        parcel.writeDouble(specifications.lockerBalance);
        parcel.writeInt(specifications.minQuantity);
        parcel.writeString(specifications.finalPayableValueSubtext);
        parcel.writeInt(specifications.currentQuantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bullion.model.BullionProductDetailModel.ProductSpecifications getParcel() {
        return productSpecifications;
    }

    public static final class ParcelCreator implements Parcelable.Creator<BullionProductDetailModel$ProductSpecifications$$Parcelable> {

        @Override
        public BullionProductDetailModel$ProductSpecifications$$Parcelable createFromParcel(Parcel parcel) {
            return new BullionProductDetailModel$ProductSpecifications$$Parcelable(parcel);
        }

        @Override
        public BullionProductDetailModel$ProductSpecifications$$Parcelable[] newArray(int size) {
            return new BullionProductDetailModel$ProductSpecifications$$Parcelable[size];
        }
    }
}
