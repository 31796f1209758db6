/*
 * Dialog fragment that lets the user pick a date and then a time slot from a list of DateSlot.
 * newInstance stores the slots in the arguments bundle and the listener on the instance; onCreate
 * falls back to a listener on the parent fragment or the activity. onCreateView links the
 * TimePicker to the DatePicker, feeds in the date tabs built by SlotFormatter, and wires the
 * buttons. OK turns the two current selections back into a DateSlot through SlotFormatter, Cancel
 * reports onCancel, and both buttons dismiss the dialog.
 */
package com.zalreto.orderwizard.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.orderwizard.order.DateSlot;
import com.zalreto.orderwizard.order.SlotFormatter;
import com.zalreto.orderwizard.slots.SlotListener;

import java.io.Serializable;
import java.util.List;

public class DateTimePicker extends BaseDialogFragment {
	private TimePicker timePicker;
	private DatePicker datePicker;
	private static final String SLOTS_KEY = "slot";
	private List<DateSlot> slots;
	private SlotListener listener;

	public static DateTimePicker newInstance(List<DateSlot> slots, SlotListener listener) {
		DateTimePicker dialog = new DateTimePicker();
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException when the list implementation is not Serializable; an
		// ArrayList passes.
		bundle.putSerializable(SLOTS_KEY, (Serializable) slots);
		dialog.setArguments(bundle);
		// The listener is held only on this instance, not in the bundle; a fragment recreated by
		// the system takes its parent fragment or activity instead when that is a SlotListener.
		dialog.listener = listener;
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When both implement SlotListener, the parent fragment is chosen over the activity.
		if (listener == null && getParentFragment() instanceof SlotListener) {
			listener = (SlotListener) getParentFragment();
		} else if (listener == null && getActivity() instanceof SlotListener) {
			listener = (SlotListener) getActivity();
		}
		setStyle(STYLE_NO_TITLE, AppResources.ResourceStyles.ZalretoDialog2);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Slots are read from the arguments on each view creation, so unlike the listener they
		// survive recreation.
		slots = (List<DateSlot>) getArguments().getSerializable(SLOTS_KEY);
		View view = inflater.inflate(AppResources.LayoutRes.tz_date_time_picker, container, false);
		datePicker = (DatePicker) view.findViewById(AppResources.IdRes.custom_date_picker);
		timePicker = (TimePicker) view.findViewById(AppResources.IdRes.custom_time_picker);
		// Must run before setPickerDataList, because refreshSlots pushes the first date's slots
		// only to a listener that is already set.
		timePicker.setListenerForTimePicker(datePicker);
		List<DateTab> dateTabs = SlotFormatter.buildDateOptions(slots);
		datePicker.setPickerDataList(dateTabs);
		TextView cancel = (TextView) view.findViewById(AppResources.IdRes.picker_cancel);
		TextView ok = (TextView) view.findViewById(AppResources.IdRes.picker_ok);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(
					View v) {
				// The listener may be missing after the system recreates the dialog.
				if (listener != null) {
					listener.onCancel();
				}
				dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(
					View v) {
				// The date is the tab DatePicker last recorded in onScrolled; the time is
				// TimePicker's selectedContent.
				DateTimePicker.DateTab dateTabData = datePicker.getSelectedTabData();
				DateTimePicker.TimeSlotContent timeSlotContent =
						timePicker.getSelectedContentData();
				DateSlot dateSlot = SlotFormatter.buildSelectedSlot(slots, dateTabData, timeSlotContent);
				if (listener != null) {
					listener.onSlotSelected(dateSlot);
				}
				dismiss();
			}
		});

		return view;
	}

	/**
	 * One selectable time entry: an id and its display label.
	 */
	public static class TimeSlotContent implements Serializable {
		private int id;
		private String label;

		public TimeSlotContent(int id, String label) {
			this.id = id;
			this.label = label;
		}

		public int getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

	}

	/**
	 * Fields a constructor does not set stay null. The first form leaves tag unset, and the second
	 * leaves subtitle and dateText unset; DatePicker reads dateText for its year label.
	 */
	public static class DateTab implements Serializable {
		private int id;
		private String label;
		private String subtitle;
		private String dateText;
		private String tag;

		private List<TimeSlotContent> slots;

		public DateTab(int id, String label, String subtitle, String dateText,
				List<TimeSlotContent> slots) {
			this.id = id;
			this.label = label;
			this.subtitle = subtitle;
			this.dateText = dateText;
			this.slots = slots;
		}
		public DateTab(int id, String tag, String label,
				List<TimeSlotContent> slots) {
			this.id = id;
			this.tag = tag;
			this.label = label;
			this.slots = slots;
		}

		public int getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getDateText() {
			return dateText;
		}

		public String getTag() {
			return tag;
		}

		public List<TimeSlotContent> getSlots() {
			return slots;
		}
	}
}
