package com.valvaro.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.subscription.activity.SubscriptionOrderReviewActivity;
import com.valvaro.subscription.dialog.SubscriptionOrderReviewDialog;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;
import com.valvaro.subscription.landing.activity.SubscriptionPlanListingActivity;
import com.valvaro.subscription.states.common.ViewBenefitsActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** Membership: the subscription center of a user without a plan; its benefits; buying a plan, whose review hands the order to payment. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    static final String NOT_SUBSCRIBED = "{\"state\":\"1\",\"data\":{"
            + "\"benefits\":[{\"title\":\"Free delivery\",\"subtitle\":\"On every food order\"}],"
            + "\"ctas\":[{\"cta_type\":2,\"cta_text\":\"View benefits\"},{\"cta_type\":7,\"cta_text\":\"View plans\"},{\"cta_type\":8,\"cta_text\":\"Become a member\"}],"
            + "\"plans\":{\"plan_title\":\"Pick a plan\",\"data\":[{\"plan_id\":\"P1\",\"plan_name\":\"Gold\",\"actual_price\":\"99\"}]}}}";

    private SubscriptionCenterActivity openCenter() {
        return openCenter(NOT_SUBSCRIBED);
    }

    private SubscriptionCenterActivity openCenter(String answer) {
        Screens.signIn();
        BackendApplication.answer("subscription/v1/subscriptionCenter", answer);
        // As the app's subscription link builds it.
        Intent intent = SubscriptionDeeplinkHandler.getSubscriptionCenterAction(Collections.singletonMap("source", "home")).getIntent();
        SubscriptionCenterActivity center = Robolectric.buildActivity(SubscriptionCenterActivity.class, intent).setup().get();
        Screens.waitFor(() -> center.findViewById(R.id.tz_non_subscribed_view_plans));
        ShadowLooper.idleMainLooper();
        return center;
    }

    @Test
    public void viewBenefitsOpensTheBenefitsOfTheMembership() {
        SubscriptionCenterActivity center = openCenter();
        center.findViewById(R.id.tz_non_subscribed_view_benefits).performClick();

        Intent benefits = Screens.waitFor(() -> shadowOf(center).getNextStartedActivity());
        assertEquals(ViewBenefitsActivity.class.getName(), benefits.getComponent().getClassName());
        ViewBenefitsActivity shown = Robolectric.buildActivity(ViewBenefitsActivity.class, benefits).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.visibleTexts(shown).toString(), Screens.visibleTexts(shown).contains("Free delivery"));
    }

    @Test
    public void viewBenefitsListsTheBenefitsAlsoWhenNoBecomeAMemberOfferComesWithThem() {
        SubscriptionCenterActivity center = openCenter("{\"state\":\"1\",\"data\":{"
                + "\"benefits\":[{\"title\":\"Free delivery\",\"subtitle\":\"On every food order\"},{\"title\":\"Cashback\",\"subtitle\":\"On every recharge\"}],"
                + "\"ctas\":[{\"cta_type\":2,\"cta_text\":\"View benefits\"},{\"cta_type\":7,\"cta_text\":\"View plans\"}]}}");
        center.findViewById(R.id.tz_non_subscribed_view_benefits).performClick();

        Intent benefits = Screens.waitFor(() -> shadowOf(center).getNextStartedActivity());
        ViewBenefitsActivity shown = Robolectric.buildActivity(ViewBenefitsActivity.class, benefits).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = Screens.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("Free delivery") && texts.contains("Cashback"));
    }

    @Test
    public void buyingAPlanReviewsTheOrderOfThePlanPicked() {
        SubscriptionCenterActivity center = openCenter();
        center.findViewById(R.id.tz_non_subscribed_view_plans).performClick();

        Intent plans = Screens.waitFor(() -> shadowOf(center).getNextStartedActivity());
        assertEquals(SubscriptionPlanListingActivity.class.getName(), plans.getComponent().getClassName());
        SubscriptionPlanListingActivity listing = Robolectric.buildActivity(SubscriptionPlanListingActivity.class, plans).setup().get();
        RecyclerView list = listing.findViewById(R.id.tz_plan_listing_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        Intent review = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(SubscriptionOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("P1", review.getStringExtra("planid"));

        BackendApplication.answer("subscription/v1/initiate", "{\"orderBO\":{\"order\":{\"orderId\":90,\"txnId\":\"T90\","
                + "\"cost\":{\"finalAmount\":99},\"paymentDetails\":{\"payableAmount\":99}}},\"categoryDataBO\":{\"levelName\":\"Gold\"}}");
        SubscriptionOrderReviewActivity order = Robolectric.buildActivity(SubscriptionOrderReviewActivity.class, review).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(order).contains("\u20b999.0") ? true : null);
        Screens.assertOnScreen(order.findViewById(R.id.tz_merged_pay_cta));
        order.findViewById(R.id.tz_merged_pay_cta).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(order).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(90L, payment.getLongExtra("order_id", 0));
    }

    @Test
    public void plansWithNoPlansOnOfferShowTheNoPlansView() {
        SubscriptionCenterActivity center = openCenter("{\"state\":\"1\",\"data\":{\"benefits\":[],"
                + "\"ctas\":[{\"cta_type\":7,\"cta_text\":\"View plans\"}]}}");
        center.findViewById(R.id.tz_non_subscribed_view_plans).performClick();

        Intent plans = Screens.waitFor(() -> shadowOf(center).getNextStartedActivity());
        SubscriptionPlanListingActivity listing = Robolectric.buildActivity(SubscriptionPlanListingActivity.class, plans).setup().get();
        assertEquals(View.VISIBLE, listing.findViewById(R.id.tz_no_plans_view).getVisibility());
    }

    @Test
    public void payingStartsEvenWhenTheOrderCarriesNoPlanDetails() {
        Screens.signIn();
        BackendApplication.answer("subscription/v1/initiate", "{\"orderBO\":{\"order\":{\"orderId\":91,\"txnId\":\"T91\","
                + "\"cost\":{\"finalAmount\":99},\"paymentDetails\":{\"payableAmount\":99}}}}");
        Intent review = SubscriptionDeeplinkHandler.getOrderReviewAction(Collections.singletonMap("planid", "P1")).getIntent();
        SubscriptionOrderReviewActivity order = Robolectric.buildActivity(SubscriptionOrderReviewActivity.class, review).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(order).contains("\u20b999.0") ? true : null);
        order.findViewById(R.id.tz_merged_pay_cta).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(order).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(91L, payment.getLongExtra("order_id", 0));
    }

    @Test
    public void theAmountDetailsOpenEvenWhenTheOrderCarriesNoPlanDetails() {
        Screens.signIn();
        BackendApplication.answer("subscription/v1/initiate", "{\"orderBO\":{\"order\":{\"orderId\":92,\"txnId\":\"T92\",\"cost\":{\"finalAmount\":99},"
                + "\"priceBreakup\":{\"totalPayable\":99},\"finalPayable\":99,\"paymentDetails\":{\"payableAmount\":99}}}}");
        Intent review = SubscriptionDeeplinkHandler.getOrderReviewAction(Collections.singletonMap("planid", "P1")).getIntent();
        SubscriptionOrderReviewActivity order = Robolectric.buildActivity(SubscriptionOrderReviewActivity.class, review).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(order).contains("\u20b999.0") ? true : null);
        View details = order.findViewById(R.id.tz_merged_final_payable_amount_detail_view);
        Screens.assertOnScreen(details);
        details.performClick();
        Screens.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(SubscriptionOrderReviewDialog.TAG));
    }
}
