/*
 * Wraps a single FoodSaveAddressResponseData.ExternalMapping so it can pass through an Android
 * Parcel on its own rather than inside an address. A leading int flag, -1 for null and 1
 * otherwise, comes before the three strings. The Parcel constructor, reached through CREATOR,
 * reads them back in the order writeToParcel wrote them.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodSaveAddressResponseData$ExternalMapping$$Parcelable implements Parcelable, ParcelWrapper<FoodSaveAddressResponseData.ExternalMapping> {

	public static final Creator CREATOR = new Creator() {
		public FoodSaveAddressResponseData$ExternalMapping$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodSaveAddressResponseData$ExternalMapping$$Parcelable(parcel);
		}
		public FoodSaveAddressResponseData$ExternalMapping$$Parcelable[] newArray(int size) {
			return new FoodSaveAddressResponseData$ExternalMapping$$Parcelable[size];
		}
	};

	private FoodSaveAddressResponseData.ExternalMapping wrapped;

	public FoodSaveAddressResponseData$ExternalMapping$$Parcelable(Parcel parcel) {
		// Any flag other than -1 counts as present, so the three strings are read right after it.
		wrapped = parcel.readInt() == -1 ? null : readExternalMapping(parcel);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (wrapped == null) {
			out.writeInt(-1);
		} else {
			out.writeInt(1);
			writeExternalMapping(wrapped, out, flags);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public FoodSaveAddressResponseData$ExternalMapping$$Parcelable(FoodSaveAddressResponseData.ExternalMapping externalMapping) {
		wrapped = externalMapping;
	}

	public FoodSaveAddressResponseData.ExternalMapping getParcel() {
		return wrapped;
	}

	/**
	 * Reads externalAddressId, company and tag, which is the order writeExternalMapping writes
	 * them in.
	 */
	private FoodSaveAddressResponseData.ExternalMapping readExternalMapping(Parcel parcel) {
		FoodSaveAddressResponseData.ExternalMapping mapping = new FoodSaveAddressResponseData.ExternalMapping();
		mapping.externalAddressId = parcel.readString();
		mapping.company = parcel.readString();
		mapping.tag = parcel.readString();
		return mapping;
	}

	/**
	 * Writes only the three strings; the presence flag in front of them comes from writeToParcel.
	 */
	private void writeExternalMapping(FoodSaveAddressResponseData.ExternalMapping externalMapping, Parcel parcel, int i) {
		parcel.writeString(externalMapping.externalAddressId);
		parcel.writeString(externalMapping.company);
		parcel.writeString(externalMapping.tag);
	}
}
