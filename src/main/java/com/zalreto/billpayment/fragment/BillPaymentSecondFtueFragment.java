/*
 * Shows the second screen of the bills first-time tour and reports a tap on its get-started
 * button. The tap emits true on completionSubject, which callers obtain through
 * getCompletionSubject. The click subscription lives only as long as the view.
 */
package com.zalreto.billpayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.rx.RxViews;

/**
 * This fragment is the second screen of the FTUE tour for the Bills experience.
 */
public class BillPaymentSecondFtueFragment extends BaseFragment {

    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Created at field initialisation rather than in onCreateView, so one subject outlives view
     * recreation and a caller holding it keeps receiving.
     */
    private rx.subjects.PublishSubject<Boolean> completionSubject = rx.subjects.PublishSubject.create();

    public static BillPaymentSecondFtueFragment newInstance() {
        Bundle arguments = new Bundle();
        BillPaymentSecondFtueFragment fragment = new BillPaymentSecondFtueFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_ftue_second_billpayment, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        Button ctaButton = (Button) fragmentView.findViewById(R.id.cta_get_started);
        // The click subscription is kept in subscriptions, so onDestroyView releases it together
        // with the view.
        subscriptions.add(RxViews.clicks(ctaButton).subscribe(this::onGetStartedClicked));
        return fragmentView;
    }

    private void onGetStartedClicked(Void ignored) {
        // Each tap emits true, so repeated taps emit repeatedly.
        completionSubject.onNext(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    public rx.subjects.PublishSubject<Boolean> getCompletionSubject() {
        return completionSubject;
    }
}
