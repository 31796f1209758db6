/*
 * Success callback for payBillWithCallback: the UBC fetch yields a BillFetchResponse, which goes
 * to showBillFetch along with the bill id given at creation.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.data.BillFetchResponse;

final class BillPaySuccessAction implements rx.functions.Action1 {

  private final BillPaymentLandingPresenter presenter;
  private final String billId;

  private BillPaySuccessAction(BillPaymentLandingPresenter presenter, String billId) {
    this.presenter = presenter;
    this.billId = billId;
  }

  public static rx.functions.Action1 create(BillPaymentLandingPresenter presenter, String billId) {
    return new BillPaySuccessAction(presenter, billId);
  }

  @Override public void call(Object data) {
    BillFetchResponse billFetchResponse = (BillFetchResponse) data;
    if (presenter.getView() != null) {
      if (billFetchResponse != null) {
        presenter.getView().showBillFetch(billFetchResponse, billId);
      } else {
        // A null response is reported as a load error, so the view always gets one of the two
        // calls while it is attached.
        presenter.getView().showLoadError(new IllegalArgumentException());
      }
    }
  }
}
