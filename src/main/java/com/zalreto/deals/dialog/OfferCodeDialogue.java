/*
 * Dialog fragment that shows an activated deal. It picks a redemption line from the online and
 * redeemable flags, then shows either the deal code or, when there is no code, an activated
 * layout. For online deals with a code, it copies the code to the clipboard while the view is
 * built. Online deals also get a button that tracks an analytics event and opens the store
 * website. newInstance packs code, website, flags and deal id into the arguments, onCreate reads
 * them, and onCreateView builds the view. Closing through Done, cancel or the website button
 * passes the code to the optional CodeActionListener before dismissing.
 */
package com.zalreto.deals.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.TextView;

/**
 * Custom dialog for displaying a deal code to the users
 */
public class OfferCodeDialogue extends BaseDialogFragment implements View.OnClickListener {

    //Key Constants
    public static final String STORE_WEBSITE_KEY = "store_website";
    public static final String DEAL_IS_ONLINE_KEY = "deal_is_online";
    public static final String DEAL_IS_REDEEMABLE_KEY = "deal_is_redeemable";
    public static final String DEAL_ID_KEY = "deal_id";
    private static final String DEAL_CODE_KEY = "deal_code";
    private static final String CLIPBOARD_LABEL = "clipboard";
    //Parameters
    private String dealCode;
    private String storeWebsite;
    private boolean dealOnline, dealRedeemable;
    /**
     * Optional and not stored in the arguments, so a fragment rebuilt by the framework has no
     * listener until setListener is called again.
     */
    private CodeActionListener listener;
    private int dealId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read without null checks, yet dealCode and storeWebsite are later used with isEmpty, so
        // newInstance must be given non-null strings.
        dealCode = getArguments().getString(DEAL_CODE_KEY);
        storeWebsite = getArguments().getString(STORE_WEBSITE_KEY);
        dealOnline = getArguments().getBoolean(DEAL_IS_ONLINE_KEY);
        dealRedeemable = getArguments().getBoolean(DEAL_IS_REDEEMABLE_KEY);
        // getInt yields 0 when the key is absent.
        dealId = getArguments().getInt(DEAL_ID_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View codesUnavailableDialogLayout = inflater.inflate(R.layout.deal_activated_dialog_layout,
                container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView doneBtn = (TextView) codesUnavailableDialogLayout.findViewById(R.id.action_done);
        TextView visitWebsiteButton = (TextView) codesUnavailableDialogLayout.findViewById(R.id.action_visit_website);
        TextView dealStatusText = (TextView) codesUnavailableDialogLayout.findViewById(R.id.deal_status_text);
        TextView redemptionText = (TextView) codesUnavailableDialogLayout.findViewById(R.id.deal_redemption_text);
        TextView dealCodeText = (TextView) codesUnavailableDialogLayout.findViewById(R.id.deal_code);
        View codeActivatedLayout = codesUnavailableDialogLayout.findViewById(R.id.code_activated_layout);
        TextView activatedTitleText = (TextView) codesUnavailableDialogLayout.findViewById(R.id.deal_activated_title);

        // The four branches cover every combination of the two flags; for example, redeemable but
        // not online picks the redeemable in-store line.
        if (dealRedeemable && dealOnline) redemptionText.setText(R.string.deal_activated_line2_redeemable_online);
        else if (dealRedeemable && !dealOnline) redemptionText.setText(R.string.deal_activated_line2_redeemable_store);
        else if (!dealRedeemable && dealOnline) redemptionText.setText(R.string.deal_activated_line2_online);
        else if (!dealRedeemable && !dealOnline) redemptionText.setText(R.string.deal_activated_line2_store);

        // Empty code hides the status and code views and shows the activated layout instead.
        if (dealCode.isEmpty()) {
            dealStatusText.setVisibility(View.GONE);
            dealCodeText.setVisibility(View.GONE);
            codeActivatedLayout.setVisibility(View.VISIBLE);
        } else {
            // Only online deals with a code are copied, and their title changes to the copied
            // message; the copy repeats whenever the view is created again.
            if (dealOnline) {
                copyCodeToClipboard();
                activatedTitleText.setText(R.string.code_copied);
            }
            codeActivatedLayout.setVisibility(View.GONE);
            dealStatusText.setText(R.string.deal_activated_line1_code);
            dealCodeText.setVisibility(View.VISIBLE);
            dealCodeText.setText(dealCode);
        }
        if (dealOnline) visitWebsiteButton.setVisibility(View.VISIBLE);
        else visitWebsiteButton.setVisibility(View.GONE);
        doneBtn.setOnClickListener(this);
        visitWebsiteButton.setOnClickListener(this);
        return codesUnavailableDialogLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume, when getDialog is available, so cancelling with back also reports the
        // code through dismissWithCode.
        getDialog().setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissWithCode();
                    }
                }
        );

        // Width is 300 dp converted to pixels through AppUtils, and height wraps the content.
        getDialog().getWindow().setLayout(AppUtils.dpToPx(getActivity(), 300),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not cancel, so they never reach the cancel listener.
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void setListener(CodeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_visit_website: {
                // The listener receives the code before the analytics event and the website open,
                // and the dialog is dismissed last.
                if (listener != null) listener.onCodeSelected(dealCode);
                Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                // The deal id is sent as a string through concatenation, with the store website as
                // the url.
                eventBuilder.category("deal").action(R.string.deal_visit_site).screen("screen_deal_detail").itemId("" + dealId).url(storeWebsite);
                Analytics.track(eventBuilder);
                openStoreWebsite();
                dismiss();
                break;
            }
            case R.id.action_done:
                dismissWithCode();
                break;
        }
    }

    private void dismissWithCode() {
        // Shared by Done and cancel so both report the code before dismissing.
        if (listener != null) listener.onCodeSelected(dealCode);
        dismiss();
    }


    private void openStoreWebsite() {

        // An empty website shows a toast instead; the caller dismisses the dialog in both cases.
        if (!storeWebsite.isEmpty()) {
            AppUtils.openWebsite(getActivity(),storeWebsite);
        } else {
            ZalretoApplication.getInstance().showToast("Store website not available...");
        }
    }

    private void copyCodeToClipboard() {
        if (dealCode.isEmpty()) return;
        String labelData = dealCode;
        // Before Honeycomb only the older text ClipboardManager exists, so the code is set as
        // plain text there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard =
                    (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the fixed constant, and the clip text is the code.
            ClipData clip = ClipData.newPlainText(CLIPBOARD_LABEL, labelData);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(labelData);
        }
    }

    /**
     * The Bundle keeps these values across fragment recreation, unlike constructor fields.
     */
    public static OfferCodeDialogue newInstance(String code, String website, boolean dealIsOnline, boolean dealIsRedeemable, int dealId) {
        OfferCodeDialogue offerCodeDialogue = new OfferCodeDialogue();

        Bundle bundle = new Bundle();
        bundle.putString(DEAL_CODE_KEY, code);
        bundle.putString(STORE_WEBSITE_KEY, website);
        bundle.putBoolean(DEAL_IS_ONLINE_KEY, dealIsOnline);
        bundle.putBoolean(DEAL_IS_REDEEMABLE_KEY, dealIsRedeemable);
        bundle.putInt(DEAL_ID_KEY, dealId);
        offerCodeDialogue.setArguments(bundle);
        return offerCodeDialogue;
    }

    /**
     * Implemented by the host to receive the code when the dialog closes through Done, cancel or
     * the website button.
     */
    public interface CodeActionListener {
        void onCodeSelected(String code);
    }
}
