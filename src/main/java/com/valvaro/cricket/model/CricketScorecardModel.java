/*
 * Holds a scorecard: the team names, the score strings, and the batting and bowling teams with
 * their per-player figures, filled from JSON by Gson through the @SerializedName keys. The @Parcel
 * annotations mark each class for Parceler. Its wrappers write and read these public fields
 * directly, so a renamed or added field must also be reflected in those wrappers. The lists
 * default to null, so JSON without the key leaves them null, and the wrappers send them as -1.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Data model for the cricket score card screen.
 */
@Parcel
public class CricketScorecardModel {

    @SerializedName("bowling_team")
    public BowlingTeam bowlingTeam;

    @SerializedName("innings")
    public String innings;

    @SerializedName("name")
    public String name;

    @SerializedName("batting_team")
    public BattingTeam battingTeam;

    @SerializedName("score")
    public String score;

    @SerializedName("display_name")
    public String displayName;

    /**
     * Null when the key is absent, which stays distinct from an empty list after a round trip
     * through a Parcel.
     */
    @SerializedName("fall_of_wickets")
    public List<String> fallOfWickets = null;

    @SerializedName("overs")
    public String overs;

    @Parcel
    public static class BattingTeam {

        /**
         * Entries may be null, and the parcel layout keeps null entries at their positions.
         */
        @SerializedName("players")
        public List<BattingTeamPlayer> battingTeamPlayers = null;

        @SerializedName("wide")
        public int wide;

        @SerializedName("extras")
        public int extras;

        @SerializedName("run_rate")
        public String runRate;

        @SerializedName("legbye")
        public int legbye;

        @SerializedName("overs")
        public String overs;

        @SerializedName("bye")
        public int bye;

        @SerializedName("score")
        public String score;

        @SerializedName("sixes")
        public int sixes;

        @SerializedName("name")
        public String name;

        @SerializedName("fours")
        public int fours;

        @SerializedName("runs")
        public int runs;

        @SerializedName("yet_to_bat")
        public List<String> yetToBat = null;

        @SerializedName("wickets")
        public int wickets;

        @SerializedName("noball")
        public int noball;
    }

    @Parcel
    public static class BattingTeamPlayer {

        /**
         * Parceler builds the player through this constructor, passing outStr, so outStr must stay
         * the first value in the player's parcel layout.
         */
        @ParcelConstructor
        public BattingTeamPlayer(String outStr) {
            this.outStr = outStr;
        }

        @SerializedName("strike_rate")
        public String strikeRate;

        @SerializedName("sixes")
        public int sixes;

        @SerializedName("balls")
        public int balls;

        @SerializedName("name")
        public String name;

        /**
         * Travels through a Parcel as the int 1 or 0.
         */
        @SerializedName("dismissed")
        public boolean dismissed;

        @SerializedName("fours")
        public int fours;

        @SerializedName("out_str")
        public String outStr;

        @SerializedName("runs")
        public int runs;

        /**
         * Has no JSON key annotation, so Gson maps it by its field name. It is still carried
         * through the parcel.
         */
        public int type;

        public void setType(int type) {
            this.type = type;
        }
    }

    @Parcel
    public static class BowlingTeam {

        @SerializedName("name")
        public String name;

        /**
         * Read from the JSON key players, the same key the batting team list uses.
         */
        @SerializedName("players")
        public List<BowlingTeamPlayer> bowlingTeamPlayers = null;

        @SerializedName("fullname")
        public String fullname;
    }

    @Parcel
    public static class BowlingTeamPlayer {

        @SerializedName("maiden_overs")
        public int maidenOvers;

        @SerializedName("balls")
        public int balls;

        @SerializedName("name")
        public String name;

        @SerializedName("extras")
        public int extras;

        @SerializedName("economy")
        public String economy;

        @SerializedName("overs")
        public String overs;

        @SerializedName("runs")
        public int runs;

        @SerializedName("wickets")
        public int wickets;

    }

}
