package com.zalreto.activity.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zalreto.Screens;
import com.zalreto.activity.company.CompanyActionMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening a feature from a link, as Android hands a garmefen:// link to DeeplinkHandlerActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Intent open(String link) {
        Screens.signIn();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        DeeplinkHandlerActivity handler = Robolectric.buildActivity(DeeplinkHandlerActivity.class, view).setup().get();
        assertTrue(handler.isFinishing());
        return shadowOf(handler).getNextStartedActivity();
    }

    @Test
    public void tileLinkOpensTheCompanyScreenOfItsGrid() {
        Intent next = open("garmefen://garmefen/laundry/order?src=tile");
        assertEquals(CompanyActionMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("laundry", next.getStringExtra("grid_type"));
        assertEquals("order", next.getStringExtra("action_type"));
        assertEquals("tile", next.getStringExtra("src"));
    }
}
