/*
 * Turns a bookings response into one list row per booking and copies the fields each row needs
 * into an adapter model. Every row built here has view type 1 and is drawn by a booking holder.
 * Holders push string actions into a subject that this adapter creates and keeps for its whole
 * life. Callers subscribe to those actions through getActionSubject. The list starts empty and
 * stays empty until setBookings is called.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.banner.BaseHolder;
import com.valvaro.outstationv2.banner.BookingListItemHolder;
import com.valvaro.outstationv2.banner.EmptyHolder;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class BookingListAdapter extends RecyclerView.Adapter<BaseHolder<OutstationV2ListItem>> {
    private List<OutstationV2ListItem> items;
    private Context context;
    /**
     * Created once in the constructor, so every holder and every later reload share one subject,
     * and a subscription taken early keeps receiving actions.
     */
    private PublishSubject<String> actionSubject;

    public BookingListAdapter(Context context) {
        actionSubject = PublishSubject.create();
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * A null response or an empty booking list leaves the adapter empty, and a refresh is still
     * signalled. For example, a response with three bookings yields three type-1 rows.
     */
    public void setBookings(OutstationV2MyBookingsResponseModel.BookingsData bookings) {
        items.clear();
        if (!StringUtils.isNull(bookings) && !StringUtils.isEmptyList(bookings.bookingDetailDataList)) {
            for (OutstationV2MyBookingsResponseModel.BookingDetailData booking : bookings.bookingDetailDataList) {
                OutstationV2ListItem item = new OutstationV2ListItem();
                item.viewType = 1;
                OutstationV2BookingListItemAdapterModel model = new OutstationV2BookingListItemAdapterModel();
                // The car icon comes from the response level rather than from each booking, so
                // every row gets the same icon.
                model.carIcon = bookings.typeSpecificCarIcon;
                model.pickupCity = booking.pickupCity;
                model.dropCity = booking.dropCity;
                model.pickupTime = booking.pickupTime;
                model.returnTime = booking.returnTime;
                model.carType = booking.carType;
                model.capacity = booking.capacity;
                // The deep link is carried on the row model, so a holder can act on it through the
                // action subject without the adapter's help.
                model.deepLink = booking.deepLink;
                item.viewData = model;
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row actions are pushed here; as a PublishSubject it hands each action only to the
     * subscribers present at that time.
     */
    public PublishSubject<String> getActionSubject() {
        return actionSubject;
    }

    @Override
    public BaseHolder<OutstationV2ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<OutstationV2ListItem> holder;

        switch (viewType) {
            case 1:
                View bookingListItemDataView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_booking_list_item_layout, parent, false);
                // The holder receives the adapter's own list object. Because that object is only
                // cleared and refilled, never replaced, the holder always sees the current rows.
                holder = new BookingListItemHolder(bookingListItemDataView, actionSubject, items);
                break;

            // setBookings only creates type-1 rows, so the empty layout is a fallback for items of
            // any other type.
            default:
                View emptyView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_outstation_empty_view, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<OutstationV2ListItem> holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }
}
