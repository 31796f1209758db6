package com.valvaro.affiliate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.valvaro.affiliate.affiliate.activity.AffiliateActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import modularity.web.WebFeedActivity;

/** Partner offers: the app's affiliate link asks the backend for the tracked partner link and opens it. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateTest {

    @Test
    public void partnerOfferOpensTheTrackedPartnerPage() {
        Screens.signIn();
        BackendApplication.answer("/masterdata/v4/affiliateapi/generateurl", "{\"clickoutId\":\"c-9\","
                + "\"redirectionDeepLink\":\"garmefen://garmefen/affiliate?openInWebView=true&url=https%3A%2F%2Fpartner.example%2Foffer%3Fclick%3Dc-9\"}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/affiliate?openInWebView=true"
                + "&url=https%3A%2F%2Fpartner.example%2Foffer")).getIntent();
        assertEquals(AffiliateActivity.class.getName(), intent.getComponent().getClassName());
        AffiliateActivity affiliate = Robolectric.buildActivity(AffiliateActivity.class, intent).setup().get();

        Intent partner = Screens.waitFor(() -> shadowOf(affiliate).getNextStartedActivity());
        assertTrue(BackendApplication.requests.contains("POST /masterdata/v4/affiliateapi/generateurl"));
        assertEquals(WebFeedActivity.class.getName(), partner.getComponent().getClassName());
        assertEquals("https://partner.example/offer?click=c-9", partner.getStringExtra("url"));
        assertTrue(affiliate.isFinishing());
    }
}
