/*
 * Shows a first-run screen whose button tap is published as true on proceedSubject, leaving the
 * host to decide what comes next. The click subscription is created with the view and disposed
 * with it.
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
import com.valvaro.bills.R;

public class BillPaymentFirstFtueFragment extends BaseFragment {

    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * A PublishSubject, so only subscribers attached before a tap receive its true value.
     */
    rx.subjects.PublishSubject<Boolean> proceedSubject = rx.subjects.PublishSubject.create();

    public static BillPaymentFirstFtueFragment newInstance() {
        Bundle args = new Bundle();
        BillPaymentFirstFtueFragment fragment = new BillPaymentFirstFtueFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_ftue_first_billpayment, container, false);

        // Recreated for each view, because onDestroyView disposes the previous one.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        Button tell = (Button) view.findViewById(R.id.cta_tell_me);
        subscriptions.add(ViewObservables.throttledClicks(tell).subscribe(ignored -> {
            proceedSubject.onNext(true);
        }));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Exposes the tap subject.
     */
    public rx.subjects.PublishSubject<Boolean> getProceedSubject() {
        return proceedSubject;
    }
}
