package com.zalreto.ui.offlinecabs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.trello.rxlifecycle.FragmentEvent;
import com.zalreto.PreferenceStore;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;
import com.zalreto.ui.offlinecabs.data.CabDetailsData;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.offlinecabs.data.ErrorRetryData;
import com.zalreto.ui.offlinecabs.data.SmsRequest;
import com.zalreto.ui.offlinecabs.data.StepResult;

import java.util.List;

import modularity.cabs.location.OfflineLocationPickerActivity;

import cabs.module.res.R;
import rx.Subscription;

/**
 * Books a cab with no data connection: the requests go out by SMS and the answers come back by SMS.
 * Each step of the booking shows its own screen; the screens ask for the next one on the event bus.
 */
public class OfflineCabsActivity extends AppBaseActivity {
    private static final String TAG = OfflineCabsActivity.class.getSimpleName();
    private static final String SCREEN_TAG = "offline_cabs_screen";

    /** The steps of an SMS booking, each with how long its answer may take (negative: no limit). */
    public enum OfflineStep {
        NONE(0, -1L),
        AVAILABILITY_REQUEST_SENT(1, 120000L),
        AVAILABILITY_SUCCESS(2, -1L),
        BOOKING_REQUEST_SENT(3, 180000L),
        BOOKING_SUCCESS(4, -1L),
        CANCELLATION_REQUEST_SENT(5, 120000L);

        public final int val;
        public final long defaultTimeout;

        OfflineStep(int val, long defaultTimeout) {
            this.val = val;
            this.defaultTimeout = defaultTimeout;
        }

        /** The step saved as its number; NONE for an unknown number. */
        public static OfflineStep ofVal(int val) {
            for (OfflineStep step : values()) {
                if (step.val == val) {
                    return step;
                }
            }
            return NONE;
        }
    }

    /** Where an answer came from. */
    public enum OfflineSource {
        SOURCE_OFFLINE, SOURCE_ONLINE
    }

    /** The screens of the flow. */
    public enum OfflineScreen {
        EMPTY, CAB_LISTING, CAB_DETAILS, DRIVER_DETAILS, NO_CABS, SERVER_FAILURE, SMS_SENDING_FAILED, WRONG_LOCATION
    }

    /** Kinds of notification shown about the ride. */
    public enum NotificationType {
        INFO, WARNING, ERROR
    }

    private Subscription navigationSubscription;
    private Subscription dataSubscription;

