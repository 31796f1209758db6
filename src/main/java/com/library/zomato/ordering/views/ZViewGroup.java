package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row container of the ordering layouts.
 */
public class ZViewGroup extends android.widget.LinearLayout {

    public ZViewGroup(Context context) {
        super(context);
    }

    public ZViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
