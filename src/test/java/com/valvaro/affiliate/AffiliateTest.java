package com.valvaro.affiliate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.valvaro.affiliate.affiliate.activity.AffiliateActivity;
import com.valvaro.affiliate.financialservices.activities.FinancialServicesListActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import modularity.web.WebFeedActivity;

/** Partner offers and financial-product leads, opened by the app's own links. */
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

    @Test
    public void financialProductsAreListed() {
        Screens.signIn();
        BackendApplication.answer("/leadgen/listing", "{\"title\":\"Credit cards\",\"listing\":[{\"itemId\":4,"
                + "\"title\":\"Cashback card\",\"description\":\"5% back on bills\",\"deeplink\":\"garmefen://garmefen/finservices?id=4\"}]}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/finservices?id=3")).getIntent();
        assertEquals(FinancialServicesListActivity.class.getName(), intent.getComponent().getClassName());
        FinancialServicesListActivity list = Robolectric.buildActivity(FinancialServicesListActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(list).contains("Cashback card") ? true : null);
        assertTrue(Screens.visibleTexts(list).contains("Credit cards"));
    }
}
