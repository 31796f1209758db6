/*
 * List item that carries a text and its own type code. getText uses that code to decide which text
 * to return, while getItemType reports 1.
 */
package com.valvaro.hotels.models;

import android.support.annotation.StringRes;

import com.zalreto.ZalretoApplication;
import com.valvaro.hotels.ResourceIds.StringIds;
import com.valvaro.hotels.constants2.ItemTypeAnnotation;

public class SearchItem extends BaseItem {
    private String text;

    @ItemTypeAnnotation
    private int type;

    /**
     * Text stays null until setText is called or until getText resolves it for type 6.
     */
    public SearchItem(@ItemTypeAnnotation int type) {
        this.type = type;
    }

    public SearchItem(String text, @ItemTypeAnnotation int type) {
        this.text = text;
        this.type = type;
    }

    /**
     * For type 6 the stored text is overwritten by the resource string on every call, so setText
     * has no lasting effect there. Other types return the stored text unchanged, or null if it was
     * never set.
     */
    public String getText() {
        switch (type) {
            // Type 6 always shows the fixed recent-searches title
            case 6:
                setTextResource(StringIds.tz_recent_searches);
                break;
            default:
                setText(this.text);
                break;
        }
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextResource(@StringRes int resId) {
        this.text = ZalretoApplication.getInstanceContext().getResources().getString(resId);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
