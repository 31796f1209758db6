/*
 * Shows a company's list of menu entries with an offer banner above it, and opens the matching
 * screen when an entry is tapped. onCreate reads the company and grid type from the launching
 * intent and wires the views. The presenter loads the menu and calls showData or showAnimatedData;
 * both go through applyData, which stores the menu in CompanyFaqViewState and renders it.
 * errorView2 serves as content, empty and error view alike, and its retry button calls the
 * presenter's reload. A tap goes to a web page, a deep link, or CompanyIntents for everything
 * else.
 */
package com.zalreto.activity.company.faq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.activity.company.CompanyIntents;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.adapter.LandingAdapter;
import com.zalreto.landing.GridMenuItem;
import com.zalreto.landing.OfferPageView;
import com.zalreto.landing.TileMenu;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.GridItemSource;
import com.zalreto.view.mvperrorview.ErrorView;
import com.segment.analytics.Properties;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import modularity.web.WebFeedActivity;

public class CompanyFaqActivity extends BaseMvpActivity<CompanyFaqView, CompanyFaqPresenter, TileMenu> implements AdapterView.OnItemClickListener, CompanyFaqView {

    private static final String TAG = CompanyFaqActivity.class.getSimpleName();
    private static final String ITEM_PREFIX = "item_";

    /**
     * contentView and progressView are set in onCreate to questionsList and progressBar, and are
     * returned to the base class as the data and loading views.
     */
    private View couponBanner, progressBar, contentView, progressView, titleCard;
    private TextView couponDescription;
    private ListView questionsList;
    private LandingAdapter adapter;
    private RelativeLayout faqCard;
    private int companyId;
    private String companyName;
    /**
     * Key that GridItemSource gives for companyId; it is passed to the presenter, which skips the
     * banner request when the key is -1. It stays 0 when the intent has no company_id.
     */
    private int companyKey;
    private TextView noFaqText;
    /**
     * Grid type from the intent. It becomes the presenter's category and the view state's key, and
     * it fills the ORDER_TYPE filter for help_support taps.
     */
    private String gridType;
    /**
     * Help text from the last rendered menu; it is shown as the card title and forwarded to opened
     * screens as help_text.
     */
    private String helpText;
    private ErrorView errorView2;
    private OfferPageView offerPageView;

