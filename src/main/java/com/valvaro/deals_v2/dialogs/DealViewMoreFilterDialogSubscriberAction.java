/*
 * Serves as the subscribe-time body of an Rx Observable: when a Subscriber subscribes, it calls
 * DealViewMoreFilterDialog.emitTags with the bound dialog and that subscriber.
 */
package com.valvaro.deals_v2.dialogs;

final class DealViewMoreFilterDialogSubscriberAction implements rx.Observable.OnSubscribe {
  private final DealViewMoreFilterDialog dialog;

  private DealViewMoreFilterDialogSubscriberAction(DealViewMoreFilterDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.Observable.OnSubscribe create(DealViewMoreFilterDialog dialog) {
    return new DealViewMoreFilterDialogSubscriberAction(dialog);
  }


  @Override
  public void call(Object o) {
    DealViewMoreFilterDialog.emitTags(dialog, (rx.Subscriber) o);
  }
}
