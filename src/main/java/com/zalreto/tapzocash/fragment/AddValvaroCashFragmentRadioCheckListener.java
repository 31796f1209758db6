/*
 * Relays a checked-state change to AddValvaroCashFragment.onRadioChecked, passing the fragment and
 * the RadioButton captured in create together with the button Android reports and its new checked
 * state.
 */
package com.zalreto.tapzocash.fragment;

import android.widget.CompoundButton;
import android.widget.RadioButton;

final class AddValvaroCashFragmentRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final AddValvaroCashFragment fragment;

  /**
   * Fixed at creation; it is passed to the handler alongside the reporting CompoundButton, so one
   * listener instance belongs to one fragment and one radio button.
   */
  private final RadioButton radioButton;

  private AddValvaroCashFragmentRadioCheckListener(AddValvaroCashFragment fragment, RadioButton radioButton) {
    this.fragment = fragment;
    this.radioButton = radioButton;
  }

  public static CompoundButton.OnCheckedChangeListener create(AddValvaroCashFragment fragment, RadioButton radioButton) {
    return new AddValvaroCashFragmentRadioCheckListener(fragment, radioButton);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    AddValvaroCashFragment.onRadioChecked(fragment, radioButton, button, isChecked);
  }
}
