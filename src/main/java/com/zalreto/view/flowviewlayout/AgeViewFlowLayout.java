package com.zalreto.view.flowviewlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewFlowLayout where one age band at a time is selected: choosing one clears the others.
 */
public class AgeViewFlowLayout extends ViewFlowLayout {

    public AgeViewFlowLayout(Context context) {
        this(context, null);
    }

    public AgeViewFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgeViewFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Clears the item again, as after a failed update. */
    public void refreshItem(FlowItem item) {
        deselectItem(item);
    }

    @Override
    public void onItemClick(FlowItem item) {
        if (item.selected && items != null) {
            for (FlowItem other : items) {
                if (other != item && other.selected) {
                    deselectItem(other);
                }
            }
        }
        super.onItemClick(item);
    }
}
