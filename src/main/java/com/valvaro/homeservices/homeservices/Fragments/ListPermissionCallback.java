/*
 * Permission ResultCallback bound to one HomeServicesListFragment. Each result map delivered to
 * onResult is handed, with the fragment, to HomeServicesListFragment.access$4400.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class ListPermissionCallback implements ResultCallback {
  private final HomeServicesListFragment fragment;

  private ListPermissionCallback(HomeServicesListFragment fragment) {
    this.fragment = fragment;
  }

  public static ResultCallback create(HomeServicesListFragment fragment) {
    return new ListPermissionCallback(fragment);
  }

  @Override
  public void onResult(HashMap data) {
    // The HashMap is passed on as received, with no inspection here.
    HomeServicesListFragment.access$4400(fragment, data);
  }
}
