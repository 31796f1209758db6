package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Rx error callback that routes failures to MediaListDialog.onDialogError.
 */
final class DialogErrorAction implements c_2 {

  private final MediaListDialog dialog;

  private DialogErrorAction(MediaListDialog dialog) {
    this.dialog = dialog;
  }

  public static c_2 create(MediaListDialog dialog) {
    return new DialogErrorAction(dialog);
  }

  @Override public void call(Object error) {
    MediaListDialog.onDialogError(dialog, (Throwable) error);
  }
}
