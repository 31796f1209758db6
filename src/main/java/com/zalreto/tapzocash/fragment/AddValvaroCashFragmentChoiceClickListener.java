/*
 * Bridges a ValvaroCashUpgradeAlertDialog action click to AddValvaroCashFragment.onChoiceClick,
 * pairing the clicked index with the fragment captured in create, which is the only way to build
 * one because the constructor is private.
 */
package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentChoiceClickListener implements ValvaroCashUpgradeAlertDialog.ActionClickListener {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentChoiceClickListener(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static ValvaroCashUpgradeAlertDialog.ActionClickListener create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentChoiceClickListener(fragment);
  }

  @Override
  public void onClick(int which) {
    AddValvaroCashFragment.onChoiceClick(this.fragment, which);
  }
}
