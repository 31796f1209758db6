/*
 * Shows a booking item's time slots as a three-column grid inside the row; the nested adapter is
 * created once for each holder and refilled on each bind. Selections made in the grid reach
 * outside code through the adapter's selection subject, which getClickSubject exposes.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.adapters.HomeServicesTimeSlotAdapter;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;

public class BookingTimeViewHolder extends BaseViewHolder<ValueHolder> {

  private RecyclerView recyclerView;
  private HomeServicesTimeSlotAdapter adapter;

  public BookingTimeViewHolder(View itemView) {
    super(itemView);
    recyclerView = (RecyclerView) itemView.findViewById(R.id.vertical_rv);
    adapter = new HomeServicesTimeSlotAdapter(itemView.getContext());
    recyclerView.setAdapter(adapter);
    // Three columns means, for example, that seven slots lay out as rows of 3, 3 and 1.
    recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
  }

  @Override public void bind(ValueHolder valueHolder, int type) {
    // The payload must be a HomeServicesBookingTimeModel array. Any other type fails the cast, and
    // a null array makes Arrays.asList throw.
    HomeServicesBookingTimeModel[] timeSlots = (HomeServicesBookingTimeModel[]) valueHolder.payload;
    // The array is copied into an ArrayList because the list from Arrays.asList has a fixed size.
    adapter.setItems(new ArrayList<>(Arrays.asList(timeSlots)));
    adapter.notifyDataSetChanged();
  }

  public PublishSubject<Integer> getClickSubject() {
    return adapter.selectionSubject;
  }
}
