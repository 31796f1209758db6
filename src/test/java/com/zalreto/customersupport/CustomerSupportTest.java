package com.zalreto.customersupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.customersupport.activities.CustomerSupportLandingActivity;
import com.zalreto.customersupport.activities.CustomerSupportListingActivity;
import com.zalreto.customersupport.activities.CustomerSupportWriteToUsActivity;
import com.zalreto.directtalk.R;

import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help from the side menu's link: pick a product, read an answer; or write to us. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest {

    private static CustomerSupportListingActivity helpCenter() {
        Screens.signIn();
        BackendApplication.answer("partners/category", "[{\"orderType\":3,\"title\":\"Cabs\",\"categoryId\":1}]");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport").getIntent();
        return Robolectric.buildActivity(CustomerSupportListingActivity.class, intent).setup().get();
    }

    private static void tap(Activity screen, String text) {
        View view = Screens.waitFor(() -> shown(screen.getWindow().getDecorView(), text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aProductsQuestionShowsItsAnswer() {
        CustomerSupportListingActivity listing = helpCenter();
        tap(listing, "Cabs");
        Intent next = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(CustomerSupportLandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("orderType", 0));

        BackendApplication.answer("faq/answer", "{\"answer\":{\"id\":\"11\",\"type\":\"text\",\"value\":\"Refunds take 5 days\"}}");
        BackendApplication.answer("support/faq", "{\"topics\":[{\"id\":\"11\",\"question\":\"Where is my refund?\",\"type\":0}],\"categoryName\":\"cabs\"}");
        CustomerSupportLandingActivity landing = Robolectric.buildActivity(CustomerSupportLandingActivity.class, next).setup().get();
        tap(landing, "Where is my refund?");
        Screens.waitFor(() -> shown(landing.getWindow().getDecorView(), "Refunds take 5 days"));
        assertEquals(true, BackendApplication.requests.contains("GET /customer-support/support/faq?ordertype=3"));
    }

    @Test
    public void anAnswerWithOnlyAWriteToUsLinkShowsTheLink() {
        CustomerSupportListingActivity listing = helpCenter();
        tap(listing, "Cabs");
        Intent next = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        BackendApplication.answer("faq/answer", "{\"faqCtaDTO\":[{\"type\":2,\"text\":\"Still stuck? Write to us\"}]}");
        BackendApplication.answer("support/faq", "{\"topics\":[{\"id\":\"11\",\"question\":\"Where is my refund?\",\"type\":0}],\"categoryName\":\"cabs\"}");
        CustomerSupportLandingActivity landing = Robolectric.buildActivity(CustomerSupportLandingActivity.class, next).setup().get();
        tap(landing, "Where is my refund?");
        Screens.waitFor(() -> shown(landing.getWindow().getDecorView(), "Still stuck? Write to us"));
    }

    @Test
    public void aQuestionAboutAnOrderListsTheOrdersWithoutPageInfo() {
        CustomerSupportListingActivity listing = helpCenter();
        tap(listing, "Cabs");
        Intent next = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        BackendApplication.answer("order/transactions/type", "{\"orders\":[{\"type\":3,\"id\":7,\"t1\":\"Cab to the airport\",\"ov\":250}]}");
        BackendApplication.answer("support/faq", "{\"topics\":[{\"id\":\"12\",\"question\":\"My driver overcharged\",\"type\":1}],\"categoryName\":\"cabs\"}");
        CustomerSupportLandingActivity landing = Robolectric.buildActivity(CustomerSupportLandingActivity.class, next).setup().get();
        tap(landing, "My driver overcharged");
        Screens.waitFor(() -> shown(landing.getWindow().getDecorView(), "Cab to the airport"));
    }

    @Test
    public void writeToUsRefusesABadEmailAndSendsTheMessage() {
        CustomerSupportListingActivity listing = helpCenter();
        tap(listing, listing.getString(R.string.tz_cust_product_others));
        Intent next = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(CustomerSupportWriteToUsActivity.class.getName(), next.getComponent().getClassName());
        CustomerSupportWriteToUsActivity form = Robolectric.buildActivity(CustomerSupportWriteToUsActivity.class, next).setup().get();

        ((EditText) form.findViewById(R.id.description_textinputedittext)).setText("My cab never came");
        ((EditText) form.findViewById(R.id.email_textinputedittext)).setText("asha@");
        form.findViewById(R.id.submit_button).performClick();
        assertFalse(BackendApplication.requests.stream().anyMatch(r -> r.contains("feedback/submit")));

        ((EditText) form.findViewById(R.id.email_textinputedittext)).setText("asha@example.com");
        form.findViewById(R.id.submit_button).performClick();
        assertNotNull(Screens.waitFor(() -> BackendApplication.requests.stream().filter(r -> r.startsWith("POST /customer-support/support/feedback/submit")).findFirst().orElse(null)));
        // The thanks dialog shows its Proceed, not the form's fields again.
        Dialog thanks = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        assertNull(thanks.findViewById(R.id.submit_button));
        assertEquals("Proceed", ((TextView) thanks.findViewById(R.id.proceed)).getText().toString());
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
