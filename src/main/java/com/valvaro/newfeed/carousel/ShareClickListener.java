/*
 * Click listener bound to a MediaListDialog and an AlertDialog; each click passes both, along with
 * the clicked view, to MediaListDialog.onSubscribeClicked, which receives the AlertDialog
 * reference supplied at creation.
 */
package com.valvaro.newfeed.carousel;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
  private final MediaListDialog dialog;

  private final android.support.v7.app.AlertDialog alertDialog;

  private ShareClickListener(MediaListDialog dialog, android.support.v7.app.AlertDialog alertDialog) {
    this.dialog = dialog;
    this.alertDialog = alertDialog;
  }

  public static View.OnClickListener create(MediaListDialog dialog,
                                            android.support.v7.app.AlertDialog alertDialog) {
    return new ShareClickListener(dialog, alertDialog);
  }

  @Override public void onClick(View v) {
    MediaListDialog.onSubscribeClicked(dialog, alertDialog, v);
  }
}
