/*
 * Runs the screen for selling a held metal balance: landing data comes in through setData, and the
 * screen shows the live price, the locker balance, a pair of linked money and quantity inputs, and
 * a list of deposit methods. When the user types into one input, the value is checked against its
 * holder's limits and sent to the presenter as a SELL conversion request. While the request is
 * pending, the other input is disabled and shows a loader. A successful reply arrives in
 * showInfoBanner and fills the other input; a failure arrives in showStatusMessage. conversionBox,
 * vendorData, conversionRequest and conversionState are shared by all handlers, so showVendorData
 * must run before any input, click or focus event is handled. Dependencies are injected before
 * super.onCreate, and every Rx subscription collects in one CompositeSubscription that is disposed
 * in onDestroy.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.DepositMethodAdapter;
import com.valvaro.bullion.core.BullionCoreComponent;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.core.BullionSellLandingComponent;
import com.valvaro.bullion.core.SellLandingComponentImpl;
import com.valvaro.bullion.customview.BullionLockerLayout;
import com.valvaro.bullion.fragment.BullionLivePriceInfoFragment;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.helpers.BullionUtils;
import com.valvaro.bullion.model.BullionConversionBoxModel;
import com.valvaro.bullion.model.BullionLivePrice;
import com.valvaro.bullion.model.BullionLockerItemData;
import com.valvaro.bullion.model.BullionSellLandingModel;
import com.valvaro.bullion.model.request.BullionBuyCheckoutRequest;
import com.valvaro.bullion.model.request.BullionConversionRequest;
import com.valvaro.bullion.model.request.BullionSellCheckoutRequest;
import com.valvaro.bullion.presenter.SellLandingPresenter;
import com.valvaro.bullion.ui.BullionDecimalLimitingEditText;
import com.valvaro.bullion.view.SellLandingView;
import com.valvaro.bullion.viewstate.SellLandingViewState;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Locale;

import modularity.cabs.CustomDotsProgressBar;

/**
 * Implements SellLandingView so the presenter can drive each part of the screen; the model type is
 * the landing data that setData receives and the view state keeps.
 */
public class BullionSellLandingActivity extends BaseMvpActivity<SellLandingView, SellLandingPresenter, BullionSellLandingModel> implements SellLandingView {

    private static final String TAG = BullionSellLandingActivity.class.getSimpleName();
    /**
     * Filled by component.inject in initDependencies; createPresenter returns this exact instance,
     * so it would be null if asked for before injection.
     */
    @javax.inject.Inject
    public SellLandingPresenter sellPresenter;
    @javax.inject.Inject
    public ClickHandler analyticsTracker;
    private Toolbar toolbar;
    private BullionDecimalLimitingEditText amountEditText;
    private BullionDecimalLimitingEditText quantityEditText;
    private CustomDotsProgressBar amountLoader;
    private CustomDotsProgressBar quantityLoader;
    private TextView amountHint;
    private TextView quantityHint;
    private TextView amountSubHint;
    private TextView quantitySubHint;
    private RecyclerView depositMethodRecycler;
    private View contentView;
    private View emptyView;
    private ErrorView errorView;
    private View loadingView;
    /**
     * Built in initDependencies and dropped in onDestroy.
     */
    private BullionSellLandingComponent component;
    private CompositeSubscription subscriptions;
    private BullionLockerLayout lockerLayout;
    private String sourceScreen;
    /**
     * Set only in showVendorData; the deposit, focus, text and max-quantity handlers read its
     * companyId and itemType, so they depend on that call having run.
     */
    private BullionSellLandingModel.VendorData vendorData;
    /**
     * Last conversion sent, or null before the first one. Its fromValue is set to 0 by status 3
     * and by resetInputs, which also stops the retry icons from resending it.
     */
    private BullionConversionRequest conversionRequest;
    /**
     * The vendor's conversion settings, set in showVendorData. It gives the symbols, the precision
     * and min/max limits of both inputs, and the live price info.
     */
    private BullionConversionBoxModel conversionBox;
    /**
     * Result of the last conversion, or a placeholder made by showStatusMessage. isValid false
     * means the last attempt failed, and the next focus or result restores the default hints.
     */
    private BullionLivePrice conversionState;
    /**
     * Raw, untruncated values from the last conversion reply; quantityValue becomes the item
     * quantity of the checkout request in openAccountInfo.
     */
    private String amountValue;
    private String quantityValue;
    private TextView livePriceView;
    private TextView livePriceTitleView;
    private DepositMethodAdapter depositMethodAdapter;
    /**
     * From the first vendor's balanceAvailable; when false, inputs stay disabled and deposit
     * clicks only shake the zero-balance message.
     */
    private boolean hasBalance;
    private TextView zeroBalanceText;
    private ImageView amountErrorIcon;
    private ImageView quantityErrorIcon;
    private TextView headerTitle;

    @NonNull
    @Override
    public SellLandingPresenter createPresenter() {
        // Returns the injected presenter rather than building one, so the instance the component
        // set up is the one bound to this view.
        return newPresenter();
    }

