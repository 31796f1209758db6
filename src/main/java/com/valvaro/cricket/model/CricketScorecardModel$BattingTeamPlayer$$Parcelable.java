/*
 * Converts one batting player to and from an Android Parcel. A 1 or -1 marker tells the reader
 * whether a player follows. The player body starts with outStr, which the reader passes to the
 * model's constructor, and continues with the other fields in a fixed order that the read and
 * write methods must keep identical. CREATOR rebuilds the wrapper, and getParcel returns the
 * player.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScorecardModel$BattingTeamPlayer$$Parcelable implements Parcelable, ParcelWrapper<CricketScorecardModel.BattingTeamPlayer> {

    private CricketScorecardModel.BattingTeamPlayer battingTeamPlayer;

    public CricketScorecardModel$BattingTeamPlayer$$Parcelable(Parcel parcel) {
        // Any marker other than -1 leads to a full read of the player body.
        battingTeamPlayer = parcel.readInt() == -1 ? null : readBattingTeamPlayer(parcel);
    }

    public CricketScorecardModel$BattingTeamPlayer$$Parcelable(CricketScorecardModel.BattingTeamPlayer battingTeamPlayer) {
        this.battingTeamPlayer = battingTeamPlayer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (battingTeamPlayer == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBattingTeamPlayer(battingTeamPlayer, parcel, flags);
        }
    }

    /**
     * Reads outStr, strikeRate, sixes, balls, name, dismissed, fours, type and runs. A dismissed
     * player was stored with 1 in the dismissed slot; 0 or any other int reads as false.
     */
    private CricketScorecardModel.BattingTeamPlayer readBattingTeamPlayer(Parcel parcel) {
        CricketScorecardModel.BattingTeamPlayer battingTeamPlayer = new CricketScorecardModel.BattingTeamPlayer(parcel.readString());
        battingTeamPlayer.strikeRate = parcel.readString();
        battingTeamPlayer.sixes = parcel.readInt();
        battingTeamPlayer.balls = parcel.readInt();
        battingTeamPlayer.name = parcel.readString();
        battingTeamPlayer.dismissed = parcel.readInt() == 1;
        battingTeamPlayer.fours = parcel.readInt();
        battingTeamPlayer.type = parcel.readInt();
        battingTeamPlayer.runs = parcel.readInt();
        return battingTeamPlayer;
    }

    /**
     * Writes the same nine values in the same order the reader consumes them.
     */
    private void writeBattingTeamPlayer(CricketScorecardModel.BattingTeamPlayer battingTeamPlayer, Parcel parcel, int flags) {
        parcel.writeString(battingTeamPlayer.outStr);
        parcel.writeString(battingTeamPlayer.strikeRate);
        parcel.writeInt(battingTeamPlayer.sixes);
        parcel.writeInt(battingTeamPlayer.balls);
        parcel.writeString(battingTeamPlayer.name);
        parcel.writeInt(battingTeamPlayer.dismissed ? 1 : 0);
        parcel.writeInt(battingTeamPlayer.fours);
        parcel.writeInt(battingTeamPlayer.type);
        parcel.writeInt(battingTeamPlayer.runs);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when the wrapper was read from a -1 marker or was built around a null player.
     */
    @Override
    public CricketScorecardModel.BattingTeamPlayer getParcel() {
        return battingTeamPlayer;
    }

    public static final class BattingTeamPlayerParcelableCreator implements Creator {
        public BattingTeamPlayerParcelableCreator() {
        }

        public CricketScorecardModel$BattingTeamPlayer$$Parcelable fromParcel(Parcel parcel) {
            return new CricketScorecardModel$BattingTeamPlayer$$Parcelable(parcel);
        }

        public CricketScorecardModel$BattingTeamPlayer$$Parcelable[] createArray(int i) {
            return new CricketScorecardModel$BattingTeamPlayer$$Parcelable[i];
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
     * The public static CREATOR field Android uses to rebuild this type.
     */
    public static final BattingTeamPlayerParcelableCreator CREATOR = new BattingTeamPlayerParcelableCreator();
}
