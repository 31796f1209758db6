/*
 * Writes a BusBookingFareItem into an Android Parcel and rebuilds it through the item's
 * constructor. A leading int marker distinguishes null, -1, from present, 1; the fields follow as
 * three strings, the isNegative flag as 1 or 0, and fareType. Reads must follow the write order
 * exactly.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusBookingFareItem$$Parcelable implements Parcelable, ParcelWrapper<BusBookingFareItem> {

	private BusBookingFareItem busBookingFareItem$$0;
	public static final BusBookingFareItemCreator CREATOR = new BusBookingFareItemCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public static final class BusBookingFareItemCreator implements Creator<BusBookingFareItem$$Parcelable> {

		@Override
		public BusBookingFareItem$$Parcelable createFromParcel(Parcel parcel) {
			return new BusBookingFareItem$$Parcelable(parcel);
		}

		@Override
		public BusBookingFareItem$$Parcelable[] newArray(int size) {
			return new BusBookingFareItem$$Parcelable[size];
		}

	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		if (busBookingFareItem$$0 == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_bus_models_BusBookingFareItem(busBookingFareItem$$0, parcel, i);
		}
	}

	/**
	 * Order is label, value, extraInfo, isNegative, fareType; the reader below relies on this
	 * exact sequence.
	 */
	private void writecom_valvaro_bus_models_BusBookingFareItem(BusBookingFareItem busBookingFareItem, Parcel parcel, int i) {
		parcel.writeString(busBookingFareItem.label);
		parcel.writeString(busBookingFareItem.value);
		parcel.writeString(busBookingFareItem.extraInfo);
		parcel.writeInt(busBookingFareItem.isNegative ? 1 : 0);
		parcel.writeInt(busBookingFareItem.fareType);
	}

	public BusBookingFareItem$$Parcelable(BusBookingFareItem busBookingFareItem) {
		this.busBookingFareItem$$0 = busBookingFareItem;
	}

	public BusBookingFareItem$$Parcelable(Parcel parcel) {
		// A -1 marker restores null and nothing more is read.
		this.busBookingFareItem$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_bus_models_BusBookingFareItem(parcel);
	}

	/**
	 * Values are read into locals in write order and passed to the constructor, whose parameters
	 * run label, value, extraInfo, isNegative, fareType; swapping two reads would silently swap
	 * those strings.
	 */
	private BusBookingFareItem readcom_valvaro_bus_models_BusBookingFareItem(Parcel parcel) {
		String string = parcel.readString();
		String string2 = parcel.readString();
		String string3 = parcel.readString();
		// Only 1 gives true, matching the 1 or 0 written.
		boolean z = parcel.readInt() == 1;
		int int1 = parcel.readInt();
		BusBookingFareItem busBookingFareItem = new BusBookingFareItem(string, string2, string3, z, int1);
		return busBookingFareItem;
	}

	@Override
	public BusBookingFareItem getParcel() {
		return busBookingFareItem$$0;
	}

}