    @Override
    public void setData(BullionSellLandingModel data) {
        // Routes the base class's data delivery into showLanding, which builds the rest of the
        // screen.
        showLanding(data);
    }

    @Override
    public ViewState getViewState() {
        return currentViewState();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return newViewState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because createPresenter returns the injected field; the
        // subscriptions container is also created here before any handler adds to it.
        initDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bullion_sell_landing);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the component after the base teardown and disposes every subscription added by the
        // deposit, live-price and input watchers.
        component = null;
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    protected void onConnectivityChanged(boolean isInternetAvailable) {

    }

    @Override
    public void hideNoInternet() {

    }

    @Override
    public void showNoInternet() {

    }

    /**
     * Only looks views up; no listeners or input rules are attached here, because those read
     * conversionBox, which exists only once landing data arrives.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar_main);
        setupToolbar();

        loadingView = findViewById(R.id.bullion_loading_view);
        contentView = findViewById(R.id.content_container);
        emptyView = findViewById(R.id.bullion_empty_view);
        errorView = findViewById(R.id.bullion_error_view);

        livePriceTitleView = findViewById(R.id.tv_live_price_title);
        livePriceView = findViewById(R.id.tv_live_price);

        // The locker view is looked up inside contentView, and both inputs, hints and loaders
        // inside the conversion section.
        lockerLayout = contentView.findViewById(R.id.rl_bullion_locker_balance);

        FrameLayout conversionSection = findViewById(R.id.fl_conversion_section);

        amountHint = conversionSection.findViewById(R.id.tv_value_hint_1);
        amountEditText = conversionSection.findViewById(R.id.value_edittext_1);
        amountSubHint = conversionSection.findViewById(R.id.value_sub_hint_1);

        quantityHint = conversionSection.findViewById(R.id.tv_value_hint_2);
        quantityEditText = conversionSection.findViewById(R.id.value_edittext_2);
        quantitySubHint = conversionSection.findViewById(R.id.value_sub_hint_2);

        amountLoader = conversionSection.findViewById(R.id.pb_value_loader_1);
        quantityLoader = conversionSection.findViewById(R.id.pb_value_loader_2);

        zeroBalanceText = findViewById(R.id.tv_zero_gold_balance);
        headerTitle = findViewById(R.id.tv_generic_header_title);
        // The header title uses the app's bold typeface because the list title is set later
        // through showDepositMethods.
        headerTitle.setTypeface(ZalretoApplication.boldTypeface);

        depositMethodRecycler = findViewById(R.id.deposit_method_recycler);
    }

    /**
     * Tints both failure icons with the theme accent and gives them one shared retry listener;
     * they start hidden, and showStatusMessage shows them.
     */
    private void initErrorIcons() {
        amountErrorIcon = findViewById(R.id.iv_conversion_failed_loader_1);
        quantityErrorIcon = findViewById(R.id.iv_conversion_failed_loader_2);
        amountErrorIcon.setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext));
        quantityErrorIcon.setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().themeContext));
        // Tapping a failure icon retries the last conversion request
        View.OnClickListener listener = view -> {
            // Retries only when a request exists with a non-zero value and a unit. After status 3
            // or resetInputs sets fromValue to 0, tapping the icon does nothing and the icon stays
            // visible.
            if (null != conversionRequest && 0 != conversionRequest.fromValue && !StringUtils.isBlank(conversionRequest.fromUnit)) {
                // Hides the tapped icon before resending; submitSellRequest then disables the
                // input being filled and shows its loader.
                ViewUtils.hide(view);
                submitSellRequest(String.valueOf(conversionRequest.fromValue), conversionRequest.fromUnit);
            }
        };
        amountErrorIcon.setOnClickListener(listener);
        quantityErrorIcon.setOnClickListener(listener);
        ViewUtils.hide(amountErrorIcon, quantityErrorIcon);
    }

    /**
     * Creates a new adapter each time it runs, so it must run before showDepositMethods, which
     * calls setMethods on this adapter.
     */
    private void setupDepositMethods() {
        depositMethodRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        depositMethodAdapter = new DepositMethodAdapter();
        depositMethodRecycler.setAdapter(depositMethodAdapter);

        subscriptions.add(depositMethodAdapter.getClicks().subscribe(depositMethod -> {
            // Checks in order: balance, then limits, then method type. No balance shakes the
            // zero-balance text; input out of limits turns the amount sub-hint red and shakes it;
            // only a valid entry is tracked and opens checkout.
            if (hasBalance) {
                if (isInputValid()) {
                    // Logs the method type, the trimmed amount and quantity with their symbols
                    // removed by length, and the vendor's company id.
                    AnalyticsTracker.trackEventWithFullInfo(analyticsTracker, "bullion_sell_landing", depositMethod.accType, getPresenter()
                            .trimText(amountEditText.getText(), true, conversionBox.currencySymbol.length()), getPresenter()
                            .trimText(quantityEditText.getText(), false, conversionBox.quantitySymbol.length()), String
                            .valueOf(vendorData.companyId), getString(R.string.tz_sell_gold_payment_mode_clicked));
                    amountSubHint.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
                    // Only BANK methods with a payment type can continue; any other method shows
                    // the generic failure toast.
                    if ("BANK".equalsIgnoreCase(depositMethod.accType) && !StringUtils.isBlank(depositMethod.paymentType)) {
                        openAccountInfo(depositMethod.regex, depositMethod.paymentType);
                    } else {
                        ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
                    }
                } else {
                    amountSubHint.setTextColor(ContextCompat.getColor(this, R.color.error_red));
                    ViewUtils.shakeView(BullionSellLandingActivity.this, amountSubHint, 4);
                }
            } else {
                ViewUtils.shakeView(BullionSellLandingActivity.this, zeroBalanceText, 4);
            }
        }, throwable -> Logger.log(TAG, (Object) throwable)));
    }

    /**
     * Builds the sell checkout from the last conversion's raw quantityValue, with a count of "1",
     * the item type and quantity unit, the purity and the company id. It passes the method's regex
     * and payment type on to the account info screen.
     */
    private void openAccountInfo(String regex, String paymentType) {
        BullionBuyCheckoutRequest.ItemSpec itemSpec = new BullionBuyCheckoutRequest.ItemSpec(quantityValue, vendorData.itemType, "1", conversionBox.itemQuantityUnit);
        BullionBuyCheckoutRequest.VendorOrderSpec vendorOrderSpec = new BullionBuyCheckoutRequest.VendorOrderSpec(conversionBox.purityType, "SELL", vendorData.companyId);
        BullionAccountInfoActivity.start(BullionSellLandingActivity.this, "bullion_sell_landing", new BullionSellCheckoutRequest(itemSpec, vendorOrderSpec, null, null), regex, paymentType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isActionProcessed;
        // Every menu selection is tracked, including ones handled by the base class; "0" stands in
        // for the company id when no vendor data has arrived yet.
        AnalyticsTracker.trackEventOrigin(analyticsTracker, "bullion_sell_landing", null == vendorData ? "0" : String.valueOf(vendorData.companyId),
                getString(R.string.tz_ellipsis_clicked));

        if (item.getItemId() == R.id.bullion_orders) {
            BullionUserOrdersActivity.start(this, "bullion_sell_landing");
            isActionProcessed = true;
        } else if (item.getItemId() == R.id.bullion_faq) {
            AnalyticsTracker.trackEventCodeOnly(analyticsTracker, getString(R.string.tz_bullion_help_shown), "bullion_sell_landing");
            BullionUtils.openHelpCenter(this);
            isActionProcessed = true;
        } else {
            isActionProcessed = super.onOptionsItemSelected(item);
        }

        return isActionProcessed;
    }

    /**
     * Uses the title that saveAndSetTitle last stored, or an empty title on first launch;
     * showEmpty and showError replace an empty title with the sell title.
     */
    private void setupToolbar() {
        SharedPreferences sharedPreferences = getSharedPreferences("bullion_sell_landing_base_prefs", MODE_PRIVATE);
        String appName = sharedPreferences.getString("toolbar_title", "");
        setupToolbar(true, appName, true);
    }

    private void observeLivePriceClicks() {
        // Throttled so that rapid taps open only one info fragment.
        subscriptions.add(ViewObservables.throttledClicks(livePriceView)
                .subscribe(aVoid -> {
                    // Does nothing when the vendor gives no price info text.
                    if (!TextUtils.isEmpty(conversionBox.livePriceInfo)) {
                        BullionLivePriceInfoFragment infoFragment = BullionLivePriceInfoFragment
                                .newInstance(conversionBox.livePriceInfoTitle, conversionBox.livePriceInfo);
                        getSupportFragmentManager().beginTransaction()
                                .add(infoFragment, BullionLivePriceInfoFragment.class.getSimpleName())
                                .commit();
                        // Tracks the live price value that showInfoBanner last copied into
                        // conversionBox.
                        AnalyticsTracker.trackEventWithStatus(analyticsTracker, "bullion_sell_landing", conversionBox.livePrice, String.valueOf(vendorData.companyId),
                                getString(R.string.tz_price_info_icon_clicked));
                    }
                }));
    }

    private void initDependencies() {
        subscriptions = new CompositeSubscription();

        // The sell-landing component is built on top of the shared bullion core component and
        // injects the presenter and the click handler into this activity.
        BullionCoreComponent coreComponent = BullionModule.getInstance().component();
        component = SellLandingComponentImpl.builder()
                .coreComponent(coreComponent)
                .build();
        component.inject(this);

        // The source extra is read before the screen is tracked, because it is the origin reported
        // with the initiation event.
        readSourceExtra();
        AnalyticsTracker.trackScreen(analyticsTracker, sourceScreen, getString(R.string.tz_sell_landing_page_initiated));
    }

    private void readSourceExtra() {
        sourceScreen = getIntent().getStringExtra("source");
        // A missing or blank source is reported as "notification".
        if (StringUtils.isBlank(sourceScreen))
            sourceScreen = "notification";
    }

    @NonNull
    public SellLandingViewState newViewState() {
        return new SellLandingViewState();
    }

    public SellLandingViewState currentViewState() {
        // Casts the base class's state back to the type that newViewState creates.
        return (SellLandingViewState) super.getViewState();
    }

    @Override
    public void onRetry() {
        // Both retry and a new view state reload the landing through the presenter, which then
        // delivers the data to setData.
        getPresenter().loadData();
    }

    /** A fresh screen loads the landing. */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    @NonNull
    public SellLandingPresenter newPresenter() {
        return sellPresenter;
    }

    /**
     * Builds the screen from landing data. It stores the data in the base class and the view
     * state, sets the balance flag, wires the deposit list, the live price and the retry icons,
     * and then passes the data to the presenter. Calling it again adds another set of
     * subscriptions and replaces the adapter.
     */
    public void showLanding(BullionSellLandingModel landingData) {
        super.setData(landingData);
        // Only the first vendor is used; get(0) on an empty vendor list throws.
        BullionSellLandingModel.VendorData vendorData = landingData.vendorData.get(0);
        hasBalance = vendorData.balanceAvailable;
        // With no balance both inputs are disabled and the deposit list is dimmed; showVendorData
        // also skips input setup, so no conversion can be started from this state.
        if (!hasBalance) {
            // The zero-balance message needs the amount holder for its minimum, written as
            // currency symbol plus min. Without a holder, the view is still faded in and shaken
            // but keeps its layout text and visibility.
            if (null != vendorData.conversionBoxData.amountHolder) {
                zeroBalanceText.setVisibility(View.VISIBLE);
                zeroBalanceText.setText(getString(R.string.tz_gold_zero_balance_error_message,
                        vendorData.itemType.toLowerCase(Locale.getDefault()),
                        vendorData.conversionBoxData.currencySymbol + vendorData.conversionBoxData.amountHolder.min
                        , vendorData.itemType.toLowerCase(Locale.getDefault())));
            }
            // Resets alpha to 0 so the 250 ms fade to 1 always plays in full.
            zeroBalanceText.setAlpha(0);
            zeroBalanceText.animate().setDuration(250).alpha(1f);
            amountEditText.setEnabled(false);
            quantityEditText.setEnabled(false);
            depositMethodRecycler.setAlpha(0.5f);
            ViewUtils.shakeView(BullionSellLandingActivity.this, zeroBalanceText, 6);
            AnalyticsTracker.trackEventNameOnly(analyticsTracker, "bullion_sell_landing");
        }
        currentViewState().setSellLanding(landingData);
        // These run before the presenter call below so that the adapter and the listeners exist
        // before showDepositMethods or any input result can arrive.
        setupDepositMethods();
        observeLivePriceClicks();
        initErrorIcons();

        getPresenter().showSellLanding(landingData);
    }

    /**
     * Turns the quantity sub-hint into a link that fills the maximum sellable quantity, or turns
     * the link off. Turning it off removes the underline and the click listener but leaves the
     * text color as it was.
     */
    private void toggleMaxQuantity(boolean enable) {
        if (enable) {
            quantitySubHint.setPaintFlags(quantitySubHint.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            quantitySubHint.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().themeContext));

            quantitySubHint.setOnClickListener(v -> {
                // The maximum is cut to the quantity precision before use, so the filled text fits
                // what the field accepts.
                String maxBalance = getPresenter()
                        .truncateDecimals(String.valueOf(conversionBox.quantityHolder.max), conversionBox.quantityHolder.precision);
                // Focus comes first because watchInput ignores changes in a field without focus;
                // the text change and the direct submitValue call both go through with the same
                // value, and isSameRequest can drop the repeat.
                quantityEditText.requestFocus();
                quantityEditText.setText(formatQuantity(maxBalance, true));
                quantityEditText.setSelection(quantityEditText.getText().length());
                submitValue(maxBalance, "QTY");
                AnalyticsTracker.trackEventWithHint(analyticsTracker, "bullion_sell_landing", maxBalance, getString(
                        R.string.tz_sell_gold_max_amount_clicked));
            });
        } else {
            // Clears only the underline bit with a mask and keeps the other paint flags.
            quantitySubHint.setPaintFlags(quantitySubHint.getPaintFlags() & (~(Paint.UNDERLINE_TEXT_FLAG)));
            quantitySubHint.setOnClickListener(null);
        }
    }

    @Override
    public void showInfoBanner(BullionLivePrice livePrice) {
        // After a failure, restores the default hint of the side that was in error: the
        // max-quantity link when an amount comes back, and the amount minimum text otherwise.
        if (null != conversionState && !conversionState.isValid) {
            if (livePrice.toUnit.equals("AMT")) {
                toggleMaxQuantity(true);
                ViewUtils.setText(quantitySubHint, conversionBox.quantityHolder.maxText);
            } else {
                amountSubHint.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
                ViewUtils.setText(amountSubHint, conversionBox.amountHolder.minText);
            }
        }
        // The reply object itself becomes the shared state, so overwriting its toValue below also
        // changes conversionState.toValue, which watchInput later compares against "".
        conversionState = livePrice;
        conversionState.isValid = true;
        conversionBox.livePrice = livePrice.livePrice;

        ViewUtils.setText(livePriceView, livePrice.livePrice);
        if (livePrice.toUnit.equals("AMT")) {
            // Keeps the untruncated value, while the field shows a copy cut to the holder's
            // precision.
            amountValue = livePrice.toValue;
            livePrice.toValue = getPresenter().truncateDecimals(livePrice.toValue, conversionBox.amountHolder.precision);
            // setInputEnabled clears the text, so the formatted result must be set after it; the
            // field is not focused, so watchInput ignores this change.
            setInputEnabled(amountEditText, true);
            setLoaderVisible(amountLoader, false);
            amountEditText.setText(formatAmount(livePrice.toValue, conversionState.isValid));
            // The other side's value is read back from what the user typed, with its suffix length
            // removed.
            quantityValue = getPresenter().trimText(quantityEditText.getText(), false, conversionBox.quantitySymbol.length());

        } else {
            quantityValue = livePrice.toValue;
            livePrice.toValue = getPresenter().truncateDecimals(livePrice.toValue, conversionBox.quantityHolder.precision);
            setInputEnabled(quantityEditText, true);
            setLoaderVisible(quantityLoader, false);
            quantityEditText.setText(formatQuantity(livePrice.toValue, conversionState.isValid));
            amountValue = getPresenter().trimText(amountEditText.getText(), true, conversionBox.currencySymbol.length());
        }
    }

    /**
     * Parses both fields with their symbols trimmed and checks them against the holders. Each
     * value must be at most its max, and at least one must reach its min. For example, 500 and 0.1
     * with amount limits 10 to 100000 and quantity limits 0.001 to 5 pass. A blank field or text
     * that cannot be parsed fails.
     */
    private boolean isInputValid() {
        boolean valid;
        BullionConversionBoxModel.ValueHolder amountHolder = conversionBox.amountHolder;
        BullionConversionBoxModel.ValueHolder quantityHolder = conversionBox.quantityHolder;
        try {
            String amountText = amountEditText.getText().toString().trim();
            String quantityText = quantityEditText.getText().toString().trim();
            if (StringUtils.isBlank(amountText) || StringUtils.isBlank(quantityText)) {
                valid = false;
            } else {
                float amountValue = Float.valueOf(getPresenter()
                        .trimText(amountText, true, conversionBox.currencySymbol.length()));
                float quantityValue = Float.valueOf(getPresenter()
                        .trimText(quantityText, false, conversionBox.quantitySymbol.length()));
                // The minimum is an OR: 5 with an amount minimum of 10 still passes if the
                // quantity is at or above its own minimum.
                valid = (amountValue <= amountHolder.max && quantityValue <= quantityHolder.max) &&
                        (amountValue >= amountHolder.min || quantityValue >= quantityHolder.min);
            }
        } catch (NumberFormatException e) {
            valid = false;
            Logger.log(TAG, (Object) e);
        }
        return valid;
    }

    @Override
    public void showStatusMessage(String toUnit, int status) {
        if (null == conversionState) {
            // A placeholder state is made when the failure comes before any successful reply.
            conversionState = new BullionLivePrice();
        }
        conversionState.isValid = false;
        TextView subHint;
        EditText editText;
        CustomDotsProgressBar loader;
        String defaultText;
        ImageView imageView;
        // For "AMT", the message goes under the amount field while the quantity field and its
        // loader and icon are reset; any other unit does the reverse.
        if (toUnit.equals("AMT")) {
            subHint = amountSubHint;
            editText = quantityEditText;
            loader = quantityLoader;
            // Computed while isValid is still false, so formatQuantity and formatAmount return the
            // text unchanged and defaultText is always empty.
            defaultText = formatQuantity("", conversionState.isValid);
            imageView = quantityErrorIcon;
        } else {
            subHint = quantitySubHint;
            editText = amountEditText;
            loader = amountLoader;
            defaultText = formatAmount("", conversionState.isValid);
            imageView = amountErrorIcon;
        }
        // Status 2 leaves the hints as they are; unknown codes show a generic failure
        switch (status) {
            case 1:
                // A network failure shows the error text in red with the retry icon; for "QTY" it
                // also turns off the max-quantity link.
                subHint.setText(R.string.tz_network_error_message);
                if (toUnit.equals("QTY")) {
                    toggleMaxQuantity(false);
                }
                ViewUtils.show(imageView);
                subHint.setTextColor(ContextCompat.getColor(this, R.color.error_red));
                break;
            case 2:
                break;
            case 3:
                // Zeroing fromValue disables the retry icons, and marking the state valid keeps
                // the next focus from clearing the user's input.
                conversionRequest.fromValue = 0;
                conversionState.isValid = true;
                break;
            default:
                ViewUtils.show(imageView);
                subHint.setText(R.string.tz_something_went_wrong);
                subHint.setTextColor(ContextCompat.getColor(this, R.color.error_red));
                break;
        }
        // Whatever the status, the waiting field is re-enabled, its loader is stopped, and it ends
        // empty, with the shared toValue set to that empty text.
        setInputEnabled(editText, true);
        setLoaderVisible(loader, false);
        editText.setText(defaultText);
        conversionState.toValue = defaultText;
    }

    @Override
    public void showDepositMethods(String title, ArrayList<BullionSellLandingModel.DepositMethod> depositMethods) {
        ViewUtils.setTextOrVisibility(headerTitle, title, R.string.tz_deposit_methods);
        depositMethodAdapter.setMethods(depositMethods);
    }

    /**
     * Stores the vendor and its conversion box for every later handler and shows the live price
     * and the default hints: amount minimum and quantity maximum.
     */
    public void showVendorData(BullionSellLandingModel.VendorData vendorData) {
        this.vendorData = vendorData;
        this.conversionBox = vendorData.conversionBoxData;

        ViewUtils.setText(livePriceTitleView, conversionBox.livePriceTitle);
        ViewUtils.setText(livePriceView, conversionBox.livePrice);

        BullionConversionBoxModel.ValueHolder amountHolder = conversionBox.amountHolder;
        ViewUtils.setText(amountHint, amountHolder.hintText);
        ViewUtils.setText(amountSubHint, amountHolder.minText);

        BullionConversionBoxModel.ValueHolder quantityHolder = conversionBox.quantityHolder;
        ViewUtils.setText(quantityHint, quantityHolder.hintText);
        ViewUtils.setText(quantitySubHint, quantityHolder.maxText);

        // Uses hasBalance as showLanding set it; without a balance, no input rules, watchers or
        // max link are attached, so no conversion can start.
        if (hasBalance) {
            setupInputFields();
            toggleMaxQuantity(true);
        }
    }

    @Override
    public void showLockerItem(BullionLockerItemData data) {
        // Shows the locker balance from the presenter's data; the second argument is always false
        // here.
        lockerLayout.setData(data, false);
    }

    /**
     * Sets the input rules: the currency symbol is a prefix of the amount field and the quantity
     * symbol a suffix of the quantity field, and each field takes decimals up to its holder's
     * precision. It then attaches the watchers and focus handlers and resets both fields.
     */
    private void setupInputFields() {
        amountEditText.setPrefixAndSuffix(conversionBox.currencySymbol.length(), 0);
        amountEditText.setDecimalsAllowed(conversionBox.amountHolder.precision);
        quantityEditText.setPrefixAndSuffix(0, conversionBox.quantitySymbol.length());
        quantityEditText.setDecimalsAllowed(conversionBox.quantityHolder.precision);

        watchInput("AMT");
        watchInput("QTY");

        setupFocusListeners();
        resetInputs();
    }

    private void setupFocusListeners() {
        // On focus, tracks the tap, clears the field and the error hints if the last conversion
        // failed, and inserts the currency symbol into an empty field so typing starts after the
        // prefix. On blur, a field that holds only the symbol is emptied again.
        amountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                AnalyticsTracker.trackEventWithChain(analyticsTracker, "bullion_landing", getString(R.string.tz_value_section),
                        String.valueOf(vendorData.companyId), getString(R.string.tz_input_field_clicked));
            if (hasFocus) {
                // After a failed conversion, focusing restores both default hints and the max link
                // and clears the field, so the user starts again from a blank entry.
                if (null != conversionState && !conversionState.isValid) {
                    amountSubHint.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
                    toggleMaxQuantity(true);
                    ViewUtils.setText(amountSubHint, conversionBox.amountHolder.minText);
                    ViewUtils.setText(quantitySubHint, conversionBox.quantityHolder.maxText);
                    amountEditText.setText("");
                }
            }
            if (hasFocus && amountEditText.getText().length() == 0) {
                // Puts the currency symbol into an empty field, so the prefix length set in
                // setupInputFields matches the text.
                amountEditText.setText(conversionBox.currencySymbol);
            } else if (!hasFocus && amountEditText.getText().length()
                    == conversionBox.currencySymbol.length()) {
                amountEditText.setText("");
            }
        });
        // Same steps as the amount field, but with the quantity symbol as a suffix and tracking
        // under the quantity section.
        quantityEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                AnalyticsTracker.trackEventWithChain(analyticsTracker, "bullion_sell_landing", getString(R.string.tz_quantity_section),
                        String.valueOf(vendorData.companyId), getString(R.string.tz_input_field_clicked));
            if (hasFocus) {
                if (null != conversionState && !conversionState.isValid) {
                    toggleMaxQuantity(true);
                    amountSubHint.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
                    ViewUtils.setText(amountSubHint, conversionBox.amountHolder.minText);
                    ViewUtils.setText(quantitySubHint, conversionBox.quantityHolder.maxText);
                    quantityEditText.setText("");
                }
            }
            if (hasFocus && quantityEditText.getText().length() == 0) {
                quantityEditText.setText(conversionBox.quantitySymbol);
            } else if (!hasFocus && quantityEditText.getText().length()
                    == conversionBox.quantitySymbol.length()) {
                quantityEditText.setText("");
            }
        });
    }

    /**
     * Re-enables and empties both fields, drops focus, and zeroes the last request value so
     * neither the retry icons nor a repeated value reuse it.
     */
    private void resetInputs() {
        setInputEnabled(amountEditText, true);
        setInputEnabled(quantityEditText, true);
        amountEditText.clearFocus();
        quantityEditText.clearFocus();
        if (null != conversionRequest) conversionRequest.fromValue = 0;
        // Float.valueOf("") throws NumberFormatException, so this call only sets the amount
        // sub-hint back to gray and then returns.
        submitValue("", "AMT");
    }

    /**
     * Watches one input with a debounce: it strips the symbol, handles a field that holds only the
     * symbol, tracks the input and submits it for conversion with the field's own unit.
     */
    private void watchInput(String toUnit) {
        boolean isMoneyInput = "AMT".equals(toUnit);
        EditText editText = isMoneyInput ? amountEditText : quantityEditText;
        subscriptions.add(ViewObservables.debouncedTextChanges(editText)
                .subscribe(textInputEvent -> {
                    // Skips text set by code into a field without focus, such as results from
                    // showInfoBanner, so that filling one side never starts a new conversion.
                    if (!editText.isFocused() || 0 == textInputEvent.editable().length()) return;
                    int prefixLength = isMoneyInput ? conversionBox.currencySymbol.length()
                            : conversionBox.quantitySymbol.length();

                    String value = getPresenter()
                            .trimText(textInputEvent.editable(), isMoneyInput, prefixLength);
                    // The symbol was typed or left alone. With a valid state this clears the other
                    // side through the presenter; after a failure it submits "0", which then fails
                    // a minimum above zero.
                    if (0 == value.length() && null != conversionState) {
                        if (conversionState.isValid) {
                            // Only the symbol is left: clear the paired field instead of converting
                            if (conversionState.toValue.equals("")) return;
                            if (isMoneyInput) {
                                setInputEnabled(quantityEditText, false);
                                setLoaderVisible(quantityLoader, true);
                            } else {
                                setInputEnabled(amountEditText, false);
                                setLoaderVisible(amountLoader, true);
                            }
                            // With the other field disabled and its loader shown, the presenter's
                            // showSearchDelayed decides what the emptied side leads to.
                            getPresenter().showSearchDelayed(toUnit);
                            TextView textView = isMoneyInput ? amountSubHint : quantitySubHint;
                            ViewUtils.shakeView(BullionSellLandingActivity.this, textView, 3);
                            textView.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
                            if (!isMoneyInput) {
                                toggleMaxQuantity(true);
                            }
                            return;
                        } else {
                            // Submitted as "0" so the range check in submitValue can show the
                            // minimum hint.
                            value = "0";
                        }
                    }
                    AnalyticsTracker.trackEventFull(analyticsTracker, "bullion_sell_landing", isMoneyInput
                                    ? getString(R.string.tz_value_section) : getString(R.string.tz_quantity_section),
                            getString(R.string.tz_source_keyboard), value,
                            String.valueOf(vendorData.companyId), getString(R.string.tz_input_given));
                    // Passed on with the field's own unit, for example "AMT" for the amount field.
                    submitValue(value, toUnit);
                }));
    }

    /**
     * Always empties the field, so callers that show a value must set it after this call.
     */
    private void setInputEnabled(EditText editText, boolean enabled) {
        editText.setEnabled(enabled);
        editText.setText("");
    }

    private void setLoaderVisible(CustomDotsProgressBar progressBar, boolean visible) {
        // INVISIBLE, not GONE, so the loader keeps its place in the layout.
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            progressBar.startAnimation();
        } else {
            progressBar.stopAnimation();
        }
    }

    /**
     * Checks a typed value before sending it. It resets the hint color, skips text that cannot be
     * parsed and repeats of the last request, flags values outside the holder's limits, and sends
     * anything else through submitSellRequest.
     */
    private void submitValue(String value, String toUnit) {
        TextView subHint = toUnit.equals("AMT") ? amountSubHint : quantitySubHint;
        subHint.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
        if (!toUnit.equals("AMT")) {
            toggleMaxQuantity(true);
        }
        float fromValue;
        try {
            fromValue = Float.valueOf(value);
        } catch (NumberFormatException e) {
            Logger.log(TAG, (Object) e);
            return;
        }
        // The presenter compares the new value and unit with the last request and state; a match
        // returns here, so no duplicate request is sent.
        if (getPresenter()
                .isSameRequest(conversionRequest, conversionState, fromValue, toUnit)) return;

        BullionConversionBoxModel.ValueHolder valueHolder = toUnit.equals("AMT")
                ? conversionBox.amountHolder : conversionBox.quantityHolder;

        // For example, with limits 10 to 100000, a value of 5 shows the minimum text and a value
        // of 200000 shows the maximum text, both in red.
        if (!(fromValue >= valueHolder.min && fromValue <= valueHolder.max)) {
            AnalyticsTracker.trackEventDetailedAlt(analyticsTracker, "bullion_landing", toUnit.equals("AMT") ? getString(R.string.tz_value_section) :
                            getString(R.string.tz_quantity_section), value, String.valueOf(vendorData.companyId),
                    getString(R.string.tz_quantity_error_shown));
            if (fromValue < valueHolder.min) {
                subHint.setText(valueHolder.minText);
            } else {
                subHint.setText(valueHolder.maxText);
            }
            subHint.setTextColor(ContextCompat.getColor(this, R.color.error_red));
            if (toUnit.equals("AMT")) {
                // Out-of-range input still disables the other field with a loader, but hands over
                // to the presenter's showLoadingDelayed and does not fetch a conversion.
                setInputEnabled(quantityEditText, false);
                setLoaderVisible(quantityLoader, true);
            } else {
                setInputEnabled(amountEditText, false);
                setLoaderVisible(amountLoader, true);
                toggleMaxQuantity(false);
            }
            getPresenter().showLoadingDelayed(toUnit);
            ViewUtils.shakeView(BullionSellLandingActivity.this, subHint, 3);
            return;
        }
        submitSellRequest(value, toUnit);
    }

    /**
     * Replaces the last request with a SELL request for the vendor, using the typed unit as
     * fromUnit. The presenter fetches the conversion, and the other field is locked with a loader
     * until showInfoBanner or showStatusMessage releases it.
     */
    private void submitSellRequest(String value, String toUnit) {
        conversionRequest = new BullionConversionRequest();
        conversionRequest.companyId = vendorData.companyId;
        conversionRequest.fromUnit = toUnit;
        conversionRequest.txnType = "SELL";
        try {
            // If parsing fails, the exception is logged and nothing is fetched or locked, but
            // conversionRequest has already been replaced by the partial request.
            conversionRequest.fromValue = Float.valueOf(value);
            conversionRequest.itemType = vendorData.itemType;
            getPresenter().fetchConversion(conversionRequest);
            if (toUnit.equals("AMT")) {
                setInputEnabled(quantityEditText, false);
                setLoaderVisible(quantityLoader, true);
            } else {
                setInputEnabled(amountEditText, false);
                setLoaderVisible(amountLoader, true);
            }
        } catch (NumberFormatException e) {
            Logger.log(TAG, (Object) e);
        }
    }

    @Override
    public void showRetryMessage(String message) {
        if (!toolbar.getTitle().equals(message)) {
            saveAndSetTitle(message);
        }
    }

    private void saveAndSetTitle(String message) {
        // apply writes the preference in the background; the toolbar is updated right away from
        // the message itself.
        getSharedPreferences("bullion_sell_landing_base_prefs", MODE_PRIVATE)
                .edit()
                .putString("toolbar_title", message)
                .apply();

        setupToolbar(true, message, true);
    }

    /**
     * Shows the empty state with error type 0, wires retry to reload the landing, sets a fallback
     * title and reports the error class.
     */
    @Override
    public void showEmpty(Throwable error) {
        super.showEmpty(error);
        errorView.setErrorType(0);
        errorView.setOnRetryClickListener(
                view -> getPresenter()
                        .loadData());
        // Compared with "" so a title already restored from preferences or set by showRetryMessage
        // is kept.
        if (toolbar.getTitle().equals("")) {
            setupToolbar(true, getString(R.string.tz_bullion_sell_gold), true);
        }
        AnalyticsTracker.reportErrorWithCode(analyticsTracker, "bullion_sell_landing",
                "SELL", "landing", AppUtils.errorType(error));
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        errorView.setErrorType(1);
        errorView.setOnRetryClickListener(
                view -> getPresenter()
                        .loadData());
        if (toolbar.getTitle().equals("")) {
            setupToolbar(true, getString(R.string.tz_bullion_sell_gold), true);
        }
    }

    @Override
    public View getContentView() {
        return emptyView;
    }

    /**
     * The data view and the animated data view are the same content container.
     */
    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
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

    /**
     * Puts the currency symbol in front when the flag is true; for example, "$" and "12.5" give
     * "$12.5". Otherwise the text is returned unchanged.
     */
    private String formatAmount(String text, boolean condition) {
        return condition ? conversionBox.currencySymbol + text : text;
    }

    /**
     * Puts the quantity symbol after the text when the flag is true; for example, "2.5" and " g"
     * give "2.5 g".
     */
    private String formatQuantity(String text, boolean conditional) {
        return conditional ? text + conversionBox.quantitySymbol : text;
    }

    /**
     * The source extra is reported as the screen's origin; readSourceExtra falls back to
     * "notification" when it is blank.
     */
    public static void start(Context context, @NonNull String sourceExtra) {
        Intent starter = new Intent(context, BullionSellLandingActivity.class);
        starter.putExtra("source", sourceExtra);
        context.startActivity(starter);
    }
}
