/*
 * Shows a titleless dialog with the given message, a done action that dismisses it, and a
 * visit-website action shown only for online deals. The factory newInstance packs the message,
 * store URL and two flags into the fragment arguments, and onCreate reads them back under the same
 * keys, so the keys on both sides must change together. onCreateView then binds the text and picks
 * the button visibility, and onClick routes each tap by view id.
 */
package com.valvaro.deals.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.deals.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;

/**
 * Dialog to notify no codes available for offer
 */
public class CodesUnavailableDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String DIALOG_TEXT_KEY = "dialog_text";

    private String text, websiteUrl;
    private Boolean online, redeemable;

    public CodesUnavailableDialog() {
        super();
    }

    /**
     * Values travel as fragment arguments rather than constructor fields, so they are available
     * again when the framework recreates the fragment.
     */
    public static CodesUnavailableDialog newInstance(String message, String storeUrl, boolean online, boolean redeemable) {
        CodesUnavailableDialog dialog = new CodesUnavailableDialog();
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_TEXT_KEY, message);
        bundle.putString("store_website", storeUrl);
        bundle.putBoolean("deal_is_online", online);
        bundle.putBoolean("deal_is_redeemable", redeemable);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.text = getArguments().getString(DIALOG_TEXT_KEY);
        this.websiteUrl = getArguments().getString("store_website");
        // getBoolean returns a primitive that falls back to false for a missing key, so the boxed
        // flags are never null after this point and unboxing online in onCreateView is always
        // possible.
        this.online = getArguments().getBoolean("deal_is_online", false);
        this.redeemable = getArguments().getBoolean("deal_is_redeemable", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tz_deal_code_unavailable_dialog_layout, container, false);

        // Requested while the view is still being built, since a window feature has to be set
        // before the dialog content is installed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView done = (TextView) rootView.findViewById(R.id.action_done);
        done.setOnClickListener(this);

        TextView visitWebisite = (TextView) rootView.findViewById(R.id.action_visit_website);
        visitWebisite.setOnClickListener(this);

        TextView message = (TextView) rootView.findViewById(R.id.dialog_message);
        message.setText(text);

        // Only an online deal offers the visit-website action; for any other deal the view is
        // GONE, so it also takes no layout space.
        if (!online) {
            visitWebisite.setVisibility(View.GONE);
        } else {
            visitWebisite.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    private void openWebsite() {
        // A null or empty URL shows a toast instead of opening the web view.
        if (websiteUrl != null && !websiteUrl.isEmpty()) {
            AppUtils.openWebViewDefault(getActivity(), websiteUrl);
        } else {
            ZalretoApplication.getInstance().showToast("Store website not available...");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action_done) {
            this.dismiss();
        }
        else if (id == R.id.action_visit_website) {
            openWebsite();
        }
    }
}
