/*
 * Converts one bowler to and from an Android Parcel. The body is eight values: maidenOvers, balls,
 * name, extras, economy, overs, runs and wickets. A 1 or -1 presence marker precedes the body, so
 * a null bowler reads back as null. readBowlingTeamPlayer and writeBowlingTeamPlayer must keep the
 * same field order, and Android uses CREATOR to rebuild the wrapper.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScorecardModel$BowlingTeamPlayer$$Parcelable implements Parcelable, ParcelWrapper<CricketScorecardModel.BowlingTeamPlayer> {

    private CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer;

    public CricketScorecardModel$BowlingTeamPlayer$$Parcelable(Parcel parcel) {
        // Only -1 is treated as null. Any other marker leads to reading a full bowler.
        bowlingTeamPlayer = parcel.readInt() == -1 ? null : readBowlingTeamPlayer(parcel);
    }

    public CricketScorecardModel$BowlingTeamPlayer$$Parcelable(CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer) {
        this.bowlingTeamPlayer = bowlingTeamPlayer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bowlingTeamPlayer == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBowlingTeamPlayer(bowlingTeamPlayer, parcel, flags);
        }
    }

    /**
     * Uses the no-argument constructor, then assigns every field in written order.
     */
    private CricketScorecardModel.BowlingTeamPlayer readBowlingTeamPlayer(Parcel parcel) {
        CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer = new CricketScorecardModel.BowlingTeamPlayer();
        bowlingTeamPlayer.maidenOvers = parcel.readInt();
        bowlingTeamPlayer.balls = parcel.readInt();
        bowlingTeamPlayer.name = parcel.readString();
        bowlingTeamPlayer.extras = parcel.readInt();
        bowlingTeamPlayer.economy = parcel.readString();
        bowlingTeamPlayer.overs = parcel.readString();
        bowlingTeamPlayer.runs = parcel.readInt();
        bowlingTeamPlayer.wickets = parcel.readInt();
        return bowlingTeamPlayer;
    }

    /**
     * A new field must be written and read at the same position here and in the bowler helpers of
     * the other wrappers that carry bowlers.
     */
    private void writeBowlingTeamPlayer(CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer, Parcel parcel, int flags) {
        parcel.writeInt(bowlingTeamPlayer.maidenOvers);
        parcel.writeInt(bowlingTeamPlayer.balls);
        parcel.writeString(bowlingTeamPlayer.name);
        parcel.writeInt(bowlingTeamPlayer.extras);
        parcel.writeString(bowlingTeamPlayer.economy);
        parcel.writeString(bowlingTeamPlayer.overs);
        parcel.writeInt(bowlingTeamPlayer.runs);
        parcel.writeInt(bowlingTeamPlayer.wickets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unwraps the rebuilt bowler, possibly null, for Parceler callers.
     */
    @Override
    public CricketScorecardModel.BowlingTeamPlayer getParcel() {
        return bowlingTeamPlayer;
    }


    /**
     * The typed methods build the wrapper and arrays, and the untyped overrides forward to them.
     */
    public static final class BowlingTeamPlayerParcelableCreator implements Creator {
        public BowlingTeamPlayerParcelableCreator() {
        }

        public CricketScorecardModel$BowlingTeamPlayer$$Parcelable fromParcel(Parcel parcel) {
            return new CricketScorecardModel$BowlingTeamPlayer$$Parcelable(parcel);
        }

        public CricketScorecardModel$BowlingTeamPlayer$$Parcelable[] createArray(int i) {
            return new CricketScorecardModel$BowlingTeamPlayer$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

    /**
     * The public static CREATOR that Android requires.
     */
    public static final BowlingTeamPlayerParcelableCreator CREATOR = new BowlingTeamPlayerParcelableCreator();
}
