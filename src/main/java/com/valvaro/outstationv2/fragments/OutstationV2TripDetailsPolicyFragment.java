/*
 * Web-view screen that loads the policy URL passed in the arguments, under a fixed toolbar title.
 * initViews hides the loader, error view and web view, then loads the URL. On a page error with
 * code -2, the error view shows a network message with retry when no network is available, and a
 * generic message without retry otherwise. Retry runs initViews again. Cancelling first goes back
 * in the web view's history, if it has any, before closing.
 */
package com.valvaro.outstationv2.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseWebviewFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.outstationv2.R;

import im.delight.android.webview.AdvancedWebView;

public class OutstationV2TripDetailsPolicyFragment extends BaseWebviewFragment {

    private static String ARG_URL = "webview_url";

    private String url;
    private TextView headerView;

    /**
     * The URL is kept in the arguments under ARG_URL and read back in onCreate.
     */
    public static OutstationV2TripDetailsPolicyFragment newInstance(String url) {
        OutstationV2TripDetailsPolicyFragment fragment = new OutstationV2TripDetailsPolicyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(ARG_URL);

    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
                                                @Nullable ViewGroup container,
                                                @Nullable Bundle savedInstanceState) {
        // Only delegates to the base class, which builds the view from getLayoutId.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Fills the inherited progressView, errorView and webView fields from this screen's layout
     * ids; the base class uses these fields.
     */
    @Override protected void bindViews(View view) {
        progressView = (JhampakView) view.findViewById(R.id.webview_loader);
        errorView = (ErrorView) view.findViewById(R.id.webview_errorview);
        webView = (AdvancedWebView) view.findViewById(R.id.webview_url);
    }

    /**
     * Ignores the title passed in and always uses the trip-details policy header string.
     */
    @Override protected void setupToolbar(View view, @android.support.annotation.NonNull String title) {
        super.setupToolbar(view, getString(R.string.tz_outstation_v2_trip_details_policy_header));
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.tz_outstation_v2_fragment_outstation_policy;
    }

    @Override protected void initViews() {
        // Hides all three views before the load begins, and again on every retry.
        ViewUtils.hide(progressView, errorView, webView);
        super.loadUrl(url);
    }

    @Override public void onPageError(int errorCode, String description, String failingUrl) {

        // The base handling runs first; the branch below only changes the error view for code -2,
        // and other codes keep whatever the base set.
        super.onPageError(errorCode, description, failingUrl);

        if (errorCode == -2) {
            // Only this offline case offers a retry; when a network is present the generic message
            // has no retry button.
            if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
                this.errorView.setErrorType(ErrorView.TYPE_NETWORK);
                this.errorView.setErrorMessage(getString(com.zalreto.R.string.tz_mvp_internet_not_connected));
                this.errorView.showWithRetry(TripDetailsPolicyRetryClickAction.create(this));
            } else {
                this.errorView.setErrorType(ErrorView.TYPE_GENERIC);
                this.errorView.setErrorMessage(getString(com.zalreto.R.string.tz_deals_something_went_wrong));
                this.errorView.showWithoutRetry();
            }
        }
    }

    /**
     * A retry hides the views again and reloads the stored URL through initViews.
     */
    static void onRetryClicked(OutstationV2TripDetailsPolicyFragment fragment, View view) {
        fragment.initViews();
    }

    /**
     * Cancelling steps back through the web view's history while it can go back, and only closes
     * through the base class once no earlier page is left.
     */
    @Override public void onCancel(DialogInterface dialog) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onCancel(dialog);
        }
    }

}
