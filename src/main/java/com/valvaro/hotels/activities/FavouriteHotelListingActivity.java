/*
 * Shows a saved-favourites hotel list by hosting a FavouriteHotelListingFragment in
 * fl_listing_container. start packs the list data (wrapped with Parceler) and a source string into
 * the intent extras, and onCreate hands those extras to the fragment as its arguments. Back
 * presses go to the fragment first; the fragment can call navigateBack to get the normal back
 * behaviour.
 */
package com.valvaro.hotels.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.mvp.fragment.FavouriteHotelListingFragment;

import org.parceler.Parcels;

public class FavouriteHotelListingActivity extends AppBaseActivity {

  public static final String TAG = FavouriteHotelListingActivity.class.getSimpleName();
  private FavouriteHotelListingFragment listingFragment;
  private FragmentManager fragmentManager;

  /**
   * Both extras reach the fragment unchanged, as its arguments, through onCreate, so these key
   * names have to match what the fragment reads.
   */
  public static void start(Context context, HotelSavedFavouritesList.FavouriteListData favouriteListData, String source) {
    Intent intent = new Intent(context, FavouriteHotelListingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("hotel_favourite_listing_search_request", Parcels.wrap(HotelSavedFavouritesList.FavouriteListData.class, favouriteListData));
    bundle.putString("source", source);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.LayoutRes.tz_activity_hotel_listing);
    Bundle bundle = getIntent().getExtras();
    fragmentManager = getSupportFragmentManager();
    listingFragment = FavouriteHotelListingFragment.newInstance();
    // A fragment already in the container means the activity is being recreated with saved state.
    // The instance built just above is then dropped in favour of the restored one, so arguments
    // are set only on first creation.
    if (fragmentManager.findFragmentById(ResourceIds.IdRes.fl_listing_container) == null) {
      listingFragment.setArguments(bundle);
      fragmentManager.beginTransaction().add(ResourceIds.IdRes.fl_listing_container, listingFragment).commitAllowingStateLoss();
    } else {
      listingFragment = (FavouriteHotelListingFragment) fragmentManager.findFragmentById(ResourceIds.IdRes.fl_listing_container);
    }
  }

  @Override
  public void onBackPressed() {
    // While a fragment is present, back is handed to it entirely, and super.onBackPressed is
    // reached only through navigateBack.
    if (fragmentManager.findFragmentById(ResourceIds.IdRes.fl_listing_container) != null) {
      listingFragment.handleBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  public void navigateBack() {
    super.onBackPressed();
  }
}
