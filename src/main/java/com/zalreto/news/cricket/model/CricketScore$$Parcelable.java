/*
 * Flattens a CricketScore, with its two teams, their score lists, its recent-score list and its
 * status, into an Android Parcel and rebuilds it on the other side. writeToParcel walks the object
 * field by field through the private write helpers. The Parcel constructor replays the same
 * sequence through the matching read helpers, so both paths must keep exactly the same field
 * order. Each nullable object is preceded by an int marker, -1 for null and 1 otherwise, and each
 * list is preceded by its size or -1.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketScore$$Parcelable implements Parcelable, ParcelWrapper<CricketScore> {

	/**
	 * The wrapped model, set once by either constructor; null is allowed and round-trips as null.
	 */
	private CricketScore cricketScore;

	/**
	 * Android looks up this static CREATOR by name to rebuild instances from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Creator<CricketScore$$Parcelable> {

		@Override
		public CricketScore$$Parcelable createFromParcel(Parcel parcel) {
			return new CricketScore$$Parcelable(parcel);
		}

		@Override
		public CricketScore$$Parcelable[] newArray(int i) {
			return new CricketScore$$Parcelable[i];
		}

	}

	public CricketScore$$Parcelable(CricketScore cricketScore) {
		this.cricketScore = cricketScore;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (this.cricketScore == null) {
			// A lone -1 stands for a null score; the reading constructor checks for it before
			// reading any fields.
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeCricketScore(this.cricketScore, parcel, flags);
		}
	}

	private void writeCricketScore(CricketScore instance, Parcel parcel, int flags) {
		// The order here defines the layout: id, title, teamA, recentScores, teamB, summary, type,
		// date, timestamp, status, link. readCricketScore must read in this same order.
		parcel.writeInt(instance.id);
		parcel.writeString(instance.title);
		if (instance.teamA == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTeam(instance.teamA, parcel, flags);
		}
		if (instance.recentScores == null) {
			parcel.writeInt(-1);
		} else {
			// The size doubles as the non-null marker, so an empty list writes 0 and comes back as
			// an empty list rather than null. For two entries the layout is 2, then a marker and
			// the fields for each entry.
			parcel.writeInt(instance.recentScores.size());
			for (CricketScore.RecentScore recentScore : instance.recentScores) {
				// A null entry inside the list keeps its place as a -1 marker, so list positions
				// survive the round trip.
				if (recentScore == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeRecentScore(recentScore, parcel, flags);
				}
			}
		}
		if (instance.teamB == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTeam(instance.teamB, parcel, flags);
		}
		parcel.writeString(instance.summary);
		parcel.writeInt(instance.type);
		parcel.writeString(instance.date);
		parcel.writeLong(instance.timestamp);
		if (instance.status == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeStatus(instance.status, parcel, flags);
		}
		parcel.writeString(instance.link);
	}

	private void writeTeam(CricketScore.Team team, Parcel parcel, int flags) {
		parcel.writeString(team.name);
		if (team.scores == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(team.scores.size());
			for (CricketScore.Score score : team.scores) {
				if (score == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeScore(score, parcel, flags);
				}
			}
		}
		parcel.writeString(team.code);
	}

	private void writeScore(CricketScore.Score score, Parcel parcel, int flags) {
		parcel.writeString(score.runs);
		parcel.writeString(score.overs);
	}

	private void writeRecentScore(CricketScore.RecentScore recentScore, Parcel parcel, int flags) {
		parcel.writeInt(recentScore.index);
		parcel.writeString(recentScore.value);
		parcel.writeString(recentScore.label);
	}

	private void writeStatus(CricketScore.Status status, Parcel parcel, int flags) {
		parcel.writeString(status.text);
		parcel.writeInt(status.code);
		parcel.writeInt(status.state);
	}

	/**
	 * Reads the leading marker first; any value other than -1 is taken as a present score.
	 */
	public CricketScore$$Parcelable(Parcel parcel) {
		this.cricketScore = null;
		if (parcel.readInt() != -1) {
			this.cricketScore = readCricketScore(parcel);
		}
	}

	private CricketScore readCricketScore(Parcel parcel) {
		CricketScore instance = new CricketScore();
		instance.id = parcel.readInt();
		instance.title = parcel.readString();
		instance.teamA = null;
		if (parcel.readInt() != -1) {
			instance.teamA = readTeam(parcel);
		}
		ArrayList<CricketScore.RecentScore> list = null;
		int count = parcel.readInt();
		// The writer emits -1 as its only negative count. A count of 0 builds an empty list and
		// skips the loop, and a count of 3 reads three marker-plus-entry blocks.
		if (count >= 0) {
			list = new ArrayList<CricketScore.RecentScore>();
			for (int i = 0; i < count; i++) {
				CricketScore.RecentScore value = null;
				if (parcel.readInt() != -1) {
					value = readRecentScore(parcel);
				}
				// Entries are added even when null, so indices match the written list.
				list.add(value);
			}
		}
		instance.recentScores = list;
		instance.teamB = null;
		if (parcel.readInt() != -1) {
			instance.teamB = readTeam(parcel);
		}
		instance.summary = parcel.readString();
		instance.type = parcel.readInt();
		instance.date = parcel.readString();
		instance.timestamp = parcel.readLong();
		instance.status = null;
		if (parcel.readInt() != -1) {
			instance.status = readStatus(parcel);
		}
		instance.link = parcel.readString();
		return instance;
	}

	private CricketScore.Team readTeam(Parcel parcel) {
		CricketScore.Team team = new CricketScore.Team();
		team.name = parcel.readString();
		ArrayList<CricketScore.Score> list = null;
		// Same size-or-minus-one layout that writeTeam produces for the team's scores.
		int count = parcel.readInt();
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
		team.scores = list;
		team.code = parcel.readString();
		return team;
	}

	private CricketScore.Score readScore(Parcel parcel) {
		CricketScore.Score score = new CricketScore.Score();
		score.runs = parcel.readString();
		score.overs = parcel.readString();
		return score;
	}

	private CricketScore.RecentScore readRecentScore(Parcel parcel) {
		CricketScore.RecentScore recentScore = new CricketScore.RecentScore();
		recentScore.index = parcel.readInt();
		recentScore.value = parcel.readString();
		recentScore.label = parcel.readString();
		return recentScore;
	}

	private CricketScore.Status readStatus(Parcel parcel) {
		CricketScore.Status status = new CricketScore.Status();
		status.text = parcel.readString();
		status.code = parcel.readInt();
		status.state = parcel.readInt();
		return status;
	}

	/**
	 * Part of ParcelWrapper: gives back the wrapped score, which is null when a -1 marker was
	 * read.
	 */
	@Override
	public CricketScore getParcel() {
		return this.cricketScore;
	}

}
