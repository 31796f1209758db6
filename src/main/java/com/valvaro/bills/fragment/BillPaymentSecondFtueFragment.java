/*
 * Shows the second first-run intro screen and reports taps on its get-started button by emitting
 * true on ctaClickSubject, which the host reads through getCtaClickSubject. The click subscription
 * is created with the view and disposed in onDestroyView.
 */
package com.valvaro.bills.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ViewObservables;

public class BillPaymentSecondFtueFragment extends BaseFragment {

    private rx.subscriptions.CompositeSubscription subscriptions;

    public static BillPaymentSecondFtueFragment newInstance() {
        // An empty bundle is set so getArguments is non-null.
        Bundle args = new Bundle();
        BillPaymentSecondFtueFragment fragment = new BillPaymentSecondFtueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(com.valvaro.bills.R.layout.tz_fragment_ftue_second_billpayment, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        Button ctaGetStarted = (Button) rootView.findViewById(com.valvaro.bills.R.id.cta_get_started);
        subscriptions.add(ViewObservables
                .throttledClicks(ctaGetStarted).subscribe(clicked -> ctaClickSubject.onNext(true)));
        return rootView;
    }

    /**
     * Belongs to the fragment rather than its view, so a host that subscribes once keeps receiving
     * clicks after the view is recreated.
     */
    rx.subjects.PublishSubject<Boolean> ctaClickSubject = rx.subjects.PublishSubject.create();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    public rx.subjects.PublishSubject<Boolean> getCtaClickSubject() {
        return ctaClickSubject;
    }
}
