/*
 * Converts a whole scorecard to and from an Android Parcel, including its batting and bowling
 * teams, their player lists, and the fall-of-wickets and yet-to-bat name lists. writeToParcel
 * walks the object tree depth first through the private write helpers. The Parcel constructor
 * rebuilds the tree through the matching read helpers, so each read method must consume values in
 * exactly the order its write method produced them. Every nullable object is preceded by an int
 * marker, -1 for null and 1 for present, and every list is preceded by its size, or by -1 when the
 * list is null. Android uses CREATOR to rebuild the wrapper, and getParcel hands back the rebuilt
 * model through Parceler's ParcelWrapper interface.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Holds one model, either given directly for writing or rebuilt from a parcel. writeToParcel only
 * reads the field, so the same instance can be written more than once.
 */
public class CricketScorecardModel$$Parcelable implements Parcelable,
        ParcelWrapper<CricketScorecardModel> {

    /**
     * May be null. A null model is written as the single int -1 and read back as null.
     */
    private CricketScorecardModel cricketScorecardModel;

    /**
     * Reads the leading presence marker first. A value of -1 leaves the model null and consumes
     * nothing else; any other value means a full scorecard body follows.
     */
    public CricketScorecardModel$$Parcelable(Parcel parcel) {
        cricketScorecardModel =
                parcel.readInt() == -1 ? null : readCricketScorecardModel(parcel);
    }

    public CricketScorecardModel$$Parcelable(CricketScorecardModel cricketScorecardModel) {
        this.cricketScorecardModel = cricketScorecardModel;
    }

    /**
     * Writes the marker 1 before the body so the Parcel constructor can tell a present model from
     * a null one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cricketScorecardModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCricketScorecardModel(cricketScorecardModel, parcel, flags);
        }
    }

    /**
     * Builds a fresh model and fills its fields in write order: score, batting team, bowling team,
     * displayName, innings, name, fallOfWickets, overs. Swapping two reads misaligns values. For
     * example, reading name before innings would put each string into the other's field, and
     * reading an int where a string was written would shift every value after it.
     */
    private CricketScorecardModel readCricketScorecardModel(Parcel parcel) {
        CricketScorecardModel cricketScorecardModel = new CricketScorecardModel();
        cricketScorecardModel.score = parcel.readString();
        // Each team has its own marker, so a scorecard with no bowling team costs only one int,
        // -1, for that slot.
        cricketScorecardModel.battingTeam =
                parcel.readInt() == -1 ? null : readBattingTeam(parcel);
        cricketScorecardModel.bowlingTeam =
                parcel.readInt() == -1 ? null : readBowlingTeam(parcel);
        cricketScorecardModel.displayName = parcel.readString();
        cricketScorecardModel.innings = parcel.readString();
        cricketScorecardModel.name = parcel.readString();
        ArrayList<String> wicketList;
        // Any negative size means the list was null, while zero gives an empty list, so null and
        // empty survive the round trip as different values. For example, the list ["a", "b"] was
        // written as 2, "a", "b" and comes back with two entries.
        int size = parcel.readInt();
        if (size < 0) {
            wicketList = null;
        } else {
            wicketList = new ArrayList<>();
            for (int index = 0; index < size; index++) {
                wicketList.add(parcel.readString());
            }
        }
        cricketScorecardModel.fallOfWickets = wicketList;
        cricketScorecardModel.overs = parcel.readString();
        return cricketScorecardModel;
    }

    /**
     * Reads a batting team in the order writeBattingTeam wrote it. Both lists sit in the middle of
     * the layout, so their counts must be read exactly where they were written.
     */
    private CricketScorecardModel.BattingTeam readBattingTeam(Parcel parcel) {
        ArrayList<CricketScorecardModel.BattingTeamPlayer> playerList;
        ArrayList<String> yetToBatList;
        CricketScorecardModel.BattingTeam battingTeam = new CricketScorecardModel.BattingTeam();
        battingTeam.wide = parcel.readInt();
        battingTeam.extras = parcel.readInt();
        battingTeam.runRate = parcel.readString();
        int playerCount = parcel.readInt();
        if (playerCount < 0) {
            playerList = null;
        } else {
            playerList = new ArrayList<>();
            for (int index = 0; index < playerCount; index++) {
                // Each entry carries its own marker, so null players are kept in place rather than
                // dropped. A list of three with a null middle entry reads as 1, body, -1, 1, body.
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
        int yetToBatCount = parcel.readInt();
        if (yetToBatCount < 0) {
            yetToBatList = null;
        } else {
            yetToBatList = new ArrayList<>();
            for (int index = 0; index < yetToBatCount; index++) {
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
     * The first string is outStr. writeBattingTeamPlayer writes it first, and the model receives
     * it through its constructor rather than through a field assignment.
     */
    private CricketScorecardModel.BattingTeamPlayer readBattingTeamPlayer(Parcel parcel) {
        CricketScorecardModel.BattingTeamPlayer battingTeamPlayer =
                new CricketScorecardModel.BattingTeamPlayer(parcel.readString());
        battingTeamPlayer.strikeRate = parcel.readString();
        battingTeamPlayer.sixes = parcel.readInt();
        battingTeamPlayer.balls = parcel.readInt();
        battingTeamPlayer.name = parcel.readString();
        // The flag travels as an int: true was written as 1, and any other value reads as false.
        battingTeamPlayer.dismissed = parcel.readInt() == 1;
        battingTeamPlayer.fours = parcel.readInt();
        battingTeamPlayer.type = parcel.readInt();
        battingTeamPlayer.runs = parcel.readInt();
        return battingTeamPlayer;
    }

    /**
     * Reads the bowling team name, then its nullable player list with a marker before each entry,
     * then fullname.
     */
    private CricketScorecardModel.BowlingTeam readBowlingTeam(Parcel parcel) {
        ArrayList<CricketScorecardModel.BowlingTeamPlayer> playerList;
        CricketScorecardModel.BowlingTeam bowlingTeam = new CricketScorecardModel.BowlingTeam();
        bowlingTeam.name = parcel.readString();
        int playerCount = parcel.readInt();
        if (playerCount < 0) {
            playerList = null;
        } else {
            playerList = new ArrayList<>();
            for (int index = 0; index < playerCount; index++) {
                playerList.add(parcel.readInt() == -1 ? null : readBowlingTeamPlayer(parcel));
            }
        }
        bowlingTeam.bowlingTeamPlayers = playerList;
        bowlingTeam.fullname = parcel.readString();
        return bowlingTeam;
    }

    private CricketScorecardModel.BowlingTeamPlayer readBowlingTeamPlayer(Parcel parcel) {
        CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer =
                new CricketScorecardModel.BowlingTeamPlayer();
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
     * Mirror of readCricketScorecardModel. The order of writes here defines the format, so any
     * change must be made in the reader at the same point.
     */
    private void writeCricketScorecardModel(CricketScorecardModel cricketScorecardModel,
                                            Parcel parcel, int i) {
        parcel.writeString(cricketScorecardModel.score);
        if (cricketScorecardModel.battingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBattingTeam(cricketScorecardModel.battingTeam, parcel, i);
        }
        if (cricketScorecardModel.bowlingTeam == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBowlingTeam(cricketScorecardModel.bowlingTeam, parcel, i);
        }
        parcel.writeString(cricketScorecardModel.displayName);
        parcel.writeString(cricketScorecardModel.innings);
        parcel.writeString(cricketScorecardModel.name);
        // Writes -1 for a null list, otherwise the size followed by each string, which lets the
        // reader rebuild an empty list as empty rather than null.
        if (cricketScorecardModel.fallOfWickets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cricketScorecardModel.fallOfWickets.size());
            for (String wicket : cricketScorecardModel.fallOfWickets) {
                parcel.writeString(wicket);
            }
        }
        parcel.writeString(cricketScorecardModel.overs);
    }

    /**
     * Writes the layout that readBattingTeam reads back, with the count for each list written
     * before its elements.
     */
    private void writeBattingTeam(CricketScorecardModel.BattingTeam battingTeam, Parcel parcel,
                                  int i) {
        parcel.writeInt(battingTeam.wide);
        parcel.writeInt(battingTeam.extras);
        parcel.writeString(battingTeam.runRate);
        if (battingTeam.battingTeamPlayers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(battingTeam.battingTeamPlayers.size());
            for (CricketScorecardModel.BattingTeamPlayer battingTeamPlayer : battingTeam.battingTeamPlayers) {
                if (battingTeamPlayer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBattingTeamPlayer(battingTeamPlayer, parcel, i);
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
     * outStr goes first because the reader needs it before it can construct the player.
     */
    private void writeBattingTeamPlayer(CricketScorecardModel.BattingTeamPlayer battingTeamPlayer,
                                         Parcel parcel, int i) {
        parcel.writeString(battingTeamPlayer.outStr);
        parcel.writeString(battingTeamPlayer.strikeRate);
        parcel.writeInt(battingTeamPlayer.sixes);
        parcel.writeInt(battingTeamPlayer.balls);
        parcel.writeString(battingTeamPlayer.name);
        // Booleans are stored as the ints 1 or 0.
        parcel.writeInt(battingTeamPlayer.dismissed ? 1 : 0);
        parcel.writeInt(battingTeamPlayer.fours);
        parcel.writeInt(battingTeamPlayer.type);
        parcel.writeInt(battingTeamPlayer.runs);
    }

    /**
     * Writes the name, then the player list size or -1, with a 1 or -1 marker before each player,
     * then fullname.
     */
    private void writeBowlingTeam(CricketScorecardModel.BowlingTeam bowlingTeam, Parcel parcel,
                                  int i) {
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
                    writeBowlingTeamPlayer(bowlingTeamPlayer, parcel, i);
                }
            }
        }
        parcel.writeString(bowlingTeam.fullname);
    }

    /**
     * Writes the eight bowling figures in the order readBowlingTeamPlayer reads them.
     */
    private void writeBowlingTeamPlayer(CricketScorecardModel.BowlingTeamPlayer bowlingTeamPlayer,
                                         Parcel parcel, int i) {
        parcel.writeInt(bowlingTeamPlayer.maidenOvers);
        parcel.writeInt(bowlingTeamPlayer.balls);
        parcel.writeString(bowlingTeamPlayer.name);
        parcel.writeInt(bowlingTeamPlayer.extras);
        parcel.writeString(bowlingTeamPlayer.economy);
        parcel.writeString(bowlingTeamPlayer.overs);
        parcel.writeInt(bowlingTeamPlayer.runs);
        parcel.writeInt(bowlingTeamPlayer.wickets);
    }

    /**
     * Returns 0, declaring that no file descriptors are written. Only ints and strings go into the
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held model, possibly null. Parceler callers use this to unwrap the result after
     * reading.
     */
    @Override
    public CricketScorecardModel getParcel() {
        return cricketScorecardModel;
    }


    /**
     * Android finds this factory through the static CREATOR field to rebuild wrappers. The typed
     * fromParcel and createArray do the work, and the untyped overrides forward to them.
     */
    public static final class CricketScorecardModelParcelableCreator implements Creator {
        public CricketScorecardModelParcelableCreator() {
        }

        public CricketScorecardModel$$Parcelable fromParcel(Parcel parcel) {
            return new CricketScorecardModel$$Parcelable(parcel);
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        public CricketScorecardModel$$Parcelable[] createArray(int i) {
            return new CricketScorecardModel$$Parcelable[i];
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
     * Must be public, static and named CREATOR for Android to find it when unmarshalling this
     * Parcelable.
     */
    public static final CricketScorecardModelParcelableCreator CREATOR =
            new CricketScorecardModelParcelableCreator();
}
