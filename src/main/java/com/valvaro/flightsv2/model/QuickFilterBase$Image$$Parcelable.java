/*
 * Turns a standalone QuickFilterBase.Image into an Android Parcelable and back, with getParcel
 * returning the wrapped object. An int flag comes first, -1 for a null image and 1 otherwise,
 * followed by filterUrl and then filterImg. Reading and writing must keep that same order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QuickFilterBase$Image$$Parcelable implements Parcelable, ParcelWrapper<QuickFilterBase.Image> {

	private QuickFilterBase.Image image$$0;

	/**
	 * Android looks this field up by the name CREATOR when unparcelling.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	/**
	 * Rebuilds from a parcel written by writeToParcel; the flag must be read before any field.
	 */
	public QuickFilterBase$Image$$Parcelable(final Parcel parcel$$9) {
		// -1 marks a null value in the parcel
		image$$0 = (((parcel$$9.readInt()) == (-1)) ? null : readQuickFilterBaseImage(parcel$$9));
	}

	/**
	 * Keeps the given object itself without copying it.
	 */
	public QuickFilterBase$Image$$Parcelable(final QuickFilterBase.Image image$$2) {
		image$$0 = image$$2;
	}

	public void writeToParcel(final Parcel parcel$$10, final int flags) {
		if ((image$$0) == null) {
			parcel$$10.writeInt(-1);
		} else {
			parcel$$10.writeInt(1);
			writeQuickFilterBaseImage(image$$0, parcel$$10, flags);
		}
	}

	/**
	 * Reads filterUrl then filterImg, matching writeQuickFilterBaseImage. The nested image in the
	 * QuickFilterBase wrapper uses the same two-field layout.
	 */
	private QuickFilterBase.Image readQuickFilterBaseImage(final Parcel parcel$$11) {
		final QuickFilterBase.Image quickFilterBase_Image$$1 = new QuickFilterBase.Image();
		quickFilterBase_Image$$1.filterUrl = parcel$$11.readString();
		quickFilterBase_Image$$1.filterImg = parcel$$11.readInt();
		return quickFilterBase_Image$$1;
	}

	private void writeQuickFilterBaseImage(final QuickFilterBase.Image quickFilterBase_Image$$3,
			final Parcel parcel$$13, final int flags$$1) {
		parcel$$13.writeString(quickFilterBase_Image$$3.filterUrl);
		parcel$$13.writeInt(quickFilterBase_Image$$3.filterImg);
	}

	public int describeContents() {
		return 0;
	}

	public QuickFilterBase.Image getParcel() {
		return image$$0;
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

		public QuickFilterBase$Image$$Parcelable create(final Parcel parcel) {
			return new QuickFilterBase$Image$$Parcelable(parcel);
		}

		public QuickFilterBase$Image$$Parcelable[] createArray(final int size) {
			return new QuickFilterBase$Image$$Parcelable[size];
		}
	}
}
