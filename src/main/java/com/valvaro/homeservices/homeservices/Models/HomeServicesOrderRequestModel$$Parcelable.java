/*
 * Moves a HomeServicesOrderRequestModel through an Android Parcel and back. The layout is a
 * presence flag, six scalar fields, the orderAttributes array and then two more strings. The array
 * is stored as a length, and each element as a presence flag followed by its id and value.
 * writeToParcel calls the write helpers and the Parcel constructor calls the read helpers. The two
 * sides must agree field by field, because the stream stores only values in sequence. CREATOR is
 * how Android rebuilds the wrapper, and getParcel returns the model to Parceler callers.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesOrderRequestModel$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesOrderRequestModel> {

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private HomeServicesOrderRequestModel homeServicesOrderRequestModel;

    /**
     * The first int decides between a null model and a full read. It is -1 or 1 as written by
     * writeToParcel.
     */
    public HomeServicesOrderRequestModel$$Parcelable(Parcel parcel) {
        // -1 marks a null model
        homeServicesOrderRequestModel = parcel.readInt() == -1 ?
                                        null : readHomeServicesOrderRequestModel(parcel);
    }

    public HomeServicesOrderRequestModel$$Parcelable(HomeServicesOrderRequestModel homeServicesOrderRequestModel) {
        this.homeServicesOrderRequestModel = homeServicesOrderRequestModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (homeServicesOrderRequestModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHomeServicesOrderRequestModel(homeServicesOrderRequestModel, parcel, flags);
        }
    }

    /**
     * Reads in the same sequence writeHomeServicesOrderRequestModel uses. externalSlotId and
     * addressId follow the attribute array, so they are read only after the array is fully
     * consumed.
     */
    private HomeServicesOrderRequestModel readHomeServicesOrderRequestModel(Parcel parcel) {
        HomeServicesOrderRequestModel homeServicesOrderRequestModel = new HomeServicesOrderRequestModel();
        homeServicesOrderRequestModel.itemId = parcel.readInt();
        homeServicesOrderRequestModel.externalAddressId = parcel.readString();
        homeServicesOrderRequestModel.companyId = parcel.readString();
        homeServicesOrderRequestModel.orderSource = parcel.readString();
        homeServicesOrderRequestModel.promiseDeliveryDate = parcel.readString();
        homeServicesOrderRequestModel.quantity = parcel.readInt();
        // a negative length marks a null array
        int length = parcel.readInt();
        // Example: attributes [{7, "x"}] arrive as 1, then 1, 7, "x", and give a one-element
        // array. A count of -1 leaves orderAttributes null, and 0 gives an empty array.
        HomeServicesOrderRequestModel.OrderAttribute[] homeServicesOrderRequestModelOrderAttributeClassVar = (length < 0) ? null : new HomeServicesOrderRequestModel.OrderAttribute[length];
        if (homeServicesOrderRequestModelOrderAttributeClassVar != null) {
            for (int i = 0; i < length; i++) {
                homeServicesOrderRequestModelOrderAttributeClassVar[i] = (parcel.readInt() == -1) ?
                                                                         null : readOrderAttribute(parcel);
            }
        }
        homeServicesOrderRequestModel.orderAttributes = homeServicesOrderRequestModelOrderAttributeClassVar;
        homeServicesOrderRequestModel.externalSlotId = parcel.readString();
        homeServicesOrderRequestModel.addressId = parcel.readString();
        return homeServicesOrderRequestModel;
    }

    /**
     * Duplicates the reader in the OrderAttribute wrapper so attributes nested here share its
     * int-then-string layout.
     */
    private HomeServicesOrderRequestModel.OrderAttribute readOrderAttribute(Parcel parcel) {
        HomeServicesOrderRequestModel.OrderAttribute orderAttribute = new HomeServicesOrderRequestModel.OrderAttribute();
        orderAttribute.attributeId = parcel.readInt();
        orderAttribute.attributeValue = parcel.readString();
        return orderAttribute;
    }

    /**
     * itemId and quantity go out as ints and the other scalars as strings. A changed type here
     * must be changed in the reader too, or every later value shifts.
     */
    private void writeHomeServicesOrderRequestModel(HomeServicesOrderRequestModel homeServicesOrderRequestModel, Parcel parcel, int flags) {
        parcel.writeInt(homeServicesOrderRequestModel.itemId);
        parcel.writeString(homeServicesOrderRequestModel.externalAddressId);
        parcel.writeString(homeServicesOrderRequestModel.companyId);
        parcel.writeString(homeServicesOrderRequestModel.orderSource);
        parcel.writeString(homeServicesOrderRequestModel.promiseDeliveryDate);
        parcel.writeInt(homeServicesOrderRequestModel.quantity);
        {
            // A null array becomes -1. Otherwise the array becomes its length plus, for each
            // element, -1 for null or 1 followed by attributeId and attributeValue.
            if (homeServicesOrderRequestModel.orderAttributes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(homeServicesOrderRequestModel.orderAttributes.length);
                for (HomeServicesOrderRequestModel.OrderAttribute item : homeServicesOrderRequestModel.orderAttributes) {
                    if (item == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        writeOrderAttribute(item, parcel, flags);
                    }
                }
            }
        }
        parcel.writeString(homeServicesOrderRequestModel.externalSlotId);
        parcel.writeString(homeServicesOrderRequestModel.addressId);
    }

    private void writeOrderAttribute(HomeServicesOrderRequestModel.OrderAttribute orderAttribute, Parcel parcel, int flags) {
        parcel.writeInt(orderAttribute.attributeId);
        parcel.writeString(orderAttribute.attributeValue);
    }

    /**
     * Returns 0 because only ints and strings are written, so no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HomeServicesOrderRequestModel getParcel() {
        return homeServicesOrderRequestModel;
    }

    /**
     * Reached through CREATOR, and both Creator methods pass to the typed create and createArray.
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

        public HomeServicesOrderRequestModel$$Parcelable create(Parcel parcel) {
            return new HomeServicesOrderRequestModel$$Parcelable(parcel);
        }

        public HomeServicesOrderRequestModel$$Parcelable[] createArray(int size) {
            return new HomeServicesOrderRequestModel$$Parcelable[size];
        }
    }
}
