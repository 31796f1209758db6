/*
 * Bottom-anchored screen listing the plans handed over by SubscriptionCenterActivity. It unwraps
 * them from the intent, reports the count and ids, shows either the list or a no-plans view, and
 * forwards row taps to PlanSelectAction. Analytics comes from the center's cached component when
 * one is stored, and otherwise from a fresh SubscriptionAnalyticsTracker. The back button and the
 * back key both spin the back button and finish with a slide-out-bottom transition.
 */
package com.valvaro.subscription.landing.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.SubscriptionAnalyticsTracker;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;
import com.valvaro.subscription.landing.plan.PlansAdapter;
import com.valvaro.subscription.models.Plans;

import org.parceler.Parcels;

public class SubscriptionPlanListingActivity extends AppBaseActivity {

    public static final String EXTRA_PLANS = "plans";

    /**
     * Null when the intent carries no plans extra; every use below checks for that first.
     */
    private Plans plans;

    private RecyclerView recyclerView;

    /**
     * Package-visible so PlanListingBackAction can animate it.
     */
    View backButton;

    private TextView titleView;

    @javax.inject.Inject
    EventSender analytics;

    private PlansAdapter planAdapter;
    private View noPlansView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first because analytics is used later in this method.
        injectDependencies();
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        plans = (Plans) Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PLANS));
        setContentView(R.layout.tz_activity_plan_listing);
        // Reports the plan count and the list of ids. A missing list is reported as zero plans
        // with no ids.
        int planCount = plans != null && plans.data != null ? plans.data.size() : 0;
        // For ids "a" and "b" this sends "2" and "a,b,"; with no plans it sends "0" and an empty
        // string.
        analytics.send(5, String.valueOf(planCount), planCount > 0 ? buildPlanIds(plans) : "");
        // initViews must run before bindActions and setPageTitle, which use backButton,
        // planAdapter and titleView.
        initViews();
        bindActions();
        setPageTitle();
    }

    private void setPageTitle() {
        // Without plans or a title, the layout's own title text stays.
        if (plans == null || TextUtils.isEmpty(plans.planTitle)) {
            return;
        }
        titleView.setText(plans.planTitle);
    }

    private void bindActions() {
        // Back-button taps are throttled before PlanListingBackAction runs; both subscriptions go
        // into the inherited subscriptions2 collection.
        subscriptions2.add(ViewObservables
                .throttledClicks(backButton)
                .subscribe(PlanListingBackAction.create(this), PlanListingErrorLogAction.getInstance()));
        if (planAdapter != null) {
            subscriptions2.add(planAdapter
                    .clicks
                    .subscribe(PlanSelectAction.create(this), PlanListingLoadErrorLogAction.getInstance()));
        }
    }

    private void animateBackAndFinish(View target) {
        // Same animation and transition as PlanListingBackAction, applied to the given view.
        target.animate().rotationBy(180).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(R.anim.tz_fade_in, R.anim.tz_slide_out_bottom);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.tz_plan_listing_recycler_view);
        backButton = findViewById(R.id.tz_plan_listing_navigation_back);
        titleView = (TextView) findViewById(R.id.tz_plan_listing_page_title);
        noPlansView = findViewById(R.id.tz_no_plans_view);
        // The list shows only when there is at least one plan; otherwise the no-plans view takes
        // its place.
        boolean hasData = plans != null && plans.data != null && plans.data.size() > 0;
        noPlansView.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With no plans the adapter stays null, and bindActions skips planAdapter.clicks.
        if (plans != null) {
            // An adapter is built whenever plans exists, even if its data list is empty or null.
            planAdapter = new PlansAdapter(plans.data);
            recyclerView.setAdapter(planAdapter);
        }
    }

    private void injectDependencies() {
        SubscriptionCenterComponent component = ZalretoApplication
                .getInstance()
                .injector
                .get(SubscriptionCenterComponent.class);
        // Reads the component the center activity stores; if it was released or never stored, a
        // plain SubscriptionAnalyticsTracker is used instead.
        if (component == null) {
            analytics = new SubscriptionAnalyticsTracker();
        } else {
            component.inject(this);
        }
    }

    private String buildPlanIds(Plans plans) {
        StringBuilder planIds = new StringBuilder();
        for (Plans.Data data : plans.data) {
            // Each id is followed by a comma, including the last one.
            planIds.append(data.planId).append(",");
        }
        return planIds.toString();
    }

    @Override
    public void onBackPressed() {
        // The back key runs the same spin-then-finish as the back button, so the screen closes
        // only after the 200 ms animation.
        animateBackAndFinish(backButton);
    }
}
