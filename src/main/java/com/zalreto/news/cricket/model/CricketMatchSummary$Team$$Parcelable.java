/*
 * Wraps a CricketMatchSummary.CricketMatchSummaryTeam so it can pass through a Parcel, carrying
 * only its id after a presence marker. A team is encoded the same way as the team entries inside
 * CricketMatchSummary$$Parcelable: marker, then id.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$Team$$Parcelable implements Parcelable, ParcelWrapper<CricketMatchSummary.CricketMatchSummaryTeam> {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketMatchSummary.CricketMatchSummaryTeam team;

    public CricketMatchSummary$Team$$Parcelable(Parcel parcel) {
        // -1 means a null team was written. Otherwise exactly one int, the id, follows.
        this.team = parcel.readInt() == -1 ? null : readTeam(parcel);
    }

    public CricketMatchSummary$Team$$Parcelable(CricketMatchSummary.CricketMatchSummaryTeam team) {
        this.team = team;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (team == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTeam(team, parcel, flags);
        }
    }

    private CricketMatchSummary.CricketMatchSummaryTeam readTeam(Parcel parcel) {
        // Only id is restored; the rest of the object is left as the no-argument constructor sets
        // it.
        CricketMatchSummary.CricketMatchSummaryTeam team = new CricketMatchSummary.CricketMatchSummaryTeam();
        team.id = parcel.readInt();
        return team;
    }

    private void writeTeam(CricketMatchSummary.CricketMatchSummaryTeam team, Parcel parcel, int flags) {
        // This single int is the team's whole encoding, so adding a field means changing readTeam
        // at the same position.
        parcel.writeInt(team.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketMatchSummary.CricketMatchSummaryTeam getParcel() {
        return team;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketMatchSummary$Team$$Parcelable> {

        @Override
        public CricketMatchSummary$Team$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketMatchSummary$Team$$Parcelable(parcel);
        }

        @Override
        public CricketMatchSummary$Team$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$Team$$Parcelable[size];
        }
    }
}
