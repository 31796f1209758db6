/*
 * Wraps one CabData.Price for Android parceling, writing a presence marker followed by the min and
 * max strings and reading them back in that order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$Price$$Parcelable implements Parcelable, ParcelWrapper<CabData.Price> {

	public static final CabDataPriceCreator CREATOR = new CabDataPriceCreator();
	private CabData.Price price;

	public CabData$Price$$Parcelable(Parcel parcel) {
		CabData.Price result;
		// -1 from writeToParcel means the wrapped price was null. Any other marker leads to the
		// two strings.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readPrice(parcel);
		}
		price = result;
	}

	public CabData$Price$$Parcelable(CabData.Price price) {
		this.price = price;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (price == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writePrice(price, parcel, flags);
		}
	}

	/**
	 * min is read before max. Swapping these without changing the writer would silently exchange
	 * the bounds, since both are plain strings and nothing fails.
	 */
	private CabData.Price readPrice(Parcel parcel) {
		CabData.Price result = new CabData.Price();
		result.min = parcel.readString();
		result.max = parcel.readString();
		return result;
	}

	private void writePrice(CabData.Price value, Parcel parcel, int flags) {
		parcel.writeString(value.min);
		parcel.writeString(value.max);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public CabData.Price getParcel() {
		return price;
	}

	public static final class CabDataPriceCreator implements Parcelable.Creator<CabData$Price$$Parcelable> {
		@Override public CabData$Price$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$Price$$Parcelable(parcel);
		}

		@Override public CabData$Price$$Parcelable[] newArray(int size) {
			return new CabData$Price$$Parcelable[size];
		}
	}
}
