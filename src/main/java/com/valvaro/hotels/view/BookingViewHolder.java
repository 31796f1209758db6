/*
 * Binds one hotel booking to a list row and opens that booking's detail screen when the row is
 * tapped. The constructor sets this holder as the row's click listener, looks up the child views
 * and picks a status label from the guest type. bind stores the booking that onClick later reads.
 * On a click it logs an event with the status label, the booking's travel date and today's date,
 * then routes a deep link built from the order id, and shows a toast if routing throws.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.ResourceIds.Drawables;
import com.valvaro.hotels.ResourceIds.Ids;
import com.valvaro.hotels.ResourceIds.StringIds;
import com.valvaro.hotels.constants2.GuestType;
import com.valvaro.hotels.models.HotelBookingDetail;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.helpers.HotelErrorReporter;

import java.util.Date;

public class BookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView hotelImage;
    private TextView titleText;
    private TextView datesText;
    private TextView hotelText;
    private TextView guestsText;
    private RelativeLayout viewMoreLayout;
    private RelativeLayout roomDetailsLayout;
    private HotelImageUrlMeta imageMeta;
    private HotelBookingDetail booking;
    private String statusLabel;
    /**
     * Used to read the status strings, to load the row image and to perform the deep-link action.
     */
    Context context;

    public BookingViewHolder(Context context, View itemView,
                             @GuestType Integer guestType,
                             HotelImageUrlMeta imageMeta) {
        super(itemView);
        this.context = context;
        this.imageMeta = imageMeta;
        itemView.setOnClickListener(this);
        bindViews(itemView);
        // Status label sent along with the click event
        switch (guestType) {
            case 1:
                statusLabel = context.getString(StringIds.tz_cancelled_small);
                break;
            case 2:
                statusLabel = context.getString(StringIds.tz_completed_small);
                break;
            default:
                statusLabel = context.getString(StringIds.tz_upcoming_small);
                break;
        }
    }

    private void bindViews(View itemView) {
        this.hotelImage = (ImageView) itemView.findViewById(Ids.iv_hotel);
        this.titleText = (TextView) itemView.findViewById(Ids.title_upcoming);
        this.datesText = (TextView) itemView.findViewById(Ids.dates_upcoming);
        this.hotelText = (TextView) itemView.findViewById(Ids.hotel_upcoming);
        this.guestsText = (TextView) itemView.findViewById(Ids.guests_upcoming);
        this.viewMoreLayout = (RelativeLayout) itemView.findViewById(Ids.view_more_upcoming);
        this.roomDetailsLayout = (RelativeLayout) itemView.findViewById(Ids.hotel_room_details);
    }

    /**
     * A null value leaves the holder untouched, so booking keeps the last non-null value bound, or
     * stays null if none was. The title, view-more and room-details sections are always hidden in
     * this list. The grey mountain drawable is passed to ImageLoader along with the image URL.
     */
    public void bind(HotelBookingDetail value) {
        if (value != null) {
            booking = value;
            ViewUtils.hide(titleText, viewMoreLayout, roomDetailsLayout);
            ViewUtils.setText(datesText, value.travelDate);
            ViewUtils.setText(hotelText, value.hotelString);
            ViewUtils.setText(guestsText, value.guestDetail);
            ImageLoader.loadImage(context, value.imageUrl, this.hotelImage,
                    Drawables.tz_mountain_grey_bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // Today's midnight is formatted with the YYYY_MM_DD pattern so it can be logged next to
        // the booking's travel date.
        Date today = AppUtils.todayMidnight().getTime();
        String todayDate = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, today.getTime());
        // This reads booking.travelDate, so bind must have received a non-null booking before the
        // row is clicked.
        HotelErrorReporter.logError(StringIds.tz_hotel_booking_listing_item_clicked, "hotel_bookings", statusLabel, booking.travelDate, todayDate, "");
        try {
            // Any exception from building the link or performing the routed action is caught and
            // shown as the generic error toast.
            String deepLink = "exampleapp://deeplink.example/hotels/booking/" + booking.orderId;
            DeepLinkRouter.resolveUrlIntent(deepLink).performAction(this.context);
        } catch (Exception ex) {
            ZalretoApplication.getInstance().showToast(StringIds.tz_food_activity_error_message);
        }
    }
}
