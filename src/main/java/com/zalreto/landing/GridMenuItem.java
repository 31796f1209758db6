package com.zalreto.landing;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one action of a tile's menu: its title and description, and the action (a web
 * address, a deep link or an action type) that a tap runs.
 */
public class GridMenuItem {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("action")
    private String action;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAction() {
        return action;
    }
}
