/*
 * Runs the splash step of onboarding: it shows a loading view, reads the locally cached init
 * config and, once that read emits, fetches a fresh config from the network. The fetched config
 * has its tabs saved and is written back to the cache before it reaches the subscriber. Then the
 * next screen is requested by posting bus event 2 with the config, no sooner than 2 seconds after
 * the fetch started. Every step is added to one CompositeSubscription. Navigating unsubscribes it,
 * so nothing can navigate a second time.
 */
package com.zalreto.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.activity.init.InitConfig;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.data.TabData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.newfeed.storage.ConfigLoader;
import com.zalreto.ui.event.BusEvent;
import com.zalreto.utilities.ConfigService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.JhampakView;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {
    private static final String TAG = SplashFragment.class.getName();
    private static final int SPLASH_DELAY_MS = 2000;
    private static final String INIT_CONFIG_FILE = "init_config.json";
    /**
     * Counts back presses and is never reset, so only the first press is consumed.
     */
    private int backPressCount = 0;
    private JhampakView progressBar;
    /**
     * Created with the fragment rather than the view; both navigateNext and onDestroy unsubscribe
     * it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private EventBus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("Screen_Splash", "App");
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.startup_fragment, container, false);
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        progressBar.startLoading();
        eventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        loadInitConfig();
        return view;
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = true;
        // For example, the first press shows the toast, sets the count to 1 and is consumed; the
        // second returns false so the host can exit.
        if (backPressCount == 0) {
            ZalretoApplication.getInstance().showToast("Press again to exit.");
            backPressCount++;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void loadInitConfig() {
        // The cached read is only a trigger: when it emits, the network fetch starts.
        Subscription initConfigLoadSubscriotion = ConfigLoader.read(INIT_CONFIG_FILE, InitConfig.class).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onConfigLoaded);
        subscriptions.add(initConfigLoadSubscriotion);
    }

    /**
     * The cached config passed in is not used; only the fresh fetch is.
     */
    final void onConfigLoaded(InitConfig initConfig) {
        fetchConfig();
    }

    private void fetchConfig() {
        // Taken before subscribing, so the elapsed time covers both the network fetch and the
        // cache write in prepareConfig.
        long startTime = System.currentTimeMillis();
        Subscription configSubscription = buildConfigObservable().subscribe(new Subscriber<InitConfig>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ZalretoApplication.getInstance().showToast("Can't connect try again.");
                // The loading view is hidden and no retry follows; the user stays on the splash
                // screen.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNext(InitConfig initConfig) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                // Requires partnerConfig to be present in every fetched config.
                Preferences.getInstance().putString("zomato_compnay_id", initConfig.partnerConfig.zomatoCompanyId);
                // For example, a result after 700 ms waits another 1300 ms, while one after 2500
                // ms navigates at once. Exactly 2000 ms goes to the delay path with 0 left.
                if (elapsedTime > SPLASH_DELAY_MS) {
                    navigateNext(initConfig);
                } else {
                    showAfterDelay((SPLASH_DELAY_MS - elapsedTime), initConfig);
                }
            }
        });
        subscriptions.add(configSubscription);
    }

    private rx.Observable<InitConfig> buildConfigObservable() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("device_id", DimensionUtils.getDeviceId());
        ZalretoApplication.getInstance().getAppComponent().getToken();
        // Network work runs on io and results come back on the main thread for the subscriber.
        return ConfigService.fetchInitConfig().flatMap(SplashFragment::prepareConfig).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Tabs are saved whenever present and pushed to the application only for a logged-in user. The
     * chain then continues with whatever ConfigLoader.write emits.
     */
    static rx.Observable prepareConfig(InitConfig initConfig) {
        if (initConfig.tabs != null) {
            TabData.saveTabData(initConfig.tabs);
            if (UserController.getInstance().isLoggedIn()) {
                ZalretoApplication.getInstance().setTabData(initConfig.tabs);
            }
        }
        return ConfigLoader.write(INIT_CONFIG_FILE, initConfig);
    }

    private void showAfterDelay(long timeLeft, final InitConfig config) {
        // The timer is tracked so that onDestroy cancels it and no navigation fires after the
        // fragment is gone.
        Subscription delaySubscription = rx.Observable.just(true)
                .delay(timeLeft, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(status -> onDelayFinished(config, status),
                        SplashFragment::logError);
        subscriptions.add(delaySubscription);
    }

    private void onDelayFinished(InitConfig initConfig, Boolean status) {
        navigateNext(initConfig);
    }

    private static void logError(Throwable error) {
        Logger.log(TAG, error + "");
    }

    /**
     * The cast requires OnBoardingActivity as host. Unsubscribing afterwards cancels any pending
     * fetch or timer, and any subscription added to the composite later is unsubscribed at once.
     */
    private void navigateNext(InitConfig config) {
        BusEvent<InitConfig> busEvent = new BusEvent<>(2, config);
        eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), busEvent);
        subscriptions.unsubscribe();
    }
}
