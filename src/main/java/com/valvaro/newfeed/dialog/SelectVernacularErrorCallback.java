package com.valvaro.newfeed.dialog;

import rx.functions.Action1;

/**
 * Callback fired when there is an error while saving Vernacular preferences on server.
 */

final class SelectVernacularErrorCallback implements Action1 {
  private final SelectVernacularDialog dialog;

  private SelectVernacularErrorCallback(SelectVernacularDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(SelectVernacularDialog dialog) {
    return new SelectVernacularErrorCallback(dialog);
  }

  @Override
  public void call(Object o) {
    // Only logs the failure; the dialog stays open and the user gets no message.
    dialog.logSaveError((Throwable) o);
  }

}
