/*
 * Shows a horizontal list of bookable dates inside one row. bind turns the row's array of slot
 * models into a flat list of TypedItem rows, with a month header before each run of slots in a new
 * month. It hands that list to CalendarAdapter and refreshes the adapter. getClickSubject exposes
 * the adapter's selected-position subject so the caller can react to a chosen slot.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.adapters.CalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SlotListHolder extends BaseHolder<TypedItem> {

    private RecyclerView slotRecyclerView;

    private CalendarAdapter slotAdapter;

    /**
     * Row view types that buildRows writes into TypedItem.viewType for the CalendarAdapter rows.
     */
    public static final int TYPE_MONTH_HEADER = 1;

    public static final int TYPE_SLOT = 2;


    public SlotListHolder(View itemView) {
        super(itemView);
        slotRecyclerView = (RecyclerView) itemView.findViewById(IdResources.horizontal_rv);
        slotAdapter = new CalendarAdapter(itemView.getContext());

        slotRecyclerView.setAdapter(slotAdapter);
    }

    @Override
    public void bind(TypedItem modelType, int position) {
        // The row's data must be a HomeServicesSlotBeanListModel array, or the cast throws
        // ClassCastException.
        HomeServicesSlotBeanListModel[] slotModels = (HomeServicesSlotBeanListModel[]) modelType.data;
        ArrayList<TypedItem> rowItems = buildRows(slotModels);
        slotAdapter.setItems(rowItems);
        slotAdapter.notifyDataSetChanged();
    }

    // A month header row precedes the first slot of each month; slots with unparsable dates are skipped.
    private ArrayList<TypedItem> buildRows(HomeServicesSlotBeanListModel[] slots) {
        ArrayList<TypedItem> rowItems = new ArrayList<>();
        // -1 matches no month, since getMonth returns 0 to 11, so the first parsed slot always
        // gets a header.
        int currentMonth = -1;

        for (int i = 0; i < slots.length; i++) {

            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(slots[i].date);
                // Only the month is compared, not the year; slots in March, March and April give
                // rows header, slot, slot, header, slot.
                if (currentMonth != date.getMonth()) {
                    currentMonth = date.getMonth();
                    TypedItem row = new TypedItem();
                    // The header text is the abbreviated month name in the default locale.
                    row.data = new SimpleDateFormat("MMM").format(date);
                    row.viewType = TYPE_MONTH_HEADER;
                    rowItems.add(row);
                }

                TypedItem row = new TypedItem();
                row.data = slots[i];
                row.viewType = TYPE_SLOT;
                rowItems.add(row);
            } catch (Exception e) {
                Log.e("TAG", String.valueOf(e.getMessage()));
            }
        }

        return rowItems;
    }

    /**
     * Returns the adapter's subject; the adapter is created in the constructor, so this can be
     * called straight after construction.
     */
    public rx.subjects.PublishSubject<Integer> getClickSubject() {
        return slotAdapter.selectedPositionSubject;
    }
}
