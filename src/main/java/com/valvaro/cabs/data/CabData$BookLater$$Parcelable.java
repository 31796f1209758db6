/*
 * Parcels a single CabData.BookLater on its own: a 1 or -1 presence marker, then the ctaText
 * string, then an optional Time. The constructor and writeToParcel are the two ends, delegating to
 * readBookLater/readTime and writeBookLater/writeTime, which must consume and produce the same
 * sequence.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabData$BookLater$$Parcelable implements Parcelable, ParcelWrapper<CabData.BookLater> {

	public static final CabDataBookLaterCreator CREATOR = new CabDataBookLaterCreator();
	private CabData.BookLater bookLater;

	public CabData$BookLater$$Parcelable(Parcel parcel) {
		CabData.BookLater result;
		// -1 marks a null BookLater. Any other marker value leads to reading the body.
		if (parcel.readInt() == -1) {
			result = null;
		} else {
			result = readBookLater(parcel);
		}
		bookLater = result;
	}

	public CabData$BookLater$$Parcelable(CabData.BookLater bookLater) {
		this.bookLater = bookLater;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		if (bookLater == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeBookLater(bookLater, parcel, flags);
		}
	}

	private CabData.BookLater readBookLater(Parcel parcel) {
		CabData.BookLater later = new CabData.BookLater();
		later.ctaText = parcel.readString();
		CabData.Time time;
		// Time has its own marker, so ctaText can be present with time null. In that case the
		// stream holds only ctaText and -1 after the outer marker.
		if (parcel.readInt() == -1) {
			time = null;
		} else {
			time = readTime(parcel);
		}
		later.time = time;
		return later;
	}

	/**
	 * Time is read as one int followed by two longs. Changing either type here without changing
	 * writeTime would misalign the read.
	 */
	private CabData.Time readTime(Parcel parcel) {
		CabData.Time time = new CabData.Time();
		time.timeSlotInMin = parcel.readInt();
		time.startTime = parcel.readLong();
		time.endTime = parcel.readLong();
		return time;
	}

	private void writeBookLater(CabData.BookLater later, Parcel parcel, int flags) {
		parcel.writeString(later.ctaText);
		if (later.time == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTime(later.time, parcel, flags);
		}
	}

	private void writeTime(CabData.Time time, Parcel parcel, int flags) {
		parcel.writeInt(time.timeSlotInMin);
		parcel.writeLong(time.startTime);
		parcel.writeLong(time.endTime);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public CabData.BookLater getParcel() {
		return bookLater;
	}

	public static final class CabDataBookLaterCreator implements Parcelable.Creator<CabData$BookLater$$Parcelable> {
		@Override public CabData$BookLater$$Parcelable createFromParcel(Parcel parcel) {
			return new CabData$BookLater$$Parcelable(parcel);
		}

		@Override public CabData$BookLater$$Parcelable[] newArray(int size) {
			return new CabData$BookLater$$Parcelable[size];
		}
	}
}
