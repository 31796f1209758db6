/*
 * Renders one booking row from an OutstationV2BookingListItemAdapterModel: car image, pickup and
 * drop cities, a one-way or return arrow, car type with capacity, and pickup time. A section
 * divider shows under every row except the last. The constructor wires throttled row clicks to
 * BookingClickAction, which reads the model field that bind sets. The items list is kept by
 * reference, and only its size is read.
 */
package com.valvaro.outstationv2.banner;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import java.util.List;

public class BookingListItemHolder extends BaseHolder<OutstationV2ListItem> {

    private static final String LOG_TAG = BookingListItemHolder.class.getSimpleName();

    private ImageView carIcon;
    private TextView sourceName;
    private ImageView srcDestDivider;
    private TextView destinationName;
    private TextView seatCapacity;
    private TextView departTime;

    /**
     * Package-visible so the upcoming-booking subclass can hide it after binding.
     */
    View sectionDivider;

    /**
     * Set on each bind and read by BookingClickAction when the row is clicked.
     */
    OutstationV2BookingListItemAdapterModel model;
    private List<OutstationV2ListItem> items;

    public BookingListItemHolder(View itemView, rx.subjects.PublishSubject<String> deeplinkCallback, List<OutstationV2ListItem> items) {
        super(itemView);
        bindViews(itemView);
        // Subscribed once per holder, not per bind. Because the action reads model lazily, a
        // recycled holder reports the deep link of the row it currently shows.
        ViewObservables.throttledClicks(itemView).subscribe(BookingClickAction.create(this, deeplinkCallback), BookingErrorAction.getInstance());
        this.items = items;
    }

    private void bindViews(View itemView) {
        this.carIcon = (ImageView) itemView.findViewById(R.id.tz_iv_car_icon_view);
        this.sourceName = (TextView) itemView.findViewById(R.id.tz_tv_source_name_view);
        this.srcDestDivider = (ImageView) itemView.findViewById(R.id.tz_iv_src_des_divider);
        this.destinationName = (TextView) itemView.findViewById(R.id.tz_tv_destination_name_view);
        this.seatCapacity = (TextView) itemView.findViewById(R.id.tz_tv_seat_capacity_and_cab_type);
        this.departTime = (TextView) itemView.findViewById(R.id.tz_tv_depart_time_view);
        this.sectionDivider = itemView.findViewById(R.id.tz_section_divider);
    }

    @Override
    public void bind(OutstationV2ListItem item, int position) {
        // viewData must be a non-null OutstationV2BookingListItemAdapterModel, since its fields
        // are read right away.
        this.model = (OutstationV2BookingListItemAdapterModel) item.viewData;
        ViewUtils.loadImageSafely(this.itemView.getContext(), this.carIcon, this.model.carIcon, R.drawable.tz_deals_default_img);
        ViewUtils.setTextOrVisibility(this.sourceName, this.model.pickupCity, 4);
        setReturnArrow(this.model);
        ViewUtils.setTextOrVisibility(this.destinationName, this.model.dropCity, 4);
        setSeatCapacity(this.model);
        setDepartTime(this.model);
        // Uses getAdapterPosition, not the position argument. With 3 items, the row at adapter
        // position 2 hides its divider while positions 0 and 1 show it. A null or empty list hides
        // it.
        if (StringUtils.isEmptyList(this.items)) {
            ViewUtils.hide(this.sectionDivider);
        } else if (getAdapterPosition() == this.items.size() - 1) {
            ViewUtils.hide(this.sectionDivider);
        } else {
            ViewUtils.show(this.sectionDivider);
        }
    }

    private void setReturnArrow(OutstationV2BookingListItemAdapterModel model) {
        // A returnTime of -1 or less draws the one-way icon; zero or above draws the return arrow.
        if (model.returnTime > -1) {
            this.srcDestDivider.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.tz_flight_return_arrow_icon));
        } else {
            this.srcDestDivider.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.tz_flight_one_way_icon));
        }
    }

    private void setSeatCapacity(OutstationV2BookingListItemAdapterModel model) {
        String temp = new OutstationV2SearchHelper().joinWithPipe(model.carType, model.capacity);
        ViewUtils.setTextOrVisibility(this.seatCapacity, temp, 8);
    }

    private void setDepartTime(OutstationV2BookingListItemAdapterModel model) {
        // A pickupTime below zero hides the time view. Otherwise the time is formatted with the
        // EEE_dd_MMM_HH_MM pattern.
        if (model.pickupTime > -1) {
            ViewUtils.setTextOrVisibility(this.departTime, AppUtils.formatDate(AppUtils.DatePattern.EEE_dd_MMM_HH_MM, model.pickupTime), 8);
        } else {
            ViewUtils.hide(this.departTime);
        }
    }

    static void logError(Throwable error) {
        Logger.log(LOG_TAG, error);
    }
}
