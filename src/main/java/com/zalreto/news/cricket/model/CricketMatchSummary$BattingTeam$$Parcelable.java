/*
 * Converts a CricketMatchSummary.BattingTeam to and from a Parcel. After a presence marker,
 * writeBattingTeam writes the name, runs, wickets, short name, declared flag, balls, overs and
 * extras in a fixed order. readBattingTeam reads them back in the same order, through the Parcel
 * constructor that CREATOR calls.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$BattingTeam$$Parcelable implements Parcelable, ParcelWrapper<CricketMatchSummary.BattingTeam> {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketMatchSummary.BattingTeam battingTeam;

    public CricketMatchSummary$BattingTeam$$Parcelable(Parcel parcel) {
        // -1 restores a null team. Any other marker means the eight fields follow.
        this.battingTeam = parcel.readInt() == -1 ? null : readBattingTeam(parcel);
    }

    public CricketMatchSummary$BattingTeam$$Parcelable(CricketMatchSummary.BattingTeam battingTeam) {
        this.battingTeam = battingTeam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (battingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBattingTeam(battingTeam, parcel, flags);
        }
    }

    private CricketMatchSummary.BattingTeam readBattingTeam(Parcel parcel) {
        CricketMatchSummary.BattingTeam battingTeam = new CricketMatchSummary.BattingTeam();
        // The order must match writeBattingTeam. Moving shortName ahead of runs and wickets in
        // only one method would still compile but would read wrong values at runtime.
        battingTeam.name = parcel.readString();
        battingTeam.runs = parcel.readInt();
        battingTeam.wickets = parcel.readInt();
        battingTeam.shortName = parcel.readString();
        // The declared flag travels as an int: writeBattingTeam stores true as 1 and false as 0,
        // and here only 1 becomes true, so any other value reads as false.
        battingTeam.declared = parcel.readInt() == 1;
        battingTeam.balls = parcel.readInt();
        battingTeam.overs = parcel.readInt();
        battingTeam.extras = parcel.readInt();
        return battingTeam;
    }

    private void writeBattingTeam(CricketMatchSummary.BattingTeam battingTeam, Parcel parcel, int flags) {
        parcel.writeString(battingTeam.name);
        parcel.writeInt(battingTeam.runs);
        parcel.writeInt(battingTeam.wickets);
        parcel.writeString(battingTeam.shortName);
        parcel.writeInt(battingTeam.declared ? 1 : 0);
        parcel.writeInt(battingTeam.balls);
        parcel.writeInt(battingTeam.overs);
        parcel.writeInt(battingTeam.extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketMatchSummary.BattingTeam getParcel() {
        // Returns the held object itself, not a copy.
        return battingTeam;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketMatchSummary$BattingTeam$$Parcelable> {

        @Override
        public CricketMatchSummary$BattingTeam$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketMatchSummary$BattingTeam$$Parcelable(parcel);
        }

        @Override
        public CricketMatchSummary$BattingTeam$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$BattingTeam$$Parcelable[size];
        }
    }
}
