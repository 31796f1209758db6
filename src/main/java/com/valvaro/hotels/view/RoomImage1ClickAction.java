/*
 * Handles clicks on a room's first thumbnail by opening the gallery at index 0 with the room's
 * images and title, and does nothing when no listener is set.
 */
package com.valvaro.hotels.view;

final class RoomImage1ClickAction implements rx.functions.Action1 {

  private final RoomDetailHolder holder;

  private RoomImage1ClickAction(RoomDetailHolder holder) {
    this.holder = holder;
  }

  public static rx.functions.Action1 create(RoomDetailHolder holder) {
    return new RoomImage1ClickAction(holder);
  }

  @Override
  public void call(Object o) {
    if (holder.listener != null) {
      // room is read at click time, so it reflects the latest bind.
      holder.listener.onGalleryLoaded(holder.room.images, 0, holder.room.title);
    }
  }
}
