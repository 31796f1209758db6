/*
 * Copies a CricketMatchSummary.BowlingTeam into a Parcel and back. A -1/1 marker comes first so a
 * null team survives the round trip. The seven bowling fields and the inherited teamViewType
 * follow in one fixed order. The read helper rebuilds them in exactly that order, so changing one
 * side without the other moves every later value. The summary wrapper reaches this class through
 * Parcels.wrap when a list entry is a BowlingTeam.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$BowlingTeam$$Parcelable
    implements Parcelable, ParcelWrapper<CricketMatchSummary.BowlingTeam>
{

    @SuppressWarnings("UnusedDeclaration")
    public static final CricketMatchSummary$BowlingTeam$$Parcelable.BowlingTeamCreator CREATOR = new CricketMatchSummary$BowlingTeam$$Parcelable.BowlingTeamCreator();
    /**
     * The wrapped bowling row; null is allowed and is parcelled as just the -1 marker.
     */
    private CricketMatchSummary.BowlingTeam bowlingTeam$$0;

    public CricketMatchSummary$BowlingTeam$$Parcelable(Parcel parcel$$3) {
        // Reads the marker first; -1 means no fields were written and the team stays null.
        this.bowlingTeam$$0 = ((parcel$$3 .readInt() == -1)?null:readcom_valvaro_cricket_model_CricketMatchSummary$BowlingTeam(parcel$$3));
    }

    public CricketMatchSummary$BowlingTeam$$Parcelable(CricketMatchSummary.BowlingTeam bowlingTeam$$2) {
        this.bowlingTeam$$0 = bowlingTeam$$2;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (bowlingTeam$$0 == null) {
            parcel$$4 .writeInt(-1);
        } else {
            parcel$$4 .writeInt(1);
            writecom_valvaro_cricket_model_CricketMatchSummary$BowlingTeam(bowlingTeam$$0, parcel$$4, flags);
        }
    }

    /**
     * Fields are read in the writer's order: maidenOvers, balls, name, economy, overs, runs,
     * wickets, teamViewType.
     */
    private CricketMatchSummary.BowlingTeam readcom_valvaro_cricket_model_CricketMatchSummary$BowlingTeam(Parcel parcel$$4) {
        CricketMatchSummary.BowlingTeam bowlingTeam;
        CricketMatchSummary.BowlingTeam bowlingTeam$$1 = new CricketMatchSummary.BowlingTeam();
        bowlingTeam$$1 .maidenOvers = parcel$$4 .readInt();
        bowlingTeam$$1 .balls = parcel$$4 .readInt();
        bowlingTeam$$1 .name = parcel$$4 .readString();
        // economy and overs are strings rather than numbers, so they come back as written, null
        // included.
        bowlingTeam$$1 .economy = parcel$$4 .readString();
        bowlingTeam$$1 .overs = parcel$$4 .readString();
        bowlingTeam$$1 .runs = parcel$$4 .readInt();
        bowlingTeam$$1 .wickets = parcel$$4 .readInt();
        // The inherited teamViewType is the last value on both the read and write side.
        bowlingTeam$$1 .teamViewType = parcel$$4 .readInt();
        bowlingTeam = bowlingTeam$$1;
        return bowlingTeam;
    }

    /**
     * Each int takes one parcel slot and each string takes one writeString entry, so reordering
     * these calls breaks decoding of everything after them.
     */
    private void writecom_valvaro_cricket_model_CricketMatchSummary$BowlingTeam(CricketMatchSummary.BowlingTeam bowlingTeam, Parcel parcel$$4, int flags) {
        parcel$$4 .writeInt(bowlingTeam.maidenOvers);
        parcel$$4 .writeInt(bowlingTeam.balls);
        parcel$$4 .writeString(bowlingTeam.name);
        parcel$$4 .writeString(bowlingTeam.economy);
        parcel$$4 .writeString(bowlingTeam.overs);
        parcel$$4 .writeInt(bowlingTeam.runs);
        parcel$$4 .writeInt(bowlingTeam.wickets);
        parcel$$4 .writeInt(bowlingTeam.teamViewType);
    }

    public int describeContents() {
        return 0;
    }

    public CricketMatchSummary.BowlingTeam getParcel() {
        // Returns the team given to the constructor or rebuilt from the parcel, which can be null.
        return bowlingTeam$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final class BowlingTeamCreator
        implements Creator<CricketMatchSummary$BowlingTeam$$Parcelable>
    {


        public CricketMatchSummary$BowlingTeam$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new CricketMatchSummary$BowlingTeam$$Parcelable(parcel$$4);
        }

        public CricketMatchSummary$BowlingTeam$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$BowlingTeam$$Parcelable[size] ;
        }

    }

}
