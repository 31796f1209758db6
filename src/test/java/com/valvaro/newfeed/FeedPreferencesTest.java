package com.valvaro.newfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.feed.R;
import com.valvaro.newfeed.notification.FeedNotificationPreferenceActivity;
import com.valvaro.newfeed.preference.FeedPreferenceActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The feed preferences: the user's preferences from the backend, and a tapped one saved. */
@RunWith(RobolectricTestRunner.class)
public class FeedPreferencesTest {

    @Test
    public void aFeedPreferenceTappedIsSavedWithTheBackend() {
        BackendApplication.answer("/feed/mobileapp/v4/user/preferences",
                "[{\"id\":1001,\"name\":\"Cricket scores\",\"state\":0,\"hasChild\":0,\"canUpdate\":1,\"categoryId\":12}]");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/feedpreference").getIntent();
        assertEquals(FeedPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        FeedPreferenceActivity screen = Robolectric.buildActivity(FeedPreferenceActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("Cricket scores") ? true : null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.preference_list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertNull(row.findViewById(R.id.pref_category_switch)); // a preference row, not the header's switch
        row.performClick();

        Screens.waitFor(() -> BackendApplication.requests.contains("POST /feed/mobileapp/v4/preferences") ? true : null);
    }

    @Test
    public void openingASubLevelKeepsTheDataCardTheUserTurnedOn() {
        BackendApplication.answer("/feed/mobileapp/v4/user/preferences/1002",
                "[{\"id\":2001,\"name\":\"Sports news\",\"state\":1,\"hasChild\":0,\"canUpdate\":1,\"parentId\":1002}]");
        BackendApplication.answer("/feed/mobileapp/v4/user/preferences",
                "[{\"id\":1017,\"name\":\"Data balance\",\"state\":1,\"hasChild\":0,\"canUpdate\":1},"
                + "{\"id\":1002,\"name\":\"News\",\"state\":1,\"hasChild\":1,\"canUpdate\":0,\"parentId\":0}]");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/feedpreference").getIntent();
        FeedPreferenceActivity screen = Robolectric.buildActivity(FeedPreferenceActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("News") ? true : null);
        assertTrue(DataCardPrefs.getInstance().isDataCardEnabled());

        View news = ((RecyclerView) screen.findViewById(R.id.preference_list)).findViewHolderForAdapterPosition(1).itemView;
        Screens.assertOnScreen(news);
        news.performClick();

        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("Sports news") ? true : null);
        assertTrue(DataCardPrefs.getInstance().isDataCardEnabled());
    }

    @Test
    public void theNotificationPreferencesShowOnceAfterTheScreenTurns() {
        BackendApplication.answer("/feed/mobileapp/v4/user/preferences",
                "[{\"id\":1001,\"name\":\"Cricket scores\",\"state\":0,\"hasChild\":0,\"canUpdate\":1,\"categoryId\":12}]");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference").getIntent();
        assertEquals(FeedNotificationPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FeedNotificationPreferenceActivity> controller =
                Robolectric.buildActivity(FeedNotificationPreferenceActivity.class, intent).setup();
        controller.recreate(); // the device turned

        FeedNotificationPreferenceActivity screen = controller.get();
        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("Cricket scores") ? true : null);
        assertEquals(1, Collections.frequency(Screens.visibleTexts(screen), "Cricket scores"));
    }
}
