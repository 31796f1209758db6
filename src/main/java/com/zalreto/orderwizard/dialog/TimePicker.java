/*
 * Vertical time-slot list that follows the DatePicker. As its OnSlotsChangedListener, it receives
 * the centred date's slots, swaps in a new TimeAdapter and takes entry 2 as the selection.
 * refreshColors runs after each swap and on every scroll: it recolours the five rows around first
 * visible + 2 and records that centre row in selectedContent. When scrolling stops, the inner
 * ScrollListener snaps the third child to centerOffset, and tapping a row scrolls it to the centre
 * through onTimeSelected.
 */
package com.zalreto.orderwizard.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.orderwizard.adapters.TimeAdapter;

import java.util.List;

public class TimePicker extends RelativeLayout implements TimeAdapter.OnTimeSelectedListener, DatePicker.OnSlotsChangedListener {
	private RecyclerView recyclerView;
	protected TimeAdapter adapter;
	private DateTimePicker.TimeSlotContent selectedContent;
	private List<DateTimePicker.TimeSlotContent> slots;
	private ScrollListener scrollListener = new ScrollListener(true);
	private LinearLayoutManager layoutManager;
	/**
	 * Slot height in pixels: 50dp times display density, e.g. 150px at density 3.0.
	 */
	private int slotHeight;
	private static final int SLOT_HEIGHT_DP = 50;
	private static final int VISIBLE_SLOTS = 2;
	/**
	 * Top position the third visible child is snapped to: the list's top edge read in init plus
	 * two slot heights, e.g. 0 + 2 * 150 = 300px.
	 */
	private int centerOffset;

	public TimePicker(Context context) {
		super(context);
		init(context);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(AppResources.LayoutRes.tz_time_slot_picker, null);
		addView(layout);
		recyclerView = (RecyclerView) layout.findViewById(AppResources.IdRes.time_picker_list);
		slotHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SLOT_HEIGHT_DP, getResources().getDisplayMetrics()));
		layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(scrollListener);
		// Replaced by a new adapter on every onSlotsChanged call.
		adapter = new TimeAdapter(this);
		recyclerView.setAdapter(adapter);
		centerOffset = recyclerView.getTop() + (slotHeight * VISIBLE_SLOTS);
	}

	@Override
	public void onTimeSelected(int position) {
		// Scrolls the chosen time to the centre slot, except for the two items at either end.
		if (position != 0 && position != 1 &&
				position != adapter.getItemCount() - 1 && position != adapter.getItemCount() - 2) {
			// index - 2 is how many rows the tapped child sits below the centre child; child index
			// 3 with 150px rows scrolls the list 150px down.
			View view = recyclerView.findViewHolderForLayoutPosition(position).itemView;
			int index = recyclerView.indexOfChild(view);
			recyclerView.smoothScrollBy(0, ((index - VISIBLE_SLOTS) * slotHeight));
		}
	}

	public DateTimePicker.TimeSlotContent getSelectedContentData() {
		return selectedContent;
	}

	/**
	 * DatePicker keeps one listener, so this replaces any listener it had before.
	 */
	public void setListenerForTimePicker(DatePicker datePicker) {
		datePicker.setTimePickerDataChangeListner(this);
	}

	@Override
	public void onSlotsChanged(List<DateTimePicker.TimeSlotContent> content) {
		slots = content;
		// content needs at least three entries; entry 2 is the centre when the first visible
		// position is 0.
		selectedContent = slots.get(2);
		adapter = new TimeAdapter(this);
		adapter.setTimes(content);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// If the new rows are not yet attached, the null checks in refreshColors leave the colours
		// as they are and keep the selection from entry 2.
		refreshColors();
	}

	public void refreshColors() {
		// first is read once and used for the selection; the lookups below query the layout
		// manager again for the same centre, first + 2, e.g. first = 4 gives centre 6.
		int first = layoutManager.findFirstVisibleItemPosition();
		TimeAdapter.TimeViewHolder primaryViewHolderHead = (TimeAdapter.TimeViewHolder)
			recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition());
		TimeAdapter.TimeViewHolder secondaryViewHolderHead = (TimeAdapter.TimeViewHolder)
			recyclerView.findViewHolderForLayoutPosition((layoutManager.findFirstVisibleItemPosition() + VISIBLE_SLOTS) - 1);
		TimeAdapter.TimeViewHolder centerViewFirst = (TimeAdapter.TimeViewHolder)
			recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition() + VISIBLE_SLOTS);
		TimeAdapter.TimeViewHolder secondaryViewHolderTail = (TimeAdapter.TimeViewHolder)
			recyclerView.findViewHolderForLayoutPosition(
			(layoutManager.findFirstVisibleItemPosition() + VISIBLE_SLOTS) + 1);
		TimeAdapter.TimeViewHolder primaryViewHolderTail = (TimeAdapter.TimeViewHolder)
			recyclerView.findViewHolderForLayoutPosition(
			(layoutManager.findFirstVisibleItemPosition() + VISIBLE_SLOTS) + VISIBLE_SLOTS);
		// Colours and selectedContent change only when all five rows from first to first + 4 have
		// view holders, so with fewer attached rows the previous selection stays.
		if (primaryViewHolderHead != null && secondaryViewHolderHead != null &&
			centerViewFirst != null && secondaryViewHolderTail != null && primaryViewHolderTail
			!= null) {
			primaryViewHolderHead.timeText.setTextColor(getResources().getColor(AppResources.ColorRes.date_first));
			secondaryViewHolderHead.timeText.setTextColor(getResources().getColor(AppResources.ColorRes.date_second));
			centerViewFirst.timeText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, getContext()));
			secondaryViewHolderTail.timeText.setTextColor(getResources().getColor(AppResources.ColorRes.date_second));
			primaryViewHolderTail.timeText.setTextColor(getResources().getColor(AppResources.ColorRes.date_first));
			selectedContent = slots.get(first + VISIBLE_SLOTS);
		}
	}

	private class ScrollListener extends RecyclerView.OnScrollListener {
		boolean enabled;

		public ScrollListener(boolean b) {
			this.enabled = b;
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int i, int j) {
			refreshColors();
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int i) {
			super.onScrollStateChanged(recyclerView, i);
			// Once scrolling stops, snap the third visible child to the centre
			if (i == 0 && TimePicker.this.recyclerView != null) {
				int i2 = TimePicker.this.recyclerView.getChildAt(2).getTop();
				TimePicker.this.recyclerView.smoothScrollBy(0, (i2 - TimePicker.this.centerOffset));
			}
		}
	}
}
