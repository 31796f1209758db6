/*
 * Runs the wallet OTP flow inside one fragment container. It starts with a request fragment built
 * from the intent extras. Afterwards, IndexedValue events posted on uiEventBus (the queue returned
 * by getScreenEventQueue) switch screens: index 100 clears the wallet_stack back stack and shows a
 * fresh request fragment, and index 101 shows the enter-OTP fragment on that back stack.
 * WalletOtpActivityCallback subscribes to the bus on each start and disposes the subscription on
 * each stop.
 */
package com.valvaro.core_payments.wallets.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.ZalretoApplication;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.fragments.WalletEnterOtpFragment;
import com.valvaro.core_payments.wallets.fragments.WalletRequestOtpFragment;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class WalletOtpActivity extends AppBaseActivity {

    private final String TAG = WalletOtpActivity.class.getName();

    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_ID = "id";
    public final static String EXTRA_URL = "url";
    public static final String EXTRA_MOBILE_NO = "mobile_no";
    public final static String EXTRA_WALLET_MCGID = "wallet_mcgid";
    public final static int REQUEST_OTP_SCREEN = 100;
    public final static int ENTER_OTP_SCREEN = 101;
    private final static String BACK_STACK_NAME = "wallet_stack";

    private String title;
    private int id;
    private String url;
    private String mcgId;

    /**
     * Package-private so WalletOtpActivityCallback can replace it on START and dispose it on STOP.
     */
    CompositeSubscription subscriptions;

    EventBus rxEventBus;

    /**
     * Public so the callback and getScreenEventQueue share the same key.
     */
    public final EventKey<IndexedValue> uiEventBus = EventKey.newBuilder(IndexedValue.class).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_wallet_otp);
        // Extras are read before setupToolbar because the toolbar uses title.
        readExtras(getIntent());
        setupToolbar(true, title, false);
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            WalletRequestOtpFragment fragment = WalletRequestOtpFragment.newInstance(id, url, title, mcgId);
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
        // rxEventBus is assigned before the lifecycle subscription, since the START handler reads
        // it.
        rxEventBus = ZalretoApplication.getInstance().component().eventBus();
        lifecycle().subscribe(WalletOtpActivityCallback.create(this));
    }

    private void readExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // A missing title falls back to the wallet name string, and a missing id reads as 0.
        title = bundle.getString(EXTRA_TITLE, getString(R.string.tz_wallet_name));
        id = bundle.getInt(EXTRA_ID);
        url = bundle.getString(EXTRA_URL);
        mcgId = bundle.getString(EXTRA_WALLET_MCGID);
    }

    @Override
    public EventKey<IndexedValue> getScreenEventQueue() {
        return uiEventBus;
    }

    private void dispatchOtpEvent(IndexedValue event) {
        Logger.debug(TAG, event.index + " : " + event.value);
        // Indexes other than 100 and 101 are logged and otherwise ignored.
        switch (event.index) {

            case REQUEST_OTP_SCREEN:
                addRequestOtpScreen(event);
                break;

            case ENTER_OTP_SCREEN:
                addEnterOtpScreen(event);
                break;

            default: {
            }

        }
    }

    /**
     * Popping wallet_stack inclusively removes any enter-OTP entries, and the replace is not added
     * to the back stack, so Back from this screen leaves the activity. requestId and title come
     * from the event, while url and mcgId come from the activity's extras.
     */
    private void addRequestOtpScreen(IndexedValue<WalletRequestOtpFragment.OtpRequestData> event) {
        Logger.debug(TAG, "addRequestOtpScreen called");
        WalletRequestOtpFragment.OtpRequestData data = event.value;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(BACK_STACK_NAME, fragmentManager.POP_BACK_STACK_INCLUSIVE);
        WalletRequestOtpFragment fragment = WalletRequestOtpFragment.newInstance(data.requestId, url, data.title, mcgId);
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * The event's walletMcgid is used here rather than the activity's mcgId. Adding to
     * wallet_stack lets Back, or a later 100 event, return to the request screen.
     */
    private void addEnterOtpScreen(IndexedValue<WalletRequestOtpFragment.OtpRequestData> event) {
        WalletRequestOtpFragment.OtpRequestData data = event.value;
        Logger.debug(TAG, "addEnterOtpScreen called");

        FragmentManager fragmentManager = getSupportFragmentManager();
        WalletEnterOtpFragment fragment = WalletEnterOtpFragment.newInstance(data.title, data.requestId, data.otp, data.walletMcgid);
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(BACK_STACK_NAME).commit();
    }


    /**
     * An inner class, so it can call dispatchOtpEvent. A new instance is subscribed on each START,
     * so an error only stops delivery until the next start.
     */
    class OtpEventSubscriber extends Subscriber<IndexedValue> {

        @Override
        public void onCompleted() {
            Logger.debug(TAG, "WalletOtpActivity  on complete");
        }

        @Override
        public void onError(Throwable throwable) {
            Logger.debug(TAG, "WalletOtpActivity on error : " + throwable);
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
        }

        @Override
        public void onNext(IndexedValue s) {
            dispatchOtpEvent(s);
        }

    }


}
