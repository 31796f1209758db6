/*
 * Horizontal LinearLayout that every constructor, whether it is built in code or inflated with
 * attributes or a style, passes through initLayout to fix its orientation and size.
 */
package com.zalreto.centraltravellerprofile.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RowLayout extends LinearLayout {

    public RowLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public RowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Wrap-content on both axes, so the row is only as wide and as tall as its children need.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void addChildView(View childView) {
        addView(childView);
    }


}
