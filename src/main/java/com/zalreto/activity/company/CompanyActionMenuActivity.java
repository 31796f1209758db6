/*
 * Company help screen. onCreate injects dependencies, reads the company id, name and grid type,
 * and starts two loads whose subscriptions join one CompositeSubscription, which onDestroy
 * disposes. Offer banners for the mapped company id go to showOffers; an error or an unmapped id
 * falls back to the title card. The FAQ tile menu comes first from TileMenuStore and then from the
 * network, where it is tagged and cached, and each emission goes to showFaq, with errors ending in
 * showEmptyState. Tapping an item routes its action to a web feed, the deep link router or a
 * CompanyIntents intent.
 */
package com.zalreto.activity.company;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.adapter.LandingAdapter;
import com.zalreto.landing.GridMenuItem;
import com.zalreto.landing.OfferPageView;
import com.zalreto.landing.TileMenu;
import com.zalreto.landing.TileMenuStore;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.GridItemSource;
import com.zalreto.utilities.rx.eventbus.EventBus;

import javax.inject.Inject;

import modularity.web.WebFeedActivity;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity for getting the FAQs for a particular company and the various support options provided for that company.
 */

public class CompanyActionMenuActivity extends AppBaseActivity implements
        AdapterView.OnItemClickListener {
    /**
     * Log tag used by logError and logLoadError.
     */
    public static final String TAG4 = CompanyActionMenuActivity.class
            .getSimpleName();

    /**
     * Package-private so ActionMenuMembersInjector, in the same package, can assign it.
     */
    @Inject
    EventBus eventBus;


    @Inject
    MobileAppApi companyApi;

    private static final String ITEM_PREFIX = "item_";
    public ViewPager viewPager;
    private ListView listView;
    private LandingAdapter faqAdapter;
    private View progressBar;
    private TextView noFaqText;
    /**
     * Grid type from the intent. It is read by FaqMapper, CacheInvalidator and both FAQ
     * observables, and placed into the help_support request params.
     */
    String gridType;
    private TextView couponDescription;
    private int companyId;
    private RelativeLayout faqCard;
    private String companyName;
    private String helpText;
    private OfferPageView offerPageView;
    private View titleCard;
    private View couponBanner;
    /**
     * Result of GridItemSource.findIdForCompany; -1 means no offer banners are requested.
     */
    private int mappedCompanyId;
    CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.tz_activity_company_faq);

        // Injection must happen before loadCompanyOffers and loadFaq use companyApi.
        ZalretoApplication.getInstance().component().inject(this);

        // Without a company_id extra, companyId and mappedCompanyId keep their default 0, and
        // since 0 is not -1, loadCompanyOffers still sends a request.
        if (getIntent().hasExtra("company_id")) {
            companyId = getIntent().getIntExtra("company_id", 6388);
            companyName = getIntent().getStringExtra("company_name");
            mappedCompanyId = GridItemSource.findIdForCompany(companyId);
        }

        couponBanner = findViewById(AppResources.IdRes.coupon_banner);
        couponBanner.setVisibility(View.GONE);

        faqCard = (RelativeLayout) findViewById(AppResources.IdRes.company_faq_card);
        faqCard.bringToFront();
        faqCard.setVisibility(View.GONE);

        titleCard = findViewById(AppResources.IdRes.title_card);
        titleCard.setVisibility(View.VISIBLE);

        couponDescription = (TextView) couponBanner.findViewById(AppResources.IdRes.recharge_coupon_des);

        showToolbar(true, companyName);
        gridType = getIntent().getStringExtra("grid_type");

        if (!TextUtils.isEmpty(gridType) && "recharge".equals(gridType))
            onRechargeGrid();
        listView = (ListView) findViewById(AppResources.IdRes.companyQuestionslist);
        progressBar = findViewById(AppResources.IdRes.progress_bar);
        noFaqText = (TextView) findViewById(AppResources.IdRes.no_faq_available);

        faqAdapter = new LandingAdapter(this);
        listView.setAdapter(faqAdapter);
        listView.setOnItemClickListener(this);
        // Screen tracking is sent only for grids other than recharge, always with hasBanner false.
        if (TextUtils.isEmpty(gridType) || !"recharge".equals(gridType))
            trackScreen(false);
        offerPageView = (OfferPageView) findViewById(AppResources.IdRes.offer_page_view);
        offerPageView.setVisibility(View.GONE);
        // Both loads start only after every view they update has been looked up and the adapter
        // has been set.
        loadCompanyOffers();
        loadFaq();
    }

    private void loadCompanyOffers() {
        if (mappedCompanyId != -1) {
            // The API call runs on an io thread. Its result or error arrives on the main thread,
            // where showOffers or showOffersError changes views.
            Subscription subscription = companyApi.loadTileBanners(mappedCompanyId).compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ExploreOffersListener.create(this), ErrorHandler.create(this));
            subscriptions.add(subscription);
        } else {
            titleCard.setVisibility(View.VISIBLE);
            offerPageView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while the adapter is empty, so an error after the stored menu was shown leaves
     * that list on screen.
     */
    final void showEmptyState() {
        if (faqAdapter.getCount() == 0) {
            progressBar.setVisibility(View.GONE);
            noFaqText.setVisibility(View.VISIBLE);
        }
    }

    public void showOffers(ExploreOffer[] offers) {
        // A null or empty array is handled like an error: the title card shows and the offer view
        // stays hidden.
        if (offers != null && offers.length > 0) {
            offerPageView.setVisibility(View.VISIBLE);
            offerPageView.setSource(AppResources.StringRes.tz_explore_banner_click);
            offerPageView.setOffers(offers);
            titleCard.setVisibility(View.GONE);
        } else {
            titleCard.setVisibility(View.VISIBLE);
            offerPageView.setVisibility(View.GONE);
        }
    }

    void showOffersError(Throwable e) {
        titleCard.setVisibility(View.VISIBLE);
        offerPageView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The event name is built from companyName, so a missing name gives "Screen_null_LandingPage"
     * through string concatenation.
     */
    public void trackScreen(boolean hasBanner) {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "Companies");
        event.putValue("hasBanner", Boolean.valueOf(hasBanner));
        AnalyticsTracker.trackEventWithData("Screen_" + companyName + "_LandingPage", event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    public void loadFaq() {
        // concat emits the stored menu first and subscribes to the network observable only after
        // the store observable completes. Each emitted menu goes through showFaq. An error from
        // either one ends the sequence and calls showEmptyState.
        Subscription subscription = Observable.concat(buildFaqObservable(), buildCompanyFaqObservable()).subscribe(FaqResponseListener.create(this), EmptyStateErrorHandler.create(this));
        subscriptions.add(subscription);
    }

    static void logError(Throwable e) {
        Log.e(TAG4, e.getMessage());
    }

    /**
     * helpText is saved whenever the menu has an action list, even an empty one, and is later
     * added to item intents.
     */
    public void showFaq(TileMenu data) {
        if (data != null && data.getActionMenus() != null) {
            helpText = data.getHelpText();
            if (data.getActionMenus().size() > 0) {
                // A later emission, such as the network menu after the stored one, replaces the
                // items already shown.
                faqAdapter.setItems(data.getActionMenus());
                listView.invalidateViews();
                faqAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                faqCard.setVisibility(View.VISIBLE);
                TextView title = (TextView) findViewById(AppResources.IdRes.title);
                title.setText(helpText);
                noFaqText.setVisibility(View.GONE);
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    private void onRechargeGrid() {
    }

    public Observable<TileMenu> buildFaqObservable() {
        // Store reads are subscribed on an io thread and delivered on the main thread.
        return TileMenuStore.getInstance().observeMenu(gridType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TileMenu> buildCompanyFaqObservable() {
        // Each network menu is tagged with gridType by FaqMapper, saved by CacheWriter and then
        // passed to CacheInvalidator, all on the io thread before it reaches the main thread.
        // Errors are logged by both LoadErrorLogger and ErrorLogger and then passed downstream.
        return companyApi.loadTileMenus(gridType).map(FaqMapper.create(this)).doOnNext(CacheWriter.getInstance()).doOnError(LoadErrorLogger.getInstance()).doOnNext(CacheInvalidator.create(this)).doOnError(ErrorLogger.getInstance()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mutates the given menu, setting its tile name, and returns the same object.
     */
    TileMenu withGridType(TileMenu menu, String gridType) {
        menu.setTileName(gridType);
        return menu;
    }

    static void logLoadError(Throwable e) {
        Log.e(TAG4, e.getMessage());
    }

    private void trackItemClick(int position, String name) {
        String tag = ITEM_PREFIX + (position + 1);
    }


    /**
     * http actions open a web feed and garmefen: actions go to the deep link router; all others
     * build an intent from the action with question, title, help text and a default company id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        trackItemClick(position, ((TextView) view.findViewById(AppResources.IdRes.itemname)).getText().toString());
        trackGridClick(faqAdapter.getItemAt(position));
        String action = faqAdapter.getItemAt(position).getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.startsWith("http")) {
                String title = faqAdapter.getItemAt(position).getTitle();
                Intent intent = buildWebFeedIntent(this, action);
                if (!TextUtils.isEmpty(title))
                    intent.putExtra(ChatWebviewDisplayActivity.TITLE, title);
                startActivity(intent);
                return;
            } else if (action.startsWith("garmefen:")) {
                DeepLinkRouter.resolveIntent(Uri.parse(action)).performAction(this);
                return;
            }
        }
        // Reached for empty actions and for actions that are neither http nor garmefen: links.
        Intent intent = CompanyIntents.getIntentForAction(action);
        String description = faqAdapter.getItemAt(position).getDescription();
        if (!TextUtils.isEmpty(description)) {
            intent.putExtra("company_question", description);
        }
        String title = faqAdapter.getItemAt(position).getTitle();
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(ChatWebviewDisplayActivity.TITLE, title);
        }
        intent.putExtra("action_type", action);
        // A company_id already set by CompanyIntents is kept; otherwise this screen's companyId is
        // added.
        if (!intent.hasExtra("company_id")) {
            intent.putExtra("company_id", companyId);
        }
        intent.putExtra("help_text", helpText);
        // For help_support the intent also carries a JSON filter: ORDER_TYPE set to the grid type
        // and ORDER_STATUS set to 3 through 9. With gridType recharge, the first filter's value is
        // ["recharge"].
        if ("help_support".equals(action)
        ) {
            String params = "{\"transactionFilters\" : [{\"name\": \"ORDER_TYPE\", \"value\": [\"" + gridType + "\"]}," +
                    "{\"name\": \"ORDER_STATUS\", \"value\": [3, 4, 5, 6, 7, 8, 9]}]}";
            intent.putExtra("requestParam", params);
        }
        startActivity(intent);
    }

    /**
     * The web feed screen receives the action URL under the url extra.
     */
    private static Intent buildWebFeedIntent(Context context, String url) {
        Intent intent = new Intent(context, WebFeedActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    private void trackGridClick(GridMenuItem gridMenuItem) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        // Sends a home click with the item's id as content and its title as desc1.
        builder.setEventCategory("home").setEventDescFromResource(AppResources.StringRes.tz_grid_menu_clicked).setContent("" + gridMenuItem.getId()).setDesc1(gridMenuItem.getTitle());
        ClickEvents.sendBasicClick(builder);
    }
}
