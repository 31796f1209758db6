/*
 * Hosts the subscription center, an LCE screen whose presenter loads the subscription status; the
 * injected router then renders the matching page into the page container. Dependencies are
 * injected in the constructor from a component cached in the application's injector, which the
 * plan listing also reads. After onCreate binds the views, an event bus subscription lets rendered
 * pages drive the toolbar (title, style, elevation, menu item), analytics, and navigation to the
 * plan listing or benefits screen. Subscriptions are held in one CompositeSubscription and dropped
 * in onDestroy, and back press removes the cached component.
 */
package com.valvaro.subscription.landing.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.di.components.DaggerSubscriptionCenterComponent;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;
import com.valvaro.subscription.di.SubscriptionCenterModule;
import com.valvaro.subscription.landing.SubscriptionStateRouter;
import com.valvaro.subscription.landing.api.LandingPresenter;
import com.valvaro.subscription.landing.model.LandingParams;
import com.valvaro.subscription.landing.repository.LandingView;
import com.valvaro.subscription.landing.repository.LandingViewState;
import com.valvaro.subscription.models.Plans;
import com.valvaro.subscription.models.SubscriptionStatus;
import com.valvaro.subscription.states.common.HeaderStyle;
import com.valvaro.subscription.states.common.ViewBenefitsActivity;
import com.valvaro.subscription.states.common.ViewBenefitsDataModel;

import in.garmefen.mvp.lce.AbstractLceView;

import org.parceler.Parcels;

public class SubscriptionCenterActivity extends AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus> implements LandingView {

    /**
     * Intent extra holding the source string that is sent with every trackEvent report; when the
     * extra is absent, the report carries null.
     */
    public static final String EXTRA_SOURCE = "source";

    @javax.inject.Inject
    LandingViewState viewState;

    @javax.inject.Inject
    LandingPresenter presenter;

    @javax.inject.Inject
    SubscriptionStateRouter pageRenderer;

    @javax.inject.Inject
    RxEventBus eventBus;

    @javax.inject.Inject
    EventKey<EventMessage> eventSubject;

    @javax.inject.Inject
    EventSender analytics;

    private View pageContainer;

    private View errorView;

    private View loadingView;

    private Toolbar toolbar;

    /**
     * Component that injected this activity; it is also stored in the application injector so
     * SubscriptionPlanListingActivity can inject from it.
     */
    private SubscriptionCenterComponent component;

    private TextView toolbarTitle;

    /**
     * Package-visible so SubscriptionMenuClickAction can read the LandingParams tag that
     * showMenuItem sets.
     */
    TextView toolbarMenuItem;

    private View toolbarRootView;

    /**
     * Last status passed to showAnimatedData and set nowhere else; SubscriptionMenuClickAction
     * reads its status code.
     */
    SubscriptionStatus subscriptionData;

