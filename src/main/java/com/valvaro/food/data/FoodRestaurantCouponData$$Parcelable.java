/*
 * Wraps a FoodRestaurantCouponData for transport in an Android Parcel. A leading int marks null
 * (-1) or present (1). A present coupon is followed by subtitle, title, isActive and couponCode,
 * and the reader consumes them in that same order. CREATOR and getParcel complete the Parcelable
 * and wrapper contracts.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantCouponData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.food.data.FoodRestaurantCouponData> {

private com.valvaro.food.data.FoodRestaurantCouponData foodRestaurantCouponData$$0;

public FoodRestaurantCouponData$$Parcelable(android.os.Parcel parcel) {
// A -1 marker gives back null without reading any coupon fields.
foodRestaurantCouponData$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantCouponData(parcel);
}

public FoodRestaurantCouponData$$Parcelable(com.valvaro.food.data.FoodRestaurantCouponData data) {
foodRestaurantCouponData$$0 = data;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
if (foodRestaurantCouponData$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_food_data_FoodRestaurantCouponData(foodRestaurantCouponData$$0, parcel, flags);
}
}

/**
 * Fills fields on an instance made by the no-argument constructor rather than the four-argument
 * one. Subtitle comes before title here and in the writer; this differs from the class's field
 * order, but only the match between reader and writer matters.
 */
private com.valvaro.food.data.FoodRestaurantCouponData readcom_valvaro_food_data_FoodRestaurantCouponData(android.os.Parcel parcel) {
com.valvaro.food.data.FoodRestaurantCouponData data;
data = new com.valvaro.food.data.FoodRestaurantCouponData();
data.subtitle = parcel.readString();
data.title = parcel.readString();
// isActive is an int on both sides, so any value, not only 0 or 1, is kept.
data.isActive = parcel.readInt();
data.couponCode = parcel.readString();
return data;
}

private void writecom_valvaro_food_data_FoodRestaurantCouponData(com.valvaro.food.data.FoodRestaurantCouponData data, android.os.Parcel parcel, int flags) {
parcel.writeString(data.subtitle);
parcel.writeString(data.title);
parcel.writeInt(data.isActive);
parcel.writeString(data.couponCode);
}

@Override
public int describeContents() {
return 0;
}

@Override
public com.valvaro.food.data.FoodRestaurantCouponData getParcel() {
return foodRestaurantCouponData$$0;
}

public static final ParcelCreator CREATOR = new ParcelCreator();
public static final class ParcelCreator implements android.os.Parcelable.Creator<FoodRestaurantCouponData$$Parcelable> {


@Override
public FoodRestaurantCouponData$$Parcelable createFromParcel(android.os.Parcel parcel) {
return new FoodRestaurantCouponData$$Parcelable(parcel);
}

@Override
public FoodRestaurantCouponData$$Parcelable[] newArray(int size) {
return new FoodRestaurantCouponData$$Parcelable[size];
}
}

}
