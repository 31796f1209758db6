/*
 * Runs a dialog where the user types a 16-character gift voucher code and submits it to
 * WalletApi.loadGiftVoucher. Typing keeps the text upper case, enables submit for any non-empty
 * text and hides stale status lines. Submitting checks the length, swaps the button label for
 * animated progress dots and starts the request. A response of type 2 closes this dialog, shows a
 * wallet info dialog on the host activity and posts a wallet refresh event, while any other result
 * or error puts the button back so the user can retry. All Rx subscriptions live in one
 * CompositeSubscription created in onCreateView and handed to NetworkUtils in onDestroy, and the
 * static handlers receive the fragment as an argument.
 */
package com.zalreto.tapzocash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.WalletApi;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.tapzocash.data.ApplyGiftVoucherResponse;
import com.zalreto.utilities.CashManager;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.RxSchedulers;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;

import javax.inject.Inject;

import modularity.cabs.CustomDotsProgressBar;

public class AddValvaroCashGiftVoucherFragment extends BaseDialogFragment {

	@Inject
	WalletApi voucherApi;
	EditText voucherInput;
	Button submitButton;
	TextView statusInfo;
	TextView statusProgress;
	CustomDotsProgressBar progressBar;
	/**
	 * Required code length; the error text in onSubmitClicked spells out the same 16, so both must
	 * change together.
	 */
	private final int voucherLength = 16;
	/**
	 * Created in onCreateView, so bindListeners and submitVoucher must not run before the view
	 * exists.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;

	public static AddValvaroCashGiftVoucherFragment newInstance() {
		Bundle args = new Bundle();
		AddValvaroCashGiftVoucherFragment fragment = new AddValvaroCashGiftVoucherFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_add_valvaro_cash_gift_voucher_layout, container, false);
		// A window feature must be requested before the dialog window receives its content, which
		// is why this happens while the view is only inflated.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Must exist before bindListeners, which adds to it.
		subscriptions = new rx.subscriptions.CompositeSubscription();
		// Injection fills voucherApi, which submitVoucher depends on.
		ZalretoApplication.getInstance().component().inject(this);
		bindViews(view);
		bindListeners();
		return view;
	}

	private void bindListeners() {
		subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(voucherInput).subscribe(AddValvaroCashGiftVoucherFragmentTextSubscriber.create(this), AddValvaroCashGiftVoucherFragmentErrorSubscriber.getInstance()));

		subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(submitButton).subscribe(AddValvaroCashGiftVoucherFragmentVoidSubscriber.create(this), AddValvaroCashGiftVoucherFragmentErrorLogger.getInstance()));
	}

	static void onVoucherTextChanged(AddValvaroCashGiftVoucherFragment fragment, CharSequence text) {
		// Only emptiness is checked here; the exact length is checked on submit, so a 5-character
		// code still enables the button.
		fragment.submitButton.setEnabled(!TextUtils.isEmpty(text));
		fragment.statusInfo.setVisibility(View.GONE);
		fragment.statusProgress.setVisibility(View.GONE);
		String code = text.toString();
		// Keeps the entered code in upper case
		if (!code.equals(code.toUpperCase())) {
			// Replacing the text fires textChanges again; on that second pass the text is already
			// upper case, so the branch is skipped and the loop stops. For example, typing "ab12"
			// becomes "AB12" with the cursor placed after position 4.
			fragment.voucherInput.setText(code.toUpperCase());
			fragment.voucherInput.setSelection(code.length());
		}
	}

	static void logError(Throwable throwable) {
	}

	/**
	 * Example: 15 characters only shows the inline error and leaves the button as it is, while
	 * exactly 16 starts the request and sends an analytics event whose desc3 is the entered code.
	 */
	static void onSubmitClicked(AddValvaroCashGiftVoucherFragment fragment, Void click) {
		String code = fragment.voucherInput.getText().toString();
		if (code.length() != fragment.voucherLength) {
			fragment.statusInfo.setText("Invalid voucher. Please enter 16 characters valid voucher.");
			fragment.statusInfo.setVisibility(View.VISIBLE);
		} else {
			fragment.statusInfo.setVisibility(View.GONE);
			fragment.submitButton.setEnabled(false);
			fragment.progressBar.setVisibility(View.VISIBLE);
			// The label is cleared so the progress dots shown above take the button's place while
			// the request runs.
			fragment.submitButton.setText("");
			fragment.statusProgress.setVisibility(View.VISIBLE);
			fragment.progressBar.startAnimation();
			fragment.submitVoucher(code);
			ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
			builder.setEventCategory("valvaro_cash").setScreen("add_valvaro_cash")
					.setDesc1("" + CashManager.getCashCount())
					.setDesc2("true")
					.setDesc3(code)
					.setEventDescFromResource(R.string.tz_my_valvaro_cash_submit_voucher_clicked);
			ClickEvents.sendBasicClick(builder);
		}
	}

