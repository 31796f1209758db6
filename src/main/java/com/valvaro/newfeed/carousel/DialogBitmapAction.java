package com.valvaro.newfeed.carousel;

import android.graphics.Bitmap;

import i.d.c_2;

/**
 * Rx callback that hands each loaded Bitmap to MediaListDialog.onBitmapLoaded.
 */
final class DialogBitmapAction implements c_2 {

  private final MediaListDialog dialog;

  private DialogBitmapAction(MediaListDialog dialog) {
    this.dialog = dialog;
  }

  public static c_2 create(MediaListDialog dialog) {
    return new DialogBitmapAction(dialog);
  }

  @Override public void call(Object bitmap) {
    MediaListDialog.onBitmapLoaded(dialog, (Bitmap) bitmap);
  }
}
