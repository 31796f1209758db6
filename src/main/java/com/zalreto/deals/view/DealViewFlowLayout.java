/*
 * Lays out a list of FlowItem objects as DealItemView children and relays item clicks to one
 * listener set from outside. setViews rebuilds the children from a list, and onItemClick forwards
 * a click to the listener registered through setItemClickListener.
 */
package com.zalreto.deals.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;
import com.zalreto.view.flowviewlayout.FlowViewLayout;

import java.util.ArrayList;

public class DealViewFlowLayout extends FlowViewLayout implements FlowItemClickListener {

    Context context;

    private FlowItemClickListener itemClickListener;

    private ArrayList<FlowItem> items;

    public DealViewFlowLayout(Context context) {
        this(context, null);
    }

    public DealViewFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealViewFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setItemClickListener(FlowItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Stores the list. When it isn't null, removes every child and adds one DealItemView per item,
     * in list order. A null list leaves the current children in place. Each item's position is set
     * to its index, so the third item gets 2.
     */
    public void setViews(ArrayList<FlowItem> attachedCards) {
        items = attachedCards;
        ArrayList<DealItemView> attachedCardsList = new ArrayList<>();
        if (items != null) {
            removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                FlowItem item = items.get(i);
                item.setPosition(i);
                DealItemView view = new DealItemView(context);
                view.setItemView(item);
                view.setOnClickListener(this);
                attachedCardsList.add(view);
                super.addView(view);
            }
        }
    }

    /**
     * Forwards the clicked item to the listener from setItemClickListener. If no listener has been
     * set, the click is dropped.
     */
    @Override
    public void onItemClick(FlowItem item) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(item);
        }
    }

}
