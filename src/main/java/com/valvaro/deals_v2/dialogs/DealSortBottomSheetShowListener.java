/*
 * Forwards a dialog's show event to DealSortBottomSheet.onSheetShown, passing both the
 * BottomSheetDialog captured by create and the DialogInterface that fired the event.
 */
package com.valvaro.deals_v2.dialogs;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;

final class DealSortBottomSheetShowListener implements DialogInterface.OnShowListener {
  private final BottomSheetDialog dialog;

  private DealSortBottomSheetShowListener(BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each call binds a fresh listener to one dialog.
   */
  public static DialogInterface.OnShowListener create(BottomSheetDialog dialog) {
    return new DealSortBottomSheetShowListener(dialog);
  }


  @Override
  public void onShow(DialogInterface dialogInterface) {
    DealSortBottomSheet.onSheetShown(dialog, dialogInterface);
  }
}
