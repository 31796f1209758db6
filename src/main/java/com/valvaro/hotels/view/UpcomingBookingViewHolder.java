/*
 * Shows the first upcoming hotel booking in a summary card and handles two tap targets: the detail
 * area opens that booking through a deep link, and the view-more area opens the full bookings
 * list. bind takes the first data entry of the first booking group and keeps it, with its travel
 * date, for onClick. A null or empty bookings list leaves the card and the stored booking as they
 * were. Each tap logs an event tagged with the source screen before navigating.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.ResourceIds.Drawables;
import com.valvaro.hotels.ResourceIds.Ids;
import com.valvaro.hotels.ResourceIds.StringIds;
import com.valvaro.hotels.models.HotelBookingDetail;
import com.valvaro.hotels.models.ImageConfigItem;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;

import java.util.Date;

public class UpcomingBookingViewHolder extends HotelBaseViewHolder<ImageConfigItem> {

    private ImageView hotelImage;
    private TextView titleText;
    private TextView datesText;
    private TextView hotelText;
    private TextView guestsText;
    private RelativeLayout detailLayout;
    private RelativeLayout viewMoreLayout;
    private RelativeLayout roomDetailsLayout;
    private String travelDate;
    private HotelBookingDetail booking;
    private Context context;
    private String sourceScreen;

    public UpcomingBookingViewHolder(Context context, String sourceScreen, View itemView) {
        super(itemView);
        this.context = context;
        this.sourceScreen = sourceScreen;
        this.hotelImage = (ImageView) itemView.findViewById(Ids.iv_hotel);
        this.titleText = (TextView) itemView.findViewById(Ids.title_upcoming);
        this.datesText = (TextView) itemView.findViewById(Ids.dates_upcoming);
        this.hotelText = (TextView) itemView.findViewById(Ids.hotel_upcoming);
        this.guestsText = (TextView) itemView.findViewById(Ids.guests_upcoming);
        this.detailLayout = (RelativeLayout) itemView.findViewById(Ids.layout_upcoming_detail);
        this.viewMoreLayout = (RelativeLayout) itemView.findViewById(Ids.view_more_upcoming);
        this.roomDetailsLayout = (RelativeLayout) itemView.findViewById(Ids.hotel_room_details);
        // Only these two layouts get this holder as their listener, and onClick tells them apart
        // by view id.
        detailLayout.setOnClickListener(this);
        viewMoreLayout.setOnClickListener(this);
    }

    @Override
    public void bind(ImageConfigItem item) {
        boolean empty = StringUtils.isEmptyList(item.bookings);
        if (!empty) {
            // Requires the first group's data list to be non-empty; get(0) on an empty list throws
            // IndexOutOfBoundsException.
            booking = item.bookings.get(0).data.get(0);
            travelDate = booking.travelDate;
            // Room details are always hidden on this card, and the title comes from the booking
            // group rather than the booking.
            ViewUtils.hide(roomDetailsLayout);
            ViewUtils.setText(titleText, item.bookings.get(0).title);
            ViewUtils.setText(datesText, travelDate);
            ViewUtils.setText(hotelText, booking.hotelString);
            ViewUtils.setText(guestsText, booking.guestDetail);
            AppUtils.loadImageOrPlaceholder(hotelImage, context, Drawables.tz_light_gray_placeholder, booking.imageUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs before either branch, so a click on any other id gets only that.
        super.onClick(v);
        int id = v.getId();
        if (id == Ids.layout_upcoming_detail) {
            Date today = AppUtils.todayMidnight().getTime();
            String todayDate = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, today.getTime());
            // If nothing has been bound, travelDate is logged as null. booking.orderId then throws
            // NullPointerException inside the try, and the catch shows the error toast.
            HotelErrorReporter.logError(StringIds.tz_hotel_booking_clicked, sourceScreen, travelDate, todayDate, "", "");
            try {
                String deepLink = "exampleapp://deeplink.example/hotels/booking/" + booking.orderId;
                DeepLinkRouter.resolveUrlIntent(deepLink).performAction(this.context);
            } catch (Exception ex) {
                ZalretoApplication.getInstance().showToast(StringIds.tz_food_activity_error_message);
            }
        } else if (id == Ids.view_more_upcoming) {
            HotelErrorReporter.logError(StringIds.tz_hotel_view_all_booking_clicked, sourceScreen, "", "", "", "");
            // Opens the bookings list with the same sourceScreen that was used for the log event.
            HotelRequestHelper.openBookings(this.context, sourceScreen, 3);
        }
    }
}
