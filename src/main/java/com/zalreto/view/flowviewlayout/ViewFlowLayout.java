package com.zalreto.view.flowviewlayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * A FlowLayout of FlowItemViews, one per FlowItem. A tap flips the item's selected flag and is
 * passed on to the item click listener.
 */
public class ViewFlowLayout extends FlowLayout implements FlowItemClickListener {

    protected ArrayList<FlowItem> items;
    private FlowItemClickListener itemClickListener;

    public ViewFlowLayout(Context context) {
        this(context, null);
    }

    public ViewFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItemClickListener(FlowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setViews(ArrayList<FlowItem> items) {
        this.items = items;
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            FlowItem item = items.get(i);
            item.setItemId(i);
            FlowItemView view = new FlowItemView(getContext());
            view.setItemView(item);
            view.setOnClickListener(this);
            addView(view);
        }
    }

    public ArrayList<FlowItem> getSelectedItems() {
        ArrayList<FlowItem> selected = new ArrayList<>();
        if (items != null) {
            for (FlowItem item : items) {
                if (item.selected) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    /** Clears the item's selection without calling the listener. */
    public void deselectItem(FlowItem item) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlowItemView && ((FlowItemView) getChildAt(i)).item == item) {
                ((FlowItemView) getChildAt(i)).deselect();
            }
        }
    }

    @Override
    public void onItemClick(FlowItem item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }
}
