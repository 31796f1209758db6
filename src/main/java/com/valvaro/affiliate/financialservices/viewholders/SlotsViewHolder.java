/*
 * Shows a horizontal list of date slots, with a month label placed before each group of dates. On
 * each bind the slot array is turned into a flat list of header and slot entries, tagged by type
 * in the count field, and then given to the calendar adapter. Selections come out through the
 * adapter's selection subject, which getClickSubject exposes.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.adapters.HomeServicesCalendarAdapter;

import rx.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SlotsViewHolder extends BaseViewHolder<ValueHolder> {

  private RecyclerView recyclerView;
  private HomeServicesCalendarAdapter adapter;
  /**
   * These values go into ValueHolder.count to mark each entry as a month header or a slot.
   */
  public static final int TYPE_HEADER = 1;
  public static final int TYPE_SLOT = 2;

  public SlotsViewHolder(View itemView) {
    super(itemView);

    recyclerView = (RecyclerView) itemView.findViewById(R.id.horizontal_rv);
    adapter = new HomeServicesCalendarAdapter(itemView.getContext());
    recyclerView.setAdapter(adapter);
  }

  @Override public void bind(ValueHolder valueHolder, int type) {
    // The payload must be a HomeServicesSlotBeanListModel array; a null array makes buildItems
    // throw on slots.length.
    HomeServicesSlotBeanListModel[] timeSlots = (HomeServicesSlotBeanListModel[]) valueHolder.payload;
    ArrayList<ValueHolder> items = buildItems(timeSlots);
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  // Puts a month header before the first slot of each new month.
  private ArrayList<ValueHolder> buildItems(HomeServicesSlotBeanListModel[] slots) {
    ArrayList<ValueHolder> list = new ArrayList<>();
    // Starting at -1, which matches no month, makes sure the first slot that parses gets a header.
    int previousMonth = -1;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    for (int i = 0; i < slots.length; i++) {
      try {
        Date date = format.parse(slots[i].date);
        // getMonth returns 0 to 11 and ignores the year. Consecutive slots on the 30th, the 31st
        // and then the 1st of the next month give header, slot, slot, header, slot, but two slots
        // in the same month of different years share one header.
        int month = date.getMonth();
        if (previousMonth != month) {
          ValueHolder value = new ValueHolder();
          // The header text is the short month name from "MMM" in the default locale.
          value.payload = new SimpleDateFormat("MMM").format(date);
          value.count = TYPE_HEADER;
          list.add(value);
          previousMonth = month;
        }
        ValueHolder value = new ValueHolder();
        value.payload = slots[i];
        value.count = TYPE_SLOT;
        list.add(value);
      } catch (Exception ex) {
        android.util.Log.e("TAG", String.valueOf(ex.getMessage()));
      }
    }
    return list;
  }

  public PublishSubject<Integer> getClickSubject() {
    return adapter.selectionSubject;
  }
}
