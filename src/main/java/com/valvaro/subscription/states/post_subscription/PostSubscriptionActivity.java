/*
 * Shows the post-purchase subscription screen anchored to the bottom of the window. onCreate binds
 * the views, wires benefit-row clicks and then calls loadData, which fetches PostSubscriptionData
 * from SubscriptionCenterApi on an IO thread and delivers it on the main thread. loadData,
 * showData and showError each leave one of the loading view, scroll container and error view
 * visible and record it in currentView. The loaded response is kept in subscriptionData, which the
 * benefit-row and view-all click handlers read when a click happens. A failed load shows the error
 * view, whose retry button runs loadData again.
 */
package com.valvaro.subscription.states.post_subscription;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.linearlistview.LinearListView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.SubscriptionAnalyticsTracker;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import com.valvaro.subscription.states.post_subscription.data.PostSubscriptionData;
import com.valvaro.subscription.states.subscribed.benefits.BenefitListAdapter;

import java.io.IOException;

import modularity.subscription.WindowStyleUtils;

public class PostSubscriptionActivity extends AppBaseActivity {

    /**
     * Assigned again on every loadData call from the application's api factory.
     */
    SubscriptionCenterApi subscriptionComponent;

    /**
     * Holds whichever of loadingView, scrollContainer or errorView was last made visible;
     * bindViews, loadData, showData and showError each update it.
     */
    View currentView;
    private ImageView headerIcon;
    private TextView headerTitle;
    private TextView headerSubtitle;
    private TextView benefitHeader;
    private LinearListView benefitList;
    private View scrollContainer;
    private View loadingView;

    ErrorView errorView;
    private Button viewAllButton;

    /**
     * Last response passed to showData, null until the first load succeeds; the benefit-row
     * listener indexes its benefits list by the clicked position.
     */
    PostSubscriptionData subscriptionData;
    private BenefitListAdapter benefitsAdapter;
    private Toolbar toolbar;

    /**
     * Sends the analytics event raised when a benefit row is tapped.
     */
    EventSender tracker = new SubscriptionAnalyticsTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is shown anchored to the bottom of the window
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.tz_activity_post_subscription);
        WindowStyleUtils.setActivityWindowBackground(this, R.drawable.tz_become_subscriber_cta_bg);
        bindViews();
        setupBenefitClicks();
        loadData();
    }

    /**
     * Switches to the loading state, then adds two subscriptions to the base class's subscriptions
     * container: the post-purchase request and throttled clicks on the view-all button.
     */
    final void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        ViewUtils.hide(errorView, scrollContainer);
        currentView = loadingView;

        subscriptionComponent = ZalretoApplication.getInstance().component().apiFactory().create(SubscriptionCenterApi.class);

        // The request runs on an IO thread and its result is observed on the main thread, so
        // showData and showError can touch views directly.
        subscriptions.add(subscriptionComponent.getPostPurchase().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        showData((PostSubscriptionData) o);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        Logger.logException(throwable);
                        // An IOException selects error type 1 and every other throwable selects
                        // type 0 before the error view is shown.
                        if (throwable instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                        showError();
                    }
                }));

        // The handler reads subscriptionData.cta at click time; the button is only made visible in
        // showData when cta is non-null.
        subscriptions.add(ViewObservables.throttledClicks(viewAllButton)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        DeepLinkRouter.resolveUrlIntent(subscriptionData.cta.deeplink).performAction(
                                PostSubscriptionActivity.this);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Logger.logException((Throwable) o);
                    }
                }));
    }

    /**
     * Stores the response, fills the benefit list through a BenefitListAdapter and copies the
     * header text, icon, optional benefit heading and optional cta into the views.
     */
    final void showData(PostSubscriptionData data) {
        scrollContainer.setVisibility(View.VISIBLE);
        ViewUtils.hide(errorView, loadingView);

        subscriptionData = data;

        benefitsAdapter = new BenefitListAdapter(this, subscriptionData.benefits);
        benefitList.setAdapter(benefitsAdapter);

        // The benefit heading is made visible only for a non-empty string; otherwise it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(subscriptionData.benefitHeader)) {
            benefitHeader.setVisibility(View.VISIBLE);
            benefitHeader.setText(subscriptionData.benefitHeader);
        }

        headerTitle.setText(subscriptionData.header.title);
        headerSubtitle.setText(subscriptionData.header.subtitle);
        // The icon path is resolved to a URL first, and a light gray placeholder shows until the
        // image loads.
        ImageLoader.load(this, ImageLoader.resolveUrl(subscriptionData.header.icon),
                headerIcon, R.drawable.tz_light_gray_placeholder);

        currentView = scrollContainer;

        // Without a cta the view-all button is not made visible here, so its click handler cannot
        // be reached through this screen.
        if (subscriptionData.cta != null) {
            viewAllButton.setVisibility(View.VISIBLE);
            viewAllButton.setText(subscriptionData.cta.name);
        }
    }

    /**
     * Replaces any visible content with the error view and installs a retry listener that restarts
     * the whole load, including the loading state.
     */
    final void showError() {
        ViewUtils.hide(scrollContainer, loadingView);

        errorView.setVisibility(View.VISIBLE);

        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        currentView = errorView;
    }

    private void setupBenefitClicks() {
        // Tapping a row sends an analytics event with that benefit's title and subtitle, then
        // opens its deeplink; position indexes subscriptionData.benefits, the same list handed to
        // the adapter.
        benefitList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView linearListView, View view, int position, long id) {
                tracker.send(15, subscriptionData.benefits.get(position).title,
                        subscriptionData.benefits.get(position).subTitle);
                openDeeplink(subscriptionData.benefits.get(position).deeplink);
            }
        });
    }

    /**
     * Resolves the URL into an action through DeepLinkRouter and performs it with this activity as
     * the context.
     */
    final void openDeeplink(String deeplink) {
        DeepLinkRouter.resolveUrlIntent(deeplink).performAction(this);
    }

    /**
     * Looks up every view from the layout set in onCreate, so it must run after setContentView; it
     * also applies the regular typeface to the toolbar and makes its navigation button finish the
     * activity.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tz_post_subscription_toolbar);
        scrollContainer = findViewById(R.id.tz_post_subscription_scroll_container);
        loadingView = findViewById(R.id.tz_subscription_center_loading_view);
        errorView = (ErrorView) findViewById(R.id.tz_subscription_center_error_view);

        headerIcon = (ImageView) findViewById(R.id.tz_post_subscription_header_icon);
        headerTitle = (TextView) findViewById(R.id.tz_post_subscription_header_title);
        headerSubtitle = (TextView) findViewById(R.id.tz_post_subscription_header_subtitle);

        benefitHeader = (TextView) findViewById(R.id.tz_post_subscription_benefit_header);
        benefitList = (LinearListView) findViewById(R.id.tz_post_subscription_benefit_list);
        viewAllButton = (Button) findViewById(R.id.tz_post_subscription_view_all_benefits);

        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loading is the starting state until loadData runs.
        currentView = loadingView;
    }

    /**
     * RESULT_OK is set before super.onBackPressed finishes the screen, so the caller sees OK for a
     * back press; the toolbar's up arrow finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
