package com.zalreto.activity.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zalreto.Screens;
import com.zalreto.activity.company.ChatWebviewDisplayActivity;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The about screen, as the side menu opens it: it shows the version, the terms and the privacy policy open in the in-app web page, and a social icon its page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void showsTheVersionAndOpensTheTerms() {
        Screens.signIn();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.visibleTexts(about).stream().anyMatch(t -> t.contains("5.6.3")));

        about.findViewById(R.id.terms_conditions).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ChatWebviewDisplayActivity.class.getName(), next.getComponent().getClassName());
        ChatWebviewDisplayActivity page = Robolectric.buildActivity(ChatWebviewDisplayActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webview1);
        assertEquals("https://www.sample-site.example/termsandconditions", shadowOf(web).getLastLoadedUrl());
        View privacy = about.findViewById(R.id.privacy_policy);
        Screens.assertOnScreen(privacy);
        privacy.performClick();
        assertEquals("https://www.sample-site.example/privacypolicy", shadowOf(about).getNextStartedActivity().getStringExtra("web_url"));

        View youtube = about.findViewById(R.id.youtube_image);
        Screens.assertOnScreen(youtube);
        youtube.performClick();
        Intent channel = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals(about.getString(R.string.tz_link_youtube_garmefen), channel.getDataString());
    }
}