    /**
     * Collects the event-bus and menu-click subscriptions so onDestroy can cancel them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    @NonNull
    public LandingPresenter createPresenter() {
        // Returns the injected presenter rather than building one, so it relies on injection
        // having run in the constructor.
        return getSubscriptionPresenter();
    }

    public SubscriptionCenterActivity() {
        // Injection runs here, before any lifecycle callback, so presenter, viewState and the
        // other injected fields are set before createPresenter and createViewState hand them out.
        injectDependencies();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_subscription_center);
        // bindViews must run before subscribeEvents, which uses toolbarMenuItem and errorView.
        bindViews();
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Errors on the bus stream are only logged; each message is dispatched by handleEvent.
        subscriptions.add(eventBus.subscribeOnMain(eventSubject, new rx.Subscriber<EventMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }

            @Override
            public void onNext(EventMessage message) {
                handleEvent(message);
            }
        }));
        // Menu taps are throttled before they reach SubscriptionMenuClickAction; stream errors go
        // to CenterErrorLogAction.
        subscriptions.add(ViewObservables
                .throttledClicks(toolbarMenuItem)
                .subscribe(SubscriptionMenuClickAction.create(this), CenterErrorLogAction.getInstance()));
        ((ErrorView) errorView).setRetryClickListener(RetryClickListener.create(this));
    }

    // Dispatches the event codes posted on the subscription event bus.
    private void handleEvent(EventMessage message) {
        // Each case casts args to the type it expects, so a message with other argument types
        // throws ClassCastException. Codes without a case, such as 3, are ignored.
        switch (message.what) {
            case 0:
                // args[0] is a string resource id. The resolved String selects the
                // setTitle(String) overload below, because String is more specific than the
                // platform's CharSequence version.
                setTitle(getString((int) message.args[0]));
                break;
            case 1:
                openPlanListing((Plans) message.args[0]);
                break;
            case 2:
                showMenuItem((LandingParams) message.args[0]);
                break;
            case 4:
                setToolbarElevation((boolean) message.args[0]);
                break;
            case 5:
                applyToolbarStyle((HeaderStyle) message.args[0]);
                break;
            case 6:
                trackEvent((String) message.args[0], (String) message.args[1]);
                break;
            case 7:
                // Drops the cached component, so the next center activity builds a new one and the
                // plan listing falls back to its own tracker.
                releaseSubscriptionComponent();
                break;
            case 8:
                openViewBenefits((ViewBenefitsDataModel) message.args[0]);
                break;
        }
    }

    private void openViewBenefits(ViewBenefitsDataModel data) {
        // The data reaches ViewBenefitsActivity wrapped by Parceler under the view_benefits_data
        // key.
        Intent intent = new Intent(this, ViewBenefitsActivity.class);
        intent.putExtra("view_benefits_data", Parcels.wrap(data));
        startActivity(intent);
        overridePendingTransition(R.anim.tz_dialog_enter_animation, R.anim.tz_fade_out);
    }

    private void trackEvent(String action, String value) {
        // getIntent returns the intent the activity was started with, because onNewIntent does not
        // replace it; the source therefore stays that of the first launch.
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        analytics.send(0, source, action, value);
    }

    private void applyToolbarStyle(HeaderStyle style) {
        // Zero means unset. A background drawable wins over a background color, and when neither
        // is set the background is left unchanged.
        if (style.backgroundDrawable != 0) {
            revealToolbarBackground(android.support.v4.content.res.ResourcesCompat.getDrawable(getResources(), style.backgroundDrawable, getTheme()));
        } else if (style.backgroundColor != 0) {
            toolbar.setBackgroundDrawable(new ColorDrawable(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), style.backgroundColor, getTheme())));
        }
        if (style.titleColor != 0) {
            // The span covers the title as it is now, so the title must be set before the style is
            // applied; a later setTitle replaces it with uncolored text. SPAN_EXCLUSIVE_INCLUSIVE
            // also colors text appended at the end.
            SpannableString coloredTitle = new SpannableString(toolbarTitle.getText());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), style.titleColor, getTheme()));
            coloredTitle.setSpan(colorSpan, 0, coloredTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            toolbarTitle.setText(coloredTitle);
        }
        // Only whether navIconColor is nonzero is checked; the tint applied is the white color
        // resource, and the tinted icon is installed again as the up indicator.
        if (style.navIconColor != 0) {
            Drawable toolbarIcon = toolbar.getNavigationIcon();
            android.support.v4.graphics.drawable.DrawableCompat.setTint(toolbarIcon, android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            getSupportActionBar().setHomeAsUpIndicator(toolbarIcon);
        }
    }

    private void revealToolbarBackground(final Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal circle is centered on the toolbar and grows from radius 0 to half its
            // width; a 1080 by 168 toolbar gives a center of (540, 84) and an end radius of 540.
            Animator anim = ViewAnimationUtils.createCircularReveal(toolbar, toolbar.getWidth() / 2, toolbar.getHeight() / 2, 0, toolbar.getWidth() / 2);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The new background is set when the reveal starts, after the 200 ms delay, so
                    // the old background shows until then.
                    toolbar.setBackgroundDrawable(background);
                }
            });
            anim.setStartDelay(200);
            anim.setDuration(400);
            anim.start();
        } else {
            // Below Lollipop the background is set at once and the toolbar fades from alpha 0 to 1
            // over 400 ms after a 200 ms delay; setListener(null) clears any listener left on the
            // view's animator.
            toolbar.setBackgroundDrawable(background);
            toolbar.setAlpha(0.0f);
            toolbar.animate().alpha(1.0f).setStartDelay(200).setDuration(400).setListener(null);
        }
    }

    private void setToolbarElevation(boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The elevation is 10 when shown and 0 when hidden; below Lollipop the call is skipped
            // and the elevation stays as it is.
            getSupportActionBar().setElevation(show ? 10.0f : 0.0f);
        }
    }

    private void performDeeplink(String link) {
        DeepLinkRouter.resolveUrlIntent(link).performAction(this);
    }

    private void showMenuItem(LandingParams params) {
        // The params object is kept as the view tag, and SubscriptionMenuClickAction reads its
        // subtitle as the deep link for menu taps.
        toolbarMenuItem.setVisibility(View.VISIBLE);
        toolbarMenuItem.setText(params.title);
        // params.length is used as a color resource id; zero keeps the current text color.
        if (params.length != 0) {
            toolbarMenuItem.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), params.length, getTheme()));
        }
        toolbarMenuItem.setTag(params);
    }

    private void openPlanListing(Plans plans) {
        Intent intent = new Intent(this, SubscriptionPlanListingActivity.class);
        // The plans travel as a Parceler wrap under EXTRA_PLANS, which
        // SubscriptionPlanListingActivity unwraps in its onCreate.
        intent.putExtra(SubscriptionPlanListingActivity.EXTRA_PLANS, Parcels.wrap(plans));
        startActivity(intent);
        overridePendingTransition(R.anim.tz_dialog_enter_animation, R.anim.tz_fade_out);
    }

    private void injectDependencies() {
        // Reuses any component already stored in the application injector under
        // SubscriptionCenterComponent; a new one is built with a module for this activity only
        // when none is stored.
        component = ZalretoApplication
                .getInstance()
                .injector
                .get(SubscriptionCenterComponent.class);
        if (component == null) {
            component = DaggerSubscriptionCenterComponent
                    .builder()
                    .graph(ZalretoApplication.getInstance().component())
                    .subscriptionCenterModule(new SubscriptionCenterModule(this))
                    .build();
        }
        component.inject(this);
        // Stored after injection, overwriting any earlier entry, so
        // SubscriptionPlanListingActivity can inject from it until releaseSubscriptionComponent
        // removes it.
        ZalretoApplication.getInstance().injector.put(SubscriptionCenterComponent.class, component);
    }

    private void bindViews() {
        pageContainer = findViewById(R.id.tz_subscription_page_container);
        errorView = findViewById(R.id.tz_subscription_center_error_view);
        loadingView = findViewById(R.id.tz_subscription_center_loading_view);
        toolbar = (Toolbar) findViewById(R.id.tz_subscription_toolbar);
        toolbarRootView = findViewById(R.id.tz_toolbar_root_view);
        toolbarTitle = (TextView) findViewById(R.id.tz_subscription_toolbar_title);
        toolbarMenuItem = (TextView) findViewById(R.id.tz_subscription_toolbar_menu_item);
        // setupToolbar needs the toolbar, so it runs after the view lookups.
        setupToolbar();
    }


    private void setupToolbar() {
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used. The navigation icon is then tinted black and reinstalled as the up indicator.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable toolbarIcon = toolbar.getNavigationIcon();
        android.support.v4.graphics.drawable.DrawableCompat.setTint(toolbarIcon, android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.black, getTheme()));
        getSupportActionBar().setHomeAsUpIndicator(toolbarIcon);
        toolbar.setNavigationOnClickListener(NavigationBackClickListener.create(this));
    }

    @Override
    public void showAnimatedData(SubscriptionStatus data) {
        // After the base class shows the data, the status is kept for menu-click tracking, and the
        // router renders the page for it into the page container.
        super.showAnimatedData(data);
        subscriptionData = data;
        pageRenderer.showState(R.id.tz_subscription_page_container, data);
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState<LandingView> createViewState() {
        // Returns the injected view state instead of creating one.
        return viewState;
    }

    /**
     * Called by the view-state base class when no state is restored; it starts the first status
     * load.
     */
    @Override
    public void onNewViewStateInstance() {
        ((LandingPresenter) getPresenter()).loadStatus();
    }


