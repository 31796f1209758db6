package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.SdkDefaults;
import com.valvaro.zomato.ZomatoModule;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Phone verification by OTP, as the menu's proceed opens it for a user whose phone is not verified yet. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoPhoneVerificationTest {

    @Test
    public void theCodeSentToThePhoneVerifiesItAndReturnsToCheckout() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("verify_phone.xml", "<response><status>success</status>"
                + "<request_id>5</request_id><verification_code>4321</verification_code></response>");
        // As DeliveryMenuActivity.proceed builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity.class)
                .putExtra("PhoneVerificationFragment", true).putExtra("res_id", 42).putExtra("display_phone_no", false)
                .putExtra("country_isd_code", 91).putExtra("country_id", 1);
        Activity screen = Robolectric.buildActivity(PhoneVerificationActivity.class, intent).setup().get();
        assertTrue(Screens.visibleTexts(screen).contains("Verification"));

        EditText phone = (EditText) screen.findViewById(R.id.phone_number);
        Screens.assertOnScreen(phone);
        phone.setText("9876543210");
        Screens.assertOnScreen(screen.findViewById(R.id.action_button));
        screen.findViewById(R.id.action_button).performClick();
        EditText code = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return (EditText) screen.findViewById(R.id.verification_code);
        });
        String request = BackendApplication.requests.stream()
                .filter(r -> r.startsWith("POST /v2/order/number_verification/verify_phone.xml")).findFirst().orElse(null);
        assertTrue(String.valueOf(BackendApplication.requests), request != null);

        code.setText("4321");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("phone_verification_complete", false));
        assertTrue(AppPreferences.getPreferences().getBoolean("is_phone_verified", false));
        assertEquals("9876543210", AppPreferences.getPreferences().getString("phone", ""));
    }
}
