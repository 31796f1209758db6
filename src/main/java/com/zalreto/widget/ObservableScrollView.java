/*
 * A ScrollView that passes each scroll offset change, with its old and new offsets, to one
 * optional ScrollViewListener.
 */
package com.zalreto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // The listener runs after the superclass has handled the change; with no listener set the
        // change goes unreported.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

}
