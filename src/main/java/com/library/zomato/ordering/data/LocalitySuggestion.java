package com.library.zomato.ordering.data;

import java.io.Serializable;

public class LocalitySuggestion implements Serializable {

    private String hint = "";

    public String getHint() {
        return hint;
    }

}
