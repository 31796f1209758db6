package com.valvaro.deals_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.location.Geofence;
import com.valvaro.affiliate.affiliate.activity.AffiliateActivity;
import com.valvaro.deals.dialog.DealFloatingOverlayV2;
import com.valvaro.deals.geofence.GeofenceDatabase;
import com.valvaro.deals.geofence.GeofenceSyncService;
import com.valvaro.deals.geofence.GeofenceTransitionService;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Deals outside the app: the shopping overlay over a partner's page, and the alert for a deal nearby. */
@RunWith(RobolectricTestRunner.class)
public class DealBackgroundTest {

    static final String DEAL = "{\"offer\":{\"id\":32,\"title\":\"Movie for two\",\"description\":\"Two tickets\"}}";

    @Test
    public void shoppingOverlayShowsTheOfferOverThePartnersPage() {
        Screens.signIn();
        BackendApplication.answer("/masterdata/v4/affiliateapi/generateurl", "{\"clickoutId\":\"c-9\",\"redirectionDeepLink\":"
                + "\"garmefen://garmefen/affiliate?url=https%3A%2F%2Fpartner.example%2Foffer&offer_id=32&offer_title=Movie%20for%20two&overlay_type=popup\"}");
        BackendApplication.answer("/deals-new/v4/offer", DEAL);
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/affiliate?url=https%3A%2F%2Fpartner.example%2Foffer")).getIntent();
        AffiliateActivity affiliate = Robolectric.buildActivity(AffiliateActivity.class, link).setup().get();
        // The app starts other services too; the overlay is the one for the partner's page.
        Intent start = Screens.waitFor(() -> {
            for (Intent started = shadowOf(affiliate).getNextStartedService(); started != null; started = shadowOf(affiliate).getNextStartedService()) {
                if (started.getComponent() != null && DealFloatingOverlayV2.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        assertEquals("32", start.getStringExtra("offer_id"));

        // The partner's page is open in the browser, in front.
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo browser = new ActivityManager.RunningAppProcessInfo("com.android.chrome", 2, new String[]{"com.android.chrome"});
        browser.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(browser));
        DealFloatingOverlayV2 overlay = Robolectric.buildService(DealFloatingOverlayV2.class, start).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(overlay.getSystemService(Context.WINDOW_SERVICE));
        // The bar is added over the other windows once the poll finds the browser in front.
        View bar = Screens.waitFor(() -> windows.getViews().stream().filter(v -> texts(v).contains("Movie for two")).findFirst().orElse(null));
        assertTrue(bar.isShown());
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("GET /deals-new/v4/offer?offer_id=32")));
    }

    @Test
    public void theOverlayStartedAgainListsTheStoresOffersOnce() {
        Screens.signIn();
        String deal = DEAL.substring(0, DEAL.length() - 1) + ",\"deals_at_store\":{\"title\":\"More at City Cinemas\",\"layout_type\":1,\"data\":[{\"title\":\"Popcorn\"}]},"
                + "\"similar_deals\":{\"layout_type\":1,\"data\":[{\"title\":\"Nachos\"}]}}";
        BackendApplication.answer("/deals-new/v4/offer", deal);
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo browser = new ActivityManager.RunningAppProcessInfo("com.android.chrome", 2, new String[]{"com.android.chrome"});
        browser.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(browser));
        Intent start = new Intent(app, DealFloatingOverlayV2.class).putExtra("offer_id", "32").putExtra("offer_title", "Movie for two");
        org.robolectric.android.controller.ServiceController<DealFloatingOverlayV2> service = Robolectric.buildService(DealFloatingOverlayV2.class, start);
        ShadowWindowManagerImpl windows = Shadow.extract(service.create().startCommand(0, 1).get().getSystemService(Context.WINDOW_SERVICE));
        java.util.function.Function<String, View> window = text -> Screens.waitFor(() -> windows.getViews().stream().filter(v -> texts(v).contains(text)).findFirst().orElse(null));
        // The bar's "more offers" opens the panel.
        Runnable moreOffers = () -> Screens.waitFor(() -> windows.getViews().stream().<View>map(v -> v.findViewById(com.zalreto.directtalk.R.id.tz_overlay_redirect_cta))
                .filter(java.util.Objects::nonNull).findFirst().orElse(null)).performClick();
        moreOffers.run();
        window.apply("More at City Cinemas");

        // The partner's page is opened again: the overlay starts again and its panel lists the store's offers and the similar deals once.
        BackendApplication.answer("/deals-new/v4/offer", deal.replace("More at", "Now at"));
        service.startCommand(0, 2);
        moreOffers.run();
        android.view.ViewGroup sameStore = window.apply("Now at City Cinemas").findViewById(com.zalreto.directtalk.R.id.tz_same_store_deals_view);
        assertEquals(1, sameStore.getChildCount());
        assertEquals(1, ((android.view.ViewGroup) sameStore.getRootView().findViewById(com.zalreto.directtalk.R.id.tz_similar_deals_view)).getChildCount());
    }

