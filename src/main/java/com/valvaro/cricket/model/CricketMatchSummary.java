/*
 * Holds a match summary: a title and a list of Team entries, where each entry may be a batting,
 * bowling or partnership row, and every entry carries teamViewType. Each class is marked for
 * Parceler, and its wrapper copies its public fields one by one, so every public field added here
 * must also appear in that wrapper's read and write helpers.
 */
package com.valvaro.cricket.model;

import java.util.List;

@org.parceler.Parcel
public class CricketMatchSummary extends CricketItem {

    @org.parceler.Parcel
    public static class Team {
        /**
         * An entry of teamList is parcelled with the fields of its own subtype, and read back as
         * that subtype.
         */
        public int teamViewType;
    }

    @org.parceler.Parcel
    public static class BattingTeam extends Team {
        public String strikeRate;
        public int sixes;
        public int balls;
        public String name;
        public boolean dismissed;
        public int fours;
        public int runs;
    }

    @org.parceler.Parcel
    public static class BowlingTeam extends Team {
        public int maidenOvers;
        public int balls;
        public String name;
        public String economy;
        public String overs;
        public int runs;
        public int wickets;
    }

    @org.parceler.Parcel
    public static class PartnerShip extends Team {
        public String runRate;
        public String partnerShip;
    }

    public String title;
    /**
     * May be null, empty or contain null entries; the wrapper keeps all three cases distinct
     * across a parcel round trip.
     */
    public List<Team> teamList;
}
