/*
 * Adapts CricketAdPresenter.onAdLoadFailed to an RxJava Action1, casting each emitted value to
 * Throwable and passing it along with the bound presenter.
 */
package com.valvaro.cricket.match;

import rx.functions.Action1;

final class AdLoadErrorCallback implements Action1 {
  private final CricketAdPresenter presenter;

  private AdLoadErrorCallback(final CricketAdPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final CricketAdPresenter presenter) {
    return new AdLoadErrorCallback(presenter);
  }

  @Override
  public void call(final Object o) {
    CricketAdPresenter.onAdLoadFailed(presenter, (Throwable) o);
  }
}
