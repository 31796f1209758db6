/*
 * Wraps a single BattingTeam for Android Parcel transfer: writeToParcel writes a presence flag and
 * then the team's fields, and the Parcel constructor, reached through CREATOR, reads the flag and
 * rebuilds the team with readBattingTeam. The field order here matches the batting elements that
 * the summary wrapper writes inside its list.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.news.cricket.model.CricketSummaryModel.BattingTeam;

import org.parceler.ParcelWrapper;

public class CricketSummaryModel$BattingTeam$$Parcelable implements Parcelable, ParcelWrapper<BattingTeam> {
    private BattingTeam battingTeam;

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public CricketSummaryModel$BattingTeam$$Parcelable(Parcel parcel) {
        // A leading -1 means a null team; any other value means a team body follows.
        this.battingTeam = parcel.readInt() == -1 ? null : readBattingTeam(parcel);
    }

    public CricketSummaryModel$BattingTeam$$Parcelable(BattingTeam battingTeam) {
        this.battingTeam = battingTeam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (battingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBattingTeam(battingTeam, parcel, flags);
        }
    }

    /**
     * Reads name, shortName, runs, wickets, overs, declared, innings and teamId in the same order
     * as writeBattingTeam, into a new BattingTeam.
     */
    private BattingTeam readBattingTeam(Parcel parcel) {
        BattingTeam team = new BattingTeam();
        team.name = parcel.readString();
        team.shortName = parcel.readString();
        team.runs = parcel.readInt();
        team.wickets = parcel.readInt();
        team.overs = parcel.readString();
        // Only the int 1 becomes true; 0 or any other value reads as not declared.
        team.declared = parcel.readInt() == 1;
        team.innings = parcel.readInt();
        team.teamId = parcel.readInt();
        return team;
    }

    /**
     * Writes in the order readBattingTeam reads; adding or moving a field means changing both
     * methods together.
     */
    private void writeBattingTeam(BattingTeam team, Parcel parcel, int flags) {
        parcel.writeString(team.name);
        parcel.writeString(team.shortName);
        parcel.writeInt(team.runs);
        parcel.writeInt(team.wickets);
        parcel.writeString(team.overs);
        parcel.writeInt(team.declared ? 1 : 0);
        parcel.writeInt(team.innings);
        parcel.writeInt(team.teamId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BattingTeam getParcel() {
        return this.battingTeam;
    }

    /**
     * Android's parcel machinery calls this factory, found through CREATOR, to rebuild instances
     * and allocate typed arrays.
     */
    public static final class ParcelCreator implements Creator<CricketSummaryModel$BattingTeam$$Parcelable> {
        @Override
        public CricketSummaryModel$BattingTeam$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketSummaryModel$BattingTeam$$Parcelable(parcel);
        }

        @Override
        public CricketSummaryModel$BattingTeam$$Parcelable[] newArray(int size) {
            return new CricketSummaryModel$BattingTeam$$Parcelable[size];
        }
    }
}
