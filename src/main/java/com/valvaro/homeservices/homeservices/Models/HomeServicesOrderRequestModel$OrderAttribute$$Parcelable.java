/*
 * Moves a single HomeServicesOrderRequestModel.OrderAttribute through an Android Parcel. It writes
 * a -1 or 1 presence flag and then, when the attribute is present, its int id and string value.
 * The Parcel constructor reads the same sequence back, and CREATOR lets Android rebuild the
 * wrapper. The byte layout matches the per-element layout the order request wrapper uses inside
 * its array.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesOrderRequestModel$OrderAttribute$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesOrderRequestModel.OrderAttribute> {

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private HomeServicesOrderRequestModel.OrderAttribute orderAttribute;

    /**
     * Reads the flag first. A value of -1 yields a null attribute, and any other value causes the
     * id and value to be read.
     */
    public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable(Parcel parcel) {
        // -1 marks a null attribute
        orderAttribute = parcel.readInt() == -1 ?
                         null : readOrderAttribute(parcel);
    }

    public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable(HomeServicesOrderRequestModel.OrderAttribute orderAttribute) {
        this.orderAttribute = orderAttribute;
    }

    /**
     * The flag must precede the fields so the constructor can tell a null attribute from a present
     * one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (orderAttribute == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOrderAttribute(orderAttribute, parcel, flags);
        }
    }

    /**
     * Reads the int id and then the string value, mirroring writeOrderAttribute.
     */
    private HomeServicesOrderRequestModel.OrderAttribute readOrderAttribute(Parcel parcel) {
        HomeServicesOrderRequestModel.OrderAttribute orderAttribute = new HomeServicesOrderRequestModel.OrderAttribute();
        orderAttribute.attributeId = parcel.readInt();
        orderAttribute.attributeValue = parcel.readString();
        return orderAttribute;
    }

    /**
     * The order of id then value must stay in step with readOrderAttribute.
     */
    private void writeOrderAttribute(HomeServicesOrderRequestModel.OrderAttribute orderAttribute, Parcel parcel, int flags) {
        parcel.writeInt(orderAttribute.attributeId);
        parcel.writeString(orderAttribute.attributeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HomeServicesOrderRequestModel.OrderAttribute getParcel() {
        return orderAttribute;
    }

    /**
     * Android finds this through CREATOR, and each Creator method passes to the typed create and
     * createArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable create(Parcel parcel) {
            return new HomeServicesOrderRequestModel$OrderAttribute$$Parcelable(parcel);
        }

        public HomeServicesOrderRequestModel$OrderAttribute$$Parcelable[] createArray(int size) {
            return new HomeServicesOrderRequestModel$OrderAttribute$$Parcelable[size];
        }
    }
}
