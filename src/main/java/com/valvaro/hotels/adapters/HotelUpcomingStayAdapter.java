/*
 * Binds a list of hotel bookings into a recycler view, one row per booking, all using the same
 * upcoming stay layout. Each BookingViewHolder is created with the context, guest source id and
 * image metadata given to the adapter. Binding passes the holder the booking at its position.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.constants2.GuestType;
import com.valvaro.hotels.models.HotelBookingDetail;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.view.BookingViewHolder;

import java.util.List;

public class HotelUpcomingStayAdapter extends RecyclerView.Adapter {
    /**
     * The simple class name, usable as a log tag.
     */
    public static final String TAG = HotelUpcomingStayAdapter.class.getSimpleName();

    LayoutInflater inflater;
    Context context;
    /**
     * Annotated with GuestType at the constructor, and the same value is handed to every holder.
     */
    private final Integer sourceId;
    private List<HotelBookingDetail> bookings;
    private HotelImageUrlMeta imageMeta;

    public HotelUpcomingStayAdapter(Context context, @GuestType Integer sourceId, List<HotelBookingDetail> bookings, HotelImageUrlMeta imageMeta) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sourceId = sourceId;
        this.bookings = bookings;
        this.imageMeta = imageMeta;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BookingViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_hotel_upcoming_stay, parent, false);
        return new BookingViewHolder(context, view, sourceId, imageMeta);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BookingViewHolder) holder, position);
    }

    public void bindHolder(BookingViewHolder holder, int position) {
        HotelBookingDetail current = bookings.get(position);
        holder.bind(current);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when StringUtils.isEmptyList says the bookings are empty.
        return StringUtils.isEmptyList(bookings) ? 0 : bookings.size();
    }
}
