/*
 * Feeds hotel room details to a RecyclerView with a single row type. Each row is a
 * RoomDetailHolder inflated from tz_item_room_detail_hotel and built with the shared image
 * metadata, presenter, subscription, context and spanCount. Binding passes the room and its
 * position to the holder's bind.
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
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.models.HotelRoomDetail;
import com.valvaro.hotels.view.RoomDetailHolder;

import java.util.List;

public class RoomDetailAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<HotelRoomDetail> rooms;

    private HotelImageUrlMeta imageMeta;

    private HotelDetailView presenter;

    private rx.subscriptions.CompositeSubscription listener;

    private int spanCount;

    public RoomDetailAdapter(int spanCount, List<HotelRoomDetail> rooms,
                             HotelImageUrlMeta imageMeta, HotelDetailView presenter,
                             rx.subscriptions.CompositeSubscription listener, Context context) {
        this.spanCount = spanCount;
        this.rooms = rooms;
        this.imageMeta = imageMeta;
        this.presenter = presenter;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createRoomView(parent, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRoomView is the only source of holders for this adapter.
        bindRoomView((RoomDetailHolder) holder, position);
    }

    public RoomDetailHolder createRoomView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.tz_item_room_detail_hotel, parent, false);
        return new RoomDetailHolder(view, imageMeta, presenter, listener, context, spanCount);
    }

    public void bindRoomView(RoomDetailHolder holder, int position) {
        holder.bind(rooms.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Null or empty rooms give zero items. The list is kept by reference, so later changes to
        // it show only after the owner notifies the adapter.
        return StringUtils.isEmptyList(rooms) ? 0 : rooms.size();
    }
}
