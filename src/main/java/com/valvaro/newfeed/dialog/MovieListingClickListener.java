/*
 * Forwards each view click to MovieListingDialog.onClick while holding a reference to that dialog;
 * instances come only from the static create method, because the constructor is private.
 */
package com.valvaro.newfeed.dialog;

import android.view.View;

/**
 * OnClick listener for Movie listing dialog
 */

final class MovieListingClickListener implements View.OnClickListener {
  private final MovieListingDialog dialog;

  private MovieListingClickListener(MovieListingDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(MovieListingDialog dialog) {
    return new MovieListingClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    dialog.onClick(v);
  }
}
