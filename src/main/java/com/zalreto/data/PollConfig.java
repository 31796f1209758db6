/*
 * Configures a poll: an id, a title and subtitle read from na and nb, a poll url, a cta text,
 * three long times (show_at, poll_at, end_at), an int frequency and a score card url.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollConfig implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("na")
    public String title;

    @SerializedName("nb")
    public String subtitle;

    @SerializedName("poll_url")
    public String pollUrl;

    @SerializedName("cta")
    public String cta;

    @SerializedName("show_at")
    public long showAt;

    @SerializedName("poll_at")
    public long pollAt;

    @SerializedName("end_at")
    public long endAt;

    @SerializedName("frequency")
    public int frequency;

    @SerializedName("score_card_url")
    public String scoreCardUrl;
}
