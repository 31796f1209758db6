/*
 * Carries a FoodSaveAddressRequestData across an Android Parcel as a 1/-1 presence flag, then
 * fifteen strings, two doubles for latitude and longitude and one int for isDefault. The write
 * order in writeFoodSaveAddressRequestData differs from the model's declaration order, and
 * readFoodSaveAddressRequestData must follow that write order value by value because Parcel reads
 * are positional.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodSaveAddressRequestData$$Parcelable implements Parcelable, ParcelWrapper<FoodSaveAddressRequestData> {

    /**
     * The wrapped request or null; getParcel returns this same reference.
     */
    private FoodSaveAddressRequestData foodSaveAddressRequestData;

    public FoodSaveAddressRequestData$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value
        foodSaveAddressRequestData = parcel.readInt() == -1 ? null : readFoodSaveAddressRequestData(parcel);
    }

    /**
     * Stores the reference only; its fields are read when writeToParcel runs.
     */
    public FoodSaveAddressRequestData$$Parcelable(FoodSaveAddressRequestData data) {
        this.foodSaveAddressRequestData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (foodSaveAddressRequestData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFoodSaveAddressRequestData(foodSaveAddressRequestData, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FoodSaveAddressRequestData getParcel() {
        return foodSaveAddressRequestData;
    }

    /**
     * Android looks this field up by name to recreate the wrapper.
     */
    public static final Creator<FoodSaveAddressRequestData$$Parcelable> CREATOR = new Creator<FoodSaveAddressRequestData$$Parcelable>() {
        public FoodSaveAddressRequestData$$Parcelable createFromParcel(Parcel parcel) {
            return new FoodSaveAddressRequestData$$Parcelable(parcel);
        }

        public FoodSaveAddressRequestData$$Parcelable[] newArray(int size) {
            return new FoodSaveAddressRequestData$$Parcelable[size];
        }
    };

    private FoodSaveAddressRequestData readFoodSaveAddressRequestData(Parcel parcel) {
        FoodSaveAddressRequestData data = new FoodSaveAddressRequestData(
        );
        // country comes first because the writer starts with it; the sequence follows the writer,
        // not the field declaration order.
        data.country = parcel.readString();
        data.address = parcel.readString();
        data.city = parcel.readString();
        // Read as a double here and at longitude to match writeDouble; reading these with
        // readString would consume the wrong bytes and misalign every later field.
        data.latitude = parcel.readDouble();
        data.locality = parcel.readString();
        data.cityId = parcel.readString();
        data.storeId = parcel.readString();
        data.zipcode = parcel.readString();
        data.firstName = parcel.readString();
        // isDefault is a plain int copied as written, with no range check or conversion.
        data.isDefault = parcel.readInt();
        data.flatNo = parcel.readString();
        data.externLocalityId = parcel.readString();
        data.company = parcel.readString();
        data.tag = parcel.readString();
        data.state = parcel.readString();
        data.category = parcel.readString();
        data.landmark = parcel.readString();
        data.longitude = parcel.readDouble();
        return data;
    }

    private void writeFoodSaveAddressRequestData(FoodSaveAddressRequestData data, Parcel parcel, int flags) {
        parcel.writeString(data.country);
        parcel.writeString(data.address);
        parcel.writeString(data.city);
        // Primitive fields are written directly with no null flag, since a double or int cannot be
        // null.
        parcel.writeDouble(data.latitude);
        parcel.writeString(data.locality);
        parcel.writeString(data.cityId);
        parcel.writeString(data.storeId);
        parcel.writeString(data.zipcode);
        parcel.writeString(data.firstName);
        parcel.writeInt(data.isDefault);
        parcel.writeString(data.flatNo);
        parcel.writeString(data.externLocalityId);
        parcel.writeString(data.company);
        parcel.writeString(data.tag);
        parcel.writeString(data.state);
        parcel.writeString(data.category);
        parcel.writeString(data.landmark);
        parcel.writeDouble(data.longitude);
    }
}
