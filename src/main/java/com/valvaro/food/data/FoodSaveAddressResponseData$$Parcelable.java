/*
 * Wraps a FoodSaveAddressResponseData so it can pass through an Android Parcel, and implements
 * Parceler's ParcelWrapper so getParcel hands the object back. writeToParcel writes a presence
 * flag and then every field in a fixed sequence. The Parcel constructor, reached through CREATOR,
 * reads the fields back in exactly that sequence. The nested external mappings travel as a count
 * followed by one flagged record each.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.food.data.FoodSaveAddressResponseData.ExternalMapping;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FoodSaveAddressResponseData$$Parcelable implements Parcelable, ParcelWrapper<FoodSaveAddressResponseData> {

	/**
	 * Android finds this static field by name to rebuild wrappers from a Parcel. createFromParcel
	 * defers to the Parcel constructor, and newArray only allocates an empty array of the
	 * requested length.
	 */
	public static final Creator CREATOR = new Creator() {
		public FoodSaveAddressResponseData$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodSaveAddressResponseData$$Parcelable(parcel);
		}
		public FoodSaveAddressResponseData$$Parcelable[] newArray(int size) {
			return new FoodSaveAddressResponseData$$Parcelable[size];
		}
	};

	/**
	 * The wrapped address may be null, in which case writeToParcel emits only the -1 marker.
	 */
	private FoodSaveAddressResponseData wrapped;

	/**
	 * Reads the flag written by writeToParcel. A -1 means a null object and nothing further is
	 * consumed; any other value means the field data follows.
	 */
	public FoodSaveAddressResponseData$$Parcelable(Parcel parcel) {
		wrapped = parcel.readInt() == -1 ? null : readFoodSaveAddressResponseData(parcel);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (wrapped == null) {
			out.writeInt(-1);
		} else {
			out.writeInt(1);
			writeFoodSaveAddressResponseData(wrapped, out, flags);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public FoodSaveAddressResponseData$$Parcelable(FoodSaveAddressResponseData foodSaveAddressResponseData) {
		wrapped = foodSaveAddressResponseData;
	}

	public FoodSaveAddressResponseData getParcel() {
		return wrapped;
	}

	/**
	 * Field order here must match writeFoodSaveAddressResponseData line for line, because a Parcel
	 * carries no field names. Swapping two string reads, such as city and locality, would put
	 * values in the wrong fields, and mixing a string with a double would misalign every later
	 * read.
	 */
	private FoodSaveAddressResponseData readFoodSaveAddressResponseData(Parcel parcel) {
		FoodSaveAddressResponseData data = new FoodSaveAddressResponseData();
		data.country = parcel.readString();
		data.address = parcel.readString();
		// The boolean travels as an int: 1 becomes true and any other value becomes false.
		data.shouldHideSeparator = parcel.readInt()==1;
		data.city = parcel.readString();
		data.latitude = parcel.readDouble();
		data.locality = parcel.readString();
		// A count of -1 marks a null list, so the list comes back null rather than empty; a count
		// of 0 gives an empty list.
		int size = parcel.readInt();
		java.util.ArrayList<FoodSaveAddressResponseData.ExternalMapping> mappings;
		if (size < 0) {
			mappings = null;
		} else {
			mappings = new ArrayList<FoodSaveAddressResponseData.ExternalMapping>();
			for (int index = 0; index < size; index++) {
				ExternalMapping externalMapping;
				// Each element has its own flag, so null entries survive the round trip at their
				// original positions.
				if(parcel.readInt() == -1)
					externalMapping = null;
				else
					externalMapping = readExternalMapping(parcel);
				mappings.add(externalMapping);
			}
		}
		data.externalMappings = mappings;
		data.zipcode = parcel.readString();
		data.firstName = parcel.readString();
		data.isDefault = parcel.readInt();
		data.vendorServicable = parcel.readInt();
		data.company = parcel.readString();
		data.id = parcel.readString();
		data.tag = parcel.readString();
		data.state = parcel.readString();
		data.category = parcel.readString();
		data.landmark = parcel.readString();
		data.longitude = parcel.readDouble();
		return data;
	}

	private ExternalMapping readExternalMapping(Parcel parcel) {
		ExternalMapping externalMapping = new ExternalMapping();
		externalMapping.externalAddressId = parcel.readString();
		externalMapping.company = parcel.readString();
		externalMapping.tag = parcel.readString();
		return externalMapping;
	}

	/**
	 * Writes the fields in the order readFoodSaveAddressResponseData expects. The int argument is
	 * passed down to writeExternalMapping, which does not use it.
	 */
	private void writeFoodSaveAddressResponseData(FoodSaveAddressResponseData foodSaveAddressResponseData, Parcel parcel, int i) {
		parcel.writeString(foodSaveAddressResponseData.country);
		parcel.writeString(foodSaveAddressResponseData.address);
		parcel.writeInt(foodSaveAddressResponseData.shouldHideSeparator?1:0);
		parcel.writeString(foodSaveAddressResponseData.city);
		parcel.writeDouble(foodSaveAddressResponseData.latitude);
		parcel.writeString(foodSaveAddressResponseData.locality);
		// For example, mappings [m, null] are written as 2, then 1 and the three strings of m,
		// then -1.
		if (foodSaveAddressResponseData.externalMappings == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(foodSaveAddressResponseData.externalMappings.size());
			for (ExternalMapping externalMapping : foodSaveAddressResponseData.externalMappings) {
				if(externalMapping == null)
					parcel.writeInt(-1);
				else {
					parcel.writeInt(1);
					writeExternalMapping(externalMapping, parcel, i);
				}
			}
		}
		parcel.writeString(foodSaveAddressResponseData.zipcode);
		parcel.writeString(foodSaveAddressResponseData.firstName);
		parcel.writeInt(foodSaveAddressResponseData.isDefault);
		parcel.writeInt(foodSaveAddressResponseData.vendorServicable);
		parcel.writeString(foodSaveAddressResponseData.company);
		parcel.writeString(foodSaveAddressResponseData.id);
		parcel.writeString(foodSaveAddressResponseData.tag);
		parcel.writeString(foodSaveAddressResponseData.state);
		parcel.writeString(foodSaveAddressResponseData.category);
		parcel.writeString(foodSaveAddressResponseData.landmark);
		parcel.writeDouble(foodSaveAddressResponseData.longitude);
	}

	private void writeExternalMapping(ExternalMapping externalMapping, Parcel parcel, int i) {
		parcel.writeString(externalMapping.externalAddressId);
		parcel.writeString(externalMapping.company);
		parcel.writeString(externalMapping.tag);
	}
}
