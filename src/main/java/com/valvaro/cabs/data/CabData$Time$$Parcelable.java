/*
 * Parcels one CabData.Time as a presence marker, then timeSlotInMin as an int and startTime and
 * endTime as longs, and reads them back in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$Time$$Parcelable implements Parcelable, ParcelWrapper<CabData.Time> {

	public static final CabDataTimeCreator CREATOR = new CabDataTimeCreator();
	private CabData.Time time;

	public CabData$Time$$Parcelable(Parcel parcel) {
		CabData.Time result;
		// Only -1 means null. Any other marker means one int and two longs follow.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readTime(parcel);
		}
		time = result;
	}

	public CabData$Time$$Parcelable(CabData.Time time) {
		this.time = time;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (time == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTime(time, parcel, flags);
		}
	}

	/**
	 * startTime and endTime must be read with readLong because writeTime used writeLong. Reading
	 * them as ints would misalign the stream.
	 */
	private CabData.Time readTime(Parcel parcel) {
		CabData.Time result = new CabData.Time();
		result.timeSlotInMin = parcel.readInt();
		result.startTime = parcel.readLong();
		result.endTime = parcel.readLong();
		return result;
	}

	private void writeTime(CabData.Time value, Parcel parcel, int flags) {
		parcel.writeInt(value.timeSlotInMin);
		parcel.writeLong(value.startTime);
		parcel.writeLong(value.endTime);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public CabData.Time getParcel() {
		return time;
	}

	public static final class CabDataTimeCreator implements Parcelable.Creator<CabData$Time$$Parcelable> {
		@Override public CabData$Time$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$Time$$Parcelable(parcel);
		}

		@Override public CabData$Time$$Parcelable[] newArray(int size) {
			return new CabData$Time$$Parcelable[size];
		}
	}
}
