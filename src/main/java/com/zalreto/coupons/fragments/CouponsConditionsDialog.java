/*
 * Shows a coupon's terms and description in a dialog, fetching them by coupon id through the
 * checkout API. onCreateView obtains the API, binds the views in a loading state and starts the
 * request. The response is delivered on the main thread to showConditions, which swaps the
 * progress bar for the text. A failed request logs the error, shows a toast and dismisses the
 * dialog. All subscriptions share one CompositeSubscription that is disposed in onDestroyView.
 */
package com.zalreto.coupons.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.coupons.data.CouponsConditionsData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CouponsConditionsDialog extends BaseDialogFragment {
    static final String TAG = CouponsConditionsDialog.class.getSimpleName();

    private static final String couponIdKey = "coupon_id";

    private TextView termsText, dismissCta, descText;
    private JhampakView progressBar;

    private CompositeSubscription subscriptions;

    private CheckoutApi couponsApi;

    public static CouponsConditionsDialog newInstance(String couponId) {
        Bundle args = new Bundle();
        CouponsConditionsDialog fragment = new CouponsConditionsDialog();
        args.putString(couponIdKey, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_conditions_coupons, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The composite and the API are set up before bindViews and loadConditions, because both
        // add subscriptions and loadConditions calls the API.
        subscriptions = new CompositeSubscription();
        couponsApi = ZalretoApplication.getInstance().component().checkoutApi();
        bindViews(view);
        loadConditions();
        return view;
    }

    private void loadConditions() {
        String couponId = getArguments().getString(couponIdKey);

        // The network call runs on the io scheduler, and results come back on the main thread
        // because both handlers touch views.
        subscriptions.add(couponsApi.loadCouponDetail(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showConditions, throwable -> {
                    Logger.logError(TAG, throwable);
                    ZalretoApplication.getInstance()
                            .showToastMessage(getString(R.string.tz_no_coupons_conditions_message));
                    getDialog().dismiss();
                }));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the request and the dismiss-button stream so no callback reaches views that
        // have been destroyed.
        NetworkModule.disposeSubscription(subscriptions);
        super.onDestroyView();
    }

    private void bindViews(View view) {
        termsText = (TextView) view.findViewById(R.id.text_conditions_coupons);
        descText = (TextView) view.findViewById(R.id.text_desc_coupons);
        dismissCta = (TextView) view.findViewById(R.id.cta_dismiss_coupons);
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar_dialog);

        // Everything except the progress bar starts hidden until showConditions runs.
        ViewUtils.hide(termsText, dismissCta, descText);
        ViewUtils.show(progressBar);

        subscriptions.add(ViewObservables.throttledClicks(dismissCta).subscribe(click -> getDialog().dismiss()));
    }

    private void showConditions(CouponsConditionsData data) {
        ViewUtils.hide(progressBar);
        ViewUtils.show(termsText, dismissCta, descText);
        // The scrolling movement method lets long terms scroll inside the text view itself.
        termsText.setMovementMethod(new ScrollingMovementMethod());
        // Terms are rendered as HTML while the description is plain text; each call is given
        // View.GONE for the case where its value is missing.
        ViewUtils.setHtmlTextOrVisibility(termsText, data.terms, View.GONE);
        ViewUtils.setTextOrVisibility(descText, data.couponDesc, View.GONE);
    }
}
