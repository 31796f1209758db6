/*
 * Forwards a Void emission to HotelPhotoGalleryFragment.handleVoid for the fragment captured at
 * create.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelPhotoGalleryVoidAction implements Action1 {

  private final HotelPhotoGalleryFragment fragment;

  private HotelPhotoGalleryVoidAction(HotelPhotoGalleryFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelPhotoGalleryFragment fragment) {
    return new HotelPhotoGalleryVoidAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Void can only be null, so no data reaches handleVoid; it learns only that the event
    // occurred.
    HotelPhotoGalleryFragment.handleVoid(fragment, (Void) o);
  }
}
