/*
 * Shows the bank's payment page in a WebView. The checkout URL, response URL, track id, tab id,
 * dismiss flag and delay, tab and title all come from the arguments that NetBankingFragment
 * builds. The WebView runs JavaScript with DOM storage enabled and uses a PaymentWebViewClient
 * that holds this fragment. Back presses depend on transactionPending: when it is false, the user
 * is asked to confirm cancelling; when it is true, a cancelled message is shown and the back press
 * is not consumed.
 */
package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.ui.UiUtils;

public class PaymentWebview extends ZomatoFragment {
	Activity activity;
	View rootView;
	LayoutInflater inflater;
	int screenWidth;
	private WebView webView;
	private SharedPreferences prefs;
	String checkoutUrl = "";
	String responseUrl = "";
	String trackId = "";
	String tabId = "";
	ZTab tab = new ZTab();
	boolean loaded = false;
	String title = "";
	boolean appShouldDismiss;
	int timeToDismiss;
	/**
	 * Starts false and is not assigned in this class, so its value depends on code that holds this
	 * fragment.
	 */
	boolean transactionPending;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ordering_netbanking_webview,
				container, false);
		this.inflater = inflater;
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		rootView = getView();
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		prefs = AppPreferences.getInstance();
		webView = (WebView) rootView.findViewById(R.id.webView);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new PaymentWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// The WebView starts hidden with the progress indicator showing.
		webView.setVisibility(View.GONE);
		rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		Bundle arguments = getArguments();
		if (arguments != null) {
			checkoutUrl = arguments.getString("checkout_url", "");
			responseUrl = arguments.getString("response_url", "");
			trackId = arguments.getString("track_id", "");
			tabId = arguments.getString("tabId", "");
			appShouldDismiss = arguments.getBoolean("app_should_dismiss",
					false);
			timeToDismiss = arguments.getInt("time_to_dismiss", 0);
			if (arguments.containsKey("tab"))
				tab = (ZTab) arguments.getSerializable("tab");
			if (arguments.containsKey("title"))
				title = arguments.getString("title", "");
		}
		setTitle();
		// Loads only after the arguments are read; without a "checkout_url" this loads an empty
		// string.
		webView.loadUrl(checkoutUrl);
	}

	private void setTitle() {
		UiUtils.setActionBarFont(title, activity);
	}

	final void showErrorAndExit() {
		try {
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources()
							.getString(R.string.err_occurred),
					Toast.LENGTH_SHORT).show();
			// The back stack is popped only while the fragment is still attached; any exception is
			// logged and swallowed.
			if (isAdded())
				activity.getFragmentManager().popBackStack();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public boolean consumeBackPress() {
		// In the not-pending case this returns true and swallows the back press, leaving the
		// decision to the confirm dialog.
		boolean consumed = true;
		if (!transactionPending)
			confirmCancel();
		else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					new ContextThemeWrapper(activity,
							R.style.ZomatoActionBarTheme));
			builder.setMessage(
					getResources().getString(
							R.string.transaction_cancelled)).setCancelable(
					true).setPositiveButton(
					R.string.ok,
					new PaymentWebviewCancelListener(PaymentWebview.this));
			builder.show();
			consumed = false;
		}
		return consumed;
	}

	private void confirmCancel() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(getResources().getString(
				R.string.cancel_transaction));
		// "No" sits in the positive slot and "Yes" in the negative slot, and the dialog cannot be
		// cancelled, so the user must choose one.
		builder.setCancelable(false).setPositiveButton(
				getResources().getString(R.string.no),
				new PaymentWebviewDismissListener(PaymentWebview.this));
		builder.setNegativeButton(
				getResources().getString(R.string.yes),
				new PaymentWebviewExitListener(PaymentWebview.this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean handleResult(Bundle data) {
		return false;
	}
}
