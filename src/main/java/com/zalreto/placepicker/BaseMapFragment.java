/*
 * Wraps the map view of SupportMapFragment in a TouchFrameLayout, so setMapTouchListener can
 * attach a touch listener; onCreateView must run first. getView returns the inner map view rather
 * than the wrapper.
 */
package com.zalreto.placepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class BaseMapFragment extends SupportMapFragment{
    private View fragmentView;
    private TouchFrameLayout touchInterceptLayout;

    public void setMapTouchListener(TouchFrameLayout.TouchListener touchListener) {
        touchInterceptLayout.setTouchListener(touchListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        touchInterceptLayout = new TouchFrameLayout(getActivity());
        touchInterceptLayout.addView(fragmentView);
        return touchInterceptLayout;
    }

    @Override
    public View getView() {
        return fragmentView;
    }
}
