/*
 * Shows the upgrade variant of the onboarding welcome screen. newInstance packs the header, title
 * and content into the fragment arguments. The screen is reported as an event on the host
 * activity's screen-event stream and as an analytics event. Before the inherited view is built, an
 * init-config fetch starts in the background, and any tabs it returns are saved and also handed to
 * the application.
 */
package com.zalreto.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.activity.init.InitConfig;
import com.zalreto.data.TabData;
import com.zalreto.ui.event.BusEvent;
import com.zalreto.utilities.ConfigService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventBus;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

public class UpdateFragment extends WhatsNewFragment {

    private final String tag = UpdateFragment.class.getName();

    /**
     * Stores the three strings under the welcome_header, welcome_title and welcome_content keys,
     * and any of them may be null because Bundle accepts null strings.
     */
    public static UpdateFragment newInstance(String header, String title, String desc) {

        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putString("welcome_header", header);
        args.putString("welcome_title", title);
        args.putString("welcome_content", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void postScreenEvent() {
        EventBus mEventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        // Builds an event with code 9 and no payload, posted to the activity's screen events, so
        // the host activity must be an OnBoardingActivity or the cast throws ClassCastException.
        BusEvent event = new BusEvent<>(9, null);
        mEventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), event);
    }

    @Override
    protected void trackWelcomeAction(String action) {
        // The category and type properties are fixed as OnBoarding and upgrade, so every call
        // reports the same event name tagged as the upgrade variant.
        com.segment.analytics.Properties props = new com.segment.analytics.Properties();
        props.putValue("category", "OnBoarding");
        props.putValue("type", "upgrade");
        AnalyticsTracker.trackEvent("Screen_Onboarding_Welcome", props);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The config fetch is started before the parent inflates the view, and its result arrives
        // asynchronously without touching this view.
        loadUserData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void loadUserData() {

        Map<String, String> params = new HashMap<>();
        params.put("device_id", DimensionUtils.getDeviceId());
        // The request is subscribed on the io scheduler and no observeOn is applied, so onNext and
        // onError run on whatever thread emits them.
        ConfigService.fetchInitConfig().subscribeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<InitConfig>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch is only logged, leaving the previously saved tab data in place.
                Logger.log(tag, e.toString());
            }

            @Override
            public void onNext(InitConfig initConfig) {

                // Tabs are saved and set on the application only when both the config and its tab
                // list are non-null, and any other emission is ignored.
                if (initConfig != null && initConfig.tabs != null) {
                    TabData.saveTabData(initConfig.tabs);
                    ZalretoApplication.getInstance().setTabData(initConfig.tabs);
                }
            }
        });

    }

}
