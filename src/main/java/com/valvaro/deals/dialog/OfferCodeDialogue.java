package com.valvaro.deals.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import deals.config.R;

/**
 * Shows a deal's code after activation and reports that code to the listener whenever the dialog
 * closes, whether by Done, back or the visit-website button.
 */
public class OfferCodeDialogue extends BaseDialogFragment implements View.OnClickListener {


	//key for getting the deal code from bundle arguments
	private static final String DEAL_CODE_KEY = "deal_code";
	//key for getting the store website from bundle arguments
	public static final String STORE_WEBSITE_KEY = "store_website";
	//key for getting the online status of the deal from bundle arguments
	public static final String DEAL_IS_ONLINE_KEY = "deal_is_online";
	//key for getting tbe redeemable status of the deal from bundle arguments
	public static final String DEAL_IS_REDEEMABLE_KEY = "deal_is_redeemable";
	//key for getting the deal id
	public static final String DEAL_ID_KEY = "deal_id";

	//Deal details
	private String dealCode;
	private String storeWebsite;
	private boolean online;
	private boolean redeemable;
	private int dealId;
	/**
	 * Equals Context.CLIPBOARD_SERVICE; it is also passed as the label of the clip data.
	 */
	private static final String CLIPBOARD_SERVICE = "clipboard";

	//consumer of the callback from this dialog,
	//notified with the deal code when the dialog is closed
	private OnCodeSelectedListener listener;

	/**
	 * creates and returns a new OfferCodeDialogue.
	 *
	 * @param code         the code relevant to the deal
	 * @param url          the website of the deal
	 * @param is_online    the status of the deal (true = online, false = offline)
	 * @param is_redeemable the redeemable of the deal (true = redeemable, false = not redeemable)
	 * @param dealId       the id of the deal
	 * @return returns an instance of OfferCodeDialogue
	 */
	public static OfferCodeDialogue newInstance(String code, String url, boolean is_online, boolean is_redeemable, int dealId) {
		// Everything the dialog needs goes in the arguments bundle so the values survive the
		// fragment being recreated; onCreate reads them back from there.
		OfferCodeDialogue offerCodeDialogue = new OfferCodeDialogue();
		Bundle bundle = new Bundle();
		bundle.putString(DEAL_CODE_KEY, code);
		bundle.putString(STORE_WEBSITE_KEY, url);
		bundle.putBoolean(DEAL_IS_ONLINE_KEY, is_online);
		bundle.putBoolean(DEAL_IS_REDEEMABLE_KEY, is_redeemable);
		bundle.putInt(DEAL_ID_KEY, dealId);
		offerCodeDialogue.setArguments(bundle);
		return offerCodeDialogue;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//read the arguments bundle parameters
		dealCode = getArguments().getString(DEAL_CODE_KEY);
		storeWebsite = getArguments().getString(STORE_WEBSITE_KEY);
		online = getArguments().getBoolean(DEAL_IS_ONLINE_KEY);
		redeemable = getArguments().getBoolean(DEAL_IS_REDEEMABLE_KEY);
		dealId = getArguments().getInt(DEAL_ID_KEY);
	}

