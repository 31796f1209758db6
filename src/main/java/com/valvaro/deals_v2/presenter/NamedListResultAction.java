/*
 * RxJava callback that pairs each emitted DealGenericList with the title fixed at creation and
 * passes both to onTitledDealsLoaded, so the receiver knows which titled section the list fills.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.functions.Action1;

final class NamedListResultAction implements Action1 {
  private final DealMainLandingPresenter presenter;
  private final String                  title;

  private NamedListResultAction(DealMainLandingPresenter presenter, String title) {
    this.presenter = presenter;
    this.title = title;
  }

  public static Action1 create(DealMainLandingPresenter presenter, String title) {
    return new NamedListResultAction(presenter, title);
  }

  @Override
  public void call(Object o) {
    presenter.onTitledDealsLoaded(title, (DealGenericList) o);
  }
}
