/*
 * Writes a single Score into an Android Parcel as a null marker (-1 or 1) followed by runs and
 * then overs as strings. The Parcel constructor rebuilds it by reading in the same order. After
 * the marker, the layout matches the one used for each team score in the CricketScore and Team
 * wrappers.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScore$Score$$Parcelable implements Parcelable, ParcelWrapper<CricketScore.Score> {

	private CricketScore.Score score;

	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Creator<CricketScore$Score$$Parcelable> {

		@Override
		public CricketScore$Score$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketScore$Score$$Parcelable(parcel);
		}

		@Override
		public CricketScore$Score$$Parcelable[] newArray(int i) {
			return new CricketScore$Score$$Parcelable[i];
		}

	}

	public CricketScore$Score$$Parcelable(CricketScore.Score score) {
		this.score = score;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (this.score == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeScore(this.score, parcel, flags);
		}
	}

	/**
	 * Both fields go out as strings, so a null runs or overs string comes back as null.
	 */
	private void writeScore(CricketScore.Score instance, Parcel parcel, int flags) {
		parcel.writeString(instance.runs);
		parcel.writeString(instance.overs);
	}

	public CricketScore$Score$$Parcelable(Parcel parcel) {
		this.score = null;
		if (parcel.readInt() != -1) {
			this.score = readScore(parcel);
		}
	}

	private CricketScore.Score readScore(Parcel parcel) {
		CricketScore.Score instance = new CricketScore.Score();
		instance.runs = parcel.readString();
		instance.overs = parcel.readString();
		return instance;
	}

	/**
	 * Returns the wrapped score, which is null when a -1 marker was read.
	 */
	@Override
	public CricketScore.Score getParcel() {
		return this.score;
	}

}
