/*
 * Turns a TravellersCountData into an Android Parcelable and back, with getParcel returning the
 * wrapped object. A leading int flag marks null as -1 and present as 1. The three counts follow as
 * plain ints in the order adult, child, infant. Because the counts are primitives, there are no
 * nested null flags. The read order must match the write order, whatever order the fields are
 * declared in.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TravellersCountData$$Parcelable implements Parcelable, ParcelWrapper<TravellersCountData> {

	private TravellersCountData travellersCountData$$0;

	/**
	 * Android finds this static field by the name CREATOR when unparcelling.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public TravellersCountData$$Parcelable(final Parcel parcel$$12) {
		// -1 marks a null value in the parcel
		travellersCountData$$0 = (((parcel$$12.readInt()) == (-1)) ? null
				: readTravellersCountData(parcel$$12));
	}

	/**
	 * Holds the given object itself, so later changes to it are what gets written.
	 */
	public TravellersCountData$$Parcelable(final TravellersCountData travellersCountData$$2) {
		travellersCountData$$0 = travellersCountData$$2;
	}

	public void writeToParcel(final Parcel parcel$$13, final int flags) {
		if ((travellersCountData$$0) == null) {
			parcel$$13.writeInt(-1);
		} else {
			parcel$$13.writeInt(1);
			writeTravellersCountData(travellersCountData$$0, parcel$$13, flags);
		}
	}

	/**
	 * Reads adult, child, infant in that order, matching writeTravellersCountData, not the field
	 * declaration order.
	 */
	private TravellersCountData readTravellersCountData(final Parcel parcel$$14) {
		final TravellersCountData travellersCountData$$1 = new TravellersCountData();
		travellersCountData$$1.adultCount = parcel$$14.readInt();
		travellersCountData$$1.childCount = parcel$$14.readInt();
		travellersCountData$$1.infantCount = parcel$$14.readInt();
		return travellersCountData$$1;
	}

	private void writeTravellersCountData(final TravellersCountData travellersCountData$$3,
			final Parcel parcel$$16, final int flags$$1) {
		parcel$$16.writeInt(travellersCountData$$3.adultCount);
		parcel$$16.writeInt(travellersCountData$$3.childCount);
		parcel$$16.writeInt(travellersCountData$$3.infantCount);
	}

	public int describeContents() {
		return 0;
	}

	public TravellersCountData getParcel() {
		return travellersCountData$$0;
	}

	/**
	 * Creates wrappers from parcels and typed arrays for Android's Parcelable machinery.
	 */
	public static final class ParcelCreator implements Parcelable.Creator {
		@Override
		public Object createFromParcel(final Parcel parcel) {
			return create(parcel);
		}

		@Override
		public Object[] newArray(final int size) {
			return createArray(size);
		}

		public TravellersCountData$$Parcelable create(final Parcel parcel) {
			return new TravellersCountData$$Parcelable(parcel);
		}

		public TravellersCountData$$Parcelable[] createArray(final int size) {
			return new TravellersCountData$$Parcelable[size];
		}
	}
}
