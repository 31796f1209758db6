/*
 * Adapts CricketAdPresenter.onAdLoaded to an RxJava Action1: each emitted value is cast to
 * NativeCustomTemplateAd and handed to that static method, together with the presenter bound at
 * create.
 */
package com.valvaro.cricket.match;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import rx.functions.Action1;

final class AdLoadSuccessCallback implements Action1 {
  private final CricketAdPresenter presenter;

  private AdLoadSuccessCallback(final CricketAdPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final CricketAdPresenter presenter) {
    return new AdLoadSuccessCallback(presenter);
  }

  @Override
  public void call(final Object o) {
    CricketAdPresenter.onAdLoaded(presenter, (NativeCustomTemplateAd) o);
  }
}