    @NonNull
    @Override
    public CompanyFaqPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.tz_activity_company_faq);
        // The company fields are read only when company_id is present; otherwise companyName stays
        // null and companyKey stays 0.
        if (getIntent().hasExtra("company_id")) {
            companyId = getIntent().getIntExtra("company_id", 6388);
            companyName = getIntent().getStringExtra("company_name");
            companyKey = GridItemSource.findIdForCompany(companyId);
        }

        couponBanner = findViewById(AppResources.IdRes.coupon_banner);
        couponBanner.setVisibility(View.GONE);

        faqCard = (RelativeLayout) findViewById(AppResources.IdRes.company_faq_card);
        // bringToFront keeps the card drawn above its siblings in the RelativeLayout; the card
        // stays hidden until a non-empty menu arrives.
        faqCard.bringToFront();
        faqCard.setVisibility(View.GONE);

        titleCard = findViewById(AppResources.IdRes.title_card);
        titleCard.setVisibility(View.VISIBLE);

        couponDescription = (TextView) couponBanner.findViewById(AppResources.IdRes.recharge_coupon_des);

        showToolbar(true, companyName);
        gridType = getIntent().getStringExtra("grid_type");

        // Only the recharge grid notifies the presenter at this point.
        if (!TextUtils.isEmpty(gridType) && "recharge".equals(gridType)) {
            getPresenter().onViewReady();
        }
        questionsList = (ListView) findViewById(AppResources.IdRes.companyQuestionslist);
        progressBar = findViewById(AppResources.IdRes.progress_bar);
        noFaqText = (TextView) findViewById(AppResources.IdRes.no_faq_available);
        adapter = new LandingAdapter(this);
        questionsList.setAdapter(adapter);
        questionsList.setOnItemClickListener(this);

        contentView = questionsList;

        progressView = progressBar;

        errorView2 = (ErrorView) findViewById(AppResources.IdRes.cmp_action_menu_error);
        offerPageView = (OfferPageView) findViewById(AppResources.IdRes.offer_page_view);
        offerPageView.setVisibility(View.GONE);

        // Retry makes the presenter reload the offers, the menu and the landing event together.
        errorView2.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().reload();
            }
        });
    }

    /**
     * The offers and the title card are shown one at a time. A non-empty array shows the banner
     * and hides the title card; a null or empty array does the reverse.
     */
    @Override
    public void showOffers(ExploreOffer[] offers) {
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

    @Override
    public void setTitleCardVisibility(int visibility) {
        titleCard.setVisibility(visibility);
    }

    @Override
    public void setOfferPageVisibility(int visibility) {
        offerPageView.setVisibility(visibility);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The event name is built from companyName: "Foo" gives "Screen_Foo_LandingPage", and a null
     * name gives "Screen_null_LandingPage". hasBanner records whether a recharge event arrived.
     */
    @Override
    public void trackLandingScreen(boolean hasBanner) {

        Properties event = new Properties();
        event.putValue("category", "Companies");
        event.putValue("hasBanner", Boolean.valueOf(hasBanner));

        AnalyticsTracker.trackEventWithData("Screen_" + companyName + "_LandingPage",
                event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A non-empty list replaces the adapter items, hides the progress bar and the empty/error
     * view, and shows the card titled with the help text. helpText is stored even when the list is
     * empty. A null menu, a null list or an empty list goes to showEmptyState, which leaves an
     * already listed menu on screen.
     */
    @UiThread
    public void renderFaqs(TileMenu data) {
        if (data != null && data.getActionMenus() != null) {
            helpText = data.getHelpText();
            if (data.getActionMenus().size() > 0) {
                adapter.setItems(data.getActionMenus());
                // invalidateViews redraws the existing rows, and notifyDataSetChanged updates the
                // row count.
                questionsList.invalidateViews();
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                faqCard.setVisibility(View.VISIBLE);
                ((TextView) findViewById(AppResources.IdRes.title)).setText(helpText);
                noFaqText.setVisibility(View.GONE);
                getEmptyView().setVisibility(View.GONE);
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        // shows the empty state only while nothing is listed yet
        if (adapter.getCount() == 0) {
            progressBar.setVisibility(View.GONE);
            noFaqText.setVisibility(View.VISIBLE);
            getEmptyView().setVisibility(View.VISIBLE);
            errorView2.setErrorText("");
        }
    }

    /**
     * Tracks the click, then routes by the entry's action. An http link opens the web screen with
     * the entry's title, and a garmefen: link goes to DeepLinkRouter. Everything else, null or
     * empty actions included, goes through CompanyIntents with extras added here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The row view must contain an itemname TextView, or reading its text fails.
        TextView title = (TextView) view.findViewById(AppResources.IdRes.itemname);

        trackItemClick(position, title.getText().toString());

        trackGridMenuClick(adapter.getItemAt(position));

        String url = adapter.getItemAt(position).getAction();

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                String webTitle = adapter.getItemAt(position).getTitle();
                Intent intent = createWebIntent(this, url);
                if (!TextUtils.isEmpty(webTitle)) {
                    intent.putExtra("title", webTitle);
                }
                startActivity(intent);
                return;
            } else if (url.startsWith("garmefen:")) {
                DeepLinkRouter.resolveIntent(Uri.parse(url)).performAction(this);
                return;
            }
        }

        // Reached only for actions that are empty or match neither prefix, so the web branch in
        // CompanyIntents is never taken from here.
        String action = url;
        Intent intent = CompanyIntents.getIntentForAction(action);

        String question = adapter.getItemAt(position).getQuestion();
        if (!TextUtils.isEmpty(question)) {
            intent.putExtra("company_question", question);
        }

        String webTitle = adapter.getItemAt(position).getTitle();
        if (!TextUtils.isEmpty(webTitle)) {
            intent.putExtra("title", webTitle);
        }

        intent.putExtra("action_type", action);

        // Form intents already carry a company_id from CompanyIntents; only other intents get this
        // activity's companyId.
        if (!intent.hasExtra("company_id")) {
            intent.putExtra("company_id", companyId);
        }
        intent.putExtra("help_text", helpText);

        // help_support has no case in CompanyIntents, so it opens the landing screen with a
        // transaction filter. For grid type recharge, the filter lists ORDER_TYPE ["recharge"] and
        // ORDER_STATUS 3 to 9; a null grid type is written as the text null.
        if ("help_support".equals(action)) {
            String transactionType = gridType;
            intent.putExtra("requestParam", "{\"transactionFilters\" : [{\"name\": " +
                    "\"ORDER_TYPE\", \"value\": " +
                    "[\"" + transactionType + "\"]},{\"name\": \"ORDER_STATUS\", \"value\": [3, " +
                    "4, 5, 6, 7, 8, 9]}]}");
        }
        startActivity(intent);
    }

    /**
     * Puts only the url extra; the caller adds the title when the entry has one.
     */
    private static Intent createWebIntent(Context context, String url) {
        Intent intent = new Intent(context, WebFeedActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Sends a home-category click with the item id as content and the item's title as the first
     * description; the "" + turns the id into text.
     */
    private void trackGridMenuClick(GridMenuItem item) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        builder.setEventCategory("home")
                .setEventDescFromResource(AppResources.StringRes.tz_grid_menu_clicked)
                .setContent("" + item.getId())
                .setDesc1(item.getTitle());
        ClickEvents.sendBasicClick(builder);
    }

    private void trackItemClick(int position, String title) {
        String contentStr = ITEM_PREFIX + (position + 1);
    }

    /**
     * Runs when no saved view state was restored, so the menu is requested from the presenter
     * instead.
     */
    @Override
    public void onNewViewStateInstance() {
        log("onNewViewStateInstance");
        getPresenter().loadData();
    }


    /**
     * The presenter is built from gridType and companyKey as they hold at the moment this runs.
     */
    @NonNull
    public CompanyFaqPresenter newPresenter() {
        return new CompanyFaqPresenter(gridType, companyKey);
    }

    /**
     * errorView2 is returned as the content, error and empty view alike, so the base class toggles
     * the same view for all three.
     */
    @Override
    public View getContentView() {
        return errorView2;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    /**
     * Each fetch resets the text to the network error message.
     */
    @Override
    public View getErrorView() {
        errorView2.setErrorText(getResources().getString(AppResources.StringRes.tz_network_error_text));
        return errorView2;
    }

    /**
     * Runs after super.showError, so this text and icon replace whatever the base call left. The
     * toast appears only when showData has delivered a menu earlier in this instance, since
     * lastData is set nowhere else.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView2.setErrorText(getString(AppResources.StringRes.tz_mvp_internet_not_connected));
        errorView2.errorImage.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_no_internet_icon));
        if (lastData != null) {
            ZalretoApplication.getInstance().showToast((getString(AppResources
                    .StringRes.tz_mvp_internet_fail_msg)));
        }
    }

    @Override
    public View getEmptyView() {
        return errorView2;
    }

    @Override
    public View getLoadingView() {
        return progressView;
    }

    @Override
    public ViewState<CompanyFaqView> createViewState() {
        return new CompanyFaqViewState(gridType);
    }

    /**
     * Last menu passed to showData; menus replayed through showAnimatedData do not set it.
     */
    private TileMenu lastData;

    /**
     * Both super.showData and, through applyData, super.showAnimatedData run here; the menu is
     * then kept in lastData.
     */
    @Override
    public void showData(TileMenu data) {
        super.showData(data);
        applyData(data);
        lastData = data;
    }

    @Override
    public void showAnimatedData(TileMenu data) {
        applyData(data);
    }

    /**
     * Shared path for fresh and replayed menus. It notifies the base class, stores the menu in
     * CompanyFaqViewState so it survives saveInstanceState, and renders the list.
     */
    public void applyData(TileMenu data) {
        super.showAnimatedData(data);
        ((CompanyFaqViewState)getViewState()).setData(data);
        renderFaqs(data);
    }

    private static void log(final Object object) {
        Logger.debug(TAG, "" + object);
    }

}
