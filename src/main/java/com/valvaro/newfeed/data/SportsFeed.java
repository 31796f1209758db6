/*
 * Models a sports match card: a feed whose payload holds two teams, match details and the card
 * fields it inherits. Gson's SerializedName annotations map JSON keys onto the fields, and
 * Parceler's Parcel annotations mark the types that the $$Parcelable wrappers flatten field by
 * field.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class SportsFeed extends Feed implements Serializable {
    @SerializedName("data")
    public Data data;

    /**
     * Returns a one-element list holding data.id; data must be set, or the field access throws
     * NullPointerException.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        return Arrays.asList(data.id);
    }

    @Parcel
    public static class Data extends CardData implements Serializable {
        @SerializedName("team_a")
        public Team teamA;

        @SerializedName("team_b")
        public Team teamB;

        @SerializedName("match_details")
        public MatchDetails matchDetails;
    }

    @Parcel
    public static class Team implements Serializable {
        /**
         * Bound to the JSON key score; it may be null or empty, which getScore renders as a dash.
         */
        @SerializedName("score")
        public String[] scores;

        @SerializedName("starring_player")
        public String starringPlayer;

        @SerializedName("image_urls")
        public ImageUrl imageUrls;

        @SerializedName("name")
        public String name;

        @SerializedName("short_name")
        public String shortName;

        @SerializedName("text_color")
        public String textColor;

        /**
         * Joins the scores with a line break between them and none at the end, so {"120/3", "45"}
         * becomes "120/3", a line break, then "45"; a null element appears as the text null
         * through string concatenation.
         */
        public String getScore() {
            if (scores == null || scores.length == 0) {
                return "-";
            } else {
                String value = "";
                for (int i = 0; i < scores.length; i++) {
                    value += scores[i];
                    if (i != scores.length - 1) {
                        value += "\n";
                    }
                }
                return value;
            }
        }
    }

    @Parcel
    public static class MatchDetails implements Serializable {
        @SerializedName("venue")
        public String venue;

        @SerializedName("description")
        public String description;

        @SerializedName("time")
        public String time;

        /**
         * The one int among the match fields; the wrappers write it with writeInt.
         */
        @SerializedName("state")
        public int state;

        @SerializedName("match_time")
        public String matchTime;

        @SerializedName("channel_id")
        public String channelId;
    }

    /**
     * Named int constants; state is a plain int, so other values are not rejected here.
     */
    public static class StateCodes {
        public static final int STATE_ONE = 1;
        public static final int STATE_TWO = 2;
        public static final int STATE_THREE = 3;
    }

    @Override
    public Data getData() {
        return data;
    }
}
