/*
 * Copies a plain CricketMatchSummary.Team into a Parcel and back. After a -1/1 presence marker it
 * writes only teamViewType. Parcels.wrap selects this wrapper when an entry's runtime class is
 * exactly Team. An instance of a subtype passed directly to this wrapper would carry just
 * teamViewType and come back as a plain Team.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$Team$$Parcelable
    implements Parcelable, ParcelWrapper<CricketMatchSummary.Team>
{

    @SuppressWarnings("UnusedDeclaration")
    public static final CricketMatchSummary$Team$$Parcelable.TeamCreator CREATOR = new CricketMatchSummary$Team$$Parcelable.TeamCreator();
    /**
     * The wrapped team; null is allowed and is parcelled as just the -1 marker.
     */
    private CricketMatchSummary.Team team$$0;

    public CricketMatchSummary$Team$$Parcelable(Parcel parcel$$7) {
        // Reads the marker, then, unless it is -1, a single int.
        this.team$$0 = ((parcel$$7 .readInt() == -1)?null:readcom_valvaro_cricket_model_CricketMatchSummary$Team(parcel$$7));
    }

    public CricketMatchSummary$Team$$Parcelable(CricketMatchSummary.Team team$$2) {
        this.team$$0 = team$$2;
    }

    public void writeToParcel(Parcel parcel$$8, int flags) {
        if (team$$0 == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writecom_valvaro_cricket_model_CricketMatchSummary$Team(team$$0, parcel$$8, flags);
        }
    }

    /**
     * Builds a new Team and sets only teamViewType, because that is the only value the writer
     * emits.
     */
    private CricketMatchSummary.Team readcom_valvaro_cricket_model_CricketMatchSummary$Team(Parcel parcel$$8) {
        CricketMatchSummary.Team team;
        CricketMatchSummary.Team team$$1 = new CricketMatchSummary.Team();
        team$$1 .teamViewType = parcel$$8 .readInt();
        team = team$$1;
        return team;
    }

    private void writecom_valvaro_cricket_model_CricketMatchSummary$Team(CricketMatchSummary.Team team, Parcel parcel$$8, int flags) {
        parcel$$8 .writeInt(team.teamViewType);
    }

    public int describeContents() {
        return 0;
    }

    public CricketMatchSummary.Team getParcel() {
        // Returns the team given to the constructor or rebuilt from the parcel, which can be null.
        return team$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final class TeamCreator
        implements Creator<CricketMatchSummary$Team$$Parcelable>
    {


        public CricketMatchSummary$Team$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new CricketMatchSummary$Team$$Parcelable(parcel$$8);
        }

        public CricketMatchSummary$Team$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$Team$$Parcelable[size] ;
        }

    }

}
