/*
 * Shows a list of bus seats in a RecyclerView, one SeatViewHolder per seat, inflated from the seat
 * layout. The constructor copies the given seats into the adapter's own list, so later changes to
 * the caller's list are not seen here. Each holder is given the adapter itself. Through it the
 * holder can reach the selection listener, the subject, the berth id and the subscription set held
 * in the public fields.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.adapter.holder.seat.SeatViewHolder;
import com.valvaro.bus.mvp.contract.BusSeatSelectionListener;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

import java.util.ArrayList;
import java.util.List;

public class SeatAdapter extends RecyclerView.Adapter {

    /**
     * Filled once in the constructor. A position in this list is the adapter position used by
     * bindSeat and getSeat.
     */
    private List<BusSeatingModel.BusSeat> mBusSeats;
    public rx.subjects.PublishSubject<Boolean> mBusSubject;
    public BusSeatSelectionListener mBusSeatSelectionListener;
    public Context mContext;
    public boolean enabled;
    public int berthId;
    public rx.subscriptions.CompositeSubscription mCompositeSubscription;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SeatViewHolder instances,
        // whatever the viewType.
        bindSeat((SeatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSeatViewHolder(parent, viewType);
    }

    public SeatAdapter(Context context, BusSeatSelectionListener busSeatSelectionListener, rx.subjects.PublishSubject<Boolean> subject, List<BusSeatingModel.BusSeat> busSeats, int berthId, rx.subscriptions.CompositeSubscription clickListener) {
        mContext = context;
        mBusSeats = new ArrayList<>();
        mCompositeSubscription = clickListener;
        mBusSeatSelectionListener = busSeatSelectionListener;
        mBusSubject = subject;
        this.berthId = berthId;

        mBusSeats.addAll(busSeats);
    }

    public SeatViewHolder createSeatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(AppResources.LayoutRes.tz_seat_viewholder_view, parent, false);
        return new SeatViewHolder(view, this);
    }

    public void bindSeat(SeatViewHolder seatViewHolder, int position) {
        seatViewHolder.bindSeat(mBusSeats.get(position));
    }


    @Override
    public int getItemCount() {
        // The count is the list size, or 0 when the list is empty.
        return !StringUtils.isEmptyList(mBusSeats) ? mBusSeats.size() : 0;
    }

    public BusSeatingModel.BusSeat getSeat(int position) {
        return mBusSeats.get(position);
    }

}
