/*
 * Writes a DealTag into an Android Parcel and reads it back: an int marker, -1 for null or 1
 * otherwise, then link and tag as strings in that order. getParcel returns the rebuilt tag, and
 * CREATOR is the hook Android uses to rebuild it.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealTag$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.deals_v2.model.DealTag> {

	private com.valvaro.deals_v2.model.DealTag dealTag;

	public DealTag$$Parcelable(android.os.Parcel parcel) {
		// On -1 no strings are read, and the wrapper holds null.
		dealTag = parcel.readInt() == -1 ? null : readcom_valvaro_deals_v2_model_DealTag(parcel);
	}

	public DealTag$$Parcelable(com.valvaro.deals_v2.model.DealTag tag) {
		dealTag = tag;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (dealTag == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writecom_valvaro_deals_v2_model_DealTag(dealTag, parcel, flags);
		}
	}

	private com.valvaro.deals_v2.model.DealTag readcom_valvaro_deals_v2_model_DealTag(android.os.Parcel parcel) {
		com.valvaro.deals_v2.model.DealTag tag = new com.valvaro.deals_v2.model.DealTag();
		// link is read before tag, matching the writer; reversing the order on one side alone
		// would swap the two values.
		tag.link = parcel.readString();
		tag.tag = parcel.readString();
		return tag;
	}

	private void writecom_valvaro_deals_v2_model_DealTag(com.valvaro.deals_v2.model.DealTag tag, android.os.Parcel parcel, int flags) {
		parcel.writeString(tag.link);
		parcel.writeString(tag.tag);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.deals_v2.model.DealTag getParcel() {
		return dealTag;
	}

	public static final ParcelCreator CREATOR = new ParcelCreator();

	/**
	 * createWrapper and newWrapperArray return typed results, which the two overrides pass on as
	 * plain Object.
	 */
	public static final class ParcelCreator implements Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel parcel) {
			return createWrapper(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return newWrapperArray(size);
		}

		public DealTag$$Parcelable createWrapper(Parcel parcel) {
			return new DealTag$$Parcelable(parcel);
		}

		public DealTag$$Parcelable[] newWrapperArray(int size) {
			return new DealTag$$Parcelable[size];
		}
	}
}
