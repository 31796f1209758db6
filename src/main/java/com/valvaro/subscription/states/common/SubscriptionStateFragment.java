/*
 * Base for subscription state fragments. Its constructor fills the event bus, event key, tracker
 * and highlight animator from the SubscriptionCenterComponent, so subclasses can post events as
 * soon as onCreateView runs. It also sets the activity status bar color and window background,
 * reports on the event bus when a scroll view leaves or returns to its top, and disposes the base
 * class subscriptions when the view is destroyed.
 */
package com.valvaro.subscription.states.common;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;

import javax.inject.Inject;

import modularity.subscription.WindowStyleUtils;

public class SubscriptionStateFragment extends BaseFragment {
    protected static final int STATE_TYPE_1 = 1;
    protected static final int STATE_TYPE_2 = 2;
    protected static final int STATE_TYPE_3 = 3;
    protected static final int STATE_TYPE_6 = 6;
    protected static final int STATE_TYPE_8 = 8;
    protected static final int STATE_TYPE_7 = 7;
    protected
    @Inject
    PlanHighlightAnimator highlightAnimator;

    public
    @Inject
    EventSender tracker;

    public @Inject RxEventBus eventBus;
    public @Inject EventKey<EventMessage> eventBusSubject;
    /**
     * Scroll offset seen at the last move event; it starts at 0, so the first move away from the
     * top posts true.
     */
    int lastScrollY;

    public SubscriptionStateFragment() {
        injectMembers();
    }

    private void injectMembers() {
        ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class).inject(this);
    }

    protected void setToolbarColor(@ColorRes int color) {
        WindowStyleUtils.setActivityStatusBarColor((AppCompatActivity) getActivity(), color);
    }

    protected void setTitleRes(@DrawableRes int color) {
        WindowStyleUtils.setActivityWindowBackground((AppCompatActivity) getActivity(), color);
    }

    protected void attachScrollListener(ScrollView scrollView) {
        View.OnTouchListener listener = ScrollTouchListener.create(this, scrollView);
        scrollView.setOnTouchListener(listener);
    }

    // Posts an event when the scroll view leaves its top position and when it returns to it
    boolean onScrollViewTouch(ScrollView scrollView, View view, MotionEvent event) {
        // Only move events are checked. With lastScrollY 0 and scrollY 40 it posts code 4 with
        // true, a later move back to 0 posts false, and moves between 40 and 80 post nothing.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int scrollY = scrollView.getScrollY();
            if (lastScrollY == 0 && scrollY > 0) {
                eventBus.post(eventBusSubject, new EventMessage(4, Boolean.valueOf(true)));
            } else if (lastScrollY > 0 && scrollY == 0) {
                eventBus.post(eventBusSubject, new EventMessage(4, Boolean.valueOf(false)));
            }
            lastScrollY = scrollY;
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }


}
