/*
 * Intermediate screen that takes a deep link from the redirectionDeepLink extra, posts it to the
 * affiliate API and redirects to the link that comes back. onCreate injects the api field, then
 * handleDeepLink parses the query parameters into params and starts the request on an io thread,
 * with results observed on the main thread. Success and error both end in performRedirect, which
 * resolves an IntentAction from the current deepLink and params, starts offer services, runs the
 * action and finishes. Every Rx subscription goes into one CompositeSubscription that is disposed
 * in onDestroy.
 */
package com.valvaro.affiliate.affiliate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.AnyRes;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.data.FormFields;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ServiceUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.affiliate.R;
import com.valvaro.affiliate.affiliate.AffiliateApplication;
import com.valvaro.affiliate.affiliate.AffiliateConstants;
import com.valvaro.affiliate.affiliate.deeplink.AffiliateDeepLinkHandler;
import com.valvaro.affiliate.affiliate.api.AffiliateApi;
import com.valvaro.affiliate.affiliate.model.AffiliateModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AffiliateActivity extends AppBaseActivity {


    /**
     * deepLink and params are replaced together when the API returns a new redirection link, so
     * later steps see the new values.
     */
    private Uri deepLink;
    private Map<String, String> params;
    private TextView backButton;
    private View partialLoader;
    private View fullLoader;

    private CompositeSubscription subscriptions;

    @Inject
    public AffiliateApi api;

    /**
     * isFullScreenKey is read from the deep link parameters; deepLinkKey names the field in the
     * request body.
     */
    private static final String isFullScreenKey = "isFullScreen";
    private static final String deepLinkKey = "deepLink";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        skipDefaultSetup = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_affiliate);

        subscriptions = new CompositeSubscription();
        partialLoader = findViewById(R.id.tz_partial_loader);
        fullLoader = findViewById(R.id.tz_full_loader);

        backButton = (TextView) findViewById(R.id.tz_cta_back);
        backButton.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));

        // Injection must come before handleDeepLink, because fetchAffiliateModel calls api.
        injectDependencies();
        handleDeepLink();
    }

    private void injectDependencies() {
        AffiliateApplication.getInstance().component().inject(this);
    }

    private void handleDeepLink() {
        // A missing intent, a missing extra or a blank value finishes the activity with no request
        // and no redirect.
        if (getIntent() == null || !getIntent().hasExtra("redirectionDeepLink") || StringUtils.isBlank(getIntent().getStringExtra("redirectionDeepLink"))) {
            finishActivity();
            return;
        }

        deepLink = Uri.parse(getIntent().getStringExtra("redirectionDeepLink"));
        params = parseParams();
        fetchAffiliateModel();
    }

    private void fetchAffiliateModel() {
        // Logs the original url parameter; showLoader then chooses a loader from the isFullScreen
        // parameter.
        trackEvent(R.string.tz_affiliate_api_initiated, params.get(AffiliateConstants.urlKey), "", "");
        showLoader();

        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put(deepLinkKey, deepLink.toString());

        // The network call runs on the io scheduler and both callbacks run on the main thread,
        // where views may be touched.
        Subscription subscription = api.generateUrl(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AffiliateSuccessAction.create(this), AffiliateErrorAction.create(this));
        subscriptions.add(subscription);
    }

    final void onAffiliateModelLoaded(AffiliateModel affiliateModel) {
        // A null model, or a blank clickOutId or redirectionDeepLink, counts as a failure, which
        // still redirects using the original link.
        if (affiliateModel == null || StringUtils.isBlank(affiliateModel.clickOutId) || StringUtils.isBlank(affiliateModel.redirectionDeepLink)) {
            showFailure();
            return;
        }
        // The old url has to be read before deepLink is replaced, so both old and new urls can be
        // logged.
        String oldRedirectionUrl = parseParams().get(AffiliateConstants.urlKey);
        deepLink = Uri.parse(affiliateModel.redirectionDeepLink);
        params = parseParams();

        trackEvent(R.string.tz_affiliate_api_success, oldRedirectionUrl, params.get(AffiliateConstants.urlKey), affiliateModel.clickOutId);
        performRedirect();
    }

    final void showFailure() {
        // Also reached from AffiliateErrorAction on a request error; the redirect then uses the
        // unchanged deepLink and params.
        trackEvent(R.string.tz_affiliate_api_failure, params.get(AffiliateConstants.urlKey), "", "");
        performRedirect();
    }

    private Map<String, String> parseParams() {
        return DeepLinkIntents.parseQueryParams(deepLink);
    }

    /**
     * Copies selected link parameters into a FormFields and starts the push and deal services; any
     * absent key leaves its field null. label is looked up under the popupOverlayType value
     * "popup".
     */
    private void startOfferServices() {
        FormFields formFields = new FormFields();
        formFields.note = params.get(AffiliateConstants.codeKey);
        formFields.footer = params.get(AffiliateConstants.offerTitleKey);
        formFields.extra = params.get(AffiliateConstants.offerIdKey);
        formFields.detail = params.get(AffiliateConstants.overlayTypeKey);
        formFields.label = params.get(AffiliateConstants.popupOverlayType);
        formFields.hint = params.get(AffiliateConstants.urlKey);

        ServiceUtils.startPushService(this, formFields);
        ServiceUtils.startDealService(this, formFields.extra);
    }


    /**
     * Steps run in this order: resolve the action, start services, perform the action, then
     * finish.
     */
    private void performRedirect() {
        IntentAction intentAction = AffiliateDeepLinkHandler.resolveIntentAction(deepLink, params);
        startOfferServices();
        intentAction.performAction(this);
        finishActivity();
    }

    /**
     * Boolean.valueOf gives false for null or any value other than "true" (ignoring case), so the
     * partial loader is the default. Only the full-screen loader wires the back button, whose
     * throttled clicks go to onBackPressed.
     */
    public void showLoader() {
        if (Boolean.valueOf(params.get(isFullScreenKey))) {
            ViewUtils.show(fullLoader);
            Subscription subscription = ViewObservables.throttledClicks(backButton)
                    .subscribe(BackPressedAction.create(this));
            subscriptions.add(subscription);

            ViewUtils.hide(partialLoader);
        } else {
            ViewUtils.show(partialLoader);
            ViewUtils.hide(fullLoader);
        }
    }

    /**
     * Hides both loaders before finishing.
     */
    private void finishActivity() {
        ViewUtils.hide(partialLoader, fullLoader);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands every subscription, including a pending API call, to NetworkModule for disposal.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onBackPressed() {

        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // When a parent activity exists and either up navigation needs a new task or this is the
        // task root, the parent stack is started before finishing; otherwise the activity just
        // finishes.
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot())) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            NetworkModule.disposeSubscription(subscriptions);
            finishActivity();
        } else {
            finishActivity();
        }
    }

    /**
     * Sends one affiliate click event for the intermediate screen; desc is a string resource id,
     * and desc1 to desc3 carry the old url, the new url and the click-out id where known.
     */
    private void trackEvent(@AnyRes final int desc, final String desc1, final String desc2, final String desc3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("affiliate")
                .setEventDescFromResource(desc)
                .setScreen("affiliate_intermediate_screen")
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
