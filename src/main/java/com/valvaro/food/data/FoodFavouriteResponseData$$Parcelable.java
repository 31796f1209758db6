/*
 * Wraps a FoodFavouriteResponseData so it can travel in an Android Parcel. The parcel constructor
 * and writeToParcel mirror each other: a leading int of -1 means the wrapped value was null, and
 * any other marker means state and then message follow. CREATOR lets the platform rebuild the
 * wrapper from a parcel, and getParcel hands back the held object.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodFavouriteResponseData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.food.data.FoodFavouriteResponseData> {

private com.valvaro.food.data.FoodFavouriteResponseData foodFavouriteResponseData$$0;

public FoodFavouriteResponseData$$Parcelable(android.os.Parcel parcel) {
// A marker of -1 restores null. Otherwise the helper below reads the fields, and it must follow
// the writer's order exactly.
foodFavouriteResponseData$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodFavouriteResponseData(parcel);
}

public FoodFavouriteResponseData$$Parcelable(com.valvaro.food.data.FoodFavouriteResponseData data) {
foodFavouriteResponseData$$0 = data;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
if (foodFavouriteResponseData$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_food_data_FoodFavouriteResponseData(foodFavouriteResponseData$$0, parcel, flags);
}
}

/**
 * Reads state before message, in the same order the write helper emits them. Changing one side
 * without the other would misread the stream.
 */
private com.valvaro.food.data.FoodFavouriteResponseData readcom_valvaro_food_data_FoodFavouriteResponseData(android.os.Parcel parcel) {
com.valvaro.food.data.FoodFavouriteResponseData data;
data = new com.valvaro.food.data.FoodFavouriteResponseData();
data.state = parcel.readInt();
data.message = parcel.readString();
return data;
}

private void writecom_valvaro_food_data_FoodFavouriteResponseData(com.valvaro.food.data.FoodFavouriteResponseData data, android.os.Parcel parcel, int flags) {
parcel.writeInt(data.state);
parcel.writeString(data.message);
}

@Override
public int describeContents() {
return 0;
}

@Override
public com.valvaro.food.data.FoodFavouriteResponseData getParcel() {
return foodFavouriteResponseData$$0;
}

/**
 * Platform hook that rebuilds the wrapper from a parcel or allocates arrays of it.
 */
public static final ParcelCreator CREATOR = new ParcelCreator();
public static final class ParcelCreator implements android.os.Parcelable.Creator<FoodFavouriteResponseData$$Parcelable> {


@Override
public FoodFavouriteResponseData$$Parcelable createFromParcel(android.os.Parcel parcel) {
return new FoodFavouriteResponseData$$Parcelable(parcel);
}

@Override
public FoodFavouriteResponseData$$Parcelable[] newArray(int size) {
return new FoodFavouriteResponseData$$Parcelable[size];
}
}

}
