/*
 * Holds one match as read from short JSON keys: id, two team names with scores (na/sa and nb/sb),
 * a message, a cta flag and an int state. Two static maps turn the state into a display label and
 * a color resource from AppResources.ColorRes.
 */
package com.zalreto.data;

import com.zalreto.AppResources;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MatchInfo implements Serializable {
    @SerializedName("id") public int matchId;
    @SerializedName("na") public String teamOne;
    @SerializedName("sa") public String scoreOne;
    @SerializedName("nb") public String teamTwo;
    @SerializedName("sb") public String scoreTwo;
    @SerializedName("msg") public String message;
    @SerializedName("cta") public boolean hasCta;
    @SerializedName("state") public int status;
    public String tournament;
    public String venue;
    public long startTime;

    public boolean expanded = false;

    public static final Map<Integer, String> STATUS_LABELS = new HashMap<>();
    public static final Map<Integer, Integer> STATUS_RES_IDS = new HashMap<>();

    static {
        // State 1 maps to UPCOMING, 2 to LIVE and 3 to FINISH; any other state gets null from both
        // maps.
        STATUS_LABELS.put(2, "LIVE");
        STATUS_LABELS.put(1, "UPCOMING");
        STATUS_LABELS.put(3, "FINISH");

        STATUS_RES_IDS.put(2, AppResources.ColorRes.match_live);
        STATUS_RES_IDS.put(1, AppResources.ColorRes.match_upcoming);
        STATUS_RES_IDS.put(3, AppResources.ColorRes.match_finished);
    }
}
