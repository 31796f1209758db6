/*
 * Shows the benefits screen for a subscription. onCreate unwraps the model passed in the intent,
 * inflates the layout, sets up the toolbar, fills the call-to-action texts and the benefits list,
 * and then injects the event bus, key and tracker. The become-a-subscriber view is wired for
 * clicks only when the model has a cta; a click sends a tracking event and posts the model's plans
 * on the event bus.
 */
package com.valvaro.subscription.states.common;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ViewBenefitsActivity extends AppBaseActivity {


    private Toolbar toolbar;

    protected
    @Inject
    RxEventBus eventBus;
    protected
    @Inject
    EventKey<EventMessage> eventBusSubject;

    protected
    @Inject
    EventSender tracker;

    ViewBenefitsDataModel benefitsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unwrapped before bindViews, which reads cta and benefits from it.
        benefitsData = Parcels.unwrap(getIntent().getParcelableExtra("view_benefits_data"));
        setContentView(R.layout.tz_layout_view_benefits);
        bindViews();
        // Injection can follow bindViews because bindViews reads none of the injected fields; they
        // are used in onBecomeSubscriberClicked.
        ZalretoApplication.getInstance()
                .injector.get(SubscriptionCenterComponent.class).inject(this);
    }

    /**
     * The toolbar field must be set before this runs. The up indicator, typeface and elevation are
     * applied only when setSupportActionBar yields an action bar, and elevation only on API 21 and
     * above.
     */
    private void setupToolbar(@DrawableRes int navId) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(navId);

            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tz_subscription_toolbar);
        setupToolbar(R.drawable.tz_payments_auto_process_close_icon);
        TextView view = (TextView)findViewById(R.id.tz_view_plans_text);
        TextView subText = (TextView)findViewById(R.id.tz_view_plans_subtext);

        // Without a cta the two text views keep their layout content.
        if (benefitsData.cta != null) {
            ViewUtils.setTextOrVisibility(view, benefitsData.cta.ctaText, View.GONE);
            ViewUtils.setTextOrVisibility(subText, benefitsData.cta.ctaSubtext, View.GONE);
        }

        View becomeSubscriber = findViewById(R.id.tz_become_a_subscriber);
        // Without a cta the become-a-subscriber view is hidden and gets no click subscription;
        // with one, its clicks go to the listener built from this activity and the subscription is
        // added to subscriptions2.
        if(benefitsData.cta == null) {
            ViewUtils.hide(new View[]{becomeSubscriber});
        } else {
            subscriptions2.add(ViewObservables.throttledClicks(becomeSubscriber).subscribe(ViewBenefitsActionListener.create(this), ThrowableLogAction.getInstance()));
        }

        // The benefits list is filled whether or not a cta exists.
        RecyclerView benefitsRecycler = (RecyclerView) findViewById(R.id.tz_gold_benefits_recycler);
        BenefitsAdapter benefitsAdapter = new BenefitsAdapter(benefitsData.benefits);
        benefitsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        benefitsRecycler.setAdapter(benefitsAdapter);


    }

    void onBecomeSubscriberClicked() {
        tracker.send(4, "View_benefits");
        // Posts code 1 with the plans from the model, which may be null if the model carried none.
        eventBus.post(eventBusSubject, new EventMessage(1, benefitsData.plans));
    }

}