	@Override
	public
	@Nullable
	View onCreateView(LayoutInflater inflater, ViewGroup container,
					  Bundle savedInstanceState) {


		//the view to inflate
		View rootView = inflater.inflate(R.layout.tz_deal_activated_dialog_layout, container, false);
		//remove the title bar
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


		//retrieve the  views for the dialog
		TextView doneButton = (TextView) rootView.findViewById(R.id.action_done);
		TextView visitWebsiteButton = (TextView) rootView.findViewById(R.id.action_visit_website);
		TextView statusText = (TextView) rootView.findViewById(R.id.deal_status_text);
		TextView redemptionText = (TextView) rootView.findViewById(R.id.deal_redemption_text);
		TextView codeText = (TextView) rootView.findViewById(R.id.deal_code);
		View codeActivatedLayout = rootView.findViewById(R.id.code_activated_layout);
		TextView activatedTitle = (TextView) rootView.findViewById(R.id.deal_activated_title);

		//The deal is redeemable and online
		if (redeemable && online) {
			// All four combinations of redeemable and online are covered, so the redemption line
			// is always set.
			redemptionText.setText(R.string.tz_deal_activated_line2_redeemable_online);
		}

		//The deal is redeemable and not online
		else if (redeemable && !online) {
			redemptionText.setText(R.string.tz_deal_activated_line2_redeemable_store);
		}

		//The deal is not redeemable but online
		else if (!redeemable && online) {
			redemptionText.setText(R.string.tz_deal_activated_line2_online);
		}

		//The deal is not redeemable and not online
		else if (!redeemable && !online) {
			redemptionText.setText(R.string.tz_deal_activated_line2_store);
		}

		//no code for the deal
		if (dealCode.isEmpty()) {
			//hide the code views and show the activated layout instead
			statusText.setVisibility(View.GONE);
			codeText.setVisibility(View.GONE);
			codeActivatedLayout.setVisibility(View.VISIBLE);

		} else {
			//show the code
			//since there is code, copy that code to the users clipboard
			//but this should only be done for deals which are online
			if (online)
			{
				// Copying happens while the view is built, so the clipboard changes as soon as the
				// dialog opens and the title switches to the copied message.
				copyCodeToClipboard();
				activatedTitle.setText(R.string.tz_code_copied);
			}
			// Offline deals with a code still show the code; they only skip the clipboard copy.
			codeActivatedLayout.setVisibility(View.GONE);
			statusText.setText(R.string.tz_deal_activated_line1_code);
			codeText.setVisibility(View.VISIBLE);
			codeText.setText(dealCode);

		}
		//show the button to visit website if the deal is online
		if (online) {
			// Offline deals have no website button, so openStoreWebsite is only reachable for
			// online deals.
			visitWebsiteButton.setVisibility(View.VISIBLE);
		} else {
			visitWebsiteButton.setVisibility(View.GONE);
		}

		doneButton.setOnClickListener(this);
		visitWebsiteButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		//set the on back button press listener to close the dialog
		getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finishWithCode();
			}
		});

		//set the width of the dialog
		getDialog().getWindow().setLayout(AppUtils.dpToPx(getActivity(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only Done, back or the website button can close the dialog, and each of those notifies
		// the listener.
		getDialog().setCanceledOnTouchOutside(false);
	}
	/**
	 * the listener to set on the alert dialog
	 * @param listener receives the deal code when the dialog is closed
     */
	public void setListener(OnCodeSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.action_done:
				 finishWithCode();
				break;

			case R.id.action_visit_website:
				//notify the code (to the caller)
				if (listener != null) listener.onCodeSelected(dealCode);
				//log event for the user visiting the website
				ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
				eventBuilder.setEventCategory("deal").setEventDescFromResource(R.string.tz_deal_visit_site).setScreen("screen_deal_detail").setContent(dealId + "")
						.setDesc3(storeWebsite);
				ClickEvents.sendBasicClick(eventBuilder);
				openStoreWebsite();
				dismiss();

				break;
		}
	}
	/**
	 * Shared by Done and cancel: report the code first, then dismiss.
	 */
	private void finishWithCode()
	{
		if (listener != null) listener.onCodeSelected(dealCode);
		dismiss();
	}

	/**
	 * This is called on click of the website button
	 */
	private void openStoreWebsite() {
		// An empty website only shows a toast; the dialog is still dismissed by the caller.
		if (!storeWebsite.isEmpty()) {
			//launch website
			AppUtils.openWebViewDefault(getActivity(), storeWebsite);
		} else {
			ZalretoApplication.getInstance().showToast("Store website not available...");
			//there is no website
		}
	}

	/**
	 * Copies the deal code to the clipboard; called while creating the view when the deal is online and has a code
	 */
	private void copyCodeToClipboard() {
		// Repeats the empty check so the method stays harmless if it is called from somewhere
		// else.
		if (!dealCode.isEmpty()) {
			String codeToCopy = dealCode;
			int sdk = Build.VERSION.SDK_INT;
			// Below Honeycomb only the older text ClipboardManager is available, so the service is
			// cast to that type instead.
			if(sdk >= Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText(CLIPBOARD_SERVICE, codeToCopy);
				clipboard.setPrimaryClip(clip);
			} else {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(codeToCopy);
			}
		}
	}
	/**
	 * Callback for the selected code
	 */
	public interface OnCodeSelectedListener {

		void onCodeSelected(String code);

	}
}
