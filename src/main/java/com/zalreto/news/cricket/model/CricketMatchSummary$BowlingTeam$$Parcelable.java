/*
 * Sends a CricketMatchSummary.BowlingTeam through a Parcel and rebuilds it. After the presence
 * marker it writes id, maidens, name, economy, bowler name, wickets, runs and overs, and the
 * reading side mirrors that sequence exactly. CREATOR builds instances through the Parcel
 * constructor, and getParcel exposes the rebuilt object.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketMatchSummary$BowlingTeam$$Parcelable implements Parcelable, ParcelWrapper<CricketMatchSummary.BowlingTeam> {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketMatchSummary.BowlingTeam bowlingTeam;

    public CricketMatchSummary$BowlingTeam$$Parcelable(Parcel parcel) {
        // A -1 marker yields null without reading any fields.
        this.bowlingTeam = parcel.readInt() == -1 ? null : readBowlingTeam(parcel);
    }

    public CricketMatchSummary$BowlingTeam$$Parcelable(CricketMatchSummary.BowlingTeam bowlingTeam) {
        this.bowlingTeam = bowlingTeam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (bowlingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBowlingTeam(bowlingTeam, parcel, flags);
        }
    }

    private CricketMatchSummary.BowlingTeam readBowlingTeam(Parcel parcel) {
        CricketMatchSummary.BowlingTeam bowlingTeam = new CricketMatchSummary.BowlingTeam();
        bowlingTeam.id = parcel.readInt();
        bowlingTeam.maidens = parcel.readInt();
        bowlingTeam.name = parcel.readString();
        // economy is the only float field here. A Parcel keeps no type tags, so each read method
        // must match the write method used at the same position.
        bowlingTeam.economy = parcel.readFloat();
        bowlingTeam.bowlerName = parcel.readString();
        bowlingTeam.wickets = parcel.readInt();
        bowlingTeam.runs = parcel.readInt();
        bowlingTeam.overs = parcel.readInt();
        return bowlingTeam;
    }

    private void writeBowlingTeam(CricketMatchSummary.BowlingTeam bowlingTeam, Parcel parcel, int flags) {
        // Writes happen in the same order that readBowlingTeam reads, starting with id and
        // maidens.
        parcel.writeInt(bowlingTeam.id);
        parcel.writeInt(bowlingTeam.maidens);
        parcel.writeString(bowlingTeam.name);
        parcel.writeFloat(bowlingTeam.economy);
        parcel.writeString(bowlingTeam.bowlerName);
        parcel.writeInt(bowlingTeam.wickets);
        parcel.writeInt(bowlingTeam.runs);
        parcel.writeInt(bowlingTeam.overs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketMatchSummary.BowlingTeam getParcel() {
        return bowlingTeam;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketMatchSummary$BowlingTeam$$Parcelable> {

        @Override
        public CricketMatchSummary$BowlingTeam$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketMatchSummary$BowlingTeam$$Parcelable(parcel);
        }

        @Override
        public CricketMatchSummary$BowlingTeam$$Parcelable[] newArray(int size) {
            // Allocates an empty array of the requested size for Android's array unparcelling.
            return new CricketMatchSummary$BowlingTeam$$Parcelable[size];
        }
    }
}
