/*
 * Shows the rate card for one home-services item as a list, using a loading/data/empty/error
 * fragment driven by a RateCardLoader presenter. The fragment is built either from a product line
 * item id or from a Parceler-wrapped intent model; onCreate reads both keys, and createPresenter
 * prefers the intent model. loadData first checks for a user location, then asks the presenter to
 * load. Results come back through showData and showAnimatedData, which fill the adapter, store the
 * model in the view state and send an analytics event, or switch to a retry state when the
 * response is invalid. The view getters map several base-class states onto shared views: errorView
 * serves both the error and empty states, and the empty-state view serves as the content view.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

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
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.app.R;
import com.valvaro.homeservices.homeservicesv2.adapter.RateCardAdapter;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.RateCardView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.RateCardLoader;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.RateCardViewState;

import org.parceler.Parcels;

public class HomeServicesRateCardFragment extends BaseMvpLceFragment<RateCardView, RateCardLoader, HomeServicesV2RateCardModel> implements RateCardView {

    /**
     * Argument key for the id factory; the intent model uses the literal key "intent_model"
     * instead.
     */
    private static final String PRODUCT_LINE_ITEM_ID_KEY = "product_line_item_id";

    /**
     * Stays 0 when the fragment was built from an intent model, because Bundle.getInt returns 0
     * for a missing key.
     */
    private int productLineItemId;
    private RecyclerView recyclerView;
    private View emptyStateView;
    private TextView convenienceMessageView;
    private Toolbar toolbar;
    /**
     * Read from the arguments in onCreate; createPresenter and trackRateCardShown both handle a
     * null value.
     */
    private HomeServicesV2IntentModel intentModel;
    private RateCardAdapter rateCardAdapter;
    private JhampakView loaderView;
    /**
     * Package-private, unlike the other views, so the static retry handlers can hide it through a
     * fragment reference.
     */
    ErrorView errorView;
    private TextView emptyTextView;

    /**
     * Stores only the id; onCreate still reads the "intent_model" key, and createPresenter uses
     * the id only when no intent model is found.
     */
    public static HomeServicesRateCardFragment newInstanceByProductLineItemId(int productLineItemId) {
        HomeServicesRateCardFragment fragment = new HomeServicesRateCardFragment();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_LINE_ITEM_ID_KEY, productLineItemId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the model with Parceler; no id is stored, so productLineItemId later reads as 0.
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
        // Both keys are read whichever factory was used.
        if (getArguments() != null) {
            intentModel = Parcels.unwrap(getArguments().getParcelable("intent_model"));
            productLineItemId = getArguments().getInt(PRODUCT_LINE_ITEM_ID_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tz_fragment_home_services_rate_card, container, false);
        // The views must be bound here, before any state method such as showContent or
        // setupErrorView touches them.
        bindViews(v);
        return v;
    }

    private void bindViews(View v) {
        toolbar = (Toolbar) v.findViewById(R.id.tz_rate_card_toolbar);
        // This must run after the toolbar is looked up, because setupToolbar hands the toolbar
        // field to setSupportActionBar.
        setupToolbar(getString(R.string.tz_rate_card_header), R.drawable.tz_shopping_wizard_close);
        recyclerView = (RecyclerView) v.findViewById(R.id.tz_rate_card_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only by showAnimatedData.
        rateCardAdapter = new RateCardAdapter(getContext());
        recyclerView.setAdapter(rateCardAdapter);
        convenienceMessageView = (TextView) v.findViewById(R.id.tz_convenience_message_textview);
        emptyStateView = v.findViewById(R.id.tz_rate_card_empty_state);
        emptyTextView = (TextView) v.findViewById(R.id.empty_text);
        errorView = (ErrorView) v.findViewById(R.id.tz_rate_card_error_view);
        loaderView = (JhampakView) v.findViewById(R.id.tz_rate_card_loader);
    }

    /**
     * Does nothing while the fragment is detached; otherwise the host must be an AppCompatActivity
     * for the cast to hold.
     */
    private void setupToolbar(String title, @DrawableRes int iconResId) {
        if (getActivity() != null) {
            AppCompatActivity baseActivity = (AppCompatActivity) getActivity();
            baseActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = baseActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(iconResId);
                AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
                // Only Lollipop and above will show shadow underneath the Action Bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Sets shadow
                    actionBar.setElevation(10.0F);
                }
            }
        }
    }

    /**
     * Calls the base class first, then branches on validity. Example: a valid model with 5 rate
     * card items puts 5 rows in the adapter and sends "5" as the event's third description. An
     * invalid model shows the retry state instead.
     */
    @Override
    public void showAnimatedData(HomeServicesV2RateCardModel rateCardModel) {
        super.showAnimatedData(rateCardModel);
        // On a valid response, the model is kept in the RateCardViewState that createViewState
        // returns; the cast depends on that pairing.
        if (rateCardModel.isResponseValid) {
            ((RateCardViewState)getViewState()).setRateCard(rateCardModel);
            rateCardAdapter.setItems(rateCardModel.rateCardWrapper.rateCardItemList);
            // View.GONE is passed as the visibility for the convenience message view.
            ViewUtils.setTextOrVisibility(convenienceMessageView, rateCardModel.convenienceMessage, View.GONE);
            trackRateCardShown(rateCardModel.itemId, rateCardModel.rateCardWrapper.rateCardItemList.size());
        } else {
            showRetryState();
        }
    }

    /**
     * The second description falls back to "" when there is no intent model or its item name is
     * blank. The third description is the list size as text.
     */
    private void trackRateCardShown(String hsItemId, int listSize) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getContext());
        eventBuilder.setEventCategory("HS")
                .setEventDescFromResource(R.string.tz_hs_rate_card_shown)
                .setScreen("hs_product_page")
                .setDesc1(hsItemId)
                .setDesc2(intentModel == null || StringUtils.isBlank(intentModel.itemName) ? "" : intentModel.itemName)
                .setDesc3(String.valueOf(listSize));
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void showData(HomeServicesV2RateCardModel model) {
        // The data is always routed through showAnimatedData. For an invalid response, the base
        // showData is skipped, so the retry state that showAnimatedData set stays in place.
        showAnimatedData(model);
        if (model.isResponseValid) {
            super.showData(model);
        }
    }

    /**
     * The empty state reuses errorView (see getEmptyView), so it is switched to the generic error
     * type and listener.
     */
    @Override
    public void showEmpty(Throwable throwable) {
        super.showEmpty(throwable);
        setupErrorView();
    }

    private void showRetryState() {
        // Sets the state on the base class directly, then configures the error view as the generic
        // error.
        setState(6);
        setupErrorView();
    }

    private void setupErrorView() {
        // TYPE_GENERIC is the generic error layout and TYPE_NETWORK the offline layout; each gets its
        // own retry listener.
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
        // Each call replaces any earlier retry listener.
        errorView.setOnRetryListener(RateCardClickListener.create(this));
    }

    /**
     * Reloads through the presenter directly, so the location check in loadData is not repeated,
     * then hides the error view.
     */
    static void onRetryClicked(HomeServicesRateCardFragment fragment, View view) {
        fragment.getPresenter().loadData();
        fragment.errorView.setVisibility(View.GONE);
    }

    /**
     * Both error and empty states show errorView; here it is set to the network type with its own
     * listener class.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
        errorView.setOnRetryListener(HomeServicesRateCardClickListener.create(this));
    }

    /**
     * Does the same as onRetryClicked: reloads through the presenter and hides errorView.
     */
    static void onOfflineRetryClicked(HomeServicesRateCardFragment fragment, View view) {
        fragment.getPresenter().loadData();
        fragment.errorView.setVisibility(View.GONE);
    }

    /**
     * The content view is emptyStateView (see getContentView), so showing content displays the "no
     * rate card" message.
     */
    @Override
    public void showContent() {
        super.showContent();
        emptyStateView.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.tz_no_rate_card));
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new RateCardViewState();
    }

    /**
     * Without a user location the presenter is never called, and the retry state is shown at once.
     */
    @Override
    public void loadData() {
        if (StringUtils.hasLocation(StringUtils.getUserLocation())) {
            getPresenter().loadData();
        } else {
            showRetryState();
        }
    }

    @NonNull
    @Override
    public RateCardLoader createPresenter() {
        // The intent model wins when it is present; otherwise the loader gets the id, which may be
        // 0.
        return intentModel == null ? new RateCardLoader(productLineItemId) : new RateCardLoader(intentModel);
    }

    @Override
    public View getContentView() {
        return emptyStateView;
    }

    /**
     * Both data getters resolve to recyclerView.
     */
    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    /**
     * Error and empty both resolve to errorView; only the error type set in showError or showEmpty
     * tells them apart.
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
        return loaderView;
    }
}
