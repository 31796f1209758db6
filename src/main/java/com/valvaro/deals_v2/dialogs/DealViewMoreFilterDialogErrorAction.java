/*
 * Passes each Throwable from an Rx error stream to the static DealViewMoreFilterDialog.onError; it
 * holds no state, so one shared instance serves every caller.
 */
package com.valvaro.deals_v2.dialogs;

final class DealViewMoreFilterDialogErrorAction implements rx.functions.Action1 {
  private static final DealViewMoreFilterDialogErrorAction INSTANCE = new DealViewMoreFilterDialogErrorAction();

  private DealViewMoreFilterDialogErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return DealViewMoreFilterDialogErrorAction.INSTANCE;
  }


  @Override
  public void call(Object o) {
    DealViewMoreFilterDialog.onError((Throwable) o);
  }
}
