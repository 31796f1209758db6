/*
 * Wraps a VendorModel for transfer in an Android Parcel, implementing Parcelable and Parceler's
 * ParcelWrapper. writeToParcel writes a presence flag, then writeVendorModel writes the selection
 * state, id, name and an optional image block through writeImageUrl. The Parcel constructor,
 * reached via CREATOR, reads the same sequence back through readVendorModel and readImageUrl, so
 * both sides must change together.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class VendorModel$$Parcelable implements Parcelable, ParcelWrapper<VendorModel> {

    private VendorModel vendorModel;

    public VendorModel$$Parcelable(VendorModel vendorModel) {
        this.vendorModel = vendorModel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (vendorModel == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeVendorModel(vendorModel, out, flags);
        }
    }

    private void writeVendorModel(VendorModel vendorModel, Parcel out, int flags) {
        // The boolean is written as the int 1 or 0, and readVendorModel treats only 1 as true.
        out.writeInt(vendorModel.isSelected ? 1 : 0);
        out.writeString(vendorModel.vendorId);
        out.writeString(vendorModel.vendorName);
        // The image gets a -1/1 flag so a missing image comes back as null and not as an ImageUrl
        // with null fields.
        if (vendorModel.imageUrlWrapper == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeImageUrl(vendorModel.imageUrlWrapper, out, flags);
        }
    }

    private void writeImageUrl(ImageUrl imageUrl, Parcel out, int flags) {
        out.writeString(imageUrl.xxxhdpi);
        out.writeString(imageUrl.ldpi);
        out.writeString(imageUrl.mdpi);
        out.writeString(imageUrl.xxhdpi);
        out.writeString(imageUrl.hdpi);
        out.writeString(imageUrl.xhdpi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public VendorModel getParcel() {
        return vendorModel;
    }

    public static final Parcelable.Creator<VendorModel$$Parcelable> CREATOR = new Parcelable.Creator<VendorModel$$Parcelable>() {
        @Override
        public VendorModel$$Parcelable createFromParcel(Parcel in) {
            return new VendorModel$$Parcelable(in);
        }

        @Override
        public VendorModel$$Parcelable[] newArray(int size) {
            return new VendorModel$$Parcelable[size];
        }
    };

    public VendorModel$$Parcelable(Parcel in) {
        VendorModel vendorModel;
        // A -1 restores a null vendor; any other value means vendor fields follow.
        if (in.readInt() == -1) {
            vendorModel = null;
        } else {
            vendorModel = readVendorModel(in);
        }
        this.vendorModel = vendorModel;
    }

    private VendorModel readVendorModel(Parcel in) {
        VendorModel vendorModel = new VendorModel();
        // Any value other than 1 reads as false, so only the 1 written by writeVendorModel
        // restores a selected vendor.
        vendorModel.isSelected = in.readInt() == 1;
        vendorModel.vendorId = in.readString();
        vendorModel.vendorName = in.readString();
        // The flag is read before the image strings, and only a value other than -1 consumes them.
        vendorModel.imageUrlWrapper = in.readInt() == -1 ? null : readImageUrl(in);
        return vendorModel;
    }

    private ImageUrl readImageUrl(Parcel in) {
        ImageUrl imageUrl = new ImageUrl();
        imageUrl.xxxhdpi = in.readString();
        imageUrl.ldpi = in.readString();
        imageUrl.mdpi = in.readString();
        imageUrl.xxhdpi = in.readString();
        imageUrl.hdpi = in.readString();
        imageUrl.xhdpi = in.readString();
        return imageUrl;
    }
}
