package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer on the user's flash news: success tells whether new flash articles came in,
 * after which an open article list is cleared.
 */
public class FlashNewsStatus {

    @SerializedName("success")
    public boolean success;
}
