package com.zalreto.utilities.anaylser.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The SMS analyser: a received SMS schedules the read service, which fetches the sender rules,
 * sorts the inbox by them and uploads only the messages that a rule matches.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSortingTest {

    /** The phone's SMS inbox: a bank alert and a personal message. */
    public static class Inbox extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "address", "body", "date"});
            cursor.addRow(new Object[]{1L, "AX-HDFCBK", "Rs 500.00 debited from a/c XX1234", 1000L});
            cursor.addRow(new Object[]{2L, "+919800000000", "See you at 6", 2000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void receivedSmsIsSortedBySenderRulesAndMatchesAreUploaded() throws Exception {
        Screens.signIn();
        // The device holds a push registration, which the task scheduler needs.
        PreferenceStore.getInstance().putString("registration_id", "push-token-1");
        Robolectric.setupContentProvider(Inbox.class, "sms");
        BackendApplication.answer("handlers", "{\"version\":3,\"rules\":[{\"senders\":[\"HDFCBK\"],\"type\":\"debit\","
                + "\"patterns\":[{\"regex\":\"Rs ([0-9.]+) debited from a/c (\\\\w+)\",\"fields\":[\"amount\",\"account\"]}]}]}");
        Context context = RuntimeEnvironment.getApplication();

        new SmsReceiverBR().onReceive(context, new Intent("android.provider.Telephony.SMS_RECEIVED"));
        Intent task;
        do {
            task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("the read service is scheduled", task);
        } while (task.getComponent() == null || !SmsOneOfService.class.getName().equals(task.getComponent().getClassName()));
        Robolectric.buildService(SmsOneOfService.class, task).create().startCommand(0, 1);

        Screens.waitFor(() -> BackendApplication.requests.contains("POST /feed/mobileapp/v5/process") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /feed/mobileapp/v5/handlers/0"));
        RecordedRequest upload;
        do {
            upload = BackendApplication.server.takeRequest(5, TimeUnit.SECONDS);
        } while (!upload.getPath().endsWith("/process"));
        String body = upload.getBody().readUtf8();
        assertTrue(body, body.contains("\"sender\":\"AX-HDFCBK\"") && body.contains("\"amount\":\"500.00\"")
                && body.contains("\"account\":\"XX1234\"") && body.contains("\"type\":\"debit\""));
        assertEquals(body, -1, body.indexOf("+919800000000"));
    }
}
