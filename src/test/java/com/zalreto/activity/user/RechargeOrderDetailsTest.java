package com.zalreto.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.valvaro.recharge.activities.RechargeOrderDetailsActivity;

import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A recharge order in my transactions opens its details (the recharge order screen) with its transaction id. */
@RunWith(RobolectricTestRunner.class)
public class RechargeOrderDetailsTest {

    @Test
    public void aRechargeOrderOpensItsDetails() {
        Screens.signIn();
        BackendApplication.answer("order/transactions", "{\"orders\":[{\"id\":77,\"ov\":199,\"ovs\":\"199\",\"dt\":1700000000000,"
                + "\"type\":1,\"st\":1,\"t1\":\"Mobile recharge 98450\"}],\"pageMetaDataDTO\":{\"totalElements\":1,\"totalPages\":1,\"size\":10}}");
        BackendApplication.answer("order/summary", "{\"trnxId\":\"TX77\",\"type\":1,\"status\":1,\"date\":1700000000000,\"txn_type\":\"BUY\"}");
        UserTransactionsActivity orders = Robolectric.buildActivity(UserTransactionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTransactionsActivity.class)).setup().get();

        View row = Screens.waitFor(() -> shown(orders.getWindow().getDecorView(), "Mobile recharge 98450"));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(77L, details.getLongExtra("order_id", 0));

        Class<? extends Activity> screen = classOf(details);
        Activity detailScreen = Robolectric.buildActivity(screen, details).setup().get();
        assertEquals(RechargeOrderDetailsActivity.class, screen);
        Screens.waitFor(() -> frame(() -> Screens.visibleTexts(detailScreen).contains("TX77") ? true : null));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.contains("order/summary") && r.contains("77")));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(text)) {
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

    private static <T> T frame(java.util.function.Supplier<T> value) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return value.get();
    }
}
