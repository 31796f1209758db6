/*
 * Gson model for a poll response. The "data" object holds the question, its options and a
 * position, and getContent returns that payload as a Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PollResponse extends BaseResponse {

    @SerializedName("data")
    PollContent data;

    public PollContent getData() {
        return data;
    }

    @Override
    public Content getContent() {
        return getData();
    }

    public class PollContent extends Content {

        @SerializedName("q")
        public String question;

        @SerializedName("ops")
        public List<PollOption> options;

        @SerializedName("pos")
        public int position;

        /**
         * This field has no SerializedName, so Gson matches it by its own field name. It stays 0
         * when that key is missing.
         */
        public int selectedOption;

    }

    public static class PollOption implements Serializable {

        @SerializedName("nam")
        public String name;

        @SerializedName("id")
        public int id;

        @SerializedName("des")
        public String description;

        @SerializedName("res")
        public int result;

    }

}