    @NonNull
    public LandingPresenter getSubscriptionPresenter() {
        return presenter;
    }

    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return errorView;
    }

    @Override
    public View getDataAnimatedView() {
        // The page container is the view shown for animated data; showAnimatedData renders the
        // status page into it.
        return pageContainer;
    }

    /**
     * The error and empty views are one ErrorView, and asking for either sets its error type as a
     * side effect: 1 for errors, 0 for empty.
     */
    @Override
    public View getErrorView() {
        ((ErrorView) errorView).setErrorType(1);
        return errorView;
    }

    @Override
    public View getEmptyView() {
        ((ErrorView) errorView).setErrorType(0);
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    public void setTitle(String title) {
        // Null or empty titles fall back to the default subscription title resource.
        if (TextUtils.isEmpty(title)) {
            toolbarTitle.setText(R.string.tz_valvaro_subscription);
        } else {
            toolbarTitle.setText(title);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent triggers a fresh status load on the existing presenter.
        super.onNewIntent(intent);
        ((LandingPresenter) getPresenter()).loadStatus();
    }

    /**
     * Only delegates to releaseSubscriptionComponent.
     */
    private void clearSubscriptionComponent() {
        releaseSubscriptionComponent();
    }

    private void releaseSubscriptionComponent() {
        // Clears both the local reference and the stored entry, so later readers of the
        // application injector find no component.
        component = null;
        ZalretoApplication.getInstance().injector.remove(SubscriptionCenterComponent.class);
    }

    @Override
    public void onBackPressed() {
        // The component is released after the base back handling, and finish follows.
        super.onBackPressed();
        clearSubscriptionComponent();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the base teardown, so bus events and menu clicks stop reaching this
        // activity once it is being destroyed.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