    @Test
    public void nearbyDealAlertIsShownWhenTheUserStaysNearIt() throws Exception {
        Screens.signIn();
        UserLocation here = new UserLocation();
        here.lat = 12.97;
        here.lon = 77.59;
        UserManager.getInstance().saveLocation(here);
        long expiry = System.currentTimeMillis() + 24 * 3600 * 1000L;
        BackendApplication.answer("/deals/api/v3/advancedgeofences/allgeofences/", "[{\"id\":\"g1\",\"title\":\"Pizza Hub is near\","
                + "\"description\":\"Two pizzas for one\",\"deeplink\":\"garmefen://garmefen/deals/offer/31\",\"radius\":100,"
                + "\"expiry\":" + expiry + ",\"locations\":[{\"lat\":12.97,\"long\":77.59}]}]");
        // A location fix asks for a geofence sync; its alarm starts the sync, which fetches the geofences around the user.
        ZalretoApplication.getInstance().syncGeofenes();
        // (The app sets other alarms at its start too.)
        PendingIntent sync = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms().stream().map(alarm -> alarm.operation)
                .filter(operation -> operation != null && shadowOf(operation).isServiceIntent() && shadowOf(operation).getSavedIntent().getComponent()
                        .getClassName().equals(GeofenceSyncService.class.getName())).findFirst().get();
        Robolectric.buildIntentService(GeofenceSyncService.class, shadowOf(sync).getSavedIntent()).create().handleIntent();
        Screens.waitFor(() -> new GeofenceDatabase().getById("g1"));

        // Play services reports that the user stayed inside it; alerts go out by day only, so the test's day time is noon.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((12 - hour) * 3600 * 1000, "noon"));
        Geofence geofence = new Geofence.Builder().setRequestId("g1").setCircularRegion(12.97, 77.59, 100)
                .setExpirationDuration(3600000).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).setLoiteringDelay(1000).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        Intent dwell = new Intent(RuntimeEnvironment.getApplication(), GeofenceTransitionService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
        Robolectric.buildIntentService(GeofenceTransitionService.class, dwell).create().handleIntent();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification alert = Screens.waitFor(() -> shadowOf(notifications).getAllNotifications().isEmpty() ? null
                : shadowOf(notifications).getAllNotifications().get(0));
        assertEquals("Pizza Hub is near", String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(!new GeofenceDatabase().isActive("g1"));
    }

    @Test
    public void geofenceSyncWithoutALocationTriesAgainLater() {
        Screens.signIn();
        // No location is saved yet: the sync has nothing to ask for and sets its next run two hours on.
        Robolectric.buildIntentService(GeofenceSyncService.class,
                new Intent(RuntimeEnvironment.getApplication(), GeofenceSyncService.class)).create().handleIntent();
        long inAnHour = System.currentTimeMillis() + 3600 * 1000L;
        assertTrue(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation != null && shadowOf(alarm.operation).isServiceIntent()
                        && shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(GeofenceSyncService.class.getName())
                        && alarm.triggerAtTime > inAnHour));
    }

    @Test
    public void aDwellInAGeofenceNoLongerStoredShowsNoAlert() throws Exception {
        Screens.signIn();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((12 - hour) * 3600 * 1000, "noon"));
        Geofence geofence = new Geofence.Builder().setRequestId("g2").setCircularRegion(12.97, 77.59, 100)
                .setExpirationDuration(3600000).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).setLoiteringDelay(1000).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        Intent dwell = new Intent(RuntimeEnvironment.getApplication(), GeofenceTransitionService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
        Robolectric.buildIntentService(GeofenceTransitionService.class, dwell).create().handleIntent();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
