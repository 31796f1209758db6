/*
 * Lets a FoodOrderStatusQuery cross an Android Parcel by writing a null marker and then its single
 * orderId string. Reading follows the same layout: -1 yields a null query, and anything else
 * builds a fresh query through its no-argument constructor and fills in orderId. getParcel returns
 * the wrapped object, and CREATOR serves the platform's Parcelable contract.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodOrderStatusQuery$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.food.data.FoodOrderStatusQuery> {

private com.valvaro.food.data.FoodOrderStatusQuery foodOrderStatusQuery$$0;

public FoodOrderStatusQuery$$Parcelable(android.os.Parcel parcel) {
// The leading int is only a null flag, and writeToParcel emits 1 for a present query.
foodOrderStatusQuery$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodOrderStatusQuery(parcel);
}

public FoodOrderStatusQuery$$Parcelable(com.valvaro.food.data.FoodOrderStatusQuery query) {
foodOrderStatusQuery$$0 = query;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
if (foodOrderStatusQuery$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_food_data_FoodOrderStatusQuery(foodOrderStatusQuery$$0, parcel, flags);
}
}

/**
 * Relies on the public no-argument constructor. A null orderId is written and read back as null.
 */
private com.valvaro.food.data.FoodOrderStatusQuery readcom_valvaro_food_data_FoodOrderStatusQuery(android.os.Parcel parcel) {
com.valvaro.food.data.FoodOrderStatusQuery query;
query = new com.valvaro.food.data.FoodOrderStatusQuery();
query.orderId = parcel.readString();
return query;
}

private void writecom_valvaro_food_data_FoodOrderStatusQuery(com.valvaro.food.data.FoodOrderStatusQuery query, android.os.Parcel parcel, int flags) {
parcel.writeString(query.orderId);
}

@Override
public int describeContents() {
return 0;
}

@Override
public com.valvaro.food.data.FoodOrderStatusQuery getParcel() {
return foodOrderStatusQuery$$0;
}

public static final ParcelCreator CREATOR = new ParcelCreator();
public static final class ParcelCreator implements android.os.Parcelable.Creator<FoodOrderStatusQuery$$Parcelable> {


@Override
public FoodOrderStatusQuery$$Parcelable createFromParcel(android.os.Parcel parcel) {
return new FoodOrderStatusQuery$$Parcelable(parcel);
}

@Override
public FoodOrderStatusQuery$$Parcelable[] newArray(int size) {
return new FoodOrderStatusQuery$$Parcelable[size];
}
}

}
