/*
 * Carries a FoodTrackingRequestData through an Android Parcel and returns it through Parceler's
 * ParcelWrapper getParcel. A leading flag marks null. After it, externalOrderId and transactionId
 * follow as two strings in that order.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodTrackingRequestData$$Parcelable implements Parcelable, ParcelWrapper<FoodTrackingRequestData> {

	public static final Creator CREATOR = new Creator() {
		public FoodTrackingRequestData$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodTrackingRequestData$$Parcelable(parcel);
		}
		public FoodTrackingRequestData$$Parcelable[] newArray(int size) {
			return new FoodTrackingRequestData$$Parcelable[size];
		}
	};

	private FoodTrackingRequestData wrapped;

	public FoodTrackingRequestData$$Parcelable(Parcel parcel) {
		FoodTrackingRequestData data;
		// A -1 means the wrapped object was null when written, and nothing more is read in that
		// case.
		if (parcel.readInt() == -1) {
			data = null;
		} else {
			data = readFoodTrackingRequestData(parcel);
		}
		wrapped = data;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (wrapped == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeFoodTrackingRequestData(wrapped, parcel, flags);
		}
	}

	public int describeContents() {
		return 0;
	}

	public FoodTrackingRequestData$$Parcelable(FoodTrackingRequestData foodTrackingRequestData) {
		wrapped = foodTrackingRequestData;
	}

	public FoodTrackingRequestData getParcel() {
		return wrapped;
	}

	/**
	 * Reads the two strings in the order writeFoodTrackingRequestData writes them; swapping one
	 * would exchange the order id and the transaction id.
	 */
	private FoodTrackingRequestData readFoodTrackingRequestData(Parcel parcel) {
		FoodTrackingRequestData data = new FoodTrackingRequestData();
		data.externalOrderId = parcel.readString();
		data.transactionId = parcel.readString();
		return data;
	}

	/**
	 * Writes no flag of its own; writeToParcel has already written 1 before calling this.
	 */
	private void writeFoodTrackingRequestData(FoodTrackingRequestData foodTrackingRequestData, Parcel parcel, int flags) {
		parcel.writeString(foodTrackingRequestData.externalOrderId);
		parcel.writeString(foodTrackingRequestData.transactionId);
	}
}
