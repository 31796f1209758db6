/*
 * Implements ConfirmationDialog.DialogActionListener by handing the clicked index, together with
 * the fragment captured in create, to AddValvaroCashFragment.onConfirmClick. Each instance is tied
 * to one fragment, so a new one is needed per fragment.
 */
package com.zalreto.tapzocash.fragment;

import modularity.cabs.ConfirmationDialog;

final class AddValvaroCashFragmentConfirmationListener implements ConfirmationDialog.DialogActionListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentConfirmationListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static ConfirmationDialog.DialogActionListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentConfirmationListener(fragment);
  }

  @Override
  public void onClick(int which) {
    AddValvaroCashFragment.onConfirmClick(this.fragment, which);
  }
}
