/*
 * Stateless dialog click listener shared through one static instance. It forwards the dialog and
 * the button to the static HomeServicesPlacePickerFragment.access$3400, with no fragment involved.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.content.DialogInterface;

final class PlacePickerDismissListener implements DialogInterface.OnClickListener {
  private static final PlacePickerDismissListener INSTANCE = new PlacePickerDismissListener();

  private PlacePickerDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HomeServicesPlacePickerFragment.access$3400(dialog, which);
  }
}
