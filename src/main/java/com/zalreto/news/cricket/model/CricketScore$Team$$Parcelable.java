/*
 * Writes a single Team into an Android Parcel and rebuilds it from the marker, name, score list
 * and code, in that order. The list goes out as its size, or -1 for a null list, followed by a
 * marker and runs/overs for each entry. readTeam replays exactly that sequence. The same layout is
 * used for teamA and teamB inside CricketScore$$Parcelable.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketScore$Team$$Parcelable implements Parcelable, ParcelWrapper<CricketScore.Team> {

	private CricketScore.Team team;

	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Creator<CricketScore$Team$$Parcelable> {

		@Override
		public CricketScore$Team$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketScore$Team$$Parcelable(parcel);
		}

		@Override
		public CricketScore$Team$$Parcelable[] newArray(int i) {
			return new CricketScore$Team$$Parcelable[i];
		}

	}

	public CricketScore$Team$$Parcelable(CricketScore.Team team) {
		this.team = team;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (this.team == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTeam(this.team, parcel, flags);
		}
	}

	private void writeTeam(CricketScore.Team instance, Parcel parcel, int flags) {
		parcel.writeString(instance.name);
		if (instance.scores == null) {
			parcel.writeInt(-1);
		} else {
			// Writing the size tells the reader how many entries follow; an empty list writes 0
			// and reads back as an empty list, not null.
			parcel.writeInt(instance.scores.size());
			for (CricketScore.Score score : instance.scores) {
				if (score == null) {
					// A null entry keeps its slot as a -1 marker.
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeScore(score, parcel, flags);
				}
			}
		}
		parcel.writeString(instance.code);
	}

	private void writeScore(CricketScore.Score score, Parcel parcel, int flags) {
		parcel.writeString(score.runs);
		parcel.writeString(score.overs);
	}

	public CricketScore$Team$$Parcelable(Parcel parcel) {
		this.team = null;
		if (parcel.readInt() != -1) {
			this.team = readTeam(parcel);
		}
	}

	private CricketScore.Team readTeam(Parcel parcel) {
		CricketScore.Team instance = new CricketScore.Team();
		instance.name = parcel.readString();
		ArrayList<CricketScore.Score> list = null;
		int count = parcel.readInt();
		// For a written size of 2 the loop reads two marker-plus-score blocks; -1 skips list
		// creation and leaves scores null.
		if (count >= 0) {
			list = new ArrayList<CricketScore.Score>();
			for (int i = 0; i < count; i++) {
				CricketScore.Score value = null;
				if (parcel.readInt() != -1) {
					value = readScore(parcel);
				}
				list.add(value);
			}
		}
		instance.scores = list;
		instance.code = parcel.readString();
		return instance;
	}

	private CricketScore.Score readScore(Parcel parcel) {
		CricketScore.Score score = new CricketScore.Score();
		score.runs = parcel.readString();
		score.overs = parcel.readString();
		return score;
	}

	@Override
	public CricketScore.Team getParcel() {
		return this.team;
	}

}
