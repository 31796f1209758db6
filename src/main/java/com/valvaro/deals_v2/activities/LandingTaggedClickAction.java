/*
 * Click listener that carries a label and a list fixed at creation. Each click calls
 * handleTaggedClick with those two values plus the clicked View. The list reference is stored as
 * given, so any later changes the caller makes to it are seen at click time.
 */
package com.valvaro.deals_v2.activities;

import android.view.View;

import java.util.List;

final class LandingTaggedClickAction implements View.OnClickListener {

    private final DealOnlineOfflineLandingActivity activity;
    private final String label;
    private final List items;

    private LandingTaggedClickAction(DealOnlineOfflineLandingActivity activity, String label, List items) {
        this.activity = activity;
        this.label = label;
        this.items = items;
    }

    public static View.OnClickListener create(DealOnlineOfflineLandingActivity activity, String label, List items) {
        return new LandingTaggedClickAction(activity, label, items);
    }

    @Override
    public void onClick(View view) {
        activity.handleTaggedClick(label, items, view);
    }
}
