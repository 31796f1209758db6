/*
 * Click listener tied to one MediaListDialog that passes the dialog and the clicked view to
 * MediaListDialog.dismissOnNavigation on each click.
 */
package com.valvaro.newfeed.carousel;

import android.view.View;

final class DialogClickListener implements View.OnClickListener {

  private final MediaListDialog dialog;

  private DialogClickListener(MediaListDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(MediaListDialog dialog) {
    return new DialogClickListener(dialog);
  }

  @Override public void onClick(View v) {
    MediaListDialog.dismissOnNavigation(dialog, v);
  }
}
