package com.zalreto.activity.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.form.FormActivity;
import com.zalreto.activity.orders.laundry.OrderReviewActivity;
import com.zalreto.activity.user.UserTransactionsActivity;

import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A company's page, as a home tile opens it: its menu is listed and an entry opens its screen (the laundry's orders, whose order opens its progress, which calls the laundry; a form). */
@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest {

    @Test
    public void theCompanyMenuIsListedAndAnEntryOpensItsScreen() {
        Screens.signIn();
        BackendApplication.answer("tilemenus/laundry", "{\"tile_Name\":\"laundry\",\"action_menus\":["
                + "{\"id\":1,\"title\":\"Track my order\",\"action\":\"laundry_status\"},{\"id\":2,\"title\":\"Buy a laptop\",\"action\":\"buytech_form\"}]}");
        BackendApplication.answer("order/transactions", "{\"orders\":[{\"id\":81,\"ov\":120,\"ovs\":\"120\",\"dt\":1700000000000,\"type\":5,"
                + "\"st\":0,\"t1\":\"Laundry 6 pieces\"}],\"pageMetaDataDTO\":{\"totalElements\":1,\"totalPages\":1,\"size\":10}}");
        BackendApplication.answer("checkout/v4/orders/81", "{\"transactionId\":\"TX81\",\"status\":\"Order Placed\",\"bookingTime\":1700000000000,"
                + "\"vendor\":{\"name\":\"Fresh Wash\",\"phone\":\"9800000002\"},\"billingAddress\":{\"addressId\":4}}");
        // The extras that the home screen's tile (GridItemViewHolder) gives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyActionMenuActivity.class);
        intent.putExtra("company_id", 6388);
        intent.putExtra("company_name", "Laundry");
        intent.putExtra("grid_item_clicked", true);
        intent.putExtra("grid_type", "laundry");
        CompanyActionMenuActivity page = Robolectric.buildActivity(CompanyActionMenuActivity.class, intent).setup().get();

        tapEntry(page, "Track my order");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UserTransactionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6388, next.getIntExtra("company_id", 0));
        assertEquals("laundry_status", next.getStringExtra("action_type"));

        // The laundry's order opens its progress, under its title.
        UserTransactionsActivity orders = Robolectric.buildActivity(UserTransactionsActivity.class, next).setup().get();
        View row = Screens.waitFor(() -> shown(orders.getWindow().getDecorView(), "Laundry 6 pieces"));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderReviewActivity progress = Robolectric.buildActivity(OrderReviewActivity.class, review).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(progress).contains("Fresh Wash") ? true : null);
        assertEquals("Order Details", Screens.visibleTexts(progress).get(0));
        View call = progress.findViewById(com.zalreto.directtalk.R.id.call_laundry_vendor);
        Screens.assertOnScreen(call);
        call.performClick();
        Intent dial = shadowOf(progress).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000002", dial.getDataString());

        // A form entry opens the form under the entry's title.
        tapEntry(page, "Buy a laptop");
        Intent form = shadowOf(page).getNextStartedActivity();
        FormActivity formScreen = Robolectric.buildActivity(FormActivity.class, form).setup().get();
        assertEquals("Buy a laptop", Screens.visibleTexts(formScreen).get(0));
    }

    private static void tapEntry(CompanyActionMenuActivity page, String title) {
        View row = Screens.waitFor(() -> shown(page.getWindow().getDecorView(), title));
        android.widget.ListView list = page.findViewById(com.zalreto.directtalk.R.id.companyQuestionslist);
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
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
}
