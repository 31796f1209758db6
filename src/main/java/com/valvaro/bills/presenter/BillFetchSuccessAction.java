/*
 * Success callback for BillPaymentLandingPresenter.fetchBill: passes the fetched bill to the
 * view's showBillFetch, together with the callback bill id fixed when the action was created.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.data.BillFetchResponse;

final class BillFetchSuccessAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;
  private final String billId;

  private BillFetchSuccessAction(BillPaymentLandingPresenter presenter, String billId) {
    this.presenter = presenter;
    this.billId = billId;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter, String billId) {
    return new BillFetchSuccessAction(presenter, billId);
  }

  @Override public void call(Object data) {
    BillFetchResponse billFetchResponse = (BillFetchResponse) data;
    if (presenter.getView() != null) {
      if (billFetchResponse != null) {
        presenter.getView().showBillFetch(billFetchResponse, billId);
      } else {
        // A null response becomes a load error with a new IllegalArgumentException, the same
        // signal the presenter gives for an empty bill id.
        presenter.getView().showLoadError(new IllegalArgumentException());
      }
    }
  }
}