    /** True when the user chose the SMS booking on the flaky-connection prompt. */
    public boolean fromOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_offline_cabs);
        fromOverlay = getIntent().getBooleanExtra(com.valvaro.cabs.OfflineFlakyConnectionActivity.OFFLINE_SELECTION_EXTRA, false);
        navigationSubscription = ZalretoApplication.getInstance().component().eventBus()
                .subscribe(EventKeys.offlineCabNavigationEvent, rx.observers.Subscribers.create(
                        (TypedEvent event) -> onNavigationEvent(this, event), e -> Logger.log(TAG, "navigation error: " + e)));
        // Each step result the screens post is the booking's saved step, which the screens read back
        dataSubscription = ZalretoApplication.getInstance().component().eventBus()
                .subscribeDirect(EventKeys.offlineCabDataEvent, rx.observers.Subscribers.create(
                        (StepResult step) -> SmsHelper.getInstance(this).updateState(step)));
        if (savedInstanceState == null) {
            showFragment(OfflineInfoFragment.newInstance(true));
        }
    }

    /**
     * The location picker (request code 6143) answers with a place: its availability request is
     * sent from the empty screen, and the pickup is kept for the replies that lack it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 6143 || resultCode != RESULT_OK || data == null) {
            return;
        }
        String address = data.getStringExtra(OfflineLocationPickerActivity.EXTRA_ADDRESS);
        String request;
        if (data.getIntExtra(OfflineLocationPickerActivity.EXTRA_RESULT_TYPE, 0) == OfflineLocationPickerActivity.RESULT_LAT_LNG) {
            double lat = data.getDoubleExtra(OfflineLocationPickerActivity.EXTRA_LAT, CabMessageCodec.NO_LOCATION);
            double lng = data.getDoubleExtra(OfflineLocationPickerActivity.EXTRA_LNG, CabMessageCodec.NO_LOCATION);
            PreferenceStore.getInstance().putString(SmsHelper.PICKUP_LAT_KEY, String.valueOf(lat));
            PreferenceStore.getInstance().putString(SmsHelper.PICKUP_LNG_KEY, String.valueOf(lng));
            request = CabMessageCodec.encodeLatLngRequest(CabMessageCodec.LocationType.LAT_LNG, lat, lng, true);
        } else {
            request = CabMessageCodec.encodeAddressRequest(CabMessageCodec.LocationType.ADDRESS_STRING, address, true);
        }
        if (address != null) {
            PreferenceStore.getInstance().putString(SmsHelper.PICKUP_ADDRESS_KEY, address);
        }
        showScreen(OfflineScreen.EMPTY, new SmsRequest(request, System.currentTimeMillis()));
    }

    @Override
    protected void onDestroy() {
        if (navigationSubscription != null) {
            navigationSubscription.unsubscribe();
        }
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /** The cab list the user sees now; the list fragment sets it when it becomes visible. */
    android.support.v7.widget.RecyclerView activeList;

    void setActiveList(android.support.v7.widget.RecyclerView list) {
        activeList = list;
    }

    void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.offline_cabs_container, fragment, SCREEN_TAG)
                .commitAllowingStateLoss();
    }

    /** Shows the screen a navigation event asks for, with the data it carries. */
    void showScreen(OfflineScreen screen, Object data) {
        if (screen == null) {
            return;
        }
        switch (screen) {
            case CAB_LISTING:
                showFragment(OfflineCabsListFragment.newInstance((CabsResponse) data));
                break;
            case CAB_DETAILS:
                showFragment(OfflineCabDetailsFragment.newInstance((CabDetailsData) data));
                break;
            case DRIVER_DETAILS:
                showFragment(OfflineDriverDetailsFragment.newInstance((CabsResponse) data));
                break;
            case NO_CABS:
                showFragment(NoCabsFragment.newInstance((ErrorRetryData) data));
                break;
            case SERVER_FAILURE:
                showFragment(ServerFailureFragment.newInstance((ErrorRetryData) data));
                break;
            case SMS_SENDING_FAILED:
                showFragment(SendingFailedFragment.newInstance((ErrorRetryData) data));
                break;
            case WRONG_LOCATION:
                showFragment(WrongLocationFragment.newInstance((ErrorRetryData) data));
                break;
            case EMPTY:
            default:
                showFragment(OfflineEmptyFragment.newInstance((SmsRequest) data));
                break;
        }
    }

    // ---- bodies of the split-out callbacks ----

    /** The listing got its cabs: the step result is kept and the listing shown. */
    static void showCabsListing(OfflineCabsActivity activity, StepResult cabsList, List cabs) {
        if (cabs != null && !cabs.isEmpty() && cabsList.getResponse() instanceof CabsResponse) {
            activity.showScreen(OfflineScreen.CAB_LISTING, cabsList.getResponse());
        }
    }

    /** The info screen's location is set: the availability request is sent from the empty screen. */
    static void onInfoLocationSet(OfflineCabsActivity activity, OfflineInfoFragment fragment, Void ignored) {
        activity.showScreen(OfflineScreen.EMPTY, null);
    }

    static void logScreenEvent(OfflineCabsActivity activity, BaseFragment fragment, Object value) {
        Logger.log(TAG, "screen event " + value);
    }

    static void logScreenResult(OfflineCabsActivity activity, BaseFragment fragment, Object value) {
        Logger.log(TAG, "screen result " + value);
    }

    static void showDriverDetails(OfflineCabsActivity activity, OfflineCabDetailsFragment fragment, Object value) {
        if (value instanceof CabsResponse) {
            activity.showScreen(OfflineScreen.DRIVER_DETAILS, value);
        }
    }

    /** The ride is over or cancelled: back to the start. */
    static void onRideEnded(OfflineCabsActivity activity, OfflineDriverDetailsFragment fragment, Object value) {
        activity.showFragment(OfflineInfoFragment.newInstance(false));
    }

    static void onNavigationEvent(OfflineCabsActivity activity, Object value) {
        if (value instanceof TypedEvent) {
            TypedEvent event = (TypedEvent) value;
            activity.showScreen(event.type, event.value);
        }
    }

    /** The leave-booking dialog: the positive button closes the screen. */
    static void onLeaveDialogClick(OfflineCabsActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }

    static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Lifecycle filters: each tells whether a fragment event ends a subscription.

    static Object isDestroyEvent(FragmentEvent event) {
        return event == FragmentEvent.DESTROY;
    }

    static Object isInfoViewDestroyed(OfflineInfoFragment fragment, Object event) {
        return event == FragmentEvent.DESTROY_VIEW;
    }

    static Object isStartEvent(FragmentEvent event) {
        return event == FragmentEvent.START;
    }

    static Object isFragmentViewDestroyed(BaseFragment fragment, FragmentEvent event) {
        return event == FragmentEvent.DESTROY_VIEW;
    }

    static Object isCreateEvent(FragmentEvent event) {
        return event == FragmentEvent.CREATE;
    }

    static Object isFragmentDestroyed(BaseFragment fragment, FragmentEvent event) {
        return event == FragmentEvent.DESTROY;
    }

    static Object isResumeEvent(FragmentEvent event) {
        return event == FragmentEvent.RESUME;
    }

    static Object isDetailsViewDestroyed(OfflineCabDetailsFragment fragment, FragmentEvent event) {
        return event == FragmentEvent.DESTROY_VIEW;
    }

    static Object isPauseEvent(FragmentEvent event) {
        return event == FragmentEvent.PAUSE;
    }

    static Object isDriverDetailsViewDestroyed(OfflineDriverDetailsFragment fragment, FragmentEvent event) {
        return event == FragmentEvent.DESTROY_VIEW;
    }

    static Object isStopEvent(FragmentEvent event) {
        return event == FragmentEvent.STOP;
    }
}
