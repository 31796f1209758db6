/*
 * Shows the rooms, guest total and check-in/check-out dates of a hotel search and lets the user
 * edit them, sending each change back to a SearchSubmitListener as the mutated
 * HotelListingSearchRequest. onCreate reads the arguments through the overridable loadArguments,
 * which sets rooms, checkInDate and checkOutDate. onCreateView then resolves the listener, binds
 * and renders the views, and wires the clicks. Room edits come back through onDoneSelected from a
 * child HotelRoomSelectorFragment. Date edits come back through onActivityResult from a calendar
 * activity. Both paths update searchRequest and submit it.
 */
package com.valvaro.hotels.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.helpers.HotelSearchStorage;
import com.valvaro.hotels.listeners.SearchSubmitListener;
import com.valvaro.hotels.models.Room;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

import rx.functions.Action1;

public class HotelStayDetailFragment extends Fragment implements
    HotelRoomSelectorFragment.OnDoneSelectedListener {

  public static final String TAG = HotelStayDetailFragment.class.getSimpleName();
  /**
   * Used for both the check-in and check-out calendar launches, so onActivityResult treats either
   * result the same way.
   */
  public static final int REQUEST_CODE = 9091;

  Context context;
  String screenName;
  /**
   * Read from "show_tim_stay_details", defaulting to false when missing; updateDates uses it to
   * show or hide the two time views.
   */
  private boolean showStayDetails;
  /**
   * Set by resolveListener; every changed search request, including the automatic past-date
   * correction, goes to it.
   */
  private SearchSubmitListener listener;

  protected ImageView editButton;
  protected TextView roomCountView;
  protected TextView guestCountView;
  private TextView checkInDateView;
  private TextView checkOutDateView;
  private TextView dayDiffView;
  private TextView checkInTimeView;
  private TextView checkOutTimeView;
  private RelativeLayout checkInLayout;
  private RelativeLayout checkOutLayout;
  protected RelativeLayout roomDetailsLayout;
  protected TextView bookingForView;
  protected TextView roomTagView;

  /**
   * Either built from searchRequest.roomData or supplied by the room selector; showRoomSummary
   * sums adults and children over it.
   */
  List<Room> rooms;
  protected Date checkInDate, checkOutDate;
  /**
   * Dates formatted with the YYYY_MM_DD pattern, refreshed on every updateDates call and sent
   * along with the date-click log events.
   */
  String checkInApiDate = "", checkOutApiDate = "";
  /**
   * Set only in this class's loadArguments; a subclass that overrides loadArguments without
   * calling super leaves it null, which updateDates checks for.
   */
  private HotelListingSearchRequest searchRequest;

  /**
   * Packs the values into the argument Bundle; onCreate, loadArguments and showRoomSummary later
   * read them back by the same keys, so a key changed here must change there too.
   */
  public static HotelStayDetailFragment newInstance(String screenName,
      HotelListingSearchRequest searchRequest, boolean showStayDetails,
      final @Nullable String hotelTypeTag) {
    HotelStayDetailFragment hotelStayDetailFragment = new HotelStayDetailFragment();
    Bundle args = new Bundle();
    args.putString("screen_name", screenName);
    args.putString("hotel_type_tag", hotelTypeTag);
    args.putBoolean("show_tim_stay_details", showStayDetails);
    // Parceler wraps the request so it can go into the Bundle; loadArguments unwraps it with
    // Parcels.unwrap.
    args.putParcelable("hotel_listing_search_request", Parcels.wrap(
        HotelListingSearchRequest.class, searchRequest));
    hotelStayDetailFragment.setArguments(args);
    return hotelStayDetailFragment;
  }

  @Override
  public void onCreate(final @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept for the string lookup in updateDates.
    this.context = getActivity();
    this.screenName = getArguments().getString("screen_name");
    this.showStayDetails = getArguments().getBoolean("show_tim_stay_details", false);
    // Called last, so an override can rely on screenName and showStayDetails being set already.
    loadArguments();
  }

  protected void loadArguments() {
    searchRequest = (HotelListingSearchRequest) Parcels
        .unwrap(getArguments().getParcelable("hotel_listing_search_request"));
    // Rooms are built from the request only while the list holds nothing, so a list this instance
    // already has is not replaced.
    if (StringUtils.isEmptyList(rooms)) {
      rooms = HotelRequestHelper.toRoomList(searchRequest.roomData);
    }

    // The request stores times as epoch milliseconds, which is what new Date(long) expects.
    checkInDate = new Date(searchRequest.checkInTime);
    checkOutDate = new Date(searchRequest.checkOutTime);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View v = inflater.inflate(R.layout.tz_fragment_hotel_stay_detail, container, false);
    // This has to come before bindViews: bindViews calls updateDates, which may call
    // listener.onSearchSubmitted when the stored check-in date is in the past.
    resolveListener();
    bindViews(v);
    setupListeners();
    return v;
  }

  private void resolveListener() {
    // The activity is checked before the parent fragment. If neither implements
    // SearchSubmitListener, the exception is only logged and listener stays unset.
    if (getActivity() instanceof SearchSubmitListener) {
      listener = (SearchSubmitListener) getActivity();
    } else if (getParentFragment() instanceof SearchSubmitListener) {
      listener = (SearchSubmitListener) getParentFragment();
    } else {
      Logger.logException(TAG, new ClassCastException(
          "Calling activity or Parent Fragment must implement HotelStayDetailsChangedListener"));
    }
  }

  protected void setupListeners() {
    // Read once here and captured by the click handler, so each selector opened from this view
    // gets the same limit.
    final int maxRoomCount = HotelSearchStorage.getMaxRooms();

    ViewObservables.throttledClicks(roomDetailsLayout).subscribe(new Action1<Object>() {
      @Override
      public void call(final Object o) {
        // Logs the click with the room and guest counts exactly as currently displayed.
        HotelErrorReporter.logError(R.string.tz_hotel_room_guest_clicked,
            screenName, roomCountView.getText().toString(),
            guestCountView.getText().toString(), "", "");

        // The current rooms list is handed to the selector. The chosen rooms come back through
        // onDoneSelected, which this class implements for the selector's listener interface.
        HotelRoomSelectorFragment roomSelectorFragment = HotelRoomSelectorFragment.newInstance(screenName,
            maxRoomCount, rooms);
        // The selector is added with a tag and no container view, as a child of this fragment.
        getChildFragmentManager().beginTransaction()
            .add(roomSelectorFragment, "Hotels Rooms Fragment").commit();
      }
    });

    ViewObservables.throttledClicks(checkInLayout).subscribe(new Action1<Object>() {
      @Override
      public void call(final Object o) {
        // The date-click event is logged only when the screen name is "hotel_detail"; the calendar
        // opens on every screen.
        if (screenName.equals("hotel_detail")) {
          HotelErrorReporter.logError(R.string.tz_hotel_dates_clicked_hotel_details_page,
              screenName, checkInApiDate, "", "", "");
        }
        // Both date clicks pass the current check-in and check-out dates. They differ only in this
        // second argument, 0 here and 1 for check-out.
        startActivityForResult(HotelRequestHelper.createCalendarIntent(
            getActivity(),
            0, checkInDate, checkOutDate), REQUEST_CODE);
      }
    });

    ViewObservables.throttledClicks(checkOutLayout).subscribe(new Action1<Object>() {
      @Override
      public void call(final Object o) {
        if (screenName.equals("hotel_detail")) {
          HotelErrorReporter.logError(R.string.tz_hotel_dates_clicked_hotel_details_page,
              screenName, checkOutApiDate, "", "", "");
        }
        startActivityForResult(HotelRequestHelper.createCalendarIntent(
            getActivity(),
            1, checkInDate, checkOutDate), REQUEST_CODE);
      }
    });
  }

  private void bindViews(View v) {
    editButton = (ImageView) v.findViewById(R.id.hotel_stay_edit);

    roomCountView = (TextView) v.findViewById(R.id.hotel_stay_room_count);
    guestCountView = (TextView) v.findViewById(R.id.hotel_stay_guest_count);
    dayDiffView = (TextView) v.findViewById(R.id.day_diff);
    checkInDateView = (TextView) v.findViewById(R.id.check_in_date);
    checkOutDateView = (TextView) v.findViewById(R.id.check_out_date);
    checkInTimeView = (TextView) v.findViewById(R.id.check_in_time);
    checkOutTimeView = (TextView) v.findViewById(R.id.check_out_time);
    roomTagView = (TextView) v.findViewById(R.id.tv_stay_room_tag);
    bookingForView = (TextView) v.findViewById(R.id.tv_header_booking_for);

    checkInLayout = (RelativeLayout) v.findViewById(R.id.rl_check_in);
    checkOutLayout = (RelativeLayout) v.findViewById(R.id.rl_check_out);
    roomDetailsLayout = (RelativeLayout) v.findViewById(R.id.rl_room_details);

    // Tints the edit icon with the theme's colorAccent.
    AppUtils.applyColorFilter(editButton.getDrawable(),
        com.zalreto.ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, editButton.getContext()));

    // Renders from the fields loadArguments set, so loadArguments must have run before the view is
    // created.
    showRoomSummary(rooms);
    updateDates(checkInDate, checkOutDate);
  }

  /**
   * Shows the room count and the sum of adults plus children across all rooms. For example, rooms
   * of 2 adults and 1 child plus 1 adult and 0 children display 2 rooms and 4 guests.
   */
  protected void showRoomSummary(List<Room> rooms) {
    ViewUtils.setText(bookingForView, getString(R.string.tz_booking_for));

    int roomCount = rooms.size();
    roomCountView.setText(String.valueOf(roomCount));

    int totalAdults = 0;
    int totalChildren = 0;
    for (Room room : rooms) {
      totalAdults += room.adults.adultCount;
      totalChildren += room.children.childrenCount;
    }
    guestCountView.setText(String.valueOf(totalAdults + totalChildren));

    // A missing or null tag gives "", and the tag view is then hidden.
    String roomTag = getArguments().getString("hotel_type_tag", "");
    if (TextUtils.isEmpty(roomTag)) {
      ViewUtils.hide(roomTagView);
    } else {
      ViewUtils.show(roomTagView);
      roomTagView.setText(String.format(getString(R.string.tz_hotel_room_type), roomTag));
    }
  }

  @Override
  public void onDoneSelected(List<Room> rooms) {
    showRoomSummary(rooms);

    this.rooms = rooms;
    HotelRequestHelper.updateRoomData(searchRequest, rooms);
    listener.onSearchSubmitted(searchRequest);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // A result with another request code, a non-OK result, no extras or no "CALENDAR_REQUEST"
    // entry is ignored, and the dates stay as they were.
    if (requestCode == REQUEST_CODE
        && resultCode == Activity.RESULT_OK
        && intent != null && intent.getExtras() != null
        && intent.getExtras().containsKey("CALENDAR_REQUEST")) {

      CalendarRequest request = (CalendarRequest) intent.getExtras().getSerializable(
          "CALENDAR_REQUEST");
      Logger.logMessage(TAG,
          "startDate: " + request.tab1.date.toString() + " endDate: " + request.tab2.date.toString());

      // tab1 holds the chosen check-in date and tab2 the check-out date.
      Date checkInDate = request.tab1.date;
      Date checkOutDate = request.tab2.date;

      // Refreshes the views, the stored dates and the API-format strings before the request is
      // changed and submitted.
      updateDates(checkInDate, checkOutDate);

      searchRequest.checkInTime = checkInDate.getTime();
      searchRequest.checkOutTime = checkOutDate.getTime();

      listener.onSearchSubmitted(searchRequest);
    }
  }

  private void updateDates(Date checkInDate, Date checkOutDate) {
    // A check-in date in the past is moved to today, with check-out on the next day
    if (AppUtils.isBeforeToday(checkInDate) && searchRequest != null) {
      // Worked case: a check-in two days ago becomes today at midnight and check-out becomes
      // tomorrow at midnight, so the day count shows 1.
      Calendar calendar = AppUtils.todayMidnight();
      checkInDate = calendar.getTime();

      calendar.add(Calendar.DATE, 1);
      checkOutDate = calendar.getTime();

      // Writing back and submitting keeps the listener's request in step with the corrected dates
      // that are about to be displayed.
      searchRequest.checkInTime = checkInDate.getTime();
      searchRequest.checkOutTime = checkOutDate.getTime();
      listener.onSearchSubmitted(searchRequest);
    }

    if (!showStayDetails) {
      ViewUtils.hide(checkInTimeView, checkOutTimeView);
    } else {
      ViewUtils.show(checkInTimeView, checkOutTimeView);
    }

    // The count comes from AppUtils.daysBetween and is narrowed to int for the format string.
    int daysDiff = (int) AppUtils.daysBetween(checkInDate, checkOutDate);
    String daysDiffText = String.format(context.getString(R.string.tz_numberOfDays), daysDiff);
    dayDiffView.setText(daysDiffText);

    // Stores the dates actually shown, possibly moved to today, so the next calendar launch opens
    // with them.
    this.checkInDate = checkInDate;
    this.checkOutDate = checkOutDate;

    // The dd_MMM_YYYY pattern is for display; the API strings below use YYYY_MM_DD.
    String checkInText = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM_YYYY,
        checkInDate.getTime());
    checkInDateView.setText(checkInText);

    String checkOutText = AppUtils
        .formatDate(AppUtils.DatePattern.dd_MMM_YYYY, checkOutDate.getTime());
    checkOutDateView.setText(checkOutText);

    checkInApiDate = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, checkInDate.getTime());
    checkOutApiDate = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, checkOutDate.getTime());
  }
}
