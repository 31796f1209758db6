/*
 * Wraps a single BowlingTeam for Android Parcel transfer. writeToParcel writes a -1 or 1 presence
 * flag and then the team's eight fields, and the Parcel constructor, reached through CREATOR,
 * reads the flag and rebuilds the team with readBowlingTeam. The field layout matches the bowling
 * elements inside the summary wrapper's list.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.news.cricket.model.CricketSummaryModel.BowlingTeam;

import org.parceler.ParcelWrapper;

public class CricketSummaryModel$BowlingTeam$$Parcelable implements Parcelable, ParcelWrapper<BowlingTeam> {
    private BowlingTeam bowlingTeam;

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public CricketSummaryModel$BowlingTeam$$Parcelable(Parcel parcel) {
        // The flag -1 yields a null team; any other value means the eight fields follow.
        this.bowlingTeam = parcel.readInt() == -1 ? null : readBowlingTeam(parcel);
    }

    public CricketSummaryModel$BowlingTeam$$Parcelable(BowlingTeam bowlingTeam) {
        this.bowlingTeam = bowlingTeam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bowlingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBowlingTeam(bowlingTeam, parcel, flags);
        }
    }

    /**
     * Reads teamId, wickets, name, extras, innings, shortName, runs and balls, mixing ints and
     * strings, in the exact order writeBowlingTeam uses, since a Parcel has no names to match on.
     */
    private BowlingTeam readBowlingTeam(Parcel parcel) {
        BowlingTeam team = new BowlingTeam();
        team.teamId = parcel.readInt();
        team.wickets = parcel.readInt();
        team.name = parcel.readString();
        team.extras = parcel.readInt();
        team.innings = parcel.readInt();
        team.shortName = parcel.readString();
        team.runs = parcel.readInt();
        team.balls = parcel.readInt();
        return team;
    }

    /**
     * Mirrors readBowlingTeam; changing the order or type of any field here without the same
     * change there misreads every later value.
     */
    private void writeBowlingTeam(BowlingTeam team, Parcel parcel, int flags) {
        parcel.writeInt(team.teamId);
        parcel.writeInt(team.wickets);
        parcel.writeString(team.name);
        parcel.writeInt(team.extras);
        parcel.writeInt(team.innings);
        parcel.writeString(team.shortName);
        parcel.writeInt(team.runs);
        parcel.writeInt(team.balls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BowlingTeam getParcel() {
        // Returns the wrapped team, or null when the parcel carried the -1 flag.
        return this.bowlingTeam;
    }

    /**
     * The factory Android reaches through CREATOR: it rebuilds a wrapper from a Parcel or
     * allocates an array of wrappers.
     */
    public static final class ParcelCreator implements Creator<CricketSummaryModel$BowlingTeam$$Parcelable> {
        @Override
        public CricketSummaryModel$BowlingTeam$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketSummaryModel$BowlingTeam$$Parcelable(parcel);
        }

        @Override
        public CricketSummaryModel$BowlingTeam$$Parcelable[] newArray(int size) {
            return new CricketSummaryModel$BowlingTeam$$Parcelable[size];
        }
    }
}
