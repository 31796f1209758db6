/*
 * Two-screen dialog that shows a code and its description taken from the arguments. The next
 * button swaps to the second screen and starts a countdown from 3600 seconds, shown as h:mm:ss.
 * The countdown is an Rx interval observed on the main thread; each tick decrements
 * remainingSeconds, and it stops through stopSubject at zero or when the fragment is destroyed.
 * The back key, the close button and dismissal each send analytics events, choosing a local or a
 * generic close event by whether a code or description is set.
 */
package com.valvaro.deals_v2.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.res.deals.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import java.util.concurrent.TimeUnit;

public class DealsFTUEDialog extends BaseDialogFragment implements View.OnClickListener {

  public static final String KEY_USER_LANDED = "user_landed";
  public static final String ARG_CODE = "code";
  public static final String ARG_CODE_DESC = "code_desc";
  public static final String KEY_SOURCE = "source";

  private ViewGroup firstScreen;
  private ViewGroup secondScreen;

  private Button nextButton;
  private Button closeButton;

  private TextView codeDescText;
  private TextView timeText;
  private TextView codeText;
  private String screenName;
  private int remainingSeconds;

  private rx.Subscriber<Long> timerSubscriber;
  private rx.subjects.PublishSubject stopSubject;
  private rx.Observable<Long> timerObservable;
  private rx.subscriptions.CompositeSubscription subscriptions;
  private String codeDesc;
  private String code;

  /**
   * static constructor of {@link DealsFTUEDialog}
   *
   * @param code
   * @param desc
   * @return
   */
  public static DealsFTUEDialog newInstance(final String code, final String desc) {

    DealsFTUEDialog dialog = new DealsFTUEDialog();
    Bundle args = new Bundle();
    args.putString(ARG_CODE_DESC, desc);
    args.putString(ARG_CODE, code);
    dialog.setArguments(args);
    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(STYLE_NO_TITLE);
    return dialog;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is reset on every onCreate, so a recreated dialog starts the countdown from one hour
    // again.
    remainingSeconds = 3600;
    subscriptions = new rx.subscriptions.CompositeSubscription();
    codeDesc = getArguments().getString(ARG_CODE_DESC);
    code = getArguments().getString(ARG_CODE);
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container,
                           final @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_dialog_deals_ftue, container, false);
    // getDialog can be null when the fragment is not shown as a dialog, hence the check.
    if (getDialog() != null) {
      getDialog().setCanceledOnTouchOutside(true);
    }
    firstScreen = (ViewGroup) view.findViewById(R.id.ftue_1);
    secondScreen = (ViewGroup) view.findViewById(R.id.ftue_2);

    nextButton = (Button) view.findViewById(R.id.cta_btn_2);
    closeButton = (Button) view.findViewById(R.id.cta_btn_4);

    nextButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);

    codeText = (TextView) view.findViewById(R.id.code_text);
    codeDescText = (TextView) view.findViewById(R.id.code_desc_text);
    timeText = (TextView) view.findViewById(R.id.time_text);

    secondScreen.setVisibility(View.GONE);

    codeText.setText(code);
    codeDescText.setText(codeDesc);
    // Shows the starting time before any tick: 1:00:00 for 3600 seconds.
    timeText.setText(formatTime(remainingSeconds));
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The listener is installed again on each resume, and returning true consumes the back key
    // after dismissing. The event choice mirrors onDismiss: a non-empty code or description sends
    // the local close event, and otherwise the generic one is sent with the current screen name.
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          dismiss();
          if (!TextUtils.isEmpty(code) || !TextUtils.isEmpty(codeDesc)) {
            trackEvent(R.string.tz_deals_local_ftue_close, "", "", "back");
          } else {
            trackEvent(R.string.tz_deals_ftue_close, screenName, "", "back");
          }
          result = true;
        }
        return result;
      }
    });
  }

  @Override
  public void onClick(final View v) {
    int viewId = v.getId();
    if (viewId == R.id.cta_btn_2) {
      firstScreen.setVisibility(View.GONE);
      secondScreen.setVisibility(View.VISIBLE);
      // The button-click event carries the screen name held before the switch, which is null until
      // set; only after that is screen_2 recorded as shown.
      startCountdown();
      trackEvent(R.string.tz_deals_ftue_button_click, screenName, "", "");
      screenName = "screen_2";
      trackEvent(R.string.tz_deals_ftue_shown, screenName, "", "");
    }
    // Close sends the local close event with button as its reason, whatever the arguments were;
    // the dismiss that follows also triggers onDismiss.
    if (viewId == R.id.cta_btn_4) {
      trackEvent(R.string.tz_deals_local_ftue_close, "", "", "button");
      dismiss();
    }
  }

  /**
   * Ticks once a second, updating the remaining time until it reaches zero.
   */
  private void startCountdown() {
    // A fresh stop subject is made for each countdown, and onDestroy uses its null check to tell
    // whether a countdown was ever started.
    stopSubject = rx.subjects.PublishSubject.create();
    timerSubscriber = new rx.Subscriber<Long>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(final Throwable e) {
      }


      @Override
      public void onNext(final Long tick) {
        remainingSeconds = remainingSeconds - 1;
        timeText.setText(formatTime(remainingSeconds));
        // At zero, the stop signal ends the interval through takeUntil and the composite is
        // disposed, so no further ticks arrive.
        if (remainingSeconds == 0) {
          stopSubject.onNext((Object) null);
          NetworkModule.disposeSubscription(subscriptions);
        }
      }
    };
    // interval emits on a background scheduler, so observeOn moves the ticks to the main thread,
    // where the text view can be updated.
    timerObservable = rx.Observable.interval(1L, TimeUnit.SECONDS).takeUntil(stopSubject);
    rx.Subscription subscription =
        timerObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(timerSubscriber);
    subscriptions.add(subscription);
  }

  /**
   * Formats a number of seconds as h:mm:ss, with the hours wrapped at 24.
   *
   * @param second seconds to show
   * @return the formatted time
   */
  public static String formatTime(long second) {
    // Example: 3661 is 1 hour, 1 minute and 1 second, so it gives 1:01:01; 90061 is 25 hours and
    // so on, and its hours wrap to give 1:01:01 as well.
    long seconds = second % 60;
    long minutes = (second / 60) % 60;
    return String.format("%d:%02d:%02d", (second / 3600) % 24, minutes, seconds);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (stopSubject != null)
      stopSubject.onNext((Object) null);
    NetworkModule.disposeSubscription(subscriptions);
  }

  /**
   * The fourth argument becomes the tertiary label; the close paths use it to pass how the dialog
   * was closed: back, button or generic.
   */
  private void trackEvent(@StringRes int actionType, String value, String dealType, String dealSource) {
    final ClickEvents.EventBuilder builder;
    builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setCategory("deal").setAction(actionType).setScreen("screen_deal_detail")
        .setPrimaryLabel(value).setSecondaryLabel(dealType).setTertiaryLabel(dealSource);
    ClickEvents.send(builder);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // This runs on every dismissal, including those from the back key and the close button, which
    // send their own close event first.
    if (TextUtils.isEmpty(code) && TextUtils.isEmpty(codeDesc)) {
      trackEvent(R.string.tz_deals_ftue_close, screenName, "", "generic");
    } else {
      trackEvent(R.string.tz_deals_local_ftue_close, "", "", "generic");
    }
  }
}
