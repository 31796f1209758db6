package com.zalreto.activity.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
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

/** A company's page, as a home tile opens it: its menu is listed and an entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest {

    @Test
    public void theCompanyMenuIsListedAndAnEntryOpensItsScreen() {
        Screens.signIn();
        BackendApplication.answer("tilemenus/laundry", "{\"tile_Name\":\"laundry\",\"action_menus\":["
                + "{\"id\":1,\"title\":\"Track my order\",\"action\":\"laundry_status\"}]}");
        // The extras that the home screen's tile (GridItemViewHolder) gives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyActionMenuActivity.class);
        intent.putExtra("company_id", 6388);
        intent.putExtra("company_name", "Laundry");
        intent.putExtra("grid_item_clicked", true);
        intent.putExtra("grid_type", "laundry");
        CompanyActionMenuActivity page = Robolectric.buildActivity(CompanyActionMenuActivity.class, intent).setup().get();

        View row = Screens.waitFor(() -> shown(page.getWindow().getDecorView(), "Track my order"));
        android.widget.ListView list = page.findViewById(com.zalreto.directtalk.R.id.companyQuestionslist);
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UserTransactionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6388, next.getIntExtra("company_id", 0));
        assertEquals("laundry_status", next.getStringExtra("action_type"));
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
