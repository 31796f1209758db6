/*
 * Converts a single batting team and its players to and from an Android Parcel, without the
 * surrounding scorecard. writeToParcel puts a 1 or -1 presence marker before the team, and the
 * Parcel constructor reads that marker before calling readBattingTeam. readBattingTeam consumes
 * values in exactly the order writeBattingTeam produced them, and players go through the player
 * helpers with a marker before each entry. The scorecard wrapper writes the same layout for its
 * batting team section with its own copy of this code, so a field added to the model must be
 * handled in both places.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketScorecardModel$BattingTeam$$Parcelable implements Parcelable, ParcelWrapper<CricketScorecardModel.BattingTeam> {

    private CricketScorecardModel.BattingTeam battingTeam;

    /**
     * Consumes the marker. A value of -1 yields a null team and reads nothing further.
     */
    public CricketScorecardModel$BattingTeam$$Parcelable(Parcel parcel) {
        battingTeam = parcel.readInt() == -1 ? null : readBattingTeam(parcel);
    }

    public CricketScorecardModel$BattingTeam$$Parcelable(CricketScorecardModel.BattingTeam battingTeam) {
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
     * Rebuilds fields in written order: wide, extras, runRate, players, legbye, overs, bye, score,
     * sixes, name, yetToBat, fours, runs, wickets, noball.
     */
    private CricketScorecardModel.BattingTeam readBattingTeam(Parcel parcel) {
        CricketScorecardModel.BattingTeam battingTeam = new CricketScorecardModel.BattingTeam();
        battingTeam.wide = parcel.readInt();
        battingTeam.extras = parcel.readInt();
        battingTeam.runRate = parcel.readString();
        // This count variable is reused later for the yet-to-bat list. A negative value marks a
        // null list and zero marks an empty one.
        int count = parcel.readInt();
        ArrayList<CricketScorecardModel.BattingTeamPlayer> playerList;
        if (count < 0) {
            playerList = null;
        } else {
            playerList = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                // A -1 before an entry restores a null player at that position. Any other marker
                // means a full player body follows.
                playerList.add(parcel.readInt() == -1 ? null : readBattingTeamPlayer(parcel));
            }
        }
        battingTeam.battingTeamPlayers = playerList;
        battingTeam.legbye = parcel.readInt();
        battingTeam.overs = parcel.readString();
        battingTeam.bye = parcel.readInt();
        battingTeam.score = parcel.readString();
        battingTeam.sixes = parcel.readInt();
        battingTeam.name = parcel.readString();
        // Second count, for the name list. With yetToBat set to ["x"], the stream holds 1 followed
        // by "x" at this point.
        count = parcel.readInt();
        ArrayList<String> yetToBatList;
        if (count < 0) {
            yetToBatList = null;
        } else {
            yetToBatList = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                yetToBatList.add(parcel.readString());
            }
        }
        battingTeam.yetToBat = yetToBatList;
        battingTeam.fours = parcel.readInt();
        battingTeam.runs = parcel.readInt();
        battingTeam.wickets = parcel.readInt();
        battingTeam.noball = parcel.readInt();
        return battingTeam;
    }

    /**
     * outStr is read first and passed to the constructor. The remaining fields are assigned in
     * write order, with dismissed decoded as true only for 1.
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
     * Each int or string written here needs a matching read at the same position in
     * readBattingTeam; otherwise every later field gets the wrong value.
     */
    private void writeBattingTeam(CricketScorecardModel.BattingTeam battingTeam, Parcel parcel, int flags) {
        parcel.writeInt(battingTeam.wide);
        parcel.writeInt(battingTeam.extras);
        parcel.writeString(battingTeam.runRate);
        if (battingTeam.battingTeamPlayers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(battingTeam.battingTeamPlayers.size());
            // Writes 1 or -1 before each entry so null players keep their slot.
            for (CricketScorecardModel.BattingTeamPlayer battingTeamPlayer : battingTeam.battingTeamPlayers) {
                if (battingTeamPlayer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBattingTeamPlayer(battingTeamPlayer, parcel, flags);
                }
            }
        }
        parcel.writeInt(battingTeam.legbye);
        parcel.writeString(battingTeam.overs);
        parcel.writeInt(battingTeam.bye);
        parcel.writeString(battingTeam.score);
        parcel.writeInt(battingTeam.sixes);
        parcel.writeString(battingTeam.name);
        if (battingTeam.yetToBat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(battingTeam.yetToBat.size());
            for (String playerName : battingTeam.yetToBat) {
                parcel.writeString(playerName);
            }
        }
        parcel.writeInt(battingTeam.fours);
        parcel.writeInt(battingTeam.runs);
        parcel.writeInt(battingTeam.wickets);
        parcel.writeInt(battingTeam.noball);
    }

    /**
     * Writes outStr first to match the constructor argument the reader expects, then the remaining
     * fields, with dismissed stored as 1 or 0.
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

    /**
     * Returns 0, meaning no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketScorecardModel.BattingTeam getParcel() {
        return battingTeam;
    }

    /**
     * Android reaches this factory through CREATOR. The untyped overrides forward to the typed
     * methods.
     */
    public static final class BattingTeamParcelableCreator implements Creator {
        public BattingTeamParcelableCreator() {
        }

        public CricketScorecardModel$BattingTeam$$Parcelable fromParcel(Parcel parcel) {
            return new CricketScorecardModel$BattingTeam$$Parcelable(parcel);
        }

        public CricketScorecardModel$BattingTeam$$Parcelable[] createArray(int i) {
            return new CricketScorecardModel$BattingTeam$$Parcelable[i];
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
     * Android requires this public static field to be named CREATOR.
     */
    public static final BattingTeamParcelableCreator CREATOR = new BattingTeamParcelableCreator();
}
