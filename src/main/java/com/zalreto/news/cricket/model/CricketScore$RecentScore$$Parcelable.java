/*
 * Writes a single RecentScore into an Android Parcel and reads it back. The layout is a leading
 * int marker (-1 for null, 1 otherwise) followed by index, value and label in that order. The
 * write helper and the read helper must keep the same order. After the marker, the layout matches
 * the one CricketScore$$Parcelable uses for each recent-score entry.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScore$RecentScore$$Parcelable implements Parcelable, ParcelWrapper<CricketScore.RecentScore> {

	private CricketScore.RecentScore recentScore;

	/**
	 * Android finds this static field by name when unparcelling, so it must keep the name CREATOR.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Creator<CricketScore$RecentScore$$Parcelable> {

		@Override
		public CricketScore$RecentScore$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketScore$RecentScore$$Parcelable(parcel);
		}

		@Override
		public CricketScore$RecentScore$$Parcelable[] newArray(int i) {
			return new CricketScore$RecentScore$$Parcelable[i];
		}

	}

	public CricketScore$RecentScore$$Parcelable(CricketScore.RecentScore recentScore) {
		this.recentScore = recentScore;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (this.recentScore == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeRecentScore(this.recentScore, parcel, flags);
		}
	}

	private void writeRecentScore(CricketScore.RecentScore instance, Parcel parcel, int flags) {
		parcel.writeInt(instance.index);
		parcel.writeString(instance.value);
		parcel.writeString(instance.label);
	}

	public CricketScore$RecentScore$$Parcelable(Parcel parcel) {
		this.recentScore = null;
		// Any marker other than -1 means the fields follow; a -1 leaves the wrapped value null.
		if (parcel.readInt() != -1) {
			this.recentScore = readRecentScore(parcel);
		}
	}

	private CricketScore.RecentScore readRecentScore(Parcel parcel) {
		CricketScore.RecentScore instance = new CricketScore.RecentScore();
		instance.index = parcel.readInt();
		instance.value = parcel.readString();
		instance.label = parcel.readString();
		return instance;
	}

	@Override
	public CricketScore.RecentScore getParcel() {
		return this.recentScore;
	}

}
