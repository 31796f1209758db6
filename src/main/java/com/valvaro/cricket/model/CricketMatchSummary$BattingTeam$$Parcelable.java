/*
 * Copies a CricketMatchSummary.BattingTeam into a Parcel and back. Its eight fields are written in
 * a fixed order and read in that same order, so the read and write helpers must always be edited
 * together. A leading -1 or 1 marker lets a null team be written and read back as null without any
 * field reads. The summary wrapper reaches this class through Parcels.wrap when a list entry is a
 * BattingTeam.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$BattingTeam$$Parcelable
    implements Parcelable, ParcelWrapper<CricketMatchSummary.BattingTeam>
{

    @SuppressWarnings("UnusedDeclaration")
    public static final CricketMatchSummary$BattingTeam$$Parcelable.BattingTeamCreator CREATOR = new CricketMatchSummary$BattingTeam$$Parcelable.BattingTeamCreator();
    /**
     * The wrapped batting row; null is allowed and is parcelled as just the -1 marker.
     */
    private CricketMatchSummary.BattingTeam battingTeam$$0;

    public CricketMatchSummary$BattingTeam$$Parcelable(Parcel parcel$$1) {
        // A -1 marker restores a null team and reads nothing more.
        this.battingTeam$$0 = ((parcel$$1 .readInt() == -1)?null:readcom_valvaro_cricket_model_CricketMatchSummary$BattingTeam(parcel$$1));
    }

    public CricketMatchSummary$BattingTeam$$Parcelable(CricketMatchSummary.BattingTeam battingTeam$$2) {
        this.battingTeam$$0 = battingTeam$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        if (battingTeam$$0 == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            writecom_valvaro_cricket_model_CricketMatchSummary$BattingTeam(battingTeam$$0, parcel$$2, flags);
        }
    }

    /**
     * The read order must match the write helper exactly: strikeRate, sixes, balls, name,
     * dismissed, fours, runs, teamViewType.
     */
    private CricketMatchSummary.BattingTeam readcom_valvaro_cricket_model_CricketMatchSummary$BattingTeam(Parcel parcel$$2) {
        CricketMatchSummary.BattingTeam battingTeam;
        CricketMatchSummary.BattingTeam battingTeam$$1 = new CricketMatchSummary.BattingTeam();
        // readString can return null, mirroring a null strikeRate or name written with
        // writeString.
        battingTeam$$1 .strikeRate = parcel$$2 .readString();
        battingTeam$$1 .sixes = parcel$$2 .readInt();
        battingTeam$$1 .balls = parcel$$2 .readInt();
        battingTeam$$1 .name = parcel$$2 .readString();
        // dismissed travels as an int: the writer stores 1 or 0, and on reading only 1 gives true,
        // so any other value gives false.
        battingTeam$$1 .dismissed = (parcel$$2 .readInt() == 1);
        battingTeam$$1 .fours = parcel$$2 .readInt();
        battingTeam$$1 .runs = parcel$$2 .readInt();
        // teamViewType is the field inherited from Team and comes last on both sides.
        battingTeam$$1 .teamViewType = parcel$$2 .readInt();
        battingTeam = battingTeam$$1;
        return battingTeam;
    }

    private void writecom_valvaro_cricket_model_CricketMatchSummary$BattingTeam(CricketMatchSummary.BattingTeam battingTeam, Parcel parcel$$2, int flags) {
        parcel$$2 .writeString(battingTeam.strikeRate);
        parcel$$2 .writeInt(battingTeam.sixes);
        parcel$$2 .writeInt(battingTeam.balls);
        parcel$$2 .writeString(battingTeam.name);
        // The boolean is encoded as 1 for true and 0 for false, matching the == 1 test on read.
        parcel$$2 .writeInt(((battingTeam.dismissed)?1:0));
        parcel$$2 .writeInt(battingTeam.fours);
        parcel$$2 .writeInt(battingTeam.runs);
        parcel$$2 .writeInt(battingTeam.teamViewType);
    }

    public int describeContents() {
        return 0;
    }

    public CricketMatchSummary.BattingTeam getParcel() {
        // Returns the team given to the constructor or rebuilt from the parcel, which can be null.
        return battingTeam$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final class BattingTeamCreator
        implements Creator<CricketMatchSummary$BattingTeam$$Parcelable>
    {


        public CricketMatchSummary$BattingTeam$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CricketMatchSummary$BattingTeam$$Parcelable(parcel$$2);
        }

        public CricketMatchSummary$BattingTeam$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$BattingTeam$$Parcelable[size] ;
        }

    }

}
