/*
 * Lists room options in a RecyclerView and marks one as selected. The options list and the
 * selected index are set after construction and read at bind time, so after changing either, rows
 * show the change only once the adapter is notified. Each row is a RoomOptionViewHolder that gets
 * the option, its position and the current selected index.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.listeners.HotelDetailView;
import com.valvaro.hotels.models.HotelRoomOption;
import com.valvaro.hotels.view.RoomOptionViewHolder;

import java.util.List;

public class RoomOptionAdapter extends RecyclerView.Adapter {

  private List<HotelRoomOption> options;

  private Context context;

  private HotelDetailView presenter;

  private rx.subscriptions.CompositeSubscription listener;

  /**
   * Defaults to 0, so holders receive index 0 as the selection until setSelectedIndex is called.
   */
  private int selectedIndex;

  public RoomOptionAdapter(HotelDetailView presenter,
                           rx.subscriptions.CompositeSubscription listener, Context context) {
    this.presenter = presenter;
    this.listener = listener;
    this.context = context;
  }

  public void setOptions(List<HotelRoomOption> options) {
    this.options = options;
  }

  public void setSelectedIndex(int index) {
    this.selectedIndex = index;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    return createOptionView(parent, position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindOptionView((RoomOptionViewHolder) holder, position);
  }

  public RoomOptionViewHolder createOptionView(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.tz_item_room_option_hotel, parent, false);
    return new RoomOptionViewHolder(view, presenter, listener, context);
  }

  public void bindOptionView(RoomOptionViewHolder holder, int position) {
    // Every bind reads the current selectedIndex, so rebinding a row picks up a new selection.
    holder.bind(options.get(position), position, selectedIndex);
  }

  @Override
  public int getItemCount() {
    // Returns zero until setOptions supplies a non-empty list, so binding never reads from a null
    // options list.
    return StringUtils.isEmptyList(options) ? 0 : options.size();
  }
}
