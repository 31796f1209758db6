/*
 * Shows a service's rate card as a vertical list inside a Mosby loading, content and error
 * fragment. The fragment is built from either a product line item id or a parcelled
 * HomeServicesV2IntentModel; onCreate reads both arguments, and createPresenter picks the
 * presenter constructor from whichever is set. loadData asks the presenter for data only when the
 * user has a location. Results come back through showData and showAnimatedData, which fill the
 * adapter, save the model in RateCardViewState and log an analytics event, or else fall back to a
 * no-data state. The error and empty states share one ErrorView, whose type and retry listener are
 * set again on each path.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.homeservices.homeservices.adapters.RateCardAdapter;
import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel;
import com.valvaro.homeservices.homeservices.presenter.RateCardPresenter;
import com.valvaro.homeservices.homeservices.viewstate.RateCardViewState;
import com.valvaro.homeservices.homeservices.view.RateCardView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.resources.AppResources;

import org.parceler.Parcels;

public class HomeServicesRateCardFragment extends
        BaseMvpLceFragment<RateCardView, RateCardPresenter, HomeServicesRateCardModel> implements RateCardView {

    /**
     * Bundle key for the id form; the intent-model form uses the literal key "intent_model".
     */
    private static final String ARG_PRODUCT_LINE_ITEM_ID = "product_line_item_id";

    /**
     * Stays 0 when the fragment was built from an intent model, because Bundle.getInt returns 0
     * for a missing key.
     */
    private int productLineItemId;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private View emptyStateView;
    private TextView emptyText;
    private TextView convenienceMessageView;
    /**
     * Package-private so the retry listeners in this package can hide it after they start a
     * reload.
     */
    ErrorView errorView;
    private JhampakView loader;
    /**
     * Set from the "intent_model" argument. createPresenter and the analytics item name both
     * branch on whether it is null.
     */
    private HomeServicesV2IntentModel intentModel;
    private RateCardAdapter adapter;

    /**
     * Stores only the id, so this fragment has no "intent_model" argument.
     */
    public static HomeServicesRateCardFragment newInstance(int productLineItemId) {
        HomeServicesRateCardFragment fragment = new HomeServicesRateCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PRODUCT_LINE_ITEM_ID, productLineItemId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the model with Parceler so it can go into the Bundle. No id is stored, so
     * productLineItemId later reads as 0.
     */
    public static HomeServicesRateCardFragment newInstance(HomeServicesV2IntentModel intentModel) {
        HomeServicesRateCardFragment fragment = new HomeServicesRateCardFragment();
        Bundle args = new Bundle();
        args.putParcelable("intent_model", Parcels.wrap(intentModel));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read whichever factory was used, so createPresenter must decide between
        // them by checking intentModel.
        if (getArguments() != null) {
            intentModel = Parcels.unwrap(getArguments().getParcelable("intent_model"));
            productLineItemId = getArguments().getInt(ARG_PRODUCT_LINE_ITEM_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(AppResources.LayoutResources.tz_fragment_home_services_rate_card, container, false);
        // Every view field is assigned here, and the get*View overrides below return these fields,
        // so they stay null until onCreateView has run.
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        toolbar = (Toolbar) view.findViewById(AppResources.IdResources.tz_rate_card_toolbar);
        // The toolbar must be found before setupToolbar runs, because setupToolbar installs it as
        // the support action bar.
        setupToolbar(getString(AppResources.StringResources.tz_rate_card_header), AppResources.DrawableResources.tz_shopping_wizard_close);

        recyclerView = (RecyclerView) view.findViewById(AppResources.IdResources.tz_rate_card_recycler_view);
        // Vertical and not reversed, so the rate card rows appear top to bottom in adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The rows are supplied later, through adapter.setItems in showAnimatedData.
        adapter = new RateCardAdapter(getContext());
        recyclerView.setAdapter(adapter);

        convenienceMessageView = (TextView) view.findViewById(AppResources.IdResources.tz_convenience_message_textview);
        emptyStateView = view.findViewById(AppResources.IdResources.tz_rate_card_empty_state);
        emptyText = (TextView) view.findViewById(AppResources.IdResources.empty_text);
        errorView = (ErrorView) view.findViewById(AppResources.IdResources.tz_rate_card_error_view);
        loader = (JhampakView) view.findViewById(AppResources.IdResources.tz_rate_card_loader);
    }

    private void setupToolbar(String title, @DrawableRes int backIconResId) {
        // Returns without touching the toolbar while the fragment is detached. Precondition: the
        // host activity is an AppCompatActivity, or the cast below throws.
        if (getActivity() == null)
            return;
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar must become the support action bar before getSupportActionBar can return it
        // for styling.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(backIconResId);
            // Runs after setTitle, so the new title text is already present when the typeface is
            // applied.
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            // Action bar elevation only renders a shadow on Lollipop and above, so older versions
            // skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    @Override
    public void showAnimatedData(HomeServicesRateCardModel rateCardModel) {
        // The base implementation runs before the model is checked, so an invalid response also
        // reaches super.showAnimatedData.
        super.showAnimatedData(rateCardModel);
        // For a valid response the model is saved in the view state, its item list is shown and
        // the item count is logged; for an invalid one the no-data state is shown. For example, a
        // valid model with 4 items logs desc3 as "4".
        if (rateCardModel.isResponseValid) {
            ((RateCardViewState) getViewState()).setRateCardData(rateCardModel);
            adapter.setItems(rateCardModel.rateCardWrapper.rateCardItemList);
            // ViewUtils receives View.GONE as the visibility argument for the convenience message
            // view.
            ViewUtils.setTextOrVisibility(convenienceMessageView, rateCardModel.convenienceMessage, View.GONE);
            logRateCardShown(rateCardModel.itemId, rateCardModel.rateCardWrapper.rateCardItemList.size());
        } else {
            showNoDataState();
        }
    }

    private void logRateCardShown(String itemId, int itemCount) {
        // Builds a click event in category "HS" for the screen "hs_product_page", with the item
        // id, the item name and the item count as its three descriptions.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        builder.setEventCategory("HS")
                .setEventDescFromResource(AppResources.StringResources.tz_hs_rate_card_shown)
                .setScreen("hs_product_page")
                .setDesc1(itemId)
                .setDesc2(intentModel == null || StringUtils.isBlank(intentModel.itemName) ? "" : intentModel.itemName)
                .setDesc3(String.valueOf(itemCount));
        ClickEvents.sendBasicClick(builder);
    }

    @Override
    public void showData(HomeServicesRateCardModel presenterRateCardData) {
        // Goes through showAnimatedData first, so the adapter, view state and analytics are
        // handled for every result. super.showData runs only for a valid response, which leaves an
        // invalid one in the no-data state.
        showAnimatedData(presenterRateCardData);
        if (presenterRateCardData.isResponseValid) {
            super.showData(presenterRateCardData);
        }
    }

    @Override
    public void showEmpty(Throwable e) {
        // After the base shows the empty view, the shared ErrorView is set up with the generic
        // type and the generic retry listener.
        super.showEmpty(e);
        configureErrorView();
    }

    private void showNoDataState() {
        // Sets the base state to 6 directly, then configures the shared ErrorView. This runs for
        // invalid responses and when the user has no location.
        setState(6);
        configureErrorView();
    }

    private void configureErrorView() {
        // TYPE_GENERIC is used on the empty path and TYPE_NETWORK on the error path.
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        // A new RateCardRetryListener bound to this fragment is attached on each call.
        errorView.setOnRetryClickListener(RateCardRetryListener.create(this));
    }

    @Override
    public void showError(Throwable e) {
        // The base shows the error view, which is the same ErrorView as the empty state, so its
        // type and listener are set again here.
        super.showError(e);
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setOnRetryClickListener(RateCardErrorRetryListener.create(this));
    }

    @Override
    public void showContent() {
        super.showContent();
        // The content view is emptyStateView, so showing content makes it visible with the
        // no-rate-card text; the rate list itself is the data view.
        emptyStateView.setVisibility(View.VISIBLE);
        emptyText.setText(getString(AppResources.StringResources.tz_no_rate_card));
    }

    @NonNull
    @Override
    public ViewState<RateCardView> createViewState() {
        // The returned RateCardViewState is where showAnimatedData stores valid models.
        return new RateCardViewState();
    }

    @Override
    public void loadData() {
        // Without a user location no request is made, and the fragment goes straight to the
        // no-data state.
        if (StringUtils.hasLocation(StringUtils.getUserLocation()))
            getPresenter().loadData();
        else
            showNoDataState();
    }

    @Override
    public View getContentView() {
        // Content and data are separate views: content is the empty-state panel and data is the
        // RecyclerView.
        return emptyStateView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    /**
     * getErrorView and getEmptyView both resolve to errorView, so the error and empty states share
     * one widget.
     */
    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loader;
    }

    @NonNull
    @Override
    public RateCardPresenter createPresenter() {
        // An intent model takes precedence. Otherwise the presenter gets productLineItemId, which
        // is 0 if no id was supplied.
        return intentModel == null ? new RateCardPresenter(productLineItemId) : new RateCardPresenter(intentModel);
    }
}
