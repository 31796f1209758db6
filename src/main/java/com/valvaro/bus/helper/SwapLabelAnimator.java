package com.valvaro.bus.helper;

import android.view.View;

import com.valvaro.bus.models.landing.LandingItemViews;
import com.valvaro.bus.mvp.model.landing.BusSearchRequest;

/**
 * Swaps the from and to cities of the search form: the labels fade out while the swap icon turns,
 * then come back with the cities exchanged, and the new pair goes to the form's callback.
 */
public class SwapLabelAnimator {

    private static final long DURATION_MS = 200;

    private final LandingItemViews views;

    public SwapLabelAnimator(LandingItemViews views) {
        this.views = views;
    }

    /**
     * Exchanges the two values in place (id and name), so the holder of both sees the swap too.
     */
    public void animateSwap(final BusSearchRequest.TimedValue from, final BusSearchRequest.TimedValue to) {
        if (from == null || to == null) {
            return;
        }
        View icon = views.getIconView();
        if (icon != null) {
            icon.animate().rotationBy(180f).setDuration(2 * DURATION_MS).start();
        }
        fadeOut(views.getTitleView());
        fadeOut(views.getTimeView());
        View anchor = views.getTitleView() != null ? views.getTitleView() : icon;
        Runnable swap = () -> {
            long id = from.id;
            String name = from.name;
            from.id = to.id;
            from.name = to.name;
            to.id = id;
            to.name = name;
            if (views.getTitleView() != null) {
                views.getTitleView().setText(from.name);
                views.getTitleView().animate().alpha(1f).setDuration(DURATION_MS).start();
            }
            if (views.getTimeView() != null) {
                views.getTimeView().setText(to.name);
                views.getTimeView().animate().alpha(1f).setDuration(DURATION_MS).start();
            }
            if (views.getModel() != null) {
                views.getModel().onLocationPairSelected(from, to);
            }
        };
        if (anchor != null) {
            anchor.postDelayed(swap, DURATION_MS);
        } else {
            swap.run();
        }
    }

    private static void fadeOut(View view) {
        if (view != null) {
            view.animate().alpha(0f).setDuration(DURATION_MS).start();
        }
    }
}
