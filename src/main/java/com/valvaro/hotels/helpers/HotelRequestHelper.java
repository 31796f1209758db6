package com.valvaro.hotels.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.calendar.activity.CalendarActivity;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.activities.HotelBookingsActivity;
import com.valvaro.hotels.activities.HotelDetailActivity;
import com.valvaro.hotels.activities.HotelListingActivity;
import com.valvaro.hotels.constants.HotelConstants;
import com.valvaro.hotels.location.model.PopularLocationResponse;
import com.valvaro.hotels.location.model.SearchLocationResponse;
import com.valvaro.hotels.models.HotelFilterSortRequestWrapper;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.models.Room;
import com.valvaro.hotels.mvp.model.HotelBookingRequest;
import com.valvaro.hotels.mvp.model.HotelFavouriteRequest;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelReinforcement;
import com.valvaro.hotels.mvp.model.HotelReinforcementItem;
import com.valvaro.hotels.mvp.model.HotelRoomData;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Builds and converts the hotel search requests, opens the hotel screens with them, and binds the
 * small shared pieces of the hotel views (partner logo, reinforcement tag, CTA text).
 */
public final class HotelRequestHelper {

    /** Place types of a search: 0 a single hotel, 1 a city, 3 a point of interest. */
    public static final int PLACE_HOTEL = 0;
    public static final int PLACE_CITY = 1;
    public static final int PLACE_POI = 3;

    private HotelRequestHelper() {
    }

    // ---------------------------------------------------------------- search requests

    /** A city or POI search from a link, with one room of the default guests. */
    public static HotelListingSearchRequest createSearchRequest(String title, String subtitle, long checkIn, long checkOut,
                                                                int placeType, List<Map<String, List<String>>> filters) {
        HotelListingSearchRequest request = HotelSearchStorage.loadSearchRequest();
        request.title = title;
        request.subtitle = subtitle;
        request.checkInTime = checkIn;
        request.checkOutTime = checkOut;
        request.placeType = placeType;
        request.placeId = 0;
        request.lat = 0;
        request.lon = 0;
        request.clearRoomData();
        request.addRoomData(new HotelRoomData(HotelSearchStorage.getDefaultAdults(), new ArrayList<Integer>()));
        request.offset = 0;
        request.isFresh = 1;
        request.filterSortWrapper = new HotelFilterSortRequestWrapper();
        request.filterSortWrapper.sort = new ArrayList<>();
        request.filterSortWrapper.filters = filters;
        return request;
    }

    public static HotelListingSearchRequest createSearchRequest(String title, String subtitle, long checkIn, long checkOut,
                                                                int placeType, double lat, double lon,
                                                                List<Map<String, List<String>>> filters) {
        HotelListingSearchRequest request = createSearchRequest(title, subtitle, checkIn, checkOut, placeType, filters);
        request.lat = lat;
        request.lon = lon;
        return request;
    }

    /** A detail search for one hotel on the stored dates and rooms. */
    public static HotelListingSearchRequest createSearchRequest(int hotelId) {
        HotelListingSearchRequest request = HotelSearchStorage.loadSearchRequest();
        request.placeType = PLACE_HOTEL;
        request.placeId = hotelId;
        return request;
    }

    public static HotelListingSearchRequest createSearchRequest(long checkIn, long checkOut, int hotelId) {
        HotelListingSearchRequest request = createSearchRequest(hotelId);
        request.checkInTime = checkIn;
        request.checkOutTime = checkOut;
        return request;
    }

    /** The search of a saved favourite list. */
    public static HotelListingSearchRequest fromFavourite(HotelSavedFavouritesList.FavouriteListData data) {
        HotelListingSearchRequest request = new HotelListingSearchRequest();
        if (data == null) {
            return request;
        }
        request.favouriteListId = data.id;
        request.title = data.title;
        request.subtitle = data.subTitle;
        request.placeType = data.placeType == null ? PLACE_CITY : data.placeType;
        request.checkInTime = data.checkInTime;
        request.checkOutTime = data.checkOutTime;
        if (data.roomData != null) {
            request.roomData = new ArrayList<>(data.roomData);
        }
        request.isFresh = 1;
        return request;
    }

    /** The availability request of one hotel, from the search it was opened with. */
    public static HotelBookingRequest toAvailabilityRequest(HotelListingSearchRequest searchRequest) {
        HotelBookingRequest request = new HotelBookingRequest();
        if (searchRequest == null) {
            return request;
        }
        request.hotelId = searchRequest.placeId;
        request.latitude = searchRequest.lat;
        request.longitude = searchRequest.lon;
        request.checkIn = searchRequest.checkInTime;
        request.checkOut = searchRequest.checkOutTime;
        request.rooms = searchRequest.roomData;
        request.company = searchRequest.company;
        return request;
    }

