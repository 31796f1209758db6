package com.zalreto.activity.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zalreto.Screens;
import com.zalreto.activity.init.AboutUsActivity;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web chat screen, as the About screen's links open it: it loads the page in its web view, and
 * its "open in browser" row hands the page to a browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @Test
    public void aLinkOpensTheChatScreenWhichLoadsThePage() {
        Screens.signIn();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
        about.findViewById(R.id.valvaro_credits_link).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatWebviewDisplayActivity.class.getName(), next.getComponent().getClassName());
        ChatWebviewDisplayActivity chat = Robolectric.buildActivity(ChatWebviewDisplayActivity.class, next).setup().get();
        WebView page = (WebView) chat.findViewById(R.id.webview1);
        assertEquals("https://www.sample-app.example/credits", shadowOf(page).getLastLoadedUrl());

        chat.findViewById(R.id.url).performClick();
        Intent browser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.sample-app.example/credits", browser.getDataString());
    }
}
