/*
 * A first-use dialog fragment with two modes, chosen by its arguments. With no code and no
 * description, buttons walk the user from screen 1 through screen 3. Otherwise screen 4 shows the
 * code, the description and a one-hour countdown that ticks each second. Screen changes, button
 * presses and closes are reported to Analytics under category "deal". The countdown is an Rx
 * interval that ends when tickSubject emits. Its subscription is kept in a CompositeSubscription,
 * which is unsubscribed at zero or in onDestroy.
 */
package com.zalreto.deals_v2.dialogs;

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
import android.view.Window;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.TextView;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class DealsFTUEDialog extends BaseDialogFragment implements View.OnClickListener {

	public static final String EXTRA_SOURCE = "source";
	public static final String EXTRA_USER_LANDED = "user_landed";
	public static final String EXTRA_CODE = "code";
	public static final String EXTRA_CODE_DESC = "code_desc";

	private TextView saveTextView;
	private TextView savedYouText;
	private TextView savedOthersText;
	private Button ctaButton1;
	private Button ctaButton2;
	private Button ctaButton3;
	private Button ctaButton4;
	private ViewGroup ftue1Container;
	private ViewGroup ftue2Container;
	private ViewGroup ftue3Container;
	private ViewGroup ftue4Container;
	private TextView codeText;
	private TextView codeDescText;
	private TextView timeText;
	private String code;
	private String codeDesc;
	/**
	 * Seconds left on the countdown. Set to 3600 in onCreate, decremented on each tick and
	 * displayed through formatTime.
	 */
	private int remainingSeconds;
	/**
	 * Name of the visible screen, "screen_1" to "screen_4", sent as the analytics source.
	 */
	private String currentScreen;

	//Countdown
	private Subscriber<Long> countdownSubscriber;
	/**
	 * Emitting on this subject ends the interval through takeUntil. It is null until
	 * startCountdown runs, so it stays null in the guided mode.
	 */
	private PublishSubject tickSubject;
	private Observable<Long> tickObservable;
	private CompositeSubscription subscriptions;

	/**
	 * Puts the code and description into the arguments. Leaving both empty or null selects the
	 * guided three-screen mode.
	 */
	public static DealsFTUEDialog newInstance(String code, String codeDesc) {
		DealsFTUEDialog dialogFragment = new DealsFTUEDialog();
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_CODE_DESC, codeDesc);
		bundle.putString(EXTRA_CODE, code);
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}

	/**
	 * Removes the dialog's title bar.
	 */
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	/**
	 * The countdown restarts at 3600 on every creation, because the remaining time is not saved in
	 * the instance state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		remainingSeconds = 3600;
		subscriptions = new CompositeSubscription();

		codeDesc = getArguments().getString(EXTRA_CODE_DESC);
		code = getArguments().getString(EXTRA_CODE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.dialog_deals_ftue, container, false);

		if (getDialog() != null) {
			getDialog().setCanceledOnTouchOutside(true);
		}

		ftue1Container = (ViewGroup) contentView.findViewById(R.id.ftue_1);
		ftue2Container = (ViewGroup) contentView.findViewById(R.id.ftue_2);
		ftue3Container = (ViewGroup) contentView.findViewById(R.id.ftue_3);
		ftue4Container = (ViewGroup) contentView.findViewById(R.id.ftue_4);

		ctaButton1 = (Button) contentView.findViewById(R.id.cta_btn_1);
		ctaButton2 = (Button) contentView.findViewById(R.id.cta_btn_2);
		ctaButton3 = (Button) contentView.findViewById(R.id.cta_btn_3);
		ctaButton4 = (Button) contentView.findViewById(R.id.cta_btn_4);

		ctaButton1.setOnClickListener(this);
		ctaButton2.setOnClickListener(this);
		ctaButton3.setOnClickListener(this);
		ctaButton4.setOnClickListener(this);

		codeText = (TextView) contentView.findViewById(R.id.code_text);
		codeDescText = (TextView) contentView.findViewById(R.id.code_desc_text);
		timeText = (TextView) contentView.findViewById(R.id.time_text);
		savedOthersText = (TextView) contentView.findViewById(R.id.text_saved_others);
		savedYouText = (TextView) contentView.findViewById(R.id.text_saved_you);

		// Guided mode only when both strings are empty. For example, a null code with description
		// "x" still selects screen 4 and starts the countdown.
		if (TextUtils.isEmpty(code) && TextUtils.isEmpty(codeDesc)) {
			ftue1Container.setVisibility(View.VISIBLE);
			ftue4Container.setVisibility(View.GONE);

			currentScreen = "screen_1";
			trackEvent(R.string.deals_ftue_shown, currentScreen, "", "");
		} else {
			currentScreen = "screen_4";
			trackEvent(R.string.deals_local_ftue_shown, "", "", "");

			ftue1Container.setVisibility(View.GONE);
			ftue4Container.setVisibility(View.VISIBLE);

			startCountdown();
		}
		// Screens 2 and 3 start hidden in both modes.
		ftue2Container.setVisibility(View.GONE);
		ftue3Container.setVisibility(View.GONE);

		codeText.setText(code);
		codeDescText.setText(codeDesc);

		// The savings figures come from fixed string resources prefixed with the currency symbol,
		// not from the arguments.
		saveTextView = (TextView) contentView.findViewById(R.id.save_text);
		saveTextView.setText(getString(R.string.rupees_unicode) + " "
				+ getString(R.string.num_1573));

		savedYouText.setText(getString(R.string.rupees_unicode)
				+ " " + getString(R.string.num_0));

		savedOthersText.setText(getString(R.string.rupees_unicode)
				+ " " + getString(R.string.num_1573));
		// With 3600 seconds, formatTime gives h=1, m=0, s=0, so the text reads "1:00:00".
		timeText.setText(formatTime(remainingSeconds));
		return contentView;
	}

	/**
	 * Installed on every resume. The back key dismisses the dialog and logs a close with extra
	 * "back" under the mode's event name, then returns true to consume the key. Any other key
	 * returns false so default handling runs.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_BACK)) {
					DealsFTUEDialog.this.dismiss();

					if (TextUtils.isEmpty(code) && TextUtils.isEmpty(codeDesc)) {
						trackEvent(R.string.deals_ftue_close, currentScreen, "", "back");
					} else {
						trackEvent(R.string.deals_local_ftue_close, "", "", "back");
					}

					return true;
				} else {
					return false;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			// Moves from screen 1 to screen 2. It logs screen_2 as shown, then the click as coming
			// from screen_1.
			case R.id.cta_btn_1:
				ftue1Container.setVisibility(View.GONE);
				ftue2Container.setVisibility(View.VISIBLE);
				ftue3Container.setVisibility(View.GONE);
				ftue4Container.setVisibility(View.GONE);

				currentScreen = "screen_2";
				trackEvent(R.string.deals_ftue_shown, currentScreen, "", "");
				trackEvent(R.string.deals_ftue_button_click, "screen_1", "", "");
				break;

			// The click is logged before currentScreen changes, so its source is screen_2. Screen
			// 3 is then logged as shown.
			case R.id.cta_btn_2:
				ftue1Container.setVisibility(View.GONE);
				ftue2Container.setVisibility(View.GONE);
				ftue3Container.setVisibility(View.VISIBLE);
				ftue4Container.setVisibility(View.GONE);

				trackEvent(R.string.deals_ftue_button_click, currentScreen, "", "");
				currentScreen = "screen_3";
				trackEvent(R.string.deals_ftue_shown, currentScreen, "", "");
				break;

			// The last guided button logs its click, then dismisses.
			case R.id.cta_btn_3:
				//Close Dialog
				trackEvent(R.string.deals_ftue_button_click, "screen_3", "", "");
				dismiss();
				break;

			// Only screen 4 holds this button. It logs a local close with extra "button".
			case R.id.cta_btn_4:
				//Close Dialog
				trackEvent(R.string.deals_local_ftue_close, "", "", "button");
				dismiss();
				break;
		}
	}

	/**
	 * Each tick runs on the main thread: it decrements remainingSeconds and redraws the time.
	 * After 61 ticks, 3539 seconds remain and the text reads "0:58:59". At zero it emits on
	 * tickSubject to end the interval and unsubscribes everything. Errors and completion are
	 * ignored.
	 */
	private void startCountdown() {
		tickSubject = PublishSubject.create();
		countdownSubscriber = new Subscriber<Long>() {

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onNext(Long aLong) {
				remainingSeconds--;
				timeText.setText(formatTime(remainingSeconds));
				if (remainingSeconds == 0) {
					tickSubject.onNext((Object) null);
					NetworkUtils.unsubscribe(subscriptions);
				}
			}
		};
		// The interval emits first after one second and then every second. observeOn below
		// delivers the ticks on the UI thread, where the text view is updated.
		tickObservable = Observable.interval(1L, TimeUnit.SECONDS).takeUntil(tickSubject);

		Subscription countdownSubscription = tickObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribe(countdownSubscriber);
		subscriptions.add(countdownSubscription);
	}

	/**
	 * Splits seconds into hours, minutes and seconds, with hours wrapping at 24. For example,
	 * 90000 seconds gives h=25%24=1, m=0, s=0, so "1:00:00".
	 */
	public static String formatTime(long seconds) {
		long s = seconds % 60;
		long m = (seconds / 60) % 60;
		long h = (seconds / (60 * 60)) % 24;
		return String.format("%d:%02d:%02d", h, m, s);
	}

	/**
	 * If a countdown was started, emitting on the subject ends the interval. The composite
	 * subscription is then unsubscribed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (tickSubject != null) {
			tickSubject.onNext((Object) null);
		}
		NetworkUtils.unsubscribe(subscriptions);
	}

	/**
	 * Builds an event with the fixed category "deal" and screen name "screen_deal_detail", plus
	 * the given action, source, target and extra, and sends it through Analytics.track.
	 */
	private void trackEvent(@StringRes int eventName, String clickSource, String target, String extra) {

		Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());

		builder.setCategory("deal")
				.setAction(eventName)
				.setScreenName("screen_deal_detail")
				.setSource(clickSource)
				.setTarget(target)
				.setExtra(extra);

		Analytics.track(builder);
	}

	/**
	 * Runs on any dismissal, including those started by the back key and the closing buttons.
	 * Those paths log their own close event and then this one, with extra "generic".
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		if (TextUtils.isEmpty(code) && TextUtils.isEmpty(codeDesc)) {
			trackEvent(R.string.deals_ftue_close, currentScreen, "", "generic");
		} else {
			trackEvent(R.string.deals_local_ftue_close, "", "", "generic");
		}
	}
}
