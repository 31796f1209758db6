package com.zalreto.authentication.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zalreto.Screens;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.authentication.support.AuthParamKeys;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/** Partner sign-in (OAuth token flow), with the Intent the cabs screen builds for a partner login. */
@RunWith(RobolectricTestRunner.class)
public class PartnerSignInTest {

    @Test
    public void partnerRedirectWithATokenReturnsIt() {
        Screens.signIn();
        HashMap<String, String> map = new HashMap<>();
        map.put(AuthParamKeys.CLIENT_ID, "client-1");
        map.put(AuthParamKeys.REDIRECT_URI, "https://app.example/callback");
        map.put(AuthParamKeys.OAUTH_URL, "https://partner.example/oauth2/authorize");
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AuthFlowFactory.create("token").getClass());
        login.putExtra("data", map);

        ImplicitAuth screen = Robolectric.buildActivity(ImplicitAuth.class, login).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.webv);
        String opened = shadowOf(web).getLastLoadedUrl();
        assertTrue(opened, opened.startsWith("https://partner.example/oauth2/authorize?"));
        assertTrue(opened, opened.contains("client_id=client-1") && opened.contains("response_type=token"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/callback#access_token=tok-9&expires_in=3600");
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("tok-9", shadowOf(screen).getResultIntent().getStringExtra(AuthParamKeys.ACCESS_TOKEN));
    }
}
