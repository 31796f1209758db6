/*
 * Holds one mutable String: the constructor sets it, and setText replaces it, null included.
 */
package com.zalreto.model2;

/**
 * Holds a single text value
 */
public class TextValue {
    private String text;

    public TextValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
