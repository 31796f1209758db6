/*
 * Forwards an Android dialog's negative-button click to AddValvaroCashFragment.onNegativeClick,
 * passing the fragment captured in create along with the dialog and button index. Instances hold
 * one fragment each.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;

final class AddValvaroCashFragmentNegativeClickListener implements DialogInterface.OnClickListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentNegativeClickListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentNegativeClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AddValvaroCashFragment.onNegativeClick(this.fragment, dialog, which);
  }
}
