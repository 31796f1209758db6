/*
 * Stateless cancel listener exposed as one shared static instance; it keeps no dialog reference
 * and passes whichever DialogInterface was cancelled to
 * MediaListDialog.onSubscriptionDialogCancelled.
 */
package com.valvaro.newfeed.carousel;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

  private static final DialogCancelListener INSTANCE = new DialogCancelListener();

  private DialogCancelListener() {

  }

  public static DialogInterface.OnCancelListener instance() {
    return INSTANCE;
  }

  @Override public void onCancel(DialogInterface dialog) {
    MediaListDialog.onSubscriptionDialogCancelled(dialog);
  }
}
