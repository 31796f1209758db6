package com.valvaro.cabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.activity.user.UserConnectedAccountsActivity;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/**
 * Link a partner account: an unlinked Ola account opens the partner sign-in with the client of the
 * auth params, and the token it returns is sent to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerAccountLinkTest {

    @Test
    public void unlinkedPartnerSignsInAndTheTokenIsSent() {
        Screens.signIn();
        PreferenceStore.getInstance().putString("cabs_server_url", BackendApplication.server.url("/").toString());
        BackendApplication.answer("/account/auth/all", "{\"items\":[{\"provider\":\"ola\",\"name\":\"Ola\",\"status\":\"NOT_CONNECTED\"}]}");
        BackendApplication.answer("/cabs/cabauthparams", "{\"type\":\"ola\",\"client_id\":\"ola-client\",\"scope\":\"profile\","
                + "\"redirect_url\":\"https://app.example/ola\",\"oauth_url\":\"https://ola.example/oauth\"}");
        UserConnectedAccountsActivity accounts = Robolectric.buildActivity(UserConnectedAccountsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserConnectedAccountsActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) accounts.findViewById(R.id.rv_connected_accounts);
        Screens.waitFor(() -> list.getChildCount() > 0 ? list : null);
        assertTrue(Screens.visibleTexts(accounts).contains("Ola"));

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult signIn = Screens.waitFor(() -> shadowOf(accounts).getNextStartedActivityForResult());
        assertEquals(AuthFlowFactory.create("token").getClass().getName(), signIn.intent.getComponent().getClassName());
        assertEquals("ola-client", ((Map<?, ?>) signIn.intent.getSerializableExtra("data")).get("client_id"));

        shadowOf(accounts).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok-1"));
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /mobileapp/v4/account/auth") ? true : null);
    }
}
