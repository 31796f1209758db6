/*
 * Dialog fragment that tells the user a deal's codes are unavailable. It has a Done button that
 * dismisses it and, for online deals only, a button that opens the store website. Callers build it
 * through newInstance, which packs the text, website and deal flags into the fragment arguments.
 * onCreate reads them back into fields, and onCreateView uses those fields to fill and configure
 * the layout.
 */
package com.zalreto.deals.dialog;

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
import com.zalreto.view.TextView;

public class CodesUnavailableDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TEXT_KEY = "dialog_text";
    private String text;
    private String storeWebsite;
    private Boolean dealIsOnline, dealIsRedeemable;

    /**
     * Values go into the arguments Bundle, not constructor fields, so the framework can rebuild
     * the fragment with the same values after recreation.
     */
    public static CodesUnavailableDialog newInstance(String text, String storeWebsite, boolean dealIsOnline, boolean dealIsRedeemable) {
        CodesUnavailableDialog codesUnavailableDialog = new CodesUnavailableDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, text);
        bundle.putString("store_website", storeWebsite);
        bundle.putBoolean("deal_is_online", dealIsOnline);
        bundle.putBoolean("deal_is_redeemable", dealIsRedeemable);
        codesUnavailableDialog.setArguments(bundle);
        return codesUnavailableDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since the arguments Bundle is read with no null
        // check.
        text = getArguments().getString(TEXT_KEY);
        storeWebsite = getArguments().getString("store_website");
        // The fields are boxed but filled from primitive reads, so they are never null after
        // onCreate; false is used when a key is absent.
        dealIsOnline = getArguments().getBoolean("deal_is_online", false);
        dealIsRedeemable = getArguments().getBoolean("deal_is_redeemable", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View codesUnavailableDialogLayout = inflater.inflate(R.layout.deal_code_unavailable_dialog_layout, container, false);
        // Must happen before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView doneBtn = (TextView) codesUnavailableDialogLayout.findViewById(R.id.action_done);
        doneBtn.setOnClickListener(this);
        TextView visitWebsiteButton = (TextView) codesUnavailableDialogLayout.findViewById(R.id.action_visit_website);
        visitWebsiteButton.setOnClickListener(this);
        ((TextView) codesUnavailableDialogLayout.findViewById(R.id.dialog_message)).setText(text);
        // For offline deals the website button is GONE, so it takes no space and cannot be
        // clicked.
        if (!dealIsOnline) visitWebsiteButton.setVisibility(View.GONE);
        else visitWebsiteButton.setVisibility(View.VISIBLE);
        return codesUnavailableDialogLayout;
    }

    private void visitWebsite() {
        // A null or empty website shows a toast instead of opening a page; the dialog stays open
        // in both branches.
        if (storeWebsite == null || storeWebsite.isEmpty()) {
            ZalretoApplication.getInstance().showToast("Store website not available...");
        } else {
            AppUtils.openWebsite(getActivity(), storeWebsite);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.action_visit_website:
                visitWebsite();
                break;
            case R.id.action_done:
                dismiss();
                break;
        }
    }
}
