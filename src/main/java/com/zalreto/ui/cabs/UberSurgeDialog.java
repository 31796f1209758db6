/*
 * Loads a surge URL in an RxSurgeWebView, waits for the surge result and hands it back to the
 * target fragment through onActivityResult. A result gives RESULT_OK with an Intent carrying the
 * surge id under SURGE_URL_KEY and the order id under ORDER_ID_KEY; an error or a cancel gives
 * RESULT_CANCELED with the host activity's Intent. The caller must set a target fragment before
 * showing the dialog. The subscription lives in a CompositeSubscription built in onCreateDialog
 * and released in onDestroy.
 */
package com.zalreto.ui.cabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.rx.RxSurgeWebView;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;

import rx.Subscriber;
import rx.Subscription;

public class UberSurgeDialog extends BaseDialogFragment {

    /**
     * Argument key for the URL to load, reused in the result Intent as the key for the surge id.
     */
    public static final String SURGE_URL_KEY = "surge_url";

    public static final String ORDER_ID_KEY = "orderId";

    private String surgeId;

    private String orderId;

    private rx.subscriptions.CompositeSubscription subscriptions;

    public static UberSurgeDialog newInstance(String url, String orderId) {
        UberSurgeDialog d = new UberSurgeDialog();
        Bundle args = new Bundle();
        args.putString(SURGE_URL_KEY, url);
        args.putString(ORDER_ID_KEY, orderId);
        d.setArguments(args);
        return d;
    }

    /**
     * DialogFragment calls this before onCreateView, so subscriptions already exists when
     * onCreateView adds to it; the dialog itself comes from the base class.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Subscriptions are created here rather than in onCreateView
        subscriptions = new rx.subscriptions.CompositeSubscription();
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cabs_uber_surge_webview, container, false);

        RxSurgeWebView webView = (RxSurgeWebView) v.findViewById(R.id.webv);
        String url = getArguments().getString(SURGE_URL_KEY);
        orderId = getArguments().getString(ORDER_ID_KEY);

        Subscription surgeDataSub = webView
                .getSurgeResult(url)
                .a(NetworkUtils.getRetryPolicy())
                .d(rx.android.schedulers.AndroidSchedulers.mainThread())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<RxSurgeWebView.SurgeResult>() {
                    @Override
                    public void onCompleted() {
                        // surgeId is only set in onNext, so this logs null when the stream ends
                        // without a result.
                        Logger.log((Object) ("Completed getting the surge id from Uber : " + surgeId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) ("Error while getting the surge id from Uber : " + e));
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED,
                                getActivity().getIntent());
                        dismiss();
                    }

                    @Override
                    public void onNext(RxSurgeWebView.SurgeResult surgeResult) {
                        // For a result with surgeId "s1" and an orderId of "42", the Intent
                        // carries surge_url=s1 and orderId=42.
                        surgeId = surgeResult.surgeId;
                        Intent intent = new Intent();
                        intent.putExtra(SURGE_URL_KEY, surgeId);
                        intent.putExtra(ORDER_ID_KEY, orderId);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        dismiss();
                    }
                });

        // Held so that onDestroy can unsubscribe, which stops these callbacks from reaching the
        // target fragment after this dialog is gone.
        subscriptions.add(surgeDataSub);

        // Covers a back press or a touch outside; the dismiss calls above close the dialog without
        // cancelling it, so this listener does not report a second result after onNext or onError.
        getDialog().setOnCancelListener(dialogInterface -> getTargetFragment().onActivityResult(
                getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent()));

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
