/*
 * Passes an Android dialog dismissal to AddValvaroCashFragment.onDismiss along with the fragment
 * stored at creation. Because a fragment reference is held, each fragment needs its own listener
 * from create.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;

final class AddValvaroCashFragmentDismissListener implements DialogInterface.OnDismissListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentDismissListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnDismissListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentDismissListener(fragment);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    AddValvaroCashFragment.onDismiss(fragment, dialog);
  }
}
