package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so PollOption must stay Serializable too, or serializing a poll with options will
 * fail.
 */
public class Poll extends Html implements Serializable {

    public static class PollOption implements Serializable {

        // id of option
        @SerializedName("id")
        public int id;

        // name of option
        @SerializedName("nam")
        public String name;

        // description of option
        @SerializedName("des")
        public String description;

        // number of votes
        @SerializedName("res")
        public int votes;
    }

    // title of poll
    @SerializedName("t")
    public String title;

    // question of poll
    @SerializedName("q")
    public String question;

    // list of options of poll
    @SerializedName("ops")
    public List<PollOption> options;

    // id of poll
    @SerializedName("id")
    public int id;

    // option selected by the user
    public int selectedOption;
}
