/*
 * Android click listener that sends each click on a view to
 * FoodOrderLiveTrackingFragment.access$3300, along with the fragment given to create.
 */
package com.valvaro.food.fragments;

import android.view.View;

final class FoodOrderLiveTrackingClickListener3300 implements View.OnClickListener {
    private final FoodOrderLiveTrackingFragment fragment;

    private FoodOrderLiveTrackingClickListener3300(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FoodOrderLiveTrackingFragment fragment) {
        return new FoodOrderLiveTrackingClickListener3300(fragment);
    }

    /**
     * The clicked View is passed on unchanged, so one listener can serve several views and the
     * fragment can tell them apart.
     */
    @Override
    public void onClick(View view) {
        FoodOrderLiveTrackingFragment.access$3300(this.fragment, view);
    }
}
