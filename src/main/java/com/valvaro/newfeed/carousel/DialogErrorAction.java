/*
 * Error callback for a MediaListDialog image load, forwarding each Throwable together with the
 * bound dialog to MediaListDialog.deliverImageError.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class DialogErrorAction implements Action1 {

  private final MediaListDialog dialog;

  private DialogErrorAction(MediaListDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(MediaListDialog dialog) {
    return new DialogErrorAction(dialog);
  }

  @Override public void call(Object error) {
    MediaListDialog.deliverImageError(dialog, (Throwable) error);
  }
}
