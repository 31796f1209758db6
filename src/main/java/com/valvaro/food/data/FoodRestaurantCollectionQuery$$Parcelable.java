/*
 * Moves a FoodRestaurantCollectionQuery through an Android Parcel, including its nested list of
 * FoodCollectionListingFilter entries, each of which has a name and a list of strings. Writing
 * emits a null marker, the collection id, latitude and longitude as doubles, and then the filter
 * list as a length (-1 for null) followed by a marker and fields for each filter. Reading walks
 * the same layout in the same order. The query keeps its coordinates as strings, so the writer
 * parses them to doubles and the reader passes doubles to the constructor, which turns them back
 * into text.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantCollectionQuery$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.food.data.FoodRestaurantCollectionQuery> {

private com.valvaro.food.data.FoodRestaurantCollectionQuery foodRestaurantCollectionQuery$$0;

public FoodRestaurantCollectionQuery$$Parcelable(android.os.Parcel parcel) {
foodRestaurantCollectionQuery$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_food_data_FoodRestaurantCollectionQuery(parcel);
}

public FoodRestaurantCollectionQuery$$Parcelable(com.valvaro.food.data.FoodRestaurantCollectionQuery query) {
foodRestaurantCollectionQuery$$0 = query;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
if (foodRestaurantCollectionQuery$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_food_data_FoodRestaurantCollectionQuery(foodRestaurantCollectionQuery$$0, parcel, flags);
}
}

private com.valvaro.food.data.FoodRestaurantCollectionQuery readcom_valvaro_food_data_FoodRestaurantCollectionQuery(android.os.Parcel parcel) {
// Fields are read in the exact order the write helper emits them: id, latitude, longitude, then
// the filter list.
java.lang.String collectionId = parcel.readString();
double latitude = parcel.readDouble();
double longitude = parcel.readDouble();
java.util.List<com.valvaro.food.data.FoodCollectionListingFilter> list;
int size = parcel.readInt();
// A negative length marks a null list. An empty list arrives as size 0 and yields an empty
// ArrayList, so null and empty stay distinct.
if (size < 0) {
list = null;
} else {
list = new java.util.ArrayList<com.valvaro.food.data.FoodCollectionListingFilter>();
for (int i = 0;i < size; i++) {
com.valvaro.food.data.FoodCollectionListingFilter filter;
// Each element carries its own marker, so null entries come back in their original positions.
if (parcel.readInt() == -1) {
filter = null;
} else {
filter = readcom_valvaro_food_data_FoodCollectionListingFilter(parcel);
}
list.add(filter);
}
}
// Built through the constructor rather than field by field, so latitude and longitude are stored
// again as their String.valueOf text.
com.valvaro.food.data.FoodRestaurantCollectionQuery query = new com.valvaro.food.data.FoodRestaurantCollectionQuery(collectionId, latitude, longitude, list);
return query;
}

private com.valvaro.food.data.FoodCollectionListingFilter readcom_valvaro_food_data_FoodCollectionListingFilter(android.os.Parcel parcel) {
java.lang.String name = parcel.readString();
java.util.List<java.lang.String> list;
// Follows the same length rule as the outer list: -1 for a null value list, otherwise that many
// strings.
int size = parcel.readInt();
if (size < 0) {
list = null;
} else {
list = new java.util.ArrayList<java.lang.String>();
for (int i = 0;i < size; i++) {
java.lang.String value;
value = parcel.readString();
list.add(value);
}
}
com.valvaro.food.data.FoodCollectionListingFilter filter = new com.valvaro.food.data.FoodCollectionListingFilter(name, list);
return filter;
}

private void writecom_valvaro_food_data_FoodRestaurantCollectionQuery(com.valvaro.food.data.FoodRestaurantCollectionQuery query, android.os.Parcel parcel, int flags) {
parcel.writeString(query.collectionId);
// Coordinates travel as doubles. For example, a latitude of "12.50" is written as 12.5 and comes
// back as "12.5", so only the numeric value survives, not the exact text.
parcel.writeDouble(Double.parseDouble(query.latitude));
parcel.writeDouble(Double.parseDouble(query.longitude));
if (query.restaurantListingFilters == null) {
parcel.writeInt(-1);
} else {
// The count goes first so the reader knows how many marker-and-filter entries follow.
parcel.writeInt(query.restaurantListingFilters.size());
for (com.valvaro.food.data.FoodCollectionListingFilter filter : query.restaurantListingFilters) {
if (filter == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_food_data_FoodCollectionListingFilter(filter, parcel, flags);
}
}
}
}

private void writecom_valvaro_food_data_FoodCollectionListingFilter(com.valvaro.food.data.FoodCollectionListingFilter filter, android.os.Parcel parcel, int flags) {
parcel.writeString(filter.name);
// Mirrors the reader: -1 for a null value list, otherwise the size followed by each string.
if (filter.value == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(filter.value.size());
for (java.lang.String value : filter.value) {
parcel.writeString(value);
}
}
}

@Override
public int describeContents() {
return 0;
}

@Override
public com.valvaro.food.data.FoodRestaurantCollectionQuery getParcel() {
return foodRestaurantCollectionQuery$$0;
}

public static final ParcelCreator CREATOR = new ParcelCreator();
public static final class ParcelCreator implements android.os.Parcelable.Creator<FoodRestaurantCollectionQuery$$Parcelable> {


@Override
public FoodRestaurantCollectionQuery$$Parcelable createFromParcel(android.os.Parcel parcel) {
return new FoodRestaurantCollectionQuery$$Parcelable(parcel);
}

@Override
public FoodRestaurantCollectionQuery$$Parcelable[] newArray(int size) {
return new FoodRestaurantCollectionQuery$$Parcelable[size];
}
}

}
