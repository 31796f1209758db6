/*
 * Shows the fragment matching a subscription status code inside a container of the subscription
 * centre activity. Codes 1, 2, 3 and 6 each pick a state fragment. The status data is wrapped with
 * Parceler into that fragment's arguments. The fragment is then added when the container is empty
 * and replaces the current one otherwise.
 */
package com.valvaro.subscription.landing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;
import com.valvaro.subscription.models.SubscriptionStatus;
import com.valvaro.subscription.states.blacklisted.fragment.BlackListedSubscriptionFragment;
import com.valvaro.subscription.states.expired.fragment.SubscriptionExpiredFragment;
import com.valvaro.subscription.states.non_subscribed.fragment.NonSubscribedFragment;
import com.valvaro.subscription.states.subscribed.fragment.SubscribedFragment;

import org.parceler.Parcels;

/**
 * This class handles the main states of subscription against
 * transactions.
 */

public class SubscriptionStateRouter {

    /**
     * The wrapped status data sits under this key in each state fragment's arguments.
     */
    public static final String SUBSCRIPTION_DATA_KEY = "subscription_data";
    private SubscriptionCenterActivity activity;

    public SubscriptionStateRouter(SubscriptionCenterActivity activity) {
        this.activity = activity;
    }

    public void showState(int containerId, SubscriptionStatus status) {
        Fragment fragment;
        switch (status.getStatusCode()) {
            case 1:
                fragment = new NonSubscribedFragment();
                break;
            case 2:
                fragment = new SubscribedFragment();
                break;
            case 3:
                fragment = new SubscriptionExpiredFragment();
                break;
            case 6:
                fragment = new BlackListedSubscriptionFragment();
                break;
            // Any other code returns before any transaction, so the container keeps whatever it
            // shows.
            default:
                return;
        }
        Bundle arguments = new Bundle();
        // Parcels.wrap makes the data storable as a Parcelable in the bundle.
        arguments.putParcelable(SUBSCRIPTION_DATA_KEY, Parcels.wrap(status.getData()));
        fragment.setArguments(arguments);
        replaceFragment(containerId, fragment);
    }

    private void replaceFragment(int containerID, Fragment fragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The fragment currently in the container decides between add and replace. Both commit
        // right away.
        Fragment f = manager.findFragmentById(containerID);
        FragmentTransaction transaction = manager.beginTransaction();
        if (f == null) {
            transaction.add(containerID, fragment).commit();
            return;
        }
        transaction.replace(containerID, fragment).commit();
    }
}
