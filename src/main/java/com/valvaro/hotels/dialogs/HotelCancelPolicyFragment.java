/*
 * Displays a hotel cancellation policy, either as scrolling text or as a web page, on top of a
 * base webview fragment. newInstance wraps the policy with Parceler into the arguments, and
 * onCreate unwraps it. initViews hides every view and then picks the text path or the URL path
 * from the policy's isWebView flag. While a page loads, onPageStarted stops navigation to any URL
 * other than the policy URL, onPageError fills in the error view, and onCancel steps back through
 * web history before it lets the dialog close.
 */
package com.valvaro.hotels.dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseWebviewFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelCancellationPolicy;

import im.delight.android.webview.AdvancedWebView;

import org.parceler.Parcels;

public class HotelCancelPolicyFragment extends BaseWebviewFragment {

    private final static String TAG = HotelCancelPolicyFragment.class.getSimpleName();

    private final static String POLICY_DATA_KEY = "cancel_policy_data";

    private TextView cancelDataView;

    private HotelCancellationPolicy policy;

    public static HotelCancelPolicyFragment newInstance(HotelCancellationPolicy policy) {
        HotelCancelPolicyFragment fragment = new HotelCancelPolicyFragment();
        Bundle bundle = new Bundle();
        // The policy class is passed explicitly so Parceler wraps it with that type's generated
        // wrapper.
        bundle.putParcelable(POLICY_DATA_KEY, Parcels.wrap(HotelCancellationPolicy.class, policy));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast picks the Parcelable overload of Parcels.unwrap for the value read back from
        // the arguments.
        policy = Parcels.unwrap((android.os.Parcelable) getArguments().getParcelable(POLICY_DATA_KEY));
    }

    @Override
    protected @LayoutRes int getLayoutId() {
        return R.layout.tz_fragment_hotel_cancel_policy;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setupToolbar(View rootView, @NonNull String title) {
        // The incoming title is always replaced with the cancellation policy string before the
        // base toolbar setup runs.
        title = getActivity().getString(R.string.tz_deal_cancellation_policy);
        super.setupToolbar(rootView, title);
    }

    @Override
    protected void bindViews(View view) {
        // These fields come from the base class, so assigning them here points its loading and
        // error handling at this layout's views.
        this.progressView = (JhampakView) view.findViewById(R.id.webview_loader);
        this.errorView = (ErrorView) view.findViewById(R.id.webview_errorview);
        this.webView = (AdvancedWebView) view.findViewById(R.id.webview_url);
        this.cancelDataView = (TextView) view.findViewById(R.id.tv_cancel_data);
        // Lets long policy text scroll inside the TextView itself.
        this.cancelDataView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onPageStarted(String s, Bitmap bitmap) {
        super.onPageStarted(s, bitmap);
        // TextUtils.equals also copes with null URLs. Any page other than the policy URL, such as
        // a redirect or a tapped link, is stopped; only the policy URL shows the loader.
        if (!TextUtils.equals(s, policy.url)) {
            webView.stopLoading();
        } else {
            ViewUtils.show(progressView);
            ViewUtils.hide(webView, errorView);
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        super.onPageError(errorCode, description, failingUrl);
        //basic error handling
        if (errorCode == -2) {
            // When offline, error type 1 is shown with a retry that runs initViews again. When
            // online, type 0 is shown without a retry.
            if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
                errorView.setErrorType(1);
                errorView.setErrorText(getString(R.string.tz_mvp_internet_not_connected));
                errorView.showWithRetry(view -> initViews());
            } else {
                errorView.setErrorType(0);
                errorView.setErrorText(getString(R.string.tz_deals_something_went_wrong));
                errorView.hideRetry();
            }
        }
    }

    @Override
    protected void initViews() {
        // Hiding every view first lets a retry start again from a blank screen.
        ViewUtils.hide(progressView, errorView, cancelDataView, webView);
        // isWebView 0 shows the plain text, and 1 loads the URL through the base class. Any other
        // value leaves all four views hidden.
        if (policy.isWebView == 0) {
            ViewUtils.show(cancelDataView);
            ViewUtils.setText(cancelDataView, policy.data);
        } else if (policy.isWebView == 1) {
            super.loadUrl(policy.url);
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or cancel first moves back through the web history, and the dialog only closes when
        // there is no page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onCancel(dialog);
        }
    }
}
