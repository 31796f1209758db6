package com.zalreto.ui.referral.myearnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreto.directtalk.R;
import org.robolectric.shadows.ShadowDialog;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Referral: my earnings, loaded from the referral list and shown with the friends who joined. */
@RunWith(RobolectricTestRunner.class)
public class MyEarningsTest {

    @Test
    public void myEarningsShowsTheAmountEarnedFromReferrals() {
        Screens.signIn();
        BackendApplication.answer("referral/central/list", "{\"headerText\":\"You earned\",\"earningText\":\"From 1 friend\","
                + "\"earning\":\"Rs 50\",\"footerText\":\"Invite more friends\","
                + "\"friendList\":[{\"mobileNo\":\"98xxxxxx10\",\"amount\":\"50\",\"message\":\"Joined\",\"status\":1}]}");

        // As the referral link's screen starts it.
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEarningsActivity.class)).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Rs 50") ? true : null);
        assertTrue(Screens.visibleTexts(activity).contains("Invite more friends"));
        assertTrue(BackendApplication.requests.contains("GET /mobileapp/v4/referral/central/list"));
    }

    /** The phone's contacts: the picked one's number is a plain ten digits that begin with 91. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"91234 56789"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theCheckerTakesAPickedContactsWholeNumber() {
        Screens.signIn();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEarningsActivity.class).putExtra("checker", true)).setup().get();
        Dialog checker = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        EditText phone = checker.findViewById(R.id.phone_number_auto_complete_text_view);
        Screens.assertOnScreen(phone);
        // A tap on the text is for typing; a tap on the right-hand contacts icon opens the contact picker.
        tap(phone, phone.getWidth() / 2f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(phone, phone.getWidth() - phone.getCompoundDrawables()[2].getBounds().width() / 2f);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, picker.getType());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("9123456789", phone.getText().toString());
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
        }
    }

    @Test
    public void theCheckerTakesANumberAndShowsItsStatus() throws InterruptedException {
        Screens.signIn();
        BackendApplication.answer("referral/central/status/9876543210", "{\"pri_text\":\"Ravi has joined\",\"sec_text\":\"Rs 50 on its way\",\"status\":1}");
        // As the referral link with ?checker= starts it.
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEarningsActivity.class).putExtra("checker", true)).setup().get();
        Dialog checker = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        EditText phone = checker.findViewById(R.id.phone_number_auto_complete_text_view);
        View check = checker.findViewById(R.id.check_button);
        check.performClick();
        assertEquals(false, BackendApplication.requests.stream().anyMatch(r -> r.contains("central/status")));

        phone.setText("9876543210");
        Thread.sleep(1100); // past the button's double-tap guard
        check.performClick();
        Screens.waitFor(() -> checker.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("Ravi has joined", ((TextView) checker.findViewById(R.id.primary_text)).getText().toString());
        assertTrue(BackendApplication.requests.contains("GET /mobileapp/v4/referral/central/status/9876543210"));
    }
}
