/*
 * Shows an onboarding welcome screen. newInstance stores a new-install flag and header, title,
 * content and button text in the arguments. Inflating the view posts bus event code 3 to the host
 * OnBoardingActivity's screen events. Back presses open and close an exit confirmation dialog.
 * attachedSubject is a BehaviorSubject that receives true on attach, so a subscriber that arrives
 * later still gets the latest value.
 */
package com.zalreto.ui.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.ui.event.BusEvent;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;
import rx.subscriptions.CompositeSubscription;

public class WhatsNewFragment extends BaseFragment {
    protected static final String WELCOME_HEADER_KEY = "welcome_header";
    protected static final String WELCOME_TITLE_KEY = "welcome_title";
    protected static final String WELCOME_CONTENT_KEY = "welcome_content";
    protected static final String WELCOME_BTN_TEXT_KEY = "welcome_btn_text";
    private static final String IS_NEW_INSTALL_KEY = "is_new_install";

    private static final String TAG = WhatsNewFragment.class.getName();
    public rx.subjects.BehaviorSubject<Boolean> attachedSubject = rx.subjects.BehaviorSubject.create();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private ExitConfirmationDialog exitDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedSubject.onNext(true);
    }

    public static WhatsNewFragment newInstance(boolean isNewInstall, String header, String title,
                                               String content, String btnText) {
        WhatsNewFragment whatsNewFragment = new WhatsNewFragment();

        Bundle args = new Bundle();
        args.putBoolean(IS_NEW_INSTALL_KEY, isNewInstall);
        args.putString(WELCOME_HEADER_KEY, header);
        args.putString(WELCOME_TITLE_KEY, title);
        args.putString(WELCOME_CONTENT_KEY, content);
        args.putString(WELCOME_BTN_TEXT_KEY, btnText);

        whatsNewFragment.setArguments(args);

        return whatsNewFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whats_new_fragment, container, false);

        postScreenEvent();

        return view;
    }

    /**
     * Requires OnBoardingActivity as host because of the cast. After the unsubscribe,
     * CompositeSubscription unsubscribes anything added to it straight away.
     */
    protected void postScreenEvent() {
        EventBus eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        BusEvent event = new BusEvent(3, null);
        eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), event);
        subscriptions.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * The first press shows exit dialog code 1 and returns true. A press while that dialog is
     * visible dismisses it and returns false.
     */
    @Override
    public boolean onBackPressed() {
        boolean result = true;

        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (exitDialog != null && exitDialog.isVisible()) {
            exitDialog.dismiss();
            result = false;
        } else {
            exitDialog = ExitConfirmationDialog.newInstance(1);
            exitDialog.show(fm, "tag");
        }

        return result;
    }

    /**
     * Sends the Screen_Onboarding_Welcome event with the OnBoarding category and the given action
     * as its type.
     */
    protected void trackWelcomeAction(String action) {
        com.segment.analytics.Properties props = new com.segment.analytics.Properties();
        props.putValue("category", "OnBoarding");
        props.putValue("type", action);

        AnalyticsTracker.trackEvent("Screen_Onboarding_Welcome", props);
    }
}
