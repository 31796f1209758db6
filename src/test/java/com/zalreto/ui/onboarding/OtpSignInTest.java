package com.zalreto.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalreto.BackendApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;

/** Signing in from the launcher: the mobile number, then the OTP that arrives by SMS, then home. */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {

    /** GSM 7-bit packing of plain ASCII letters, digits and spaces. */
    private static byte[] pack(String text) {
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0, bit = 0; i < text.length(); i++) {
            for (int b = 0; b < 7; b++, bit++) {
                if ((text.charAt(i) >> b & 1) != 0) {
                    out[bit / 8] |= 1 << (bit % 8);
                }
            }
        }
        return out;
    }

    /** An SMS-DELIVER PDU from an alphanumeric sender, as the phone hands it to SMS receivers. */
    private static byte[] sms(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0); // alphanumeric address
        pdu.write(pack(sender), 0, pack(sender).length);
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit text
        pdu.write(new byte[] {0x62, 0x21, 0x31, 0x00, 0x00, 0x00, 0x00}, 0, 7);
        pdu.write(body.length());
        pdu.write(pack(body), 0, pack(body).length);
        return pdu.toByteArray();
    }

    @Test
    public void otpFromTheSmsSignsInAndOpensHome() {
        // A fresh install: the launcher leads to sign-in.
        BackendApplication.answer("/mobileapp/v4/otp.json", "\"sent\"");
        BackendApplication.answer("/mobileapp/v4/signup.json", "{\"accessCode\":\"code-1\",\"data\":{\"user\":{\"name\":\"Asha\","
                + "\"mobile\":\"9800000001\"},\"newUser\":true}}");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent toOnboarding = shadowOf(Robolectric.buildActivity(LandingActivity.class, launch).create().get()).getNextStartedActivity();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, toOnboarding).setup().get();

        EditText mobile = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> (EditText) onboarding.findViewById(R.id.mobile_number)));
        mobile.setText("9800000001");
        onboarding.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /mobileapp/v4/otp.json") ? true : null);

        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
        received.putExtra("pdus", new Object[] {sms("VM-VALVRO", "4821 is your OTP")});
        onboarding.sendBroadcast(received, Manifest.permission.BROADCAST_SMS);

        Intent next = Screens.waitFor(() -> shadowOf(onboarding).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /mobileapp/v4/signup.json")));
        assertEquals("9800000001", UserManager.getInstance().getUserInfo().getMobileNumber());
    }

    @Test
    public void aServerErrorOnTheSmsOtpOpensTheOtpEntry() {
        BackendApplication.answer("/mobileapp/v4/otp.json", "\"sent\"");
        BackendApplication.answer("/mobileapp/v4/signup.json", new MockResponse().setResponseCode(500));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent toOnboarding = shadowOf(Robolectric.buildActivity(LandingActivity.class, launch).create().get()).getNextStartedActivity();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, toOnboarding).setup().get();
        EditText mobile = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> (EditText) onboarding.findViewById(R.id.mobile_number)));
        mobile.setText("9800000001");
        onboarding.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /mobileapp/v4/otp.json") ? true : null);

        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
        received.putExtra("pdus", new Object[] {sms("VM-VALVRO", "4821 is your OTP")});
        onboarding.sendBroadcast(received, Manifest.permission.BROADCAST_SMS);

        // The sign-up fails: the user can type the OTP instead of waiting on the verifying screen.
        EditText otp = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> (EditText) onboarding.findViewById(R.id.ed_otp)));
        assertTrue(otp.isShown());
    }

    @Test
    public void typingTheOtpKeyByKeyAsksTheServerOnceAtFourDigits() {
        BackendApplication.answer("/mobileapp/v4/otp.json", "\"sent\"");
        BackendApplication.answer("/mobileapp/v4/signup.json", new MockResponse().setResponseCode(500));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent toOnboarding = shadowOf(Robolectric.buildActivity(LandingActivity.class, launch).create().get()).getNextStartedActivity();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, toOnboarding).setup().get();
        EditText mobile = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> (EditText) onboarding.findViewById(R.id.mobile_number)));
        mobile.setText("9800000001");
        onboarding.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /mobileapp/v4/otp.json") ? true : null);
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
        received.putExtra("pdus", new Object[] {sms("VM-VALVRO", "4821 is your OTP")});
        onboarding.sendBroadcast(received, Manifest.permission.BROADCAST_SMS);
        EditText otp = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> (EditText) onboarding.findViewById(R.id.ed_otp)));

        // One sign-up for the SMS, one when the fourth digit is typed, none for the fifth and sixth.
        for (char digit : "482135".toCharArray()) {
            otp.append(String.valueOf(digit));
        }
        long until = System.currentTimeMillis() + 2000;
        Screens.waitFor(() -> System.currentTimeMillis() > until ? true : null);
        assertEquals(2, BackendApplication.requests.stream().filter(r -> r.startsWith("POST /mobileapp/v4/signup.json")).count());
    }

    @Test
    public void turningThePhoneWhileWhyTheNumberIsOpenStaysOnSignIn() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent toOnboarding = shadowOf(Robolectric.buildActivity(LandingActivity.class, launch).create().get()).getNextStartedActivity();
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, toOnboarding).setup().visible();
        View why = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> controller.get().findViewById(R.id.why_txt)));
        Screens.assertOnScreen(why);
        why.performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        EditText mobile = Screens.waitFor(() -> com.zalreto.landing.HomeMenuTest.frame(() -> (EditText) controller.get().findViewById(R.id.mobile_number)));
        assertTrue(mobile.isShown());
    }
}
