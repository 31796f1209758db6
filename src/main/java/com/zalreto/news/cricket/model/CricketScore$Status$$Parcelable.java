/*
 * Writes a single Status into an Android Parcel as a null marker (-1 or 1) followed by text, code
 * and state. The Parcel constructor reads them back in that order. The two int fields are read by
 * position, so swapping their order on only one side would exchange code and state without
 * failing.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScore$Status$$Parcelable implements Parcelable, ParcelWrapper<CricketScore.Status> {

	private CricketScore.Status status;

	/**
	 * Android uses this entry point to rebuild the wrapper from a Parcel; newArray serves typed
	 * array creation.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Creator<CricketScore$Status$$Parcelable> {

		@Override
		public CricketScore$Status$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketScore$Status$$Parcelable(parcel);
		}

		@Override
		public CricketScore$Status$$Parcelable[] newArray(int i) {
			return new CricketScore$Status$$Parcelable[i];
		}

	}

	public CricketScore$Status$$Parcelable(CricketScore.Status status) {
		this.status = status;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * A null status writes only the -1 marker and nothing else, so the reader must stop after it.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		if (this.status == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeStatus(this.status, parcel, flags);
		}
	}

	private void writeStatus(CricketScore.Status instance, Parcel parcel, int flags) {
		parcel.writeString(instance.text);
		parcel.writeInt(instance.code);
		parcel.writeInt(instance.state);
	}

	public CricketScore$Status$$Parcelable(Parcel parcel) {
		this.status = null;
		if (parcel.readInt() != -1) {
			this.status = readStatus(parcel);
		}
	}

	private CricketScore.Status readStatus(Parcel parcel) {
		CricketScore.Status instance = new CricketScore.Status();
		instance.text = parcel.readString();
		instance.code = parcel.readInt();
		instance.state = parcel.readInt();
		return instance;
	}

	@Override
	public CricketScore.Status getParcel() {
		return this.status;
	}

}
