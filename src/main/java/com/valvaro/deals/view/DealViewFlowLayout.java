/*
 * Turns a list of FlowItems into DealFlowItemView chips inside a flow layout and relays each
 * chip's click to one external listener set by setItemClickListener.
 */
package com.valvaro.deals.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;
import com.zalreto.view.flowviewlayout.FlowLayout;

import java.util.ArrayList;

public class DealViewFlowLayout extends FlowLayout implements
		FlowItemClickListener {

	Context context;
	private ArrayList<FlowItem> items;
	private FlowItemClickListener itemClickListener;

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

	public void setItemClickListener(FlowItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setViews(ArrayList<FlowItem> items) {
		this.items = items;
		ArrayList<DealFlowItemView> views = new ArrayList<>();

		// A null list leaves the current chips in place. Otherwise all children are removed and
		// rebuilt, and each item's id is reset to its index, so three items get ids 0, 1 and 2.
		if (this.items != null) {
			removeAllViews();
			for (int i = 0; i < this.items.size(); i++) {
				FlowItem item = this.items.get(i);
				item.setItemId(i);
				DealFlowItemView angleBtn = new DealFlowItemView(context);
				angleBtn.setItemView(item);
				// Each chip reports to this layout, whose onItemClick forwards to
				// itemClickListener when one is set.
				angleBtn.setOnClickListener(this);
				views.add(angleBtn);
				super.addView(angleBtn);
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
