/*
 * Displays one hotel booking by placing a HotelBookingDetailFragment, built from the intent's
 * transactionId extra, into fl_detail_container.
 */
package com.valvaro.hotels.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.fragments.HotelBookingDetailFragment;

public class HotelBookingDetailActivity extends AppBaseActivity {

  private static final String BOOKING_DETAIL_TAG = "hotel_order_detail_tag";

  public static final String TAG = HotelBookingDetailActivity.class.getSimpleName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.LayoutRes.tz_activity_hotel_detail);
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The tag lookup skips the replace on recreation, when the fragment manager has already
    // restored the fragment; a missing transactionId extra reaches newInstance as null.
    if (fragmentManager.findFragmentByTag(BOOKING_DETAIL_TAG) == null) {
      HotelBookingDetailFragment detailFragment = HotelBookingDetailFragment.newInstance(getIntent().getStringExtra("transactionId"));
      fragmentManager.beginTransaction().replace(ResourceIds.IdRes.fl_detail_container, detailFragment, BOOKING_DETAIL_TAG).commitAllowingStateLoss();
    }
  }
}
