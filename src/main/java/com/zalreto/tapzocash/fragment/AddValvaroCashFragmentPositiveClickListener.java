/*
 * Sends an Android dialog's positive-button click to AddValvaroCashFragment.onPositiveClick with
 * the fragment bound in create, plus the dialog and button index exactly as Android supplied them.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;

final class AddValvaroCashFragmentPositiveClickListener implements DialogInterface.OnClickListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentPositiveClickListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentPositiveClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AddValvaroCashFragment.onPositiveClick(this.fragment, dialog, which);
  }
}
