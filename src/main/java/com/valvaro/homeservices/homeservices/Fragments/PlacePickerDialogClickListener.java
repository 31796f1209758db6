/*
 * Dialog click listener bound to one HomeServicesPlacePickerFragment. Each click passes the dialog
 * and the clicked button or item index straight to HomeServicesPlacePickerFragment.access$3300.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.content.DialogInterface;

final class PlacePickerDialogClickListener implements DialogInterface.OnClickListener {
  private final HomeServicesPlacePickerFragment fragment;

  private PlacePickerDialogClickListener(HomeServicesPlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(HomeServicesPlacePickerFragment fragment) {
    return new PlacePickerDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which follows DialogInterface conventions: a negative BUTTON_* constant for a button, or the
    // position for a list item.
    HomeServicesPlacePickerFragment.access$3300(fragment, dialog, which);
  }
}
