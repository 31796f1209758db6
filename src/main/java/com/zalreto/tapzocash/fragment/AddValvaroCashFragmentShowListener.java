/*
 * Passes an Android dialog's show event to AddValvaroCashFragment.onShow along with the fragment
 * stored at creation. The dialog is forwarded unchanged, and each fragment needs its own listener
 * from create.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;

final class AddValvaroCashFragmentShowListener implements DialogInterface.OnShowListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentShowListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnShowListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentShowListener(fragment);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    AddValvaroCashFragment.onShow(fragment, dialog);
  }
}
