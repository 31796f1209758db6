/*
 * Connects a ValvaroCashUpgradeAlertDialog action click to AddValvaroCashFragment.onDialogClick,
 * supplying the fragment bound in create and the clicked index. The private constructor leaves
 * create as the only entry point.
 */
package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentDialogClickListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentDialogClickListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentDialogClickListener(fragment);
  }

  @Override
  public void onClick(int which) {
    AddValvaroCashFragment.onDialogClick(this.fragment, which);
  }
}
