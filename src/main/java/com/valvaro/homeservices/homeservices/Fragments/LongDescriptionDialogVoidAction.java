/*
 * Action1 holding one HomeServicesProductLongDescriptionDialog. Each emitted value is cast to Void
 * and passed, with that dialog, to HomeServicesProductLongDescriptionDialog.access$2400.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class LongDescriptionDialogVoidAction implements Action1 {
  private final HomeServicesProductLongDescriptionDialog fragment;

  private LongDescriptionDialogVoidAction(HomeServicesProductLongDescriptionDialog fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesProductLongDescriptionDialog fragment) {
    return new LongDescriptionDialogVoidAction(fragment);
  }

  @Override
  public void call(Object value) {
    // Void has no instances, so only a null value gets past this cast.
    HomeServicesProductLongDescriptionDialog.access$2400(fragment, (Void) value);
  }
}
