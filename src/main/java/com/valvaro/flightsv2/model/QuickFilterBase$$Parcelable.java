/*
 * Turns a QuickFilterBase into an Android Parcelable and back. writeToParcel flattens it field by
 * field, the Parcel constructor rebuilds it, and getParcel hands back the object. Each nullable
 * object is preceded by an int flag, -1 for null and 1 otherwise, for both the filter and its
 * nested Image. A Parcel stores no field names, so the read methods must follow the write methods'
 * exact order. Adding a field to QuickFilterBase means changing both sides in step.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QuickFilterBase$$Parcelable implements Parcelable, ParcelWrapper<QuickFilterBase> {

	private QuickFilterBase quickFilterBase$$0;

	/**
	 * Android finds this static field by the name CREATOR to rebuild instances, so it must stay
	 * public, static and named so.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public QuickFilterBase$$Parcelable(final Parcel parcel$$5) {
		// -1 marks a null value in the parcel
		quickFilterBase$$0 = (((parcel$$5.readInt()) == (-1)) ? null : readQuickFilterBase(parcel$$5));
	}

	/**
	 * Holds the given object itself, so changes made before writeToParcel are what gets written.
	 */
	public QuickFilterBase$$Parcelable(final QuickFilterBase quickFilterBase$$2) {
		quickFilterBase$$0 = quickFilterBase$$2;
	}

	public void writeToParcel(final Parcel parcel$$6, final int flags) {
		if ((quickFilterBase$$0) == null) {
			parcel$$6.writeInt(-1);
		} else {
			parcel$$6.writeInt(1);
			writeQuickFilterBase(quickFilterBase$$0, parcel$$6, flags);
		}
	}

	/**
	 * Order read here: iconTitle, subTitle, image flag and image, id, title, textColor. It mirrors
	 * writeQuickFilterBase.
	 */
	private QuickFilterBase readQuickFilterBase(final Parcel parcel$$7) {
		final QuickFilterBase quickFilterBase$$1 = new QuickFilterBase();
		quickFilterBase$$1.iconTitle = parcel$$7.readString();
		quickFilterBase$$1.subTitle = parcel$$7.readString();
		// A -1 flag leaves filterImage null, even though QuickFilterBase's constructor had just
		// set a default Image.
		quickFilterBase$$1.filterImage = (((parcel$$7.readInt()) == (-1)) ? null
				: readQuickFilterBaseImage(parcel$$7));
		quickFilterBase$$1.id = parcel$$7.readString();
		quickFilterBase$$1.title = parcel$$7.readString();
		quickFilterBase$$1.textColor = parcel$$7.readString();
		return quickFilterBase$$1;
	}

	private QuickFilterBase.Image readQuickFilterBaseImage(final Parcel parcel$$8) {
		final QuickFilterBase.Image quickFilterBase_Image$$0 = new QuickFilterBase.Image();
		quickFilterBase_Image$$0.filterUrl = parcel$$8.readString();
		// A filterImg of -1 (NO_ICON) causes no clash with the null marker, because the marker was
		// read before filterUrl.
		quickFilterBase_Image$$0.filterImg = parcel$$8.readInt();
		return quickFilterBase_Image$$0;
	}

	private void writeQuickFilterBase(final QuickFilterBase quickFilterBase$$3,
			final Parcel parcel$$10, final int flags$$1) {
		parcel$$10.writeString(quickFilterBase$$3.iconTitle);
		parcel$$10.writeString(quickFilterBase$$3.subTitle);
		if ((quickFilterBase$$3.filterImage) == null) {
			parcel$$10.writeInt(-1);
		} else {
			parcel$$10.writeInt(1);
			writeQuickFilterBaseImage(quickFilterBase$$3.filterImage, parcel$$10, flags$$1);
		}
		parcel$$10.writeString(quickFilterBase$$3.id);
		parcel$$10.writeString(quickFilterBase$$3.title);
		parcel$$10.writeString(quickFilterBase$$3.textColor);
	}

	private void writeQuickFilterBaseImage(final QuickFilterBase.Image quickFilterBase_Image$$1,
			final Parcel parcel$$11, final int flags$$2) {
		parcel$$11.writeString(quickFilterBase_Image$$1.filterUrl);
		parcel$$11.writeInt(quickFilterBase_Image$$1.filterImg);
	}

	public int describeContents() {
		return 0;
	}

	public QuickFilterBase getParcel() {
		return quickFilterBase$$0;
	}

	/**
	 * Called by Android to recreate wrappers, one per parcel, and to size typed arrays of them.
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

		public QuickFilterBase$$Parcelable create(final Parcel parcel) {
			return new QuickFilterBase$$Parcelable(parcel);
		}

		public QuickFilterBase$$Parcelable[] createArray(final int size) {
			return new QuickFilterBase$$Parcelable[size];
		}
	}
}
