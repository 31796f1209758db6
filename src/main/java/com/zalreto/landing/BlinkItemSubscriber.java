/*
 * Reacts to blink items from an rx stream by marking parts of LandingActivity. For "wallet" and
 * "profile" items, a one-second delayed action is scheduled. For "deals" and "news" items, a red
 * badge is set on bottom-bar tab 3 or 4 right away. An item whose name matches none of these does
 * nothing, and errors are only logged with the activity's tag. onWalletBlinkReady shows
 * walletBlinkView only for item type 2, and onProfileBlinkReady calls the activity's
 * showProfileBlink.
 */
package com.zalreto.landing;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalreto.R;
import com.zalreto.utilities.blink.model.BlinkItem;

import java.util.concurrent.TimeUnit;

class BlinkItemSubscriber extends rx.Subscriber<BlinkItem> {
  final LandingActivity activity;

  BlinkItemSubscriber(LandingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Log.e(activity.TAG, e.getMessage());
  }

  @Override
  public void onNext(BlinkItem blinkItem) {
    // isEmpty treats both null and empty names as no match. The comparisons that follow are exact
    // and case-sensitive, so "Wallet" matches no branch.
    if (!TextUtils.isEmpty(blinkItem.name) && blinkItem.name.equals("wallet")) {
      // The delay runs on a scheduler from rx.schedulers.Schedulers, and the result is observed on rx.android.schedulers.AndroidSchedulers before
      // the view is touched.
      rx.Observable.just(true).delay(1000L, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
          .mainThread()).subscribe(BooleanNotificationAction.create(this, blinkItem), ReportErrorAction.getInstance
          ());
    }
    // These are separate ifs rather than else-ifs, but the four names differ, so at most one
    // branch runs for any item.
    if (!TextUtils.isEmpty(blinkItem.name) && blinkItem.name.equals("profile")) {
      rx.Observable.just(true).delay(1000L, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
          .mainThread()).subscribe(BooleanCallAction.create(this), LogErrorAction.getInstance());
    }
    if (!TextUtils.isEmpty(blinkItem.name) && blinkItem.name.equals("deals")) {
      // Each badge change is followed by invalidate so the bottom bar redraws with the new badge.
      activity.bottomBar.setBadge(activity.getTabBadge(3), activity.getResources().getColor(R.color.red), 5);
      activity.bottomBar.invalidate();
    }
    if (!TextUtils.isEmpty(blinkItem.name) && blinkItem.name.equals("news")) {
      activity.bottomBar.setBadge(activity.getTabBadge(4), activity.getResources().getColor(R.color.red), 7);
      activity.bottomBar.invalidate();
    }
  }

  /**
   * Only type 2 shows the wallet blink. Any other type still waits through the delay and then
   * leaves the view as it was.
   */
  static void onWalletBlinkReady(BlinkItemSubscriber subscriber, BlinkItem blinkItem, Boolean value) {
    if (blinkItem.type == 2) {
      subscriber.activity.walletBlinkView.setVisibility(View.VISIBLE);
    }
  }

  static void onErrorDropped(Throwable e) {
  }

  static void onProfileBlinkReady(BlinkItemSubscriber subscriber, Boolean value) {
    subscriber.activity.showProfileBlink();
  }

  static void onErrorIgnored(Throwable e) {
  }
}
