package com.zalreto.view.flowviewlayout;

/**
 * Called after a click has flipped the item's selected flag.
 */
public interface FlowItemClickListener {
    void onItemClick(FlowItem item);
}
