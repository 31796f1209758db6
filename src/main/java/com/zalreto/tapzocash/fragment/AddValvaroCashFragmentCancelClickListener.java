/*
 * Routes an Android dialog button click to the static AddValvaroCashFragment.onCancelClick,
 * passing the dialog and button index through unchanged.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;

final class AddValvaroCashFragmentCancelClickListener implements DialogInterface.OnClickListener {
  /**
   * The listener keeps no fragment or other state, so this single shared instance serves every
   * dialog that registers it.
   */
  private static final AddValvaroCashFragmentCancelClickListener INSTANCE
      = new AddValvaroCashFragmentCancelClickListener();

  private AddValvaroCashFragmentCancelClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AddValvaroCashFragment.onCancelClick(dialog, which);
  }
}
