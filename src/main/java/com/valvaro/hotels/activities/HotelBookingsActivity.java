/*
 * Lists the user's hotel bookings in tabs, one page per booking type the server returns. onCreate
 * reads the requested tab, binds views, listens for refresh events and starts a fetch. On success
 * the response's groups are indexed by type, reported, ordered by tabOrder and handed to a pager
 * adapter, and selectTab then moves to the requested page. On failure an error view with a retry
 * button replaces the tabs. Every Rx subscription goes into one CompositeSubscription, which is
 * disposed in onDestroy.
 */
package com.valvaro.hotels.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ErrorUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelBookingsPagerAdapter;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.events.HotelEvents;
import com.valvaro.hotels.models.HotelBookingDetail;
import com.valvaro.hotels.models.HotelBookingMetadata;
import com.valvaro.hotels.models.HotelBookingsResponse;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import java.util.ArrayList;
import java.util.List;

public class HotelBookingsActivity extends AppBaseActivity {

  public static final String TAG = HotelBookingsActivity.class.getSimpleName();

  private static final String SCREEN_NAME = "hotel_bookings";

  private TabLayout tabLayout;

  private ViewPager viewPager;

  private HotelBookingApi repository;

  private rx.subscriptions.CompositeSubscription subscriptions;

  /**
   * arrangeBookings walks this array to build the pages, keeping only the types present in the
   * response.
   */
  private int[] tabOrder;

  /**
   * selectTab compares this with each page's type, so it holds a type code such as 3, not a page
   * index; the default 0 matches no type in tabOrder, and page 0 is shown.
   */
  private int tabPosition;

  private List<HotelBookingMetadata> bookingPages;

  RelativeLayout errorLayout;

  /**
   * Set by REFRESH_REQUIRED events and used up once in onResume.
   */
  boolean shouldRefresh;

