/*
 * Flattens a CricketMatchSummary into a Parcel and rebuilds it, including its list of teams.
 * writeSummary writes the title, then the teams list as a length prefix with a presence marker
 * before each element, then id and status; readSummary reads them in the same order. The list
 * encoding keeps a null list, an empty list and null elements apart. CREATOR and the Parcel
 * constructor drive reading, and writeToParcel drives writing.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$$Parcelable implements Parcelable, ParcelWrapper<CricketMatchSummary> {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketMatchSummary summary;

    public CricketMatchSummary$$Parcelable(Parcel parcel) {
        this.summary = parcel.readInt() == -1 ? null : readSummary(parcel);
    }

    public CricketMatchSummary$$Parcelable(CricketMatchSummary summary) {
        this.summary = summary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (summary == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSummary(summary, parcel, flags);
        }
    }

    private CricketMatchSummary readSummary(Parcel parcel) {
        // teams stays null unless a non-negative count is read, so a list written as null (-1)
        // comes back null rather than empty.
        ArrayList<CricketMatchSummary.CricketMatchSummaryTeam> teams = null;
        CricketMatchSummary summary = new CricketMatchSummary();
        summary.title = parcel.readString();
        int count = parcel.readInt();
        // Example: the list [teamA, null] is written as 2, 1, teamA.id, -1. Reading loops twice,
        // builds teamA from its id, and adds null for the second entry. A count of 0 yields an
        // empty, non-null list.
        if (count >= 0) {
            teams = new ArrayList<CricketMatchSummary.CricketMatchSummaryTeam>();
            for (int i = 0; i < count; i++) {
                teams.add(parcel.readInt() == -1 ? null : readTeam(parcel));
            }
        }
        summary.teams = teams;
        // id and status come after the list, so every entry's marker and data must be consumed
        // before they are read.
        summary.id = parcel.readInt();
        summary.status = parcel.readInt();
        return summary;
    }

    private CricketMatchSummary.CricketMatchSummaryTeam readTeam(Parcel parcel) {
        // Restores only the id, matching writeTeam, which writes nothing else for a team.
        CricketMatchSummary.CricketMatchSummaryTeam team = new CricketMatchSummary.CricketMatchSummaryTeam();
        team.id = parcel.readInt();
        return team;
    }

    private void writeSummary(CricketMatchSummary summary, Parcel parcel, int flags) {
        parcel.writeString(summary.title);
        if (summary.teams == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes before the elements so the reader knows how many marker-and-data
            // entries to expect.
            parcel.writeInt(summary.teams.size());
            for (CricketMatchSummary.CricketMatchSummaryTeam team : summary.teams) {
                if (team == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeTeam(team, parcel, flags);
                }
            }
        }
        parcel.writeInt(summary.id);
        parcel.writeInt(summary.status);
    }

    private void writeTeam(CricketMatchSummary.CricketMatchSummaryTeam team, Parcel parcel, int flags) {
        parcel.writeInt(team.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketMatchSummary getParcel() {
        return summary;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketMatchSummary$$Parcelable> {

        @Override
        public CricketMatchSummary$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketMatchSummary$$Parcelable(parcel);
        }

        @Override
        public CricketMatchSummary$$Parcelable[] newArray(int size) {
            return new CricketMatchSummary$$Parcelable[size];
        }
    }
}
