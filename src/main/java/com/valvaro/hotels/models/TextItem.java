/*
 * List item of type 10 that exposes a private text through getText.
 */
package com.valvaro.hotels.models;

public class TextItem extends BaseItem {
    private String text;

    @Override
    public int getItemType() {
        return 10;
    }

    public String getText() {
        return text;
    }
}
