/*
 * Stateless action that passes a Throwable to HotelPhotoGalleryFragment.logError.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelPhotoGalleryErrorAction implements Action1 {

  /**
   * It captures nothing, so one shared instance is enough for every caller.
   */
  private static final HotelPhotoGalleryErrorAction INSTANCE = new HotelPhotoGalleryErrorAction();

  private HotelPhotoGalleryErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    HotelPhotoGalleryFragment.logError((Throwable) o);
  }
}
