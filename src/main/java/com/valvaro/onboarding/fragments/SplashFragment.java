/*
 * Shows a loading indicator while the app configuration loads, then hands the configuration on by
 * posting it to the UI event bus with index 2. The calls run in order: onCreate fetches
 * configProvider, and onCreateView starts loadInitConfig. That method reads the stored config file
 * first and requests the current config only once the read emits. Navigation never happens sooner
 * than SPLASH_DELAY_MS after that request started, and every subscription is torn down either on
 * navigation or in onDestroy.
 */
package com.valvaro.onboarding.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.providers.api.ConfigProvider;
import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.init.AppConfig;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.JhampakView;
import com.valvaro.onboarding.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import modularity.core.FileStore;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {

    private static final String TAG = SplashFragment.class.getName();

    /**
     * Minimum time from the config request to navigation. If the config arrives after 500 ms,
     * navigation is scheduled 1500 ms later.
     */
    private static final int SPLASH_DELAY_MS = 2000;

    private JhampakView progressBar;

    private ConfigProvider configProvider;

    /**
     * The first back press shows a toast and is consumed; every later press returns false. The
     * count is never reset.
     */
    private int backPressCount = 0;
    private EventBus eventBus;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("Screen_Splash", "App");

        configProvider = ZalretoApplication.getInstance().getProviderComponent().configProvider();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_startup_fragment, container, false);

        progressBar = (JhampakView)view.findViewById(R.id.progress_bar);
        progressBar.startLoading();

        eventBus = ZalretoApplication.getInstance().component().eventBus();

        loadInitConfig();

        return view;
    }

    @Override
    public boolean onBackPressed() {
        if (backPressCount == 0) {
            ZalretoApplication.getInstance().showToast("Press again to exit.");
            ++backPressCount;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    // Once the stored config has been read, the current config is requested
    private void loadInitConfig() {
        // The stored config value is ignored; the network request starts only when the read emits
        // a value.
        Subscription subscription = FileStore.loadObject("init_config.json", AppConfig.class)
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(storedConfig -> subscribeToNetworkEvents());
        subscriptions.add(subscription);
    }

    final void subscribeToNetworkEvents() {
        // The timing starts when the request is made, not when the fragment was created.
        final long startTime = System.currentTimeMillis();
        Subscription subscription = configProvider.loadConfig()
                                                  .b(new Subscriber<AppConfig>() {
                                                      @Override
                                                      public void onCompleted() {

                                                      }

                                                      @Override
                                                      public void onError(Throwable throwable) {
                                                          // On failure the user gets a toast and the indicator
                                                          // is hidden. No retry is made here.
                                                          ZalretoApplication.getInstance().showToast("Can't connect try again.");
                                                          progressBar.setVisibility(View.INVISIBLE);
                                                      }

                                                      @Override
                                                      public void onNext(AppConfig appConfig) {
                                                          long timeTaken = System.currentTimeMillis() - startTime;
                                                          // Reads loginTextConfig without a null check, so the
                                                          // loaded config must carry it.
                                                          PreferenceStore.getInstance().putString("zomato_compnay_id",appConfig.loginTextConfig.zomatoCompanyId);
                                                          // A time of exactly 2000 ms takes the else branch
                                                          // and is scheduled with a zero delay.
                                                          if (timeTaken > SPLASH_DELAY_MS) {
                                                              navigateToHome(appConfig);
                                                          } else {
                                                              scheduleNavigation(SPLASH_DELAY_MS - timeTaken, appConfig);
                                                          }
                                                      }
                                                  });

        subscriptions.add(subscription);
    }
    /**
     * Waits the remaining delay on a background timer, then navigates on the main thread; errors
     * are only logged.
     */
    private void scheduleNavigation(long delayMs, final AppConfig appConfig) {
        Subscription subscription = Observable.just(true).delay(delayMs, TimeUnit.MILLISECONDS)
                                              .subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(ignored -> navigateToHome(appConfig), throwable -> Logger.log(TAG, "" + throwable));
        subscriptions.add(subscription);
    }

    private void navigateToHome(AppConfig appConfig) {
        IndexedValue<AppConfig> eventData = new IndexedValue<>(2, appConfig);
        eventBus.post(getUiEventBus(), eventData);
        // After unsubscribe, this CompositeSubscription unsubscribes anything added to it later,
        // so no further work of this fragment runs.
        subscriptions.unsubscribe();

    }
}
