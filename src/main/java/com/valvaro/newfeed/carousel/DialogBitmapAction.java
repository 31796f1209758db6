/*
 * Image callback for a MediaListDialog: each emitted value is cast to Bitmap and passed, with the
 * dialog fixed at creation, to MediaListDialog.deliverImage.
 */
package com.valvaro.newfeed.carousel;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class DialogBitmapAction implements Action1 {

  private final MediaListDialog dialog;

  private DialogBitmapAction(MediaListDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(MediaListDialog dialog) {
    return new DialogBitmapAction(dialog);
  }

  @Override public void call(Object bitmap) {
    MediaListDialog.deliverImage(dialog, (Bitmap) bitmap);
  }
}
