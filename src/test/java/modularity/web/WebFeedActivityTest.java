package modularity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A web page inside the app: the page that a "web" link names, with the app's JavaScript bridges. */
@RunWith(RobolectricTestRunner.class)
public class WebFeedActivityTest {

    @Test
    public void webLinkOpensThePageWithItsBridgesAndThePageSetsTheTitle() {
        Screens.signIn();
        String page = BackendApplication.server.url("/feed/offers/page").toString();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/web?title=Offers&url=" + Uri.encode(page)).getIntent();
        assertEquals(WebFeedActivity.class.getName(), intent.getComponent().getClassName());
        WebFeedActivity screen = Robolectric.buildActivity(WebFeedActivity.class, intent).setup().get();

        ShadowWebView web = shadowOf(screen.webView);
        assertEquals(page, web.getLastLoadedUrl());
        assertEquals("Offers", screen.getSupportActionBar().getTitle());
        assertTrue(web.getJavascriptInterface("datacard") instanceof DataCardBridge);
        assertTrue(web.getJavascriptInterface("vservwallet") instanceof WalletBridge);
        assertTrue(web.getJavascriptInterface("Analytics") instanceof AnalyticsBridge);

        ((WebJsBridge) web.getJavascriptInterface("Android")).setTitle("Weekend offers");
        ShadowLooper.idleMainLooper();
        assertEquals("Weekend offers", screen.getSupportActionBar().getTitle());
    }
}
