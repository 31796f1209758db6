package com.zalreto.landing;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one action of a tile's menu: its title and description, the action (a web
 * address, a deep link or an action type) that a tap runs, and for FAQ items the question.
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

    @SerializedName("question")
    private String question;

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

    /** The support question this item answers; FAQ screens pass it on with the action. */
    public String getQuestion() {
        return question;
    }
}
