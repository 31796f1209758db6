/*
 * Turns a view click into a call to DealsOfferLocationDialog.onNavigationClicked, which dismisses
 * the dialog; setupToolbar attaches one as the toolbar's navigation listener.
 */
package com.valvaro.deals_v2.dialogs;

import android.view.View;

final class DealsOfferLocationDialogCloseListener implements View.OnClickListener {
  private final DealsOfferLocationDialog dialog;

  private DealsOfferLocationDialogCloseListener(DealsOfferLocationDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each call makes a new listener for the given dialog.
   */
  public static View.OnClickListener create(DealsOfferLocationDialog dialog) {
    return new DealsOfferLocationDialogCloseListener(dialog);
  }


  @Override
  public void onClick(View view) {
    DealsOfferLocationDialog.onNavigationClicked(dialog, view);
  }
}
