package com.zalreto.tapzocash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.activity.transactions.recharge.AuditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cash wallet's history: the statement lists what was added to the wallet, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest {

    @Test
    public void theStatementListsTheWalletsEntries() {
        Screens.signIn();
        BackendApplication.answer("audit/history/1/0", "{\"metaData\":{\"totalCount\":2,\"offset\":0},\"audits\":[{\"pointsCredited\":500,"
                + "\"message\":\"Added to wallet\",\"orderId\":\"77\",\"transactionId\":\"T77\",\"creditType\":0,\"creditDate\":1700000000000},"
                + "{\"pointsCredited\":200,\"message\":\"Cashback\",\"orderId\":\"78\",\"transactionId\":\"T78\",\"creditType\":0,\"creditDate\":1700000100000}]}");

        // As the wallet's "view statement" button starts it.
        AuditActivity statement = Robolectric.buildActivity(AuditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditActivity.class)).setup().visible().get();
        assertNull(statement.findViewById(R.id.btn_positive)); // no dialog's Positive button on the statement
        Screens.assertOnScreen(statement.findViewById(R.id.recharge_button)); // Recharge now, at the foot

        List<String> rows = Screens.waitFor(() -> {
            List<String> texts = new ArrayList<>();
            for (RecyclerView list : lists(statement.getWindow().getDecorView(), new ArrayList<>())) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 2000);
                texts(list, texts);
            }
            return texts.contains("Added to wallet") ? texts : null;
        });
        assertTrue(rows.toString(), rows.contains("\u20b9500"));
        List<String> shown = Screens.visibleTexts(statement); // the loaded statement, without the error view's line
        assertTrue(shown.toString(), shown.contains("Cashback") && !shown.contains("Network error"));
        assertTrue(BackendApplication.requests.contains("GET /checkout/loyalty/v5/audit/history/1/0"));
    }

    @Test
    public void aStatementRowTappedOnItsBodyOpensItsOrder() {
        Screens.signIn();
        BackendApplication.answer("audit/history/1/0", "{\"metaData\":{\"totalCount\":2,\"offset\":0},\"audits\":[{\"pointsCredited\":500,"
                + "\"message\":\"Added to wallet\",\"orderId\":\"77\",\"transactionId\":\"T77\",\"orderType\":\"VALVARO_WALLET\",\"creditType\":0,\"creditDate\":1700000000000},"
                + "{\"pointsCredited\":200,\"message\":\"Cashback\",\"orderId\":\"78\",\"transactionId\":\"T78\",\"orderType\":\"RECHARGE\",\"creditType\":0,\"creditDate\":1700000100000}]}");
        AuditActivity statement = Robolectric.buildActivity(AuditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditActivity.class)).setup().visible().get();

        // The second row's body, the view that takes its tap, holds the row's texts; the list is scrolled to it.
        View body = Screens.waitFor(() -> {
            for (RecyclerView list : lists(statement.getWindow().getDecorView(), new ArrayList<>())) {
                if (list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
                    list.scrollToPosition(1);
                }
                for (int i = 0; i < list.getChildCount(); i++) {
                    View main = list.getChildAt(i).findViewById(R.id.item_main_layout);
                    List<String> texts = new ArrayList<>();
                    if (main != null && main.isShown()) {
                        texts(main, texts);
                    }
                    if (texts.contains("Cashback")) {
                        return main;
                    }
                }
            }
            return null;
        });
        body.requestRectangleOnScreen(new Rect(0, 0, body.getWidth(), body.getHeight()), true);
        Screens.assertOnScreen(body);
        List<String> texts = new ArrayList<>();
        texts(body, texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Cashback", "\u20b9200", "T78")));
        body.performClick();
        Intent order = shadowOf(statement).getNextStartedActivity();
        assertEquals(78L, order.getLongExtra("order_id", 0L));
        assertEquals("true", order.getStringExtra("my_transactions_flow"));
    }

    @Test
    public void reachingTheEndOfTheStatementLoadsTheEntriesThatFollow() {
        Screens.signIn();
        BackendApplication.answer("audit/history/1/0", "{\"metaData\":{\"totalCount\":4,\"offset\":0},\"audits\":[{\"pointsCredited\":500,"
                + "\"message\":\"Added to wallet\",\"orderId\":\"77\",\"transactionId\":\"T77\",\"creditType\":0,\"creditDate\":1700000000000},"
                + "{\"pointsCredited\":200,\"message\":\"Cashback\",\"orderId\":\"78\",\"transactionId\":\"T78\",\"creditType\":0,\"creditDate\":1700000100000}]}");
        BackendApplication.answer("audit/history/1/2", "{\"metaData\":{\"totalCount\":4,\"offset\":2},\"audits\":[{\"pointsCredited\":300,"
                + "\"message\":\"Refund\",\"orderId\":\"79\",\"transactionId\":\"T79\",\"creditType\":0,\"creditDate\":1700000200000}]}");
        AuditActivity statement = Robolectric.buildActivity(AuditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditActivity.class)).setup().visible().get();

        // The first two of four entries fit on the screen, so the list's end is reached: the third entry is asked for next.
        Screens.waitFor(() -> {
            for (RecyclerView list : lists(statement.getWindow().getDecorView(), new ArrayList<>())) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 2000);
            }
            return new ArrayList<>(BackendApplication.requests).stream().anyMatch(r -> r.contains("audit/history/1/") && !r.endsWith("/1/0")) ? true : null;
        });
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.contains("GET /checkout/loyalty/v5/audit/history/1/2"));
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.getId() == R.id.audit_orders) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
