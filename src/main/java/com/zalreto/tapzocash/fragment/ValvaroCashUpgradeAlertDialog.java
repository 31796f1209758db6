/*
 * Shows a titled alert whose body and button text come from the arguments. An empty body switches
 * it to input mode, where a text field replaces the body and the button is enabled only while the
 * field has text. Tapping the button calls the optional action listener with code 3 and then
 * dismisses the dialog. Cancelling reports true to the optional cancel listener. Both listeners
 * are set through setters after newInstance.
 */
package com.zalreto.tapzocash.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkUtils;

import modularity.cabs.CabsStatusCode;

public class ValvaroCashUpgradeAlertDialog extends BaseDialogFragment
{
	public static final String TAG = "VALVARO_CASH_UPGRADE_ALERT_DIALOG";
	private static final String ARG_TITLE = "title";
	private static final String ARG_BODY = "body";
	private static final String ARG_CTA_TEXT = "cta_text";
	public TextView titleView;
	public TextView bodyView;
	public Button ctaButton;
	public EditText inputText;
	/**
	 * May stay null, so onCtaClicked checks it before calling it.
	 */
	ActionClickListener actionListener;
	private rx.subscriptions.CompositeSubscription subscriptions;
	private CancelCallback cancelListener;

	public static ValvaroCashUpgradeAlertDialog newInstance(String title,String body, String ctaText)
	{
		Bundle bundle = new Bundle();
		bundle.putString(ARG_TITLE, title);
		bundle.putString(ARG_BODY, body);
		bundle.putString(ARG_CTA_TEXT, ctaText);

		ValvaroCashUpgradeAlertDialog fragment = new ValvaroCashUpgradeAlertDialog();
		fragment.setArguments(bundle);

		return fragment;
	}

	public void setActionListener(ActionClickListener actionListener)
	{
		this.actionListener = actionListener;
	}

	public void setCancelListener(CancelCallback callback)
	{
		cancelListener = callback;
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.tz_valvaro_cash_upgrade_alert_dialog, container, false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		subscriptions = new rx.subscriptions.CompositeSubscription();
		titleView = (TextView) view.findViewById(R.id.alert_title);
		bodyView = (TextView) view.findViewById(R.id.valvaro_cash_alert_info);
		ctaButton = (Button) view.findViewById(R.id.upgrade_valvaro_cash);
		inputText = (EditText) view.findViewById(R.id.tz_alert_input_text);
		ctaButton.setText(getArguments().getString(ARG_CTA_TEXT));
		bodyView.setText(getArguments().getString(ARG_BODY));
		titleView.setText(getArguments().getString(ARG_TITLE));
		// Without a body the dialog asks for text input instead
		boolean isAddValvaroCash = TextUtils.isEmpty(getArguments().getString(ARG_BODY));
		inputText.setVisibility(isAddValvaroCash ? View.VISIBLE : View.GONE);
		bodyView.setVisibility(isAddValvaroCash ? View.GONE : View.VISIBLE);
		// The button's initial enabled state comes from the layout; in input mode it then follows
		// the text length.
		subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(ctaButton).subscribe(ValvaroCashUpgradeAlertDialogVoidSubscriber.create(this))		);
		if(isAddValvaroCash) {
			subscriptions.add(
					com.jakewharton.rxbinding.widget.RxTextView.textChanges(inputText).subscribe(ValvaroCashUpgradeAlertDialogTextSubscriber.create(this)));
		}
		return view;
	}

	/**
	 * The listener runs before the dismiss. dismissAllowingStateLoss lets the dismiss go through
	 * even after the activity has saved its state.
	 */
	static void onCtaClicked(ValvaroCashUpgradeAlertDialog dialog, Void click)
	{
		if (dialog.actionListener != null) {
			dialog.actionListener.onClick(3);
		}
		dialog.dismissAllowingStateLoss();
	}

	static void onInputTextChanged(ValvaroCashUpgradeAlertDialog dialog, CharSequence text)
	{
		// Example: "" disables the button and "a" enables it; whitespace counts as text.
		dialog.ctaButton.setEnabled(text.length() > 0);
	}

	@Override public void onDestroy()
	{
		super.onDestroy();
		NetworkUtils.disposeSubscription(subscriptions);
	}

	/**
	 * Runs only when the dialog is cancelled, for example by back or an outside touch, not when
	 * onCtaClicked dismisses it.
	 */
	@Override public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		if (cancelListener != null) {
			cancelListener.onCancelled(true);
		}
	}

	public interface ActionClickListener
	{
		void onClick(@CabsStatusCode int tdaReason);
	}

	public interface CancelCallback
	{
		void onCancelled(boolean status);
	}


}
