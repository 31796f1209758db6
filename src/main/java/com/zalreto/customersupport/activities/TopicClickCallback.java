/*
 * Forwards a topic emitted on a landing-screen stream to
 * CustomerSupportLandingActivity.onTopicSelected, together with the activity captured at creation.
 * Any payload that is not a CustomerSupportLandingWrapper.Topics fails the cast.
 */
package com.zalreto.customersupport.activities;

import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;

import rx.functions.Action1;

final class TopicClickCallback implements Action1 {

    private final CustomerSupportLandingActivity activity;

    private TopicClickCallback(CustomerSupportLandingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CustomerSupportLandingActivity activity) {
        return new TopicClickCallback(activity);
    }

    @Override
    public void call(Object obj) {
        CustomerSupportLandingActivity.onTopicSelected(activity, (CustomerSupportLandingWrapper.Topics) obj);
    }
}
