/*
 * Moves a lone CabData.Surcharge through an Android Parcel as a 1 or -1 presence marker plus name,
 * type and value strings. readSurcharge and writeSurcharge share that order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$Surcharge$$Parcelable implements Parcelable, ParcelWrapper<CabData.Surcharge> {

	public static final CabDataSurchargeCreator CREATOR = new CabDataSurchargeCreator();
	private CabData.Surcharge surcharge;

	public CabData$Surcharge$$Parcelable(Parcel parcel) {
		CabData.Surcharge result;
		// Reading -1 leaves the surcharge null and consumes nothing else.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readSurcharge(parcel);
		}
		surcharge = result;
	}

	public CabData$Surcharge$$Parcelable(CabData.Surcharge surcharge) {
		this.surcharge = surcharge;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (surcharge == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeSurcharge(surcharge, parcel, flags);
		}
	}

	/**
	 * The stream order is name, type, value, not the declaration order of value, name, type.
	 * Because all three are strings, a mismatch would not fail but would put text in the wrong
	 * fields.
	 */
	private CabData.Surcharge readSurcharge(Parcel parcel) {
		CabData.Surcharge result = new CabData.Surcharge();
		result.name = parcel.readString();
		result.type = parcel.readString();
		result.value = parcel.readString();
		return result;
	}

	private void writeSurcharge(CabData.Surcharge value, Parcel parcel, int flags) {
		parcel.writeString(value.name);
		parcel.writeString(value.type);
		parcel.writeString(value.value);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public CabData.Surcharge getParcel() {
		return surcharge;
	}

	public static final class CabDataSurchargeCreator implements Parcelable.Creator<CabData$Surcharge$$Parcelable> {
		@Override public CabData$Surcharge$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$Surcharge$$Parcelable(parcel);
		}

		@Override public CabData$Surcharge$$Parcelable[] newArray(int size) {
			return new CabData$Surcharge$$Parcelable[size];
		}
	}
}
