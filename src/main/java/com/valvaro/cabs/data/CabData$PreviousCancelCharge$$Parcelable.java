/*
 * Carries one CabData.PreviousCancelCharge through an Android Parcel on its own: a presence marker
 * of 1 or -1, then amount and bookingId as two strings. The constructor reads what writeToParcel
 * wrote, in the same order, through readPreviousCancelCharge and writePreviousCancelCharge, and
 * getParcel hands back the result.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$PreviousCancelCharge$$Parcelable implements Parcelable, ParcelWrapper<CabData.PreviousCancelCharge> {

	public static final CabDataPreviousCancelChargeCreator CREATOR = new CabDataPreviousCancelChargeCreator();
	private CabData.PreviousCancelCharge previousCancelCharge;

	public CabData$PreviousCancelCharge$$Parcelable(Parcel parcel) {
		CabData.PreviousCancelCharge result;
		// A null charge is stored as just -1 and comes back as null without reading any strings.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readPreviousCancelCharge(parcel);
		}
		previousCancelCharge = result;
	}

	public CabData$PreviousCancelCharge$$Parcelable(CabData.PreviousCancelCharge previousCancelCharge) {
		this.previousCancelCharge = previousCancelCharge;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (previousCancelCharge == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePreviousCancelCharge(previousCancelCharge, parcel, flags);
		}
	}

	/**
	 * amount is a String, so its text is preserved exactly with no numeric parsing. A null amount
	 * or bookingId also round-trips as null.
	 */
	private CabData.PreviousCancelCharge readPreviousCancelCharge(Parcel parcel) {
		CabData.PreviousCancelCharge charge = new CabData.PreviousCancelCharge();
		charge.amount = parcel.readString();
		charge.bookingId = parcel.readString();
		return charge;
	}

	private void writePreviousCancelCharge(CabData.PreviousCancelCharge charge, Parcel parcel, int flags) {
		parcel.writeString(charge.amount);
		parcel.writeString(charge.bookingId);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public CabData.PreviousCancelCharge getParcel() {
		return previousCancelCharge;
	}

	public static final class CabDataPreviousCancelChargeCreator implements Parcelable.Creator<CabData$PreviousCancelCharge$$Parcelable> {
		@Override public CabData$PreviousCancelCharge$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$PreviousCancelCharge$$Parcelable(parcel);
		}

		@Override public CabData$PreviousCancelCharge$$Parcelable[] newArray(int size) {
			return new CabData$PreviousCancelCharge$$Parcelable[size];
		}
	}
}
