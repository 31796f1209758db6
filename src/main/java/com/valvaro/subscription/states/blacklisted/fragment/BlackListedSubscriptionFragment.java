/*
 * Shows the no-plans screen for a blacklisted subscription state. onCreateView inflates the
 * layout, unwraps the model passed in the fragment arguments, finds the title and info views,
 * posts header events on the shared event bus, and then copies the model's noPlans title and info
 * into the views. The event bus fields come from the injecting base class, so they are ready
 * before view creation.
 */
package com.valvaro.subscription.states.blacklisted.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.models.BlacklistedDataModel;
import com.valvaro.subscription.states.common.HeaderStyle;
import com.valvaro.subscription.states.common.SubscriptionStateFragment;

import org.parceler.Parcels;

public class BlackListedSubscriptionFragment extends SubscriptionStateFragment {

    private BlacklistedDataModel blacklistedData;

    private TextView titleView;
    private TextView infoView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_subscription_no_plans_layout, container, false);
        // Parcels.unwrap turns the Parceler wrapper stored under "subscription_data" back into the
        // model, so the arguments must hold that key.
        blacklistedData = Parcels.unwrap(getArguments().getParcelable("subscription_data"));
        // Views must be bound before bindData, which writes the model's text into them.
        bindViews(view);
        bindData();

        return view;
    }

    private void bindData() {
        titleView.setText(blacklistedData.noPlans.title);
        infoView.setText(blacklistedData.noPlans.info);
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tz_no_plans_view_title);
        infoView = (TextView) view.findViewById(R.id.tz_no_plans_view_info);
        postHeader();
    }

    /**
     * Posts event code 0 with the title string resource, then code 5 with a HeaderStyle built from
     * color resources.
     */
    private void postHeader() {
        eventBus.post(eventBusSubject,
                new EventMessage(0, R.string.tz_valvaro_subscription));
        eventBus.post(eventBusSubject, new EventMessage(5,
                new HeaderStyle(R.color.valvaroColorPrimary, 0, R.color.white, R.color.white)));

    }

}
