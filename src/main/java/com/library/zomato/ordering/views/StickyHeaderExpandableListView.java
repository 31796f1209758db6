package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable menu list; its content starts below a header of the given height (setHeaderOffset),
 * which the screen draws over the list.
 */
public class StickyHeaderExpandableListView extends ExpandableListView {

    private int headerOffset;

    public StickyHeaderExpandableListView(Context context) {
        super(context);
    }

    public StickyHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderOffset(int offset) {
        headerOffset = offset;
        setPadding(getPaddingLeft(), offset, getPaddingRight(), getPaddingBottom());
        setClipToPadding(false);
    }

    public int getHeaderOffset() {
        return headerOffset;
    }
}
