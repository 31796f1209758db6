package com.zalreto.ui.offlinecabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.google.gson.Gson;
import com.valvaro.cabs.CabsActivity;
import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;

import okhttp3.mockwebserver.MockResponse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import modularity.cabs.CabsDataSyncManager;
import modularity.cabs.CabsDataSyncService;
import modularity.cabs.CabsDatabase;
import modularity.cabs.CabsSyncData;
import modularity.cabs.location.OfflineLocationPickerActivity;

/**
 * Book a cab offline by SMS: with the synced cab catalogue and SMS settings, the picked pickup goes
 * out as an SMS to the operator number, the cabs of the SMS reply (a few seconds later) are listed,
 * and the cab picked from the list is booked by SMS, its reply showing the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCabBookingTest {

    @Test
    public void theCabsLinkOpensTheOfflineScreenOnlyWhenItSaysOffline() {
        Screens.signIn();
        // The links that the home grid builds when the phone is offline and when it is online.
        assertEquals(OfflineCabsActivity.class.getName(), DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=true")
                .getIntent().getComponent().getClassName());
        assertEquals(CabsActivity.class.getName(), DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=false")
                .getIntent().getComponent().getClassName());
    }

    @Test
    public void pickupGoesOutBySmsAndTheReplyListsTheCabs() throws Exception {
        UserInfo user = Screens.signIn();
        user.setMobileNumber("9876543210");
        user.setChannelId("3f2a-77c1-90de-51b4");
        UserManager.getInstance().saveUserInfo(user);
        // The cab catalogue and SMS settings as the cab data sync stores them (its API has a fixed host).
        CabsSyncData synced = new Gson().fromJson("{\"products\":[{\"id\":\"11\",\"name\":\"Ola Mini\",\"type\":\"ola\","
                + "\"service_type\":\"cab\"},{\"id\":\"12\",\"name\":\"Uber Go\",\"type\":\"uber\",\"service_type\":\"cab\"}],\"mobile\":\"5676791\",\"keyword\":\"GRM\"}", CabsSyncData.class);
        new CabsDatabase().insertDataObservable(synced).toBlocking().first();
        PreferenceStore.getInstance().put("sms_operator_number", synced.mobileOperator);
        PreferenceStore.getInstance().put("sms_prefix", synced.smsPrefix);

        Context context = RuntimeEnvironment.getApplication();
        OfflineCabsActivity activity = Robolectric.buildActivity(OfflineCabsActivity.class,
                new Intent(context, OfflineCabsActivity.class)).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OfflineLocationPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(OfflineLocationPickerActivity.EXTRA_RESULT_TYPE, OfflineLocationPickerActivity.RESULT_ADDRESS)
                .putExtra(OfflineLocationPickerActivity.EXTRA_ADDRESS, "MG Road"));

        ShadowSmsManager.TextSmsParams sms = Screens.waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals("5676791", sms.getDestinationAddress());
        assertTrue(sms.getText(), sms.getText().startsWith("GRM ") && sms.getText().endsWith(" 9876543210"));

        // The replies come a few seconds after each request, well inside the wait the screens give them.
        reply(context, "AS|0|||MG Road$11|120|4|1.0$12|150|6|1.0");
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Uber Go") ? true : null);
        assertTrue(Screens.visibleTexts(activity).containsAll(java.util.Arrays.asList("Ola Mini", "₹ 120", "₹ 150")));

        android.support.v7.widget.RecyclerView list = activity.findViewById(com.zalreto.R.id.rv_cab_listing);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(com.zalreto.R.id.tv_cab_name);
            if ("Uber Go".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        android.view.View bookNow = Screens.waitFor(() -> activity.findViewById(com.zalreto.R.id.b_cab_book_now));
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Uber Go") ? true : null);
        bookNow.performClick();
        ShadowSmsManager.TextSmsParams booking = Screens.waitFor(() -> sms != shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams()
                ? shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() : null);
        assertTrue(CipherHelper.decrypt(booking.getText().split(" ")[1]).contains("$12|"));

        reply(context, "BS|5$CRN77|Ravi Kumar|KA01AB1234|Uber Go|4.7|9988776655");
        assertEquals(true, Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Ravi Kumar") ? true : null));
    }

    @Test
    public void aReplyWhoseHeaderEndsWithoutAnAddressStillGivesItsCabs() throws Exception {
        UserInfo user = Screens.signIn();
        user.setChannelId("3f2a-77c1-90de-51b4");
        UserManager.getInstance().saveUserInfo(user);
        // The operator found the pickup's point but no address for it: the header's last field is empty.
        AvailabilityResponseOK cabs = (AvailabilityResponseOK) CabMessageCodec.parseAvailability(
                CipherHelper.encrypt("AS|1|12.97|77.59|$11|120|4|1.0"));
        assertEquals(12.97, cabs.lat, 0);
        assertEquals(1, cabs.availabilityItems.size());
    }

    @Test
    public void aCabDataSyncThatFailsAsksToRunAgain() {
        Screens.signIn();
        BackendApplication.answer("offline/location/sync", new MockResponse().setResponseCode(503));
        CabsDataSyncService service = Robolectric.buildService(CabsDataSyncService.class).create().get();
        // The scheduler runs the task on its own thread and runs it again later on RESULT_RESCHEDULE.
        AtomicReference<Integer> result = new AtomicReference<>();
        new Thread(() -> result.set(service.onRunTask(new TaskParams(CabsDataSyncManager.SYNC_TAG, null)))).start();
        assertEquals(GcmNetworkManager.RESULT_RESCHEDULE, (int) Screens.waitFor(result::get));
    }

    static void reply(Context context, String text) {
        long at = System.currentTimeMillis() + 3000;
        Screens.waitFor(() -> System.currentTimeMillis() >= at ? true : null);
        context.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", pdus("VMVALVRO", CipherHelper.encrypt(text))));
    }

    /** The reply as a network delivers it: GSM SMS-DELIVER PDUs from an alphanumeric sender, UCS-2 text. */
    private static Object[] pdus(String sender, String text) {
        Object[] pdus = new Object[(text.length() + 69) / 70];
        for (int i = 0; i < pdus.length; i++) {
            byte[] body = text.substring(i * 70, Math.min(text.length(), i * 70 + 70)).getBytes(StandardCharsets.UTF_16BE);
            byte[] address = new byte[(sender.length() * 7 + 7) / 8];
            for (int c = 0; c < sender.length(); c++) {
                int bit = c * 7;
                address[bit / 8] |= (byte) (sender.charAt(c) << (bit % 8));
                if (bit % 8 > 1) {
                    address[bit / 8 + 1] |= (byte) (sender.charAt(c) >> (8 - bit % 8));
                }
            }
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(0x00);
            pdu.write(0x04);
            pdu.write((sender.length() * 7 + 3) / 4);
            pdu.write(0xD0);
            pdu.write(address, 0, address.length);
            pdu.write(0x00);
            pdu.write(0x08);
            pdu.write(new byte[]{0x62, 0x21, 0x31, 0x21, 0x00, 0x00, 0x00}, 0, 7);
            pdu.write(body.length);
            pdu.write(body, 0, body.length);
            pdus[i] = pdu.toByteArray();
        }
        return pdus;
    }
}
