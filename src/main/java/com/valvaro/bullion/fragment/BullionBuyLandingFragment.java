/*
 * Drives a screen for buying a metal: it shows the live price, a two-field box where the user
 * types either a money amount ("AMT") or a quantity ("QTY"), suggestion tags, feature and benefit
 * lists, a partnership banner and a coupons entry. The presenter comes from the hosting
 * BullionLandingActivity and calls back into the BuyLandingView methods here. showVendorData must
 * run first, because most handlers read the conversionBoxModel and vendorData it stores. Input is
 * trimmed of its symbol, range-checked in validateAndShow and sent to the presenter by
 * submitQuoteRequest; the answer arrives in showInfoBanner on success or showStatusMessage on
 * failure. Those callbacks share quoteRequest, liveQuote, amountValue, quantityValue and
 * proceedEnabled, which the proceed button reads to build a checkout request, and every
 * subscription added to one CompositeSubscription is disposed in onDestroy.
 */
package com.valvaro.bullion.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.EditText;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.activity.BullionBuyOrderReviewActivity;
import com.valvaro.bullion.activity.BullionLandingActivity;
import com.valvaro.bullion.activity.BullionUserOrdersActivity;
import com.valvaro.bullion.adapter.BenefitsAdapter;
import com.valvaro.bullion.adapter.FeaturePanelAdapter;
import com.valvaro.bullion.adapter.TagsAdapter;
import com.valvaro.bullion.customview.BullionPartnershipBanner;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.helpers.BullionUtils;
import com.valvaro.bullion.model.BullionBuyLandingModel;
import com.valvaro.bullion.model.BullionConversionBoxModel;
import com.valvaro.bullion.model.BullionFeaturePanelItem;
import com.valvaro.bullion.model.BullionLivePrice;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;
import com.valvaro.bullion.model.request.BullionBuyCheckoutRequest;
import com.valvaro.bullion.model.request.BullionConversionRequest;
import com.valvaro.bullion.presenter.BuyLandingPresenter;
import com.valvaro.bullion.ui.BullionDecimalLimitingEditText;
import com.valvaro.bullion.view.BuyLandingView;
import com.valvaro.bullion.viewstate.BuyLandingViewState;

import rx.subjects.PublishSubject;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;

import modularity.cabs.CustomDotsProgressBar;

/**
 * Besides the view callbacks, it hands out a coupon selection stream through CouponObservable and
 * hears when the partnership banner attaches to a window, so banner data can arrive before the
 * banner is attached.
 */