  HotelImageUrlMeta imageMeta;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.LayoutRes.tz_activity_hotels_bookings);
    setupToolbar(true, getString(ResourceIds.StringIds.tz_bookings), false);
    subscriptions = new rx.subscriptions.CompositeSubscription();
    repository = HotelsApplication.getInstance().component().hotelBookingApi();
    // booking types in tab order: upcoming, completed, cancelled
    tabOrder = new int[3];
    tabOrder[0] = 3;
    tabOrder[1] = 2;
    tabOrder[2] = 1;
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      tabPosition = extras.getInt("hotel_bookings_tab_pos", 0);
    } else {
      tabPosition = 0;
    }
    bindViews();
    observeUser();
    loadBookings();
  }

  private void bindViews() {
    tabLayout = (TabLayout) findViewById(ResourceIds.IdRes.hotel_bookings_tab_layout);
    viewPager = (ViewPager) findViewById(ResourceIds.IdRes.hotel_bookings_view_pager);
    errorLayout = (RelativeLayout) findViewById(ResourceIds.IdRes.hotel_bookings_error_view);
    // Retry hides the error layout before reloading; loadBookings then hides the tabs and shows
    // the loader until a result or error arrives.
    final ErrorView viewById = (ErrorView) errorLayout.findViewById(ResourceIds.IdRes.error_view);
    viewById.setRetryListener(view -> {
      ViewUtils.hide(new View[]{errorLayout});
      loadBookings();
    });
  }

  final void loadBookings() {
    showLoading();
    // The subscription is added to subscriptions so that onDestroy can dispose it if the activity
    // ends before the response arrives.
    subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(repository.fetchBookings())
        .compose(NetworkModule.errorTransformer())
        .subscribe(this::onBookingsLoaded, this::onBookingsError));

  }

  private void onBookingsLoaded(HotelBookingsResponse response) {
    // imageMeta is filled before arrangeBookings runs, because setupAdapter passes it to the pager
    // adapter.
    imageMeta = new HotelImageUrlMeta(response.imageBaseUrl, response.smallImageSuffix, response.largeImageSuffix);
    imageMeta.setThumbnailSuffix(response.thumbnailSuffix);
    android.support.v4.util.ArrayMap<Integer, HotelBookingMetadata> bookingsByType = new android.support.v4.util.ArrayMap<>();
    List<HotelBookingMetadata> bookings = response.bookings;
    // A later group with the same type replaces the earlier one in the map, but trackBookings
    // still reports every group.
    for (int i = 0; i < bookings.size(); i++) {
      bookingsByType.put(bookings.get(i).type, bookings.get(i));
      trackBookings(bookings.get(i));
    }
    showErrorView(false);
    arrangeBookings(bookings, bookingsByType);
  }

  private void onBookingsError(Throwable e) {
    Logger.error(TAG, (Object) e);
    HotelErrorReporter.reportApiError("user_bookings", ErrorUtils.getErrorMessage(e), SCREEN_NAME);
    showErrorView(true);
  }

  private void showLoading() {
    ViewUtils.hide(new View[]{tabLayout, viewPager});
    showLoader();
  }

  /**
   * Both branches hide the loader. When the error is shown, its error type is picked from network
   * availability: 1 without a network, 0 otherwise.
   */
  final void showErrorView(boolean isShow) {
    hideLoader();
    if (isShow) {
      ViewUtils.show(new View[]{errorLayout});
      ViewUtils.hide(new View[]{tabLayout, viewPager});
      if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
        ((ErrorView) errorLayout.findViewById(ResourceIds.IdRes.error_view)).setErrorType(1);
      } else {
        ((ErrorView) errorLayout.findViewById(ResourceIds.IdRes.error_view)).setErrorType(0);
      }
    } else {
      ViewUtils.show(new View[]{tabLayout, viewPager});
      ViewUtils.hide(new View[]{errorLayout});
    }
  }

  private void trackBookings(HotelBookingMetadata metadata) {
    List<HotelBookingDetail> data = metadata.data;
    // An empty data list skips reporting, and a type other than 1, 2 or 3 falls through to default
    // and reports nothing.
    if (!StringUtils.isEmptyList(data)) {
      // Each booking is reported with a string id chosen by the group type (1 cancelled, 2
      // completed, 3 upcoming), plus its order id, hotel string and guest detail.
      switch (metadata.type) {
        case 1:
          for (int i = 0; i < data.size(); i++) {
            HotelBookingDetail value = data.get(i);
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_bookings_cancelled, SCREEN_NAME, value.orderId, value.hotelString, value.guestDetail, "");
          }
          break;

        case 2:
          for (int i = 0; i < data.size(); i++) {
            HotelBookingDetail value = data.get(i);
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_bookings_completed, SCREEN_NAME, value.orderId, value.hotelString, value.guestDetail, "");
          }
          break;

        case 3:
          for (int i = 0; i < data.size(); i++) {
            HotelBookingDetail value = data.get(i);
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_bookings_upcoming, SCREEN_NAME, value.orderId, value.hotelString, value.guestDetail, "");
          }
          break;

        default:
          break;
      }
    }
  }

  private void arrangeBookings(List<HotelBookingMetadata> list, android.support.v4.util.ArrayMap<Integer, HotelBookingMetadata> jobBookingMetadataSparseArray) {
    List<HotelBookingMetadata> bookingMetadatas = new ArrayList<>();
    // Example: a response holding types 1 and 3 yields pages [type 3, type 1]; a type not listed
    // in tabOrder gets no page.
    for (int i = 0; i < tabOrder.length; i++) {
      if (jobBookingMetadataSparseArray.get(tabOrder[i]) != null) {
        bookingMetadatas.add(jobBookingMetadataSparseArray.get(tabOrder[i]));
      }
    }
    setupAdapter(bookingMetadatas);
  }

  private void setupAdapter(List<HotelBookingMetadata> bookingMetadatas) {
    // bookingPages has to be set before selectTab runs, because selectTab searches it.
    bookingPages = bookingMetadatas;
    HotelBookingsPagerAdapter adapter = new HotelBookingsPagerAdapter(getSupportFragmentManager(), bookingMetadatas, imageMeta);
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    selectTab();
  }

  private void selectTab() {
    String pageName;
    int position = 0;
    // Finds the page holding the requested type among the pages shown; if that type has no page,
    // page 0 is selected and its type names the page.
    int type = tabPosition;
    // Example: with pages [3, 1] and tabPosition 1, the loop ends with position 1 and type 1,
    // naming the cancelled page; with tabPosition 2, type stays 3 and position stays 0.
    if (bookingPages != null && !bookingPages.isEmpty()) {
      type = bookingPages.get(0).type;
      for (int i = 0; i < bookingPages.size(); i++) {
        if (bookingPages.get(i).type == tabPosition) {
          type = tabPosition;
          position = i;
        }
      }
    }
    // Any type other than 1 or 2 is named upcoming, including an unmatched tabPosition when there
    // are no pages.
    switch (type) {
      case 1:
        pageName = getString(ResourceIds.StringIds.tz_cancelled_small);
        break;

      case 2:
        pageName = getString(ResourceIds.StringIds.tz_completed_small);
        break;

      default:
        pageName = getString(ResourceIds.StringIds.tz_upcoming_small);
        break;
    }

    viewPager.setCurrentItem(position, true);
    HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_booking_page_shown, SCREEN_NAME, pageName, "", "", "");
  }

  private void observeUser() {
    subscriptions.add(ZalretoApplication.getInstance().component().eventBus()
        .subscribe(HotelEvents.REFRESH_REQUIRED, rx.observers.Subscribers.create(refresh -> shouldRefresh = refresh, HotelBookingsActivity::logError)));
  }

  static void logError(Throwable e2) {
    Logger.error(TAG, e2);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // After a refresh event the list is fetched again and type 1 is requested. selectTab runs at
    // once against the current bookingPages, and onBookingsLoaded selects again when the new data
    // arrives. Clearing the flag stops a reload on every later resume.
    if (shouldRefresh) {
      loadBookings();
      tabPosition = 1;
      selectTab();
      shouldRefresh = false;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing here drops the pending fetch and the event-bus listener together, so neither
    // callback reaches a destroyed activity.
    NetworkModule.disposeSubscription(subscriptions);
  }
}
