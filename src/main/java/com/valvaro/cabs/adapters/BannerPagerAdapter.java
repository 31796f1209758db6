/*
 * Pager adapter that builds one BannerFragment for each element of the banner array from that
 * banner's message and iconId; the page count follows the array length, and a null array gives
 * zero pages.
 */
package com.valvaro.cabs.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.fragments.BannerFragment;

import modularity.core.TrackingPagerAdapter;

public class BannerPagerAdapter extends TrackingPagerAdapter {

  private TrackingCabResponse.Banner[] banners;

  public BannerPagerAdapter( FragmentManager fm, TrackingCabResponse.Banner[] banners ) {
    super( fm );
    this.banners = banners;
  }

  @Override
  public Fragment createFragment( int position ) {
    return getBannerFragment( position );
  }

  public BannerFragment getBannerFragment( int position ) {
    // The position must be below getCount, since indexing past the array throws
    // ArrayIndexOutOfBoundsException.
    return BannerFragment.newInstance( banners[position].message, banners[position].iconId );
  }

  @Override
  public void updateFragment( int position, Fragment fragment ) {

  }

  @Override
  public int getCount() {
    return banners == null ? 0 : banners.length;
  }
}