public class BullionBuyLandingFragment extends BaseMvpLceFragment<BuyLandingView, BuyLandingPresenter, BullionBuyLandingModel>
        implements BuyLandingView, CouponObservable, BullionPartnershipBanner.WindowAttachListener {

    private static final String TAG = BullionBuyLandingFragment.class.getSimpleName();
    /**
     * Column count shared by the feature panel grid and the suggestion tag grid.
     */
    private static final int GRID_SPAN_COUNT = 4;

    /**
     * Amount text is the currency symbol followed by the number, as set by setPrefixAndSuffix in
     * applyConversionBoxData.
     */
    private BullionDecimalLimitingEditText amountEditText;
    /**
     * Quantity text is the number followed by the quantity symbol, the symbol being a suffix.
     */
    private BullionDecimalLimitingEditText quantityEditText;
    /**
     * Retry icons, one per field; showStatusMessage shows the one on the side whose converted
     * value failed to arrive.
     */
    private ImageView amountFailedIcon;
    private ImageView quantityFailedIcon;
    private Button proceedButton;
    private TextView livePriceTitle;
    private TextView livePrice;
    private TextView livePriceRate;
    private TextView valueHint1;
    private TextView valueHint2;
    private TextView valueSubHint1;
    private TextView valueSubHint2;
    private RecyclerView featuresRecycler;
    private BullionPartnershipBanner partnershipBanner;
    private TagsAdapter tagsAdapter;

    /**
     * Set by showVendorData; its companyId and itemType go into every quote and checkout request.
     */
    private BullionBuyLandingModel.VendorData vendorData;
    private BullionConversionBoxModel conversionBoxModel;
    /**
     * Last conversion answer. isValid is false after showStatusMessage reports a failure, which
     * makes the focus listeners reset the sub hints and clear the field; showInfoBanner sets it
     * back to true.
     */
    private BullionLivePrice liveQuote;
    /**
     * Last request built by submitQuoteRequest. The retry icons resend it, and a fromValue of 0,
     * set by resetInputs or status 3, stops that resend.
     */
    private BullionConversionRequest quoteRequest;

    /**
     * Read by checkout and analytics: the side received from the server keeps its full value, the
     * other side is read back from its field without its symbol.
     */
    private String amountValue;
    private String quantityValue;

    /**
     * Only a flag plus a text color; the button stays clickable and its listener checks this flag.
     */
    private boolean proceedEnabled;
    /**
     * Kept so onAttached can fill the banner when it attaches after showPartnership has run.
     */
    private BullionPartnershipInfoWrapper partnershipInfo;

    private View contentContainer;
    private ErrorView errorView;
    private JhampakView loadingView;
    private View emptyView;
    private Toolbar toolbar;

    private PublishSubject<CouponsSelection> couponsSubject;
    /**
     * Listing cached from a coupon selection of type 2 and passed to the next coupons dialog; null
     * until such a selection arrives.
     */
    private CouponsListingData couponsListingData;
    /**
     * Tag-click subscription, also added to subscriptions so it is disposed with the rest.
     */
    private Subscription suggestionSubscription;
    /**
     * Created in onCreate, before onCreateOptionsMenu and onCreateView add to it, and disposed in
     * onDestroy.
     */
    private CompositeSubscription subscriptions;
    private CustomDotsProgressBar amountLoader;
    private CustomDotsProgressBar quantityLoader;

    @NonNull
    @Override
    public BuyLandingPresenter createPresenter() {
        // The presenter is owned by the hosting activity, which must be a BullionLandingActivity,
        // so the fragment and the activity share one presenter.
        return getActivityPresenter();
    }

    @NonNull
    @Override
    public BuyLandingPresenter getPresenter() {
        return getPresenterImpl();
    }

    @Override
    public BuyLandingViewState getViewState() {
        return getViewStateImpl();
    }

    @NonNull
    @Override
    public BuyLandingViewState createViewState() {
        return newViewState();
    }

    /**
     * The flag is read back in onCreate under the same "launch_coupons" key; true opens the
     * coupons dialog as soon as the fragment is created.
     */
    public static BullionBuyLandingFragment newInstance(boolean openCoupons) {
        BullionBuyLandingFragment bullionBuyLandingFragment = new BullionBuyLandingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("launch_coupons", openCoupons);
        bullionBuyLandingFragment.setArguments(bundle);
        return bullionBuyLandingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before subscriptions and couponsSubject exist; showCouponsListing uses neither, and
        // with no vendor data yet it reports company id "0".
        launchCouponsIfRequested();
        // Must exist before onCreateOptionsMenu and onCreateView, which both add subscriptions to
        // it.
        subscriptions = new CompositeSubscription();
        setHasOptionsMenu(true);
        // The subject must exist before subscribeToCouponEvents subscribes to it and before
        // observeCoupons hands it out.
        couponsSubject = PublishSubject.create();
        subscribeToCouponEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends every subscription added to the composite, including those from views, tags and
        // coupon events.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_fragment_bullion_landing, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.tz_menu_bullion_landing, menu);
        MenuItem couponItem = menu.findItem(R.id.tz_menu_item_coupons);
        // The coupons item uses an action view, so its clicks are observed on that view with
        // throttling rather than arriving through onOptionsItemSelected.
        subscriptions.add(ViewObservables.throttledClicks(couponItem.getActionView())
                .subscribe(v -> {
                    showCouponsListing();
                }, e -> {
                    Logger.logObject(TAG, e);
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, handled or not, is tracked as an ellipsis click; the company id is "0"
        // while vendor data has not arrived.
        AnalyticsTracker.trackEventOrigin(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                (vendorData != null) ? String.valueOf(vendorData.companyId) : "0", getString(R.string.tz_ellipsis_clicked));
        if (item.getItemId() == R.id.bullion_orders) {
            BullionUserOrdersActivity.start(getActivity(), "bullion_landing");
            return true;
        } else if (item.getItemId() == R.id.bullion_faq) {
            AnalyticsTracker.trackEventCodeOnly(((BullionLandingActivity) getActivity()).getTracker(), getString(R.string.tz_bullion_help_shown),
                    "bullion_landing");
            BullionUtils.openHelpCenter(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void launchCouponsIfRequested() {
        // Defaults to false when the argument is absent; getArguments must be non-null, which
        // newInstance ensures.
        boolean launchCoupons = getArguments().getBoolean("launch_coupons", false);
        if (launchCoupons) {
            showCouponsListing();
        }
    }

    private void initViews(View root) {
        toolbar = (Toolbar) root.findViewById(R.id.toolbar_main);
        // Done first so the toolbar gets the title stored by saveToolbarTitle, or an empty string
        // when none is stored; showEmpty and showError test for that empty title.
        restoreToolbarTitle();
        contentContainer = root.findViewById(R.id.content_container);
        errorView = (ErrorView) root.findViewById(R.id.bullion_error_view);
        loadingView = (JhampakView) root.findViewById(R.id.bullion_loading_view);
        emptyView = root.findViewById(R.id.bullion_empty_view);
        livePriceTitle = (TextView) contentContainer.findViewById(R.id.tv_live_price_title);
        livePrice = (TextView) contentContainer.findViewById(R.id.tv_live_price);

        try {
            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right
            // drawable; when the layout sets none the call throws and the tint is skipped after
            // logging.
            livePrice.getCompoundDrawables()[2].setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Logger.logObject(TAG, e);
        }

        livePriceRate = (TextView) contentContainer.findViewById(R.id.tv_live_price_rate);
        final FrameLayout conversionContainer = (FrameLayout) contentContainer.findViewById(R.id.fl_conversion_section);
        valueHint1 = (TextView) conversionContainer.findViewById(R.id.tv_value_hint_1);
        amountEditText = (BullionDecimalLimitingEditText) conversionContainer.findViewById(R.id.value_edittext_1);
        valueSubHint1 = (TextView) conversionContainer.findViewById(R.id.value_sub_hint_1);
        valueHint2 = (TextView) conversionContainer.findViewById(R.id.tv_value_hint_2);
        quantityEditText = (BullionDecimalLimitingEditText) conversionContainer.findViewById(R.id.value_edittext_2);
        valueSubHint2 = (TextView) conversionContainer.findViewById(R.id.value_sub_hint_2);
        proceedButton = (Button) contentContainer.findViewById(R.id.proceed_cta);
        proceedButton.setVisibility(View.VISIBLE);
        proceedButton.setTypeface(ZalretoApplication.boldTypeface);
        amountLoader = (CustomDotsProgressBar) conversionContainer.findViewById(R.id.pb_value_loader_1);
        quantityLoader = (CustomDotsProgressBar) conversionContainer.findViewById(R.id.pb_value_loader_2);
        partnershipBanner = (BullionPartnershipBanner) contentContainer.findViewById(R.id.bullion_buy_landing_partnership);
        // These setup steps add to subscriptions or create the tags adapter with it, so initViews
        // relies on onCreate having run.
        setupLivePriceInfoClick();
        setupFeaturesRecycler(root);
        setupTagsRecycler(root);
        setupConversionIcons(root);
    }

    private void restoreToolbarTitle() {
        // Same preference file and key that saveToolbarTitle writes.
        SharedPreferences prefs = getContext().getSharedPreferences("bullion_landing_base_prefs", Context.MODE_PRIVATE);
        String title = prefs.getString("toolbar_title", "");
        setupToolbarWithTitle(true, toolbar, title);
    }

    private void applyConversionBoxData() {
        // The currency symbol length is passed as the prefix and the quantity symbol length as the
        // suffix, and each field gets its holder's precision as the allowed decimals.
        amountEditText.setPrefixAndSuffix(conversionBoxModel.currencySymbol.length(), 0);
        amountEditText.setDecimalsAllowed(conversionBoxModel.amountHolder.precision);
        quantityEditText.setPrefixAndSuffix(0, conversionBoxModel.quantitySymbol.length());
        quantityEditText.setDecimalsAllowed(conversionBoxModel.quantityHolder.precision);
        // Each call adds a debounced observer for one field, relying on the symbol lengths just
        // set.
        observeInputChanges("AMT");
        observeInputChanges("QTY");
        setupInputFocusListeners();
    }

    private void setupConversionIcons(View root) {
        amountFailedIcon = (ImageView) root.findViewById(R.id.iv_conversion_failed_loader_1);
        quantityFailedIcon = (ImageView) root.findViewById(R.id.iv_conversion_failed_loader_2);
        amountFailedIcon.setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext));
        quantityFailedIcon.setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext));
        // Both icons share one listener that resends the last request as text; for example
        // fromValue 250.0 with fromUnit "AMT" becomes submitQuoteRequest("250.0", "AMT"). The icon
        // hides itself first, and nothing happens when fromValue is 0 or fromUnit is blank.
        View.OnClickListener clickListener = view -> {
            // retry case
            if (quoteRequest != null && quoteRequest.fromValue != 0f &&
                    !StringUtils.isBlank((CharSequence) quoteRequest.fromUnit)) {
                ViewUtils.hide(view);
                submitQuoteRequest(String.valueOf(quoteRequest.fromValue), quoteRequest.fromUnit);
            }
        };
        amountFailedIcon.setOnClickListener(clickListener);
        quantityFailedIcon.setOnClickListener(clickListener);
        // Icons start hidden; only showStatusMessage shows them.
        ViewUtils.hide(amountFailedIcon, quantityFailedIcon);
    }

    private void setupLivePriceInfoClick() {
        subscriptions.add(ViewObservables.throttledClicks(livePrice)
                .subscribe(v -> {
                    // The click reads conversionBoxModel and vendorData, so it depends on
                    // showVendorData having run; the info dialog opens only when livePriceInfo has
                    // text.
                    if (!TextUtils.isEmpty(conversionBoxModel.livePriceInfo)) {
                        BullionLivePriceInfoFragment.newInstance(conversionBoxModel.livePriceInfoTitle, conversionBoxModel.livePriceInfo).
                                show(getChildFragmentManager(), "live_price_info_fragment");
                        AnalyticsTracker.trackEventWithStatus(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing", conversionBoxModel.livePrice, String.valueOf(vendorData.companyId), getString(R.string.tz_price_info_icon_clicked));
                    }
                }));
    }

    private void setupProceedButton() {
        // Called from showAnimatedData, so each data load installs a fresh listener that replaces
        // the previous one.
        proceedButton.setOnClickListener(view -> {
            if (proceedEnabled) {
                // quantityValue goes into the ItemSpec whichever field the user typed into,
                // together with the item type and the model's quantity unit.
                BullionBuyCheckoutRequest.ItemSpec itemSpec = new BullionBuyCheckoutRequest.ItemSpec(quantityValue, vendorData.itemType, "1", conversionBoxModel.itemQuantityUnit);
                BullionBuyCheckoutRequest.VendorOrderSpec vendorOrderSpec = new BullionBuyCheckoutRequest.VendorOrderSpec(conversionBoxModel.purityType, "BUY", vendorData.companyId);
                BullionBuyCheckoutRequest cartRequest = new BullionBuyCheckoutRequest(itemSpec, vendorOrderSpec, null);
                BullionBuyOrderReviewActivity.launch(getActivity(), "bullion_landing", cartRequest);
                AnalyticsTracker.trackEventWithInfo(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing", amountValue, quantityValue, getString(R.string.tz_buy_gold_proceed_clicked));
            } else {
                // When proceed is off, because no conversion has finished or the value is out of
                // range, the amount sub hint turns red and shakes three times instead.
                valueSubHint1.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.error_red));
                ViewUtils.shakeView(getContext(), valueSubHint1, 3);
            }
        });
    }

    private void subscribeToSuggestions() {
        // A new tag-click subscription is made only when none exists or the current one reports
        // isUnsubscribed(). Repeated showVendorData calls therefore do not stack handlers.
        if (suggestionSubscription == null || suggestionSubscription.isUnsubscribed()) {
            suggestionSubscription = tagsAdapter.getTagClicks().subscribe(amount -> {
                try {
                    // The selected tag type tells which field the tags belong to; the focus
                    // listeners switch it between "AMT" and "QTY".
                    boolean isAmount = tagsAdapter.getSelectedTag().equals("AMT");
                    // The trimmed text, stripped using the symbol length, is used for validation
                    // and analytics, while the field itself receives the untrimmed tag text.
                    final String userInput = getPresenterImpl().trimText(amount.trim(), isAmount,
                            isAmount ? conversionBoxModel.currencySymbol.length() : conversionBoxModel.quantitySymbol.length());
                    if (isAmount) {
                        // Focusing first matters: the debounced text observer reacts only while
                        // its field is focused.
                        amountEditText.requestFocus();
                        amountEditText.setText(amount);
                        // Moves the cursor after the new text so further typing appends.
                        amountEditText.setSelection(amountEditText.getText().length());
                    }
                    else {
                        quantityEditText.requestFocus();
                        quantityEditText.setText(amount);
                        quantityEditText.setSelection(quantityEditText.getText().length());
                    }
                    AnalyticsTracker.trackEventFull(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                            isAmount ? getString(R.string.tz_value_section) : getString(R.string.tz_quantity_section),
                            getString(R.string.tz_source_suggested), userInput, String.valueOf(vendorData.companyId),
                            getString(R.string.tz_input_given));
                    AnalyticsTracker.trackEventDetailed(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                            isAmount ? getString(R.string.tz_value_section) : getString(R.string.tz_quantity_section),
                            userInput, String.valueOf(vendorData.companyId),
                            getString(R.string.tz_suggested_amount_clicked));
                    // validateAndShow runs directly; the setText above also reaches the debounced
                    // observer, and validateAndShow skips the range check and the request when the
                    // presenter's isSameRequest returns true for that value.
                    validateAndShow(userInput, tagsAdapter.getSelectedTag());
                } catch (Exception e) {
                    Logger.logObject(TAG, e);
                }
            });
            subscriptions.add(suggestionSubscription);
        }
    }

    private void setupInputFocusListeners() {
        // Runs on both gaining and losing focus; only the analytics, the hint reset and the symbol
        // insertion depend on which.
        amountEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                AnalyticsTracker.trackEventWithSource(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                        getString(R.string.tz_value_section), String.valueOf(vendorData.companyId), getString(R.string.tz_input_field_clicked));
            }

            // when amount field focused, then change the layout for addition amount tags
            if (tagsAdapter.getSelectedTag().equals("QTY") && !StringUtils.isEmptyList(conversionBoxModel.amountHolder.tags)) {
                // Swaps to amount tags only when quantity tags are showing and amount tags exist;
                // without amount tags the quantity tags stay.
                tagsAdapter.setTags(conversionBoxModel.amountHolder.tags, "AMT");
            }
            // After a failed conversion (liveQuote.isValid false), focusing the amount field turns
            // both sub hints gray, puts back the minimum text and clears the stale amount.
            if (hasFocus && liveQuote != null && !liveQuote.isValid) {
                valueSubHint1.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                valueSubHint2.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                ViewUtils.setText(valueSubHint1, conversionBoxModel.amountHolder.minText);
                amountEditText.setText("");
            }
            // Focusing an empty field inserts the currency symbol so typing starts after the
            // prefix; leaving a field that holds only the symbol, such as a one-character symbol
            // in text of length 1, clears it.
            if (hasFocus && amountEditText.getText().length() == 0) {
                amountEditText.setText(conversionBoxModel.currencySymbol);
            } else if (!hasFocus && amountEditText.getText().length() == conversionBoxModel.currencySymbol.length()) {
                amountEditText.setText("");
            }
        });
        // Mirror of the amount listener for the quantity field, restoring maxText and using the
        // quantity symbol.
        quantityEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                AnalyticsTracker.trackEventWithSource(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                        getString(R.string.tz_quantity_section), String.valueOf(vendorData.companyId), getString(R.string.tz_input_field_clicked));
            }

            // when quantity field focused, then change the layout for addition quantity tags
            if (tagsAdapter.getSelectedTag().equals("AMT") && !StringUtils.isEmptyList(conversionBoxModel.quantityHolder.tags)) {
                tagsAdapter.setTags(conversionBoxModel.quantityHolder.tags, "QTY");
            }

            if (hasFocus && liveQuote != null && !liveQuote.isValid) {
                valueSubHint2.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                valueSubHint1.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                ViewUtils.setText(valueSubHint2, conversionBoxModel.quantityHolder.maxText);
                quantityEditText.setText("");
            }
            if (hasFocus && quantityEditText.getText().length() == 0) {
                quantityEditText.setText(conversionBoxModel.quantitySymbol);
            } else if (!hasFocus && quantityEditText.getText().length() == conversionBoxModel.quantitySymbol.length()) {
                quantityEditText.setText("");
            }
        });
    }

    private void setupFeaturesRecycler(View root) {
        featuresRecycler = (RecyclerView) root.findViewById(R.id.features_recycler);
        // Feature panels are laid out four per row; showFeaturePanels sets the adapter later.
        featuresRecycler.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SPAN_COUNT));
    }

    private void setupTagsRecycler(View root) {
        RecyclerView tagsRecycler = (RecyclerView) root.findViewById(R.id.tags_recycler);
        tagsRecycler.setVisibility(View.VISIBLE);
        tagsRecycler.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        // The adapter gets the same CompositeSubscription that onDestroy disposes.
        tagsAdapter = new TagsAdapter(subscriptions);
        tagsRecycler.setAdapter(tagsAdapter);
    }

    private void observeInputChanges(final String inputType) {
        final boolean isAmount = "AMT".equals(inputType);
        final EditText input = (isAmount) ? amountEditText : quantityEditText;
        // Text changes are debounced and handled only while this field is focused and non-empty,
        // so text that showInfoBanner or showStatusMessage writes into the other, unfocused field
        // is ignored.
        subscriptions.add(ViewObservables.debouncedTextChanges(input)
                .subscribe(event -> {
                    if (input.isFocused() && event.editable().length() != 0) {
                        // trimText gets the symbol length; an empty result means only the symbol
                        // was left in the field.
                        String userInput = getPresenterImpl().trimText(event.editable(), isAmount,
                                isAmount ? conversionBoxModel.currencySymbol.length() : conversionBoxModel.quantitySymbol.length());
                        // user deleted everything to reset conversion box
                        if (userInput.length() == 0 && liveQuote != null) {
                            // With a valid quote whose toValue is non-empty, the other field is
                            // cleared behind a loader, proceed is disabled and the presenter's
                            // showSearchDelayed gets this input type; with an empty toValue, as
                            // left by showStatusMessage, nothing happens. Either way the handler
                            // stops here.
                            if (liveQuote.isValid) {
                                if (!liveQuote.toValue.equals("")) {
                                    if (isAmount) {
                                        setInputEnabled(quantityEditText, false);
                                        setLoaderVisible(quantityLoader, true);
                                    } else {
                                        setInputEnabled(amountEditText, false);
                                        setLoaderVisible(amountLoader, true);
                                    }
                                    setProceedEnabled(false);
                                    getPresenterImpl().showSearchDelayed(inputType);
                                    TextView errorTitle = (isAmount) ? valueSubHint1 : valueSubHint2;
                                    ViewUtils.shakeView(getContext(), errorTitle, 3);
                                    errorTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                                }
                                return;
                            }
                            // With an invalid quote the empty input is validated as "0", which
                            // shows the min text whenever the minimum is above 0. With no quote at
                            // all the empty string is passed on and fails parsing in
                            // validateAndShow.
                            userInput = "0";
                        }
                        AnalyticsTracker.trackEventFull(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                                isAmount ? getString(R.string.tz_value_section) : getString(R.string.tz_quantity_section),
                                getString(R.string.tz_source_keyboard), userInput, String.valueOf(vendorData.companyId),
                                getString(R.string.tz_input_given));
                        validateAndShow(userInput, inputType);
                    }
                }));
    }

    /**
     * Clears the text whether enabling or disabling, so callers that re-enable a field and then
     * write a value must do it in that order.
     */
    private void setInputEnabled(EditText inputField, boolean enabled) {
        inputField.setEnabled(enabled);
        inputField.setText("");
    }

    private void setLoaderVisible(CustomDotsProgressBar loader, boolean visible) {
        // INVISIBLE rather than GONE keeps the loader's space, so the layout does not jump when it
        // appears.
        loader.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) loader.startAnimation();
        else loader.stopAnimation();
    }

    private void setProceedEnabled(boolean enabled) {
        proceedEnabled = enabled;
        // Only the text color shows the state; the button stays enabled and its listener checks
        // proceedEnabled.
        proceedButton.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), enabled ? R.color.white : R.color.white_transparent));
    }

    private void validateAndShow(String userInput, String inputType) {
        // Retry icons are hidden and the sub hint set back to gray before parsing, so even input
        // that fails to parse, such as the empty string from resetInputs, clears an earlier error.
        ViewUtils.hide(amountFailedIcon, quantityFailedIcon);
        boolean isAmount = inputType.equals("AMT");
        TextView errorTitle = (isAmount) ? valueSubHint1 : valueSubHint2;
        errorTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
        float inputValue = 0;
        try {
            // Float.valueOf throws on an empty or non-numeric string, which ends the method after
            // logging.
            inputValue = Float.valueOf(userInput);
        } catch (NumberFormatException e) {
            Logger.logObject(TAG, e);
            return;
        }

        // When isSameRequest returns true for the current quoteRequest, liveQuote, value and type,
        // no range check and no new request happen.
        if (!getPresenterImpl().isSameRequest(quoteRequest, liveQuote, inputValue, inputType)) {
            BullionConversionBoxModel.ValueHolder inputRange = (isAmount) ? conversionBoxModel.amountHolder : conversionBoxModel.quantityHolder;
            // Written as negated comparisons so NaN fails both and counts as out of range. With
            // min 10 and max 50000, an input of 5 shows minText and 60000 shows maxText; NaN is
            // not below min, so it gets maxText.
            if (!(inputValue >= inputRange.min) || !(inputValue <= inputRange.max)) {
                AnalyticsTracker.trackEventDetailedAlt(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing",
                        isAmount ? getString(R.string.tz_value_section) : getString(R.string.tz_quantity_section),
                        userInput, String.valueOf(vendorData.companyId), getString(R.string.tz_quantity_error_shown));
                if (inputValue < inputRange.min) errorTitle.setText(inputRange.minText);
                else errorTitle.setText(inputRange.maxText);
                errorTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.error_red));

                // clear the inputs and show min or max values message
                if (isAmount) {
                    // Out-of-range input also clears the other field behind a loader, disables
                    // proceed and passes the input type to the presenter's showLoadingDelayed.
                    setInputEnabled(quantityEditText, false);
                    setLoaderVisible(quantityLoader, true);
                } else {
                    setInputEnabled(amountEditText, false);
                    setLoaderVisible(amountLoader, true);
                }
                setProceedEnabled(false);
                getPresenterImpl().showLoadingDelayed(inputType);
                ViewUtils.shakeView(getContext(), errorTitle, 3);
            } else {
                // In range: the value is sent for conversion.
                submitQuoteRequest(userInput, inputType);
            }
        }
    }

    private void submitQuoteRequest(String userInput, String inputType) {
        // A new request replaces the old one before parsing, so the retry icons always see the
        // latest attempt.
        quoteRequest = new BullionConversionRequest();
        quoteRequest.companyId = vendorData.companyId;
        quoteRequest.fromUnit = inputType;
        quoteRequest.txnType = "BUY";
        try {
            quoteRequest.fromValue = Float.valueOf(userInput);
            quoteRequest.itemType = vendorData.itemType;
            // The other field is cleared behind a loader because it will receive the converted
            // value in showInfoBanner or be reset in showStatusMessage.
            getPresenterImpl().fetchConversion(quoteRequest);
            // set the loader while waiting for value
            if (inputType.equals("AMT")) {
                setInputEnabled(quantityEditText, false);
                setLoaderVisible(quantityLoader, true);
            } else {
                setInputEnabled(amountEditText, false);
                setLoaderVisible(amountLoader, true);
            }
            setProceedEnabled(false);
        } catch (NumberFormatException e) {
            // On a parse failure quoteRequest has already been replaced, but nothing is fetched
            // and no loader starts.
            Logger.logObject(TAG, e);
        }
    }

    @Override
    public void showEmpty(final Throwable throwable) {
        super.showEmpty(throwable);
        // Empty and error states share errorView, told apart by error type 0 here and 1 in
        // showError; both retry by asking the presenter to load again.
        errorView.setErrorType(0);
        errorView.setRetryAction(view -> getPresenterImpl().loadData());
        // Falls back to the default title only when none was restored from preferences.
        if (toolbar.getTitle().equals("")) {
            setupToolbarWithTitle(true, toolbar, getString(R.string.tz_valvaro_gold));
        }
        // Only the empty state reports the error type to analytics.
        AnalyticsTracker.reportErrorWithCode(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing", "BUY", "landing", com.zalreto.utilities.AppUtils.errorType(throwable));
    }

    @Override
    public void showError(final Throwable throwable) {
        super.showError(throwable);
        errorView.setErrorType(1);
        errorView.setRetryAction(view -> getPresenterImpl().loadData());
        if (toolbar.getTitle().equals("")) {
            setupToolbarWithTitle(true, toolbar, getString(R.string.tz_valvaro_gold));
        }
    }

    @Override
    public void showAnimatedData(final BullionBuyLandingModel data) {
        super.showAnimatedData(data);
        // The data is kept in the view state before the presenter renders it, and the proceed
        // listener is installed afterwards.
        getViewStateImpl().setBuyLanding(data);
        getPresenterImpl().showLanding(data);
        setupProceedButton();
    }

    @Override
    public void showData(final BullionBuyLandingModel data) {
        // Goes through showAnimatedData first and then the base class.
        showAnimatedData(data);
        super.showData(data);
    }

    @NonNull
    public BuyLandingViewState newViewState() {
        return new BuyLandingViewState();
    }

    public BuyLandingViewState getViewStateImpl() {
        // Casts the base class's view state to the type created by newViewState.
        return (BuyLandingViewState) super.getViewState();
    }

    public void onRetry() {
        getPresenterImpl().loadData();
    }

    @NonNull
    public BuyLandingPresenter getPresenterImpl() {
        return super.getPresenter();
    }

    @NonNull
    public BuyLandingPresenter getActivityPresenter() {
        // Same presenter that createPresenter returns, read from the hosting activity.
        return ((BullionLandingActivity) getActivity()).getPresenter();
    }

    @Override
    public View getContentView() {
        // The placeholder view is returned as the content view, while getEmptyView below returns
        // errorView.
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentContainer;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showInfoBanner(BullionLivePrice liveQuote) {
        // When the previous quote had failed, the sub hint of the field the user typed into is
        // restored: a quote converted to "AMT" came from quantity input, so the quantity max text
        // returns, and otherwise the amount min text.
        if (this.liveQuote != null && !this.liveQuote.isValid) {
            if (liveQuote.toUnit.equals("AMT")) {
                valueSubHint2.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                ViewUtils.setText(valueSubHint2, conversionBoxModel.quantityHolder.maxText);
            } else {
                valueSubHint1.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gray_dark));
                ViewUtils.setText(valueSubHint1, conversionBoxModel.amountHolder.minText);
            }
        }
        // The incoming quote is stored and marked valid, and the model takes the new live price so
        // the price info click reports it.
        this.liveQuote = liveQuote;
        this.liveQuote.isValid = true;
        conversionBoxModel.livePrice = liveQuote.livePrice;
        conversionBoxModel.livePriceRate = liveQuote.livePriceSubtext;
        ViewUtils.setText(livePrice, liveQuote.livePrice);
        ViewUtils.setText(livePriceRate, liveQuote.livePriceSubtext);

        // set the value received in the quote request
        if (liveQuote.toUnit.equals("AMT")) {
            // amountValue keeps the server's full value for checkout and analytics, while the
            // field shows it cut by truncateDecimals to the amount precision; setInputEnabled
            // clears the field before the symbol and value are written.
            amountValue = liveQuote.toValue;
            liveQuote.toValue = getPresenterImpl().truncateDecimals(liveQuote.toValue, conversionBoxModel.amountHolder.precision);
            setInputEnabled(amountEditText, true);
            setLoaderVisible(amountLoader, false);
            // isValid is true here, so withCurrencySymbol adds the prefix.
            amountEditText.setText(withCurrencySymbol(liveQuote.toValue, this.liveQuote.isValid));
            // The typed side is read back from its own field without its symbol.
            quantityValue = getPresenterImpl().trimText(quantityEditText.getText(), false,
                    conversionBoxModel.quantitySymbol.length());
        } else {
            quantityValue = liveQuote.toValue;
            liveQuote.toValue = getPresenterImpl().truncateDecimals(liveQuote.toValue, conversionBoxModel.quantityHolder.precision);
            setInputEnabled(quantityEditText, true);
            setLoaderVisible(quantityLoader, false);
            quantityEditText.setText(withQuantitySymbol(liveQuote.toValue, this.liveQuote.isValid));
            amountValue = getPresenterImpl().trimText(amountEditText.getText(), true,
                    conversionBoxModel.currencySymbol.length());
        }

        boolean inputRangeSatisfied = true;
        BullionConversionBoxModel.ValueHolder amountRange = conversionBoxModel.amountHolder;
        BullionConversionBoxModel.ValueHolder quantityRange = conversionBoxModel.quantityHolder;

        try {
            // Proceed is enabled only when both fields have text and the checked value parses and
            // lies in its range.
            if (amountEditText.getText().length() > 0 && quantityEditText.getText().length() > 0) {
                // The amount is the text after the prefix and the quantity the text before the
                // suffix; these locals shadow the amountValue and quantityValue fields, which keep
                // the values set above.
                String amountInRupees = amountEditText.getText().toString().trim().substring(conversionBoxModel.currencySymbol.length());
                String amountInGrams = quantityEditText.getText().toString().trim().substring(0, quantityEditText.getText().length() - conversionBoxModel.quantitySymbol.length());
                float amountValue = Float.valueOf(amountInRupees);
                float quantityValue = Float.valueOf(amountInGrams);

                // For a toUnit of "AMT" or "QTY", as compared above, this first branch runs and
                // the amount is checked against amountHolder's range; only a toUnit of
                // "amount_section" checks the quantity.
                if (!"amount_section".equals(liveQuote.toUnit)) {
                    if (!(amountValue >= amountRange.min) || !(amountValue <= amountRange.max)) {
                        inputRangeSatisfied = false;
                    }
                } else {
                    if (!(quantityValue >= quantityRange.min) || !(quantityValue <= quantityRange.max)) {
                        inputRangeSatisfied = false;
                    }
                }

                setProceedEnabled(inputRangeSatisfied);
            } else {
                setProceedEnabled(false);
            }
        } catch (Exception e) {
            // Any parse or substring failure leaves proceed disabled.
            setProceedEnabled(false);
            Logger.logObject(TAG, e);
        }
    }

    @Override
    public void showStatusMessage(String inputType, int status) {
        // A failure can come before any quote, so an empty BullionLivePrice is created to carry
        // the invalid flag.
        if (liveQuote == null) liveQuote = new BullionLivePrice();
        liveQuote.isValid = false;
        setProceedEnabled(false);
        TextView errorTitle;
        EditText inputField;
        CustomDotsProgressBar loader;
        String resetField;
        ImageView retryIcon;
        // For amount input the error text goes under the amount field, while the quantity field,
        // which was waiting behind a loader, is reset and gets the retry icon; quantity input is
        // the mirror.
        if (inputType.equals("AMT")) {
            errorTitle = valueSubHint1;
            inputField = quantityEditText;
            loader = quantityLoader;
            // isValid was just set false, so the symbol helpers return the empty string unchanged
            // and resetField is always empty.
            resetField = withQuantitySymbol("", liveQuote.isValid);
            retryIcon = quantityFailedIcon;
        } else {
            errorTitle = valueSubHint2;
            inputField = amountEditText;
            loader = amountLoader;
            resetField = withCurrencySymbol("", liveQuote.isValid);
            retryIcon = amountFailedIcon;
        }
        // Status 1 shows the network message, status 2 shows nothing, status 3 is handled quietly
        // and any other value shows the generic message; 1 and other values show the retry icon in
        // red.
        if (status == 1) {
            errorTitle.setText(R.string.tz_network_error_message);
            ViewUtils.show(retryIcon);
            errorTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.error_red));
        } else if (status == 2) {
            // nothing is shown for this status
        } else if (status == 3) {
            // Status 3 zeroes fromValue, so the retry listener will not resend, and keeps the
            // quote valid, so focusing a field does not reset the hints. This reads quoteRequest,
            // so a request must have been sent first.
            quoteRequest.fromValue = 0f;
            liveQuote.isValid = true;
        } else {
            ViewUtils.show(retryIcon);
            errorTitle.setText(R.string.tz_something_went_wrong);
            errorTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.error_red));
        }
        // The waiting field is re-enabled and left empty; toValue is emptied too, so
        // observeInputChanges later sees an empty toValue and does not start a reset.
        setInputEnabled(inputField, true);
        setLoaderVisible(loader, false);
        inputField.setText(resetField);
        liveQuote.toValue = resetField;
    }

    @Override
    public void showVendorData(BullionBuyLandingModel.VendorData vendorData) {
        // Everything that reads conversionBoxModel depends on this assignment.
        this.vendorData = vendorData;
        conversionBoxModel = vendorData.conversionBoxData;
        ViewUtils.setText(livePriceTitle, conversionBoxModel.livePriceTitle);
        ViewUtils.setText(livePrice, conversionBoxModel.livePrice);
        ViewUtils.setText(livePriceRate, conversionBoxModel.livePriceRate);
        BullionConversionBoxModel.ValueHolder amountHolder = conversionBoxModel.amountHolder;
        ViewUtils.setText(valueHint1, amountHolder.hintText);
        ViewUtils.setText(valueSubHint1, amountHolder.minText);
        BullionConversionBoxModel.ValueHolder quantityHolder = conversionBoxModel.quantityHolder;
        ViewUtils.setText(valueHint2, quantityHolder.hintText);
        ViewUtils.setText(valueSubHint2, quantityHolder.maxText);
        // Sets the edit text limits and installs the text and focus observers; each call adds new
        // observers.
        applyConversionBoxData();
        // Amount tags are shown first when present; otherwise the adapter keeps whatever tags it
        // had.
        if (!StringUtils.isEmptyList(conversionBoxModel.amountHolder.tags)) {
            tagsAdapter.setTags(conversionBoxModel.amountHolder.tags, "AMT");
        }
        subscribeToSuggestions();
        saveCategoryName();
        // Ends by clearing both fields and any pending retry.
        resetInputs();
    }

    @Override
    public void showRetryMessage(String title) {
        // Saved and applied only when it differs from the current toolbar title;
        // restoreToolbarTitle reads it back on the next onCreateView.
        if (!toolbar.getTitle().equals(title)) {
            saveToolbarTitle(title);
        }
    }

    @Override
    public void showFeaturePanels(ArrayList<BullionFeaturePanelItem> panels) {
        if (!StringUtils.isAnyBlank()) {
            // Each call replaces the grid's adapter with one for the new panels.
            FeaturePanelAdapter featurePanelAdapter = new FeaturePanelAdapter("bullion_landing", panels);
            featuresRecycler.setAdapter(featurePanelAdapter);
        }
    }

    @Override
    public void showPartnership(BullionPartnershipInfoWrapper partnershipInfo, final int experimentId) {
        this.partnershipInfo = partnershipInfo;
        // The banner is filled immediately only when it is attached to a window. Otherwise onAttached
        // applies the stored partnershipInfo later.
        if (ViewCompat.isAttachedToWindow(partnershipBanner)) partnershipBanner.setData(partnershipInfo);
        // Throttled clicks open the partnership info dialog for the info passed in here and track
        // experimentId.
        ViewObservables.throttledClicks(partnershipBanner)
                .subscribe(v -> {
                    AnalyticsTracker.trackEventWithValue(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing", getString(R.string.tz_bullion_powered_by_info_clicked), experimentId);
                    BullionPartnershipInfoFragment.newInstance(partnershipInfo).show(getChildFragmentManager(), TAG);
                }, e -> {
                    Logger.logException(TAG, e);
                });
    }

    @Override
    public void showTermsAndConditions() {
        partnershipBanner.hideBanner();
    }

    @Override
    public void showBenefit(BullionBuyLandingModel.BenefitsData benefitData) {
        // Does nothing when the view is gone, so a callback after the view is destroyed is
        // ignored.
        if (getView() != null) {
            RecyclerView benefitRecycler = (RecyclerView) getView().findViewById(R.id.benefits_recycler);
            benefitRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Nested scrolling is turned off so the benefits list does not scroll on its own as a
            // nested child.
            benefitRecycler.setNestedScrollingEnabled(false);
            benefitRecycler.setAdapter(new BenefitsAdapter(benefitData.benefits));

            TextView benefitSectionTitle = (TextView) getView().findViewById(R.id.tv_generic_header_title);
            // Uses the default section title when the data has none.
            ViewUtils.setTextWithFallback(benefitSectionTitle, benefitData.sectionTitle, getString(R.string.tz_bullion_benefits_section_title));
            benefitSectionTitle.setTypeface(ZalretoApplication.boldTypeface);
        }
    }

    @Override
    public void onAttached() {
        // Called when the banner attaches to a window; without stored partnership info the banner
        // is hidden.
        if (partnershipInfo == null) {
            partnershipBanner.hideBanner();
        } else {
            partnershipBanner.setData(partnershipInfo);
        }
    }

    @Override
    public PublishSubject<CouponsSelection> observeCoupons() {
        return couponsSubject;
    }

    @Override
    public PublishSubject<Boolean> observeFlag() {
        // No flag stream is offered; callers get null.
        return null;
    }

    private void subscribeToCouponEvents() {
        subscriptions.add(couponsSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(couponsSelection -> {
                    // Only selections of type 2 carry a listing to cache; other types are ignored
                    // here.
                    if (couponsSelection.selectionType == 2) {
                        couponsListingData = couponsSelection.listing;
                    }
                }, throwable -> {
                    Logger.logObject(TAG, throwable);
                }));
    }

    private CouponsListingRequest buildCouponsRequest() {
        final CouponsListingRequest listingRequest = new CouponsListingRequest();
        final UserLocation location = UserManager.getInstance().getLocation();
        // Coordinates are sent only when a location is known; otherwise latitude and longitude
        // stay unset.
        if (location != null) {
            listingRequest.latitude = String.valueOf(location.lat);
            listingRequest.longitude = String.valueOf(location.lon);
        }
        listingRequest.transactionType = "BUY";
        listingRequest.screen = "bullion_landing";
        return listingRequest;
    }

    public void showCouponsListing() {
        // The cached couponsListingData, null until a type 2 selection, is handed to the dialog.
        CouponsListingFragment.newInstance(BullionUtils.getCategoryTitle(getActivity()), "bullion", buildCouponsRequest(), couponsListingData).show(getChildFragmentManager(), "coupons_listing_fragment");
        // The company id is "0" when this runs from onCreate before vendor data arrives.
        AnalyticsTracker.trackEventBasic(((BullionLandingActivity) getActivity()).getTracker(), "bullion_landing", (vendorData == null) ? "0" : String.valueOf(vendorData.companyId), getString(R.string.tz_coupons_clicked));
    }

    public void resetInputs() {
        // Re-enabling clears both fields; clearing focus then runs the focus listeners'
        // losing-focus branch, which can swap tag sets.
        setInputEnabled(amountEditText, true);
        setInputEnabled(quantityEditText, true);
        setProceedEnabled(false);
        amountEditText.clearFocus();
        quantityEditText.clearFocus();
        // A fromValue of 0 keeps the retry icons from resending the old request.
        if (quoteRequest != null) quoteRequest.fromValue = 0f;
        // An empty amount hides the retry icons and grays the amount sub hint, then fails parsing,
        // so nothing is requested.
        validateAndShow("", "AMT");
    }

    private void saveToolbarTitle(String title) {
        // Same file and key that restoreToolbarTitle reads.
        SharedPreferences prefs = getContext().getSharedPreferences("bullion_landing_base_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("toolbar_title", title).apply();
        setupToolbarWithTitle(true, toolbar, title);
    }

    private void saveCategoryName() {
        // Stored in a separate preference file from the toolbar title, under "category_name",
        // using the item type.
        SharedPreferences prefs = getActivity().getSharedPreferences("bullion_base_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("category_name", vendorData.itemType).apply();
    }

    private String withCurrencySymbol(String value, boolean hasSymbol) {
        // The currency symbol is a prefix; with hasSymbol false the value comes back unchanged, so
        // "" stays "".
        return (hasSymbol) ? conversionBoxModel.currencySymbol + value : value;
    }

    private String withQuantitySymbol(String value, boolean hasSymbol) {
        // The quantity symbol is a suffix; with hasSymbol false the value comes back unchanged.
        return (hasSymbol) ? value + conversionBoxModel.quantitySymbol : value;
    }
}
