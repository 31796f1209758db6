/*
 * Shows the first introductory screen for bill payment and turns taps on its tell-me button into
 * true values on a PublishSubject, which a host reaches through getTellMeSubject. The click
 * subscription lives in a CompositeSubscription created with each view and released in
 * onDestroyView.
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

public class BillPaymentFirstFtueFragment extends BaseFragment {


    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Created with the fragment, so it survives view recreation. As a PublishSubject it delivers
     * only taps made after a subscriber attaches.
     */
    private rx.subjects.PublishSubject<Boolean> tellMeSubject = rx.subjects.PublishSubject.create();

    public static BillPaymentFirstFtueFragment newInstance(){
        Bundle bundle = new Bundle();
        BillPaymentFirstFtueFragment billpaymentFtueFragment = new BillPaymentFirstFtueFragment();
        billpaymentFtueFragment.setArguments(bundle);

        return billpaymentFtueFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ftue_first_billpayment, container, false);


        subscriptions = new rx.subscriptions.CompositeSubscription();
        Button tellMeButton = (Button) view.findViewById(R.id.cta_tell_me);
        // Each tap emits true; no other value is ever sent.
        subscriptions.add(RxViews.clicks(tellMeButton).subscribe(this::onTellMeClicked));
        return view;
    }

    private void onTellMeClicked(Void aVoid) {
        tellMeSubject.onNext(true);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Returns the same subject for the fragment's lifetime.
     */
    public rx.subjects.PublishSubject<Boolean> getTellMeSubject() {
        return tellMeSubject;
    }
}