    public static HotelFavouriteRequest createFavouriteRequest(int hotelId, int favouriteState, HotelListingSearchRequest searchRequest) {
        HotelFavouriteRequest request = new HotelFavouriteRequest();
        request.hotelId = hotelId;
        request.operation = favouriteOperation(favouriteState);
        if (searchRequest != null) {
            request.checkInTime = searchRequest.checkInTime;
            request.checkOutTime = searchRequest.checkOutTime;
            request.lat = searchRequest.lat;
            request.lon = searchRequest.lon;
            request.placeType = searchRequest.placeType;
            request.roomData = searchRequest.roomData;
        }
        return request;
    }

    /** State 1 (marked) adds the hotel to the favourites, any other state removes it. */
    public static String favouriteOperation(int favouriteState) {
        return favouriteState == 1 ? "add" : "remove";
    }

    /** Rooms and guests of a search as "rooms,guests", e.g. "2,5". */
    public static String buildTitle(HotelListingSearchRequest request) {
        if (request == null || request.roomData == null) {
            return "";
        }
        return request.roomData.size() + "," + request.getGuestsCount();
    }

    public static String getSearchTitle(HotelListingSearchRequest request) {
        return request == null || request.title == null ? "" : request.title;
    }

    /** Title and subtitle of the searched place, e.g. "Goa, India". */
    public static String getSearchLabel(HotelListingSearchRequest request) {
        if (request == null) {
            return "";
        }
        if (TextUtils.isEmpty(request.subtitle)) {
            return getSearchTitle(request);
        }
        return getSearchTitle(request) + ", " + request.subtitle;
    }

    // ---------------------------------------------------------------- rooms

    public static List<Room> toRoomList(List<HotelRoomData> roomData) {
        List<Room> rooms = new ArrayList<>();
        if (roomData == null) {
            return rooms;
        }
        for (int index = 0; index < roomData.size(); index++) {
            HotelRoomData data = roomData.get(index);
            Room room = new Room(index + 1);
            room.adults.adultCount = data.adultCount;
            room.childList = new ArrayList<>();
            if (data.childData != null) {
                for (int pos = 0; pos < data.childData.size(); pos++) {
                    Integer age = data.childData.get(pos);
                    room.childList.add(new Room.Child(String.valueOf(age), pos, age == null ? 0 : age));
                }
            }
            room.children.childrenCount = room.childList.size();
            room.showDelete = index > 0;
            rooms.add(room);
        }
        return rooms;
    }

    /** Writes the chosen rooms into the search request. */
    public static void updateRoomData(HotelListingSearchRequest request, List<Room> rooms) {
        request.clearRoomData();
        if (rooms == null) {
            return;
        }
        for (Room room : rooms) {
            request.addRoomData(new HotelRoomData(room.adults.adultCount, room.getAgeList()));
        }
    }

    // ---------------------------------------------------------------- locations

