package com.library.zomato.ordering.data;

import java.io.Serializable;

public class LocalitySuggestion implements Serializable {

    private int id;
    private String hint = "";

    public LocalitySuggestion() {
    }

    public LocalitySuggestion(int id, String hint) {
        this.id = id;
        this.hint = hint;
    }

    public int getId() {
        return id;
    }

    public String getHint() {
        return hint;
    }

}
