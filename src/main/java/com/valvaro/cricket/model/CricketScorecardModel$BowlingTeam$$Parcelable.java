/*
 * Converts a bowling team with its list of bowlers to and from an Android Parcel. The layout is
 * the team name, then the player list as a count or -1 for null with a 1 or -1 marker before each
 * bowler, then fullname. readBowlingTeam consumes these values in the order writeBowlingTeam
 * produced them. A leading presence marker lets a null team round-trip as null. The scorecard
 * wrapper writes the same layout through its own copy of these helpers.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketScorecardModel$BowlingTeam$$Parcelable implements Parcelable, ParcelWrapper<CricketScorecardModel.BowlingTeam> {

    private CricketScorecardModel.BowlingTeam bowlingTeam;

    public CricketScorecardModel$BowlingTeam$$Parcelable(Parcel parcel) {
        // A value of -1 means the team was null, and nothing more is read.
        bowlingTeam = parcel.readInt() == -1 ? null : readBowlingTeam(parcel);
    }

    public CricketScorecardModel$BowlingTeam$$Parcelable(CricketScorecardModel.BowlingTeam bowlingTeam) {
        this.bowlingTeam = bowlingTeam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (bowlingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBowlingTeam(bowlingTeam, parcel, flags);
        }
    }

    /**
     * Builds a new team and fills it in write order.
     */
    private CricketScorecardModel.BowlingTeam readBowlingTeam(Parcel parcel) {
        CricketScorecardModel.BowlingTeam bowlingTeam = new CricketScorecardModel.BowlingTeam();
        bowlingTeam.name = parcel.readString();
        int count = parcel.readInt();
        ArrayList<CricketScorecardModel.BowlingTeamPlayer> playerList;
        // Any negative count rebuilds a null list, and zero rebuilds an empty one. A team with two
        // bowlers reads as 2, followed by a marker and body for each bowler.
        if (count < 0) {
            playerList = null;
        } else {
            playerList = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                // Keeps null bowlers at their original index.
                playerList.add(parcel.readInt() == -1 ? null : readBowlingTeamPlayer(parcel));
            }
        }
        bowlingTeam.bowlingTeamPlayers = playerList;
        bowlingTeam.fullname = parcel.readString();
        return bowlingTeam;
    }

    /**
     * Reads maidenOvers, balls, name, extras, economy, overs, runs and wickets, matching
     * writeBowlingTeamPlayer field for field.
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
     * Writes the size before the elements so the reader knows how many entries to loop over.
     */
    private void writeBowlingTeam(CricketScorecardModel.BowlingTeam bowlingTeam, Parcel parcel, int flags) {
        parcel.writeString(bowlingTeam.name);
        if (bowlingTeam.bowlingTeamPlayers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bowlingTeam.bowlingTeamPlayers.size());
            for (CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer : bowlingTeam.bowlingTeamPlayers) {
                if (bowlingTeamPlayer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBowlingTeamPlayer(bowlingTeamPlayer, parcel, flags);
                }
            }
        }
        parcel.writeString(bowlingTeam.fullname);
    }

    /**
     * economy and overs are strings and the other figures are ints. Swapping a string and an int
     * in either the reader or the writer would corrupt the rest of the stream.
     */
    private void writeBowlingTeamPlayer(CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer, Parcel parcel, int i) {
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
     * Returns the held team, which may be null.
     */
    @Override
    public CricketScorecardModel.BowlingTeam getParcel() {
        return bowlingTeam;
    }


    /**
     * Android reaches this factory through CREATOR.
     */
    public static final class BowlingTeamParcelableCreator implements Creator {
        public BowlingTeamParcelableCreator() {
        }

        public CricketScorecardModel$BowlingTeam$$Parcelable fromParcel(Parcel parcel) {
            return new CricketScorecardModel$BowlingTeam$$Parcelable(parcel);
        }

        public CricketScorecardModel$BowlingTeam$$Parcelable[] createArray(int i) {
            return new CricketScorecardModel$BowlingTeam$$Parcelable[i];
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
     * Must keep the name CREATOR and stay public and static for Android to find it.
     */
    public static final BowlingTeamParcelableCreator CREATOR = new BowlingTeamParcelableCreator();
}