    public static List<CalendarRequest.Location> toLocationsFromSuggestions(SearchLocationResponse response) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        if (response == null || response.results == null) {
            return locations;
        }
        for (SearchLocationResponse.SearchLocationItem item : response.results) {
            locations.add(new CalendarRequest.Location(item.title, item.subTitle, item.type, item.lat, item.lon,
                    item.id, null, null, item.message, item.placeId));
        }
        return locations;
    }

    public static List<CalendarRequest.Location> toLocationsFromNearby(PopularLocationResponse response) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        if (response == null || response.popular == null) {
            return locations;
        }
        for (PopularLocationResponse.PopularLocationItem item : response.popular) {
            locations.add(new CalendarRequest.Location(item.title, item.subTitle, item.type, item.lat, item.lon,
                    item.id, item.deepLink, item.imageUrl, item.message, null));
        }
        return locations;
    }

    /** The location's own image when it has one, else a pin. */
    public static void applyLocationIcon(Context context, CalendarRequest.Location location, ImageView iconView) {
        if (iconView == null) {
            return;
        }
        if (location != null && !TextUtils.isEmpty(location.img)) {
            ImageLoader.loadImage(context, location.img, iconView, R.drawable.tz_location_pin);
        } else {
            iconView.setImageResource(R.drawable.tz_location_pin);
        }
    }

    // ---------------------------------------------------------------- screens

    public static void openDetail(Context context, String source, HotelListingSearchRequest searchRequest, long hotelId) {
        HotelListingSearchRequest request = copy(searchRequest);
        request.placeId = hotelId;
        Intent intent = new Intent(context, HotelDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", source);
        bundle.putParcelable(HotelConstants.LISTING_SEARCH_REQUEST_TAG, Parcels.wrap(HotelListingSearchRequest.class, request));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openListing(Context context, HotelListingSearchRequest searchRequest, String source) {
        Intent intent = new Intent(context, HotelListingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(HotelConstants.LISTING_SEARCH_REQUEST_TAG, Parcels.wrap(HotelListingSearchRequest.class, searchRequest));
        bundle.putString("source", source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Opens my bookings on a booking type tab (3 upcoming, 2 completed, 1 cancelled). */
    public static void openBookings(Context context, String source, int tabPosition) {
        Intent intent = new Intent(context, HotelBookingsActivity.class);
        intent.putExtra("hotel_bookings_tab_pos", tabPosition);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /** The calendar for check-in (tab 0) or check-out (tab 1); the result comes back under CALENDAR_REQUEST. */
    public static Intent createCalendarIntent(Activity activity, int tabSelected, Date checkIn, Date checkOut) {
        CalendarRequest request = new CalendarRequest();
        request.tab1 = request.new Tab();
        request.tab1.title = activity.getString(R.string.tz_hotel_check_in);
        request.tab1.date = checkIn;
        request.tab2 = request.new Tab();
        request.tab2.title = activity.getString(R.string.tz_hotel_check_out);
        request.tab2.date = checkOut;
        request.tabSelected = tabSelected;
        request.showTabs = true;
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("CALENDAR_REQUEST", request);
        return intent;
    }

    // ---------------------------------------------------------------- views

    /**
     * Shows the booking partner: the first ImageView of the layout gets the partner's icon (1 OYO,
     * 2 Cleartrip) and the first TextView its text. Without a partner the layout is hidden.
     */
    public static void bindPartnerLogo(Context context, Integer partnerType, String partnerText, View partnerLayout) {
        if (partnerLayout == null) {
            return;
        }
        if (partnerType == null || (partnerType != 1 && partnerType != 2)) {
            partnerLayout.setVisibility(View.GONE);
            return;
        }
        partnerLayout.setVisibility(View.VISIBLE);
        ImageView logo = findFirst(partnerLayout, ImageView.class);
        if (logo != null) {
            logo.setImageResource(partnerType == 1 ? R.drawable.tz_hotels_oyo_icon : R.drawable.tz_hotels_cleartrip_icon);
        }
        TextView text = findFirst(partnerLayout, TextView.class);
        if (text != null) {
            text.setText(partnerText);
        }
    }

    /** A user rating such as "4.5"; an empty rating hides the view. */
    public static void bindRating(Context context, String rating, TextView ratingView) {
        if (TextUtils.isEmpty(rating)) {
            ratingView.setVisibility(View.GONE);
        } else {
            ratingView.setVisibility(View.VISIBLE);
            ratingView.setText(rating);
        }
    }

    public static boolean hasReinforcementSlots(HotelReinforcement reinforcement) {
        return reinforcement != null && reinforcement.slot1 != null;
    }

    /** Shows one reinforcement tag with its own text and colours; none hides the view. */
    public static void applyReinforcementItem(TextView view, HotelReinforcementItem item) {
        if (view == null) {
            return;
        }
        if (item == null || TextUtils.isEmpty(item.title)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(item.title);
        try {
            if (!TextUtils.isEmpty(item.textColor)) {
                view.setTextColor(Color.parseColor(item.textColor));
            }
            if (!TextUtils.isEmpty(item.bgColor)) {
                view.setBackgroundColor(Color.parseColor(item.bgColor));
            }
        } catch (IllegalArgumentException e) {
            // a colour the server sent in another form keeps the view's own colours
        }
    }

    /**
     * The CTA text, with the per-night text on a second, smaller line when showSubtitle is 1.
     */
    public static CharSequence formatTitleWithSubtitle(String title, String subtitle, int showSubtitle) {
        String safeTitle = title == null ? "" : title;
        if (showSubtitle != 1 || TextUtils.isEmpty(subtitle)) {
            return safeTitle;
        }
        SpannableString text = new SpannableString(safeTitle + "\n" + subtitle);
        text.setSpan(new RelativeSizeSpan(0.7f), safeTitle.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static CharSequence formatCtaText(String title, String subtitle, int showSubtitle) {
        return formatTitleWithSubtitle(title, subtitle, showSubtitle);
    }

    // ---------------------------------------------------------------- internals

    private static HotelListingSearchRequest copy(HotelListingSearchRequest request) {
        if (request == null) {
            return HotelSearchStorage.loadSearchRequest();
        }
        try {
            return request.clone();
        } catch (CloneNotSupportedException e) {
            return request;
        }
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                T found = findFirst(group.getChildAt(index), type);
                if (StringUtils.isNotNull(found)) {
                    return found;
                }
            }
        }
        return null;
    }
}
