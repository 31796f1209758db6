package com.zalreto.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved addresses, as the profile link opens them: the user's addresses are listed, the last row adds one. */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressesTest {

    @Test
    public void savedAddressesAreListedAndTheLastRowAddsOne() {
        Screens.signIn();
        BackendApplication.answer("customers/me/addresses", "{\"addresses\":[{\"id\":3,\"line1\":\"12 MG Road\","
                + "\"city\":\"Bengaluru\",\"zipcode\":\"560001\",\"tag\":\"home\"}]}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/user/address").getIntent();
        assertEquals(UserAddressListActivity.class.getName(), intent.getComponent().getClassName());
        UserAddressListActivity list = Robolectric.buildActivity(UserAddressListActivity.class, intent).setup().get();

        Screens.waitFor(() -> shown(list.getWindow().getDecorView(), "12 MG Road,\nBengaluru - 560001"));
        assertEquals(true, BackendApplication.requests.contains("GET /consumers/v1/customers/me/addresses/"));

        android.support.v7.widget.RecyclerView rows = list.findViewById(com.zalreto.directtalk.R.id.lv_user_address);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), add.getComponent().getClassName());
    }

    /** The visible view showing text, or null, after one frame has passed. */
    private static View shown(View root, String text) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
