/*
 * Horizontal date strip that treats the item two slots after the first visible one as the
 * selection. setPickerDataList stores the DateTab list, and refreshSlots builds a DateAdapter,
 * shows entry 2's date text and pushes entry 2's time slots to the OnSlotsChangedListener. While
 * the list scrolls, the inner ScrollListener recolours the five rows around that centre, updates
 * the year text and selectedData, and pushes the centre's slots again. When scrolling stops, it
 * snaps the third child to centerOffset. The listener must be set before setPickerDataList, or the
 * first slots never reach it.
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
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.orderwizard.adapters.DateAdapter;

import java.util.List;

public class DatePicker extends RelativeLayout implements DateAdapter.OnDateSelectedListener {
	RecyclerView recyclerView;
	ScrollListener scrollListener = new ScrollListener(true);
	protected DateAdapter adapter;
	private LinearLayoutManager layoutManager;
	private List<DateTimePicker.DateTab> dataList;
	private Context context;
	private TextView yearText;
	/**
	 * Set only in onScrolled, so it stays null until that callback has run at least once.
	 */
	private DateTimePicker.DateTab selectedData;
	private static final int SLOT_WIDTH_DP = 60;
	private static final int VISIBLE_SLOTS = 2;
	/**
	 * Slot width in pixels: 60dp scaled by display density, for example 120px at density 2.0.
	 */
	private int slotWidth;
	/**
	 * Left position the third visible child is snapped to: the list's left edge read in init plus
	 * two slot widths, e.g. 0 + 2 * 120 = 240px.
	 */
	private int centerOffset;
	private OnSlotsChangedListener listener;

	public DatePicker(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public DatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(AppResources.LayoutRes.tz_date_slot_picker, null);
		addView(layout);
		yearText = (TextView) layout.findViewById(AppResources.IdRes.picker_year);
		slotWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SLOT_WIDTH_DP, getResources().getDisplayMetrics()));
		recyclerView = (RecyclerView) layout.findViewById(AppResources.IdRes.date_picker_list);
		layoutManager = new LinearLayoutManager(context
			.getApplicationContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(scrollListener);
		centerOffset = recyclerView.getLeft() + (slotWidth * VISIBLE_SLOTS);
	}

	@Override
	public void onDateSelected(int position) {
		// Scrolls the chosen date to the centre slot, except for the two items at either end.
		if (position != 0 && position != 1 &&
				position != adapter.getItemCount() - 1 && position != adapter.getItemCount() - 2) {
			// index is the tapped row's place among the attached children, so index - 2 is how
			// many slots it sits past the centre child; a row at child index 4 with 120px slots
			// scrolls the list 240px forward.
			View view = recyclerView.findViewHolderForLayoutPosition(position).itemView;
			int index = recyclerView.indexOfChild(view);
			recyclerView.smoothScrollBy(((index - VISIBLE_SLOTS) * slotWidth), 0);
		}
	}

	/**
	 * Returns the currently selected date tab.
	 */
	public DateTimePicker.DateTab getSelectedTabData() {
		return selectedData;
	}

	/**
	 * Holds a single listener, so a later call replaces the earlier one.
	 */
	public void setTimePickerDataChangeListner(OnSlotsChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Setter Used To Pass the List Of DateTab To The DatePicker.
	 */
	public void setPickerDataList(List<DateTimePicker.DateTab> list) {
		dataList = list;
		refreshSlots();
	}

	/**
	 * Refresh Method To Update The Slots.
	 */
	public void refreshSlots() {
		// A new DateAdapter is built on every refresh, with this picker as its tap listener so
		// that onDateSelected receives the taps.
		adapter = new DateAdapter(context.getApplicationContext(), dataList, this);
		recyclerView.setAdapter(adapter);
		// Entry 2 is the centre when the list starts at position 0; a list shorter than three
		// entries throws IndexOutOfBoundsException here.
		yearText.setText(dataList.get(2).getDateText());
		if (listener != null) {listener.onSlotsChanged(dataList.get(2).getSlots());}
	}

	public void hideYear() {
		yearText.setVisibility(View.GONE);
	}

	private class ScrollListener extends RecyclerView.OnScrollListener {

		boolean enabled;

		public ScrollListener(boolean b) {
			this.enabled = b;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean b) {
			this.enabled = b;
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// The centre is first + 2: first = 3 gives centre 5, inner neighbours 4 and 6, and
			// outer rows 3 and 7.
			int first = layoutManager.findFirstVisibleItemPosition();
			DateAdapter.DateViewHolder centerViewFirst = (DateAdapter.DateViewHolder)
				DatePicker.this.recyclerView.findViewHolderForLayoutPosition(first);
			DateAdapter.DateViewHolder centerViewSecond = (DateAdapter.DateViewHolder) DatePicker.this.recyclerView
				.findViewHolderForLayoutPosition((first + VISIBLE_SLOTS) - 1);
			DateAdapter.DateViewHolder centerView = (DateAdapter.DateViewHolder) DatePicker.this.recyclerView
				.findViewHolderForLayoutPosition(first + VISIBLE_SLOTS);
			DateAdapter.DateViewHolder centerViewThird = (DateAdapter.DateViewHolder) DatePicker.this.recyclerView
				.findViewHolderForLayoutPosition((first + VISIBLE_SLOTS) + 1);
			DateAdapter.DateViewHolder centerViewFourth = (DateAdapter.DateViewHolder) DatePicker.this.recyclerView
				.findViewHolderForLayoutPosition((first + VISIBLE_SLOTS) + VISIBLE_SLOTS);
			// Colours fade outward from the centre: the outer rows take date_first, the inner
			// neighbours take date_second, and the centre takes the theme's colorPrimary.
			centerViewFirst.dateText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_first));
			centerViewFirst.monthText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_first));
			centerViewSecond.dateText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_second));
			centerViewSecond.monthText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_second));
			centerView.dateText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, DatePicker.this.getContext()));
			centerView.monthText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, DatePicker.this.getContext()));
			// Called on every onScrolled call, not only when the centre position changes, so a
			// listener such as TimePicker rebuilds its list each time.
			if (listener != null) {
				listener.onSlotsChanged(dataList.get(first + VISIBLE_SLOTS).getSlots());
			}
			centerViewThird.dateText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_second));
			centerViewThird.monthText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_second));
			centerViewFourth.dateText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_first));
			centerViewFourth.monthText.setTextColor(DatePicker.this.getResources().getColor(AppResources.ColorRes.date_first));
			// Uses the same centre index, first + 2, and calls setText only when the text differs.
			String year = dataList.get(DatePicker.this.layoutManager.findFirstVisibleItemPosition() + 2).getDateText();

			if (!year.equals(DatePicker.this.yearText.getText()))
			{
				DatePicker.this.yearText.setText(year);
			}
			selectedData = dataList.get(first + VISIBLE_SLOTS);
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Once scrolling stops, snap the third visible child to the centre
			if (newState == 0) {
				// State 0 is RecyclerView.SCROLL_STATE_IDLE. The snap distance is the third
				// child's left minus centerOffset, e.g. 300 - 240 = 60px forward. When the snap
				// itself ends, this check runs again with that child near centerOffset.
				int currentCenterLeft = DatePicker.this.recyclerView.getChildAt(2).getLeft();
				DatePicker.this.recyclerView.smoothScrollBy(currentCenterLeft - centerOffset, 0);
			}
		}
	}

	/**
	 * Receives the time slots of the DateTab currently centred; DatePicker calls it from
	 * refreshSlots and from each onScrolled.
	 */
	public interface OnSlotsChangedListener {
		void onSlotsChanged(List<DateTimePicker.TimeSlotContent> list);
	}
}
