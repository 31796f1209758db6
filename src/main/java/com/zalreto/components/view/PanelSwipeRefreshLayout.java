package com.zalreto.components.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewParent;

/**
 * A SwipeRefreshLayout for a list inside a SlidingUpPanelLayout: a pull down refreshes only once
 * the panel is fully open; before that the pull belongs to the panel.
 */
public class PanelSwipeRefreshLayout extends SwipeRefreshLayout {

    public PanelSwipeRefreshLayout(Context context) {
        super(context);
    }

    public PanelSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof SlidingUpPanelLayout)) {
            parent = parent.getParent();
        }
        if (parent != null && ((SlidingUpPanelLayout) parent).getSlideOffset() < 1f) {
            return true;
        }
        return super.canChildScrollUp();
    }
}
