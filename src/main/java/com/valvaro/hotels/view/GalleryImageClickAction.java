/*
 * Adapts a throttled click on a gallery image into a count selection: call ignores its argument
 * and reports the holder's current adapter position to the listener.
 */
package com.valvaro.hotels.view;

import com.valvaro.hotels.listeners.CountListener;

final class GalleryImageClickAction implements rx.functions.Action1 {

  private final GalleryImageViewHolder holder;
  private final CountListener listener;

  private GalleryImageClickAction(GalleryImageViewHolder holder, CountListener listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public static rx.functions.Action1 create(GalleryImageViewHolder holder, CountListener listener) {
    return new GalleryImageClickAction(holder, listener);
  }

  @Override
  public void call(Object o) {
    // The position is read at click time, so it follows the holder after RecyclerView rebinds or
    // moves it; it can be RecyclerView.NO_POSITION (-1) while the item is being removed.
    listener.onCountSelected(holder.getAdapterPosition());
  }
}
