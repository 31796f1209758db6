/*
 * Maps a JSON response whose "data" object carries an "itm" list of cricket scores, and returns
 * that data object from getContent as a Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import modularity.core.CricketScore;

public class CricketScoreResponse extends BaseResponse{
    @SerializedName("data")
    public CricketScoreData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public CricketScoreData getData() {
        return data;
    }

    public class CricketScoreData extends Content{
        @SerializedName("itm")
        public List<CricketScore> scores;

    }
}
