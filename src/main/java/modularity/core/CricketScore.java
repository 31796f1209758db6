/*
 * Data model for a cricket match score, with nested team, score, recent-score and status types.
 * Gson's SerializedName maps each field to a JSON key. Parceler's @Parcel marks each class for its
 * matching $$Parcelable wrapper, which reads and writes these public fields directly through the
 * default constructors.
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CricketScore {
    @SerializedName("cvt")
    public int cvt;
    @SerializedName("dfp_banner_enabled")
    public int dfpBannerEnabled;
    @SerializedName("venue")
    public String venue;
    /**
     * team1 takes the JSON key ta and team2 the key tb.
     */
    @SerializedName("ta")
    public Team team1;
    @SerializedName("recent_scores")
    public List<RecentScore> recentScores;
    @SerializedName("tb")
    public Team team2;
    @SerializedName("deeplink")
    public String deeplink;
    @SerializedName("title")
    public String title;
    @SerializedName("series_id")
    public int seriesId;
    @SerializedName("id")
    public int id;
    @SerializedName("start_at")
    public long startAt;
    @SerializedName("status")
    public Status status;
    @SerializedName("desc")
    public String desc;

    @Parcel
    public static class Team {
        @SerializedName("img")
        public String img;
        /**
         * Stays null when absent, which the wrappers encode as a -1 size rather than an empty
         * list.
         */
        @SerializedName("scores")
        public List<Score> scores = null;
        @SerializedName("name")
        public String name;
    }

    @Parcel
    public static class Score {
        @SerializedName("overs")
        public String overs;
        @SerializedName("score")
        public String score;
    }

    @Parcel
    public static class RecentScore {
        @SerializedName("clr_code")
        public int colourCode;
        @SerializedName("overs")
        public String overs;
        @SerializedName("runs")
        public String runs;
    }

    @Parcel
    public static class Status {
        @SerializedName("txt")
        public String txt;
        /**
         * code reads the clr_code key, the same key RecentScore uses for colourCode.
         */
        @SerializedName("clr_code")
        public int code;
        @SerializedName("id")
        public int id;
    }
}