	static void ignoreError(Throwable throwable) {
	}

	private void bindViews(View view) {
		progressBar = (CustomDotsProgressBar) view.findViewById(R.id.voucher_dot_progressbar);
		voucherInput = (EditText) view.findViewById(R.id.voucher_et);
		submitButton = (Button) view.findViewById(R.id.submit_gift_voucher);
		statusInfo = (TextView) view.findViewById(R.id.voucher_status_info);
		statusProgress = (TextView) view.findViewById(R.id.voucher_status_progress);
	}

	/**
	 * The data subscriber and the error forwarder both wrap this fragment, so results come back
	 * through onVoucherResponse or onVoucherError.
	 */
	public void submitVoucher(String code) {
		subscriptions.add(RxSchedulers.applySchedulers(voucherApi.loadGiftVoucher(code)).subscribe(AddValvaroCashGiftVoucherFragmentDataSubscriber.create(this),
		AddValvaroCashGiftVoucherFragmentErrorForwarder.create(this)));
	}

	static void onVoucherResponse(AddValvaroCashGiftVoucherFragment fragment, ApplyGiftVoucherResponse response) {
		fragment.handleVoucherResponse(response);
	}

	/**
	 * Every failure, whatever its cause, is shown as the no-internet message.
	 */
	static void onVoucherError(AddValvaroCashGiftVoucherFragment fragment, Throwable throwable) {
		fragment.showNoInternet();
	}

	/**
	 * Returns the dialog to its idle state: it stops the dots, restores the button label and
	 * re-enables the button so the code can be sent again.
	 */
	final void showNoInternet() {
		progressBar.stopAnimation();
		statusInfo.setVisibility(View.VISIBLE);
		statusInfo.setText(getString(R.string.tz_no_internet_connection));
		progressBar.setVisibility(View.INVISIBLE);
		statusProgress.setVisibility(View.GONE);
		submitButton.setText(getString(R.string.tz_add_gift_voucher_button));
		submitButton.setEnabled(true);
	}

	/**
	 * Type 2 takes the closing path. Any other type shows the server message in the same idle
	 * layout as showNoInternet. The analytics event after the branch is sent in both cases, with
	 * the type in desc3 and the message as content.
	 */
	private void handleVoucherResponse(ApplyGiftVoucherResponse response) {
			if (response.type == 2){
				if (getDialog() != null && getDialog().isShowing()) {
					getDialog().dismiss();
				}
				Intent valvaroCashIntent = DeepLinkRouter.resolveUrlIntent("acme://acme.example/wallet_center").getIntent();
				// CLEAR_TOP brings back an existing wallet screen instead of stacking a new copy
				// on top of it.
				valvaroCashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The host activity must be AddValvaroCashActivity, because the next line casts
				// getActivity() to it.
				IntentAction valvaroCashAction = new IntentAction(3, valvaroCashIntent);
				((AddValvaroCashActivity)getActivity()).showWalletInfoDialog(response.title,response.message,"View Balance",valvaroCashAction,true,false);
				// Posts REFRESH_WALLET with an empty payload, so listeners on the event bus reload
				// the balance after a voucher is applied.
				postRefreshEvent();
			} else {
				progressBar.stopAnimation();
				statusInfo.setVisibility(View.VISIBLE);
				statusInfo.setText(response.message);
				progressBar.setVisibility(View.INVISIBLE);
				statusProgress.setVisibility(View.GONE);
				submitButton.setText(getString(R.string.tz_add_gift_voucher_button));
				submitButton.setEnabled(true);
			}

		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("valvaro_cash").setScreen("add_valvaro_cash")
				.setDesc1(""+CashManager.getCashCount())
				.setDesc2("true")
				.setDesc3(""+response.type)
				.setContent(response.message)
				.setEventDesc("my_valvaro_cash_submit_voucher_popup_shown");
		ClickEvents.sendBasicClick(builder);
	}

	private void postRefreshEvent(){
		ZalretoApplication.getInstance().component().eventBus().post(EventKeys.REFRESH_WALLET,"");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposing the composite ends the text, click and request subscriptions, so no callback
		// touches the views after destruction.
		NetworkUtils.disposeSubscription(subscriptions);
	}
}
