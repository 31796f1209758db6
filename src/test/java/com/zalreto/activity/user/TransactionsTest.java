package com.zalreto.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;

import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My transactions, as the side menu opens them: a bill payment is listed, and tapping it opens its details with its status, whose order details open; a cart order opens its summary. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    @Test
    public void anOrderIsListedAndOpensItsDetailsWithItsStatus() {
        Screens.signIn();
        BackendApplication.answer("order/transactions", "{\"orders\":[{\"id\":77,\"ov\":199,\"ovs\":\"199\",\"dt\":1700000000000,"
                + "\"type\":32,\"st\":1,\"t1\":\"Electricity bill 4417\"},{\"id\":78,\"ov\":99,\"ovs\":\"99\",\"dt\":1700000000000,"
                + "\"type\":32,\"st\":1,\"t1\":\"Water bill 5521\"},{\"id\":79,\"ov\":450,\"ovs\":\"450\",\"dt\":1700000000000,"
                + "\"type\":2,\"st\":2,\"t1\":\"Grocery order 3308\"}],\"pageMetaDataDTO\":{\"totalElements\":3,\"totalPages\":1,\"size\":10}}");
        BackendApplication.answer("checkout/v4/orders/79", "{\"id\":79,\"transactionId\":\"TX79\",\"orderDate\":1700000000000,"
                + "\"orderStatus\":\"COMPLETED\",\"pricing\":{\"orderValue\":450,\"payableValueAfterCoupon\":450},"
                + "\"orderLineItems\":[{\"id\":1,\"pricing\":{\"totalLineitemValue\":450},\"product\":{\"productName\":\"Rice 5 kg\"}}]}");
        BackendApplication.answer("order/summary", "{\"trnxId\":\"TX77\",\"type\":32,\"status\":1,\"date\":1700000000000,\"txn_type\":\"BUY\"}");
        UserTransactionsActivity orders = Robolectric.buildActivity(UserTransactionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTransactionsActivity.class)).setup().get();

        // The orders are on screen at once; the second bill is opened.
        Screens.waitFor(() -> shown(orders.getWindow().getDecorView(), "Electricity bill 4417"));
        rowOf(Screens.waitFor(() -> shown(orders.getWindow().getDecorView(), "Water bill 5521"))).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(78L, details.getLongExtra("order_id", 0));

        Class<? extends Activity> screen = classOf(details);
        Activity detailScreen = Robolectric.buildActivity(screen, details).setup().get();
        String failed = detailScreen.getString(R.string.tz_bill_pay_failed);
        Screens.waitFor(() -> frame(() -> Screens.visibleTexts(detailScreen).contains(failed) ? true : null));
        assertEquals(true, Screens.visibleTexts(detailScreen).contains("TX77"));

        // Its order details, below the window, are scrolled up and opened.
        BackendApplication.answer("order/details", "{\"service_provider\":\"City Power\"}");
        View more = detailScreen.findViewById(R.id.user_order_detail_expand_layout);
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        Screens.assertOnScreen(more);
        more.performClick();
        Screens.waitFor(() -> frame(() -> Screens.visibleTexts(detailScreen).contains("City Power") ? true : null));

        // An order of a kind without a screen of its own opens the cart order's summary, under its title.
        rowOf(Screens.waitFor(() -> shown(orders.getWindow().getDecorView(), "Grocery order 3308"))).performClick();
        Intent summary = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity summaryScreen = Robolectric.buildActivity(classOf(summary), summary).setup().get();
        Screens.waitFor(() -> frame(() -> Screens.visibleTexts(summaryScreen).contains("Rice 5 kg") ? true : null));
        assertEquals("Order Details", Screens.visibleTexts(summaryScreen).get(0));
    }

    @Test
    public void withNoCurrentOrdersAFailedOldOrdersLoadShowsNoTransactions() {
        Screens.signIn();
        BackendApplication.answer("isold=true", new MockResponse().setResponseCode(500));
        BackendApplication.answer("order/transactions", "{\"orders\":[],\"pageMetaDataDTO\":{\"totalElements\":0,\"totalPages\":0,\"size\":10}}");
        UserTransactionsActivity orders = Robolectric.buildActivity(UserTransactionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTransactionsActivity.class)).setup().get();

        String none = orders.getString(R.string.tz_no_trnx);
        Screens.waitFor(() -> frame(() -> Screens.visibleTexts(orders).contains(none) ? true : null));
    }

    private static View rowOf(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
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
