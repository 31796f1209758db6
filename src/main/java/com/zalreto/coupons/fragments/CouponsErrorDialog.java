/*
 * Displays an error dialog whose title and message come from the arguments, falling back to string
 * resources when either is absent. newInstance sets the message and setErrorTitle can add a title.
 * onCreateView fills the views and makes the single button dismiss the dialog through a throttled
 * click stream, which onDestroyView disposes.
 */
package com.zalreto.coupons.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;

import rx.subscriptions.CompositeSubscription;

/**
 * A custom dialog that shows an error message, and a closing button for the same
 */
public class CouponsErrorDialog extends BaseDialogFragment {
    private static final String messageKey = "error_message";
    private static final String titleKey = "error_title";

    private TextView subtextView, retryCta, titleView;
    private CompositeSubscription subscriptions;

    public static CouponsErrorDialog newInstance(String message) {
        Bundle args = new Bundle();
        CouponsErrorDialog fragment = new CouponsErrorDialog();
        args.putString(messageKey, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called after newInstance, which creates the arguments bundle, and before the view is
     * built, which is when the title is read.
     */
    public void setErrorTitle(String title) {
        getArguments().putString(titleKey, title);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_error_coupons, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        subscriptions = new CompositeSubscription();

        bindViews(view);
        subscribeRetry();
        return view;
    }

    private void bindViews(View view) {
        subtextView = (TextView) view.findViewById(R.id.error_subtext);
        titleView = (TextView) view.findViewById(R.id.error_title);
        retryCta = (TextView) view.findViewById(R.id.cta_try_again);

        // With no message argument the subtext shows tz_error_text, and with no title argument the
        // title shows tz_coupon_error_title.
        ViewUtils.setTextWithFallback(subtextView, getArguments().getString(messageKey), getString(R.string.tz_error_text));
        ViewUtils.setTextWithFallback(titleView, getArguments().getString(titleKey), getString(R.string.tz_coupon_error_title));
    }

    private void subscribeRetry() {
        // Despite the retry label, a click only dismisses the dialog; no request is repeated.
        subscriptions.add(ViewObservables.throttledClicks(retryCta).subscribe(click -> getDialog().dismiss()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
