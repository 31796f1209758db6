/*
 * Shows a bottom-anchored dialog that lists the coupons for a checkout and lets the user pick one
 * from the list or type a code into one of two inputs, the vendor input or the app's own (valvaro)
 * input, while subclasses perform the actual apply, replace and remove. onCreateView reads the
 * arguments and binds the views, then either shows a fixed subscribed-user view or wires the Rx
 * streams, shows any applied coupon and loads the listing. A listing, taken from the arguments or
 * fetched by category, goes through showListing, which sets feature flags and then flattens the
 * groups into header and coupon rows held in a list shared with the adapter. Every Rx stream, the
 * adapter's included, lives in one CompositeSubscription that is created before the views are
 * bound and disposed in onDestroyView.
 */
package com.zalreto.coupons.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.AppResources.DrawableRes;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.AppResources.StringRes;
import com.zalreto.AppResources.StyleRes;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.coupons.adapter.CouponsAdapter;
import com.zalreto.coupons.data.CouponAmount;
import com.zalreto.coupons.data.CouponItem;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.theme.ThemeManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import modularity.subscription.SubscriptionPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

/**
 * Subclasses supply applyCoupon, replaceCoupon and removeAppliedCoupon; this class decides which
 * one to call. The arguments bundle must be present, because onCreateView reads it inside a try
 * that dismisses the dialog on any failure.
 */
public abstract class BaseCouponsApplyFragment extends BaseDialogFragment {
    /**
     * Bundle keys read in onCreateView and loadCoupons; callers building the arguments must use
     * these same strings.
     */
    protected static final String COUPONS_REQUEST_DATA_KEY = "coupons_request_data";
    protected static final String COUPONS_LISTING_DATA_KEY = "coupons_listing_data";
    protected static final String APPLIED_COUPON_CODE_KEY = "applied_coupon_code";
    protected static final String APPLIED_COUPON_MESSAGE_KEY = "applied_coupon_message";
    protected static final String COUPON_CATEGORY_KEY = "coupon_category";
    protected static final String ORDER_ID_KEY = "order_id";
    static final String TAG = BaseCouponsApplyFragment.class.getSimpleName();
    public static final String IS_PARTNER_COUPONS_KEY = "is_partner_coupons";
    public static final String IS_AUTO_APPLY_COUPON_KEY = "is_auto_apply_coupon";

    /**
     * Taken from the arguments, and also forced to true when the already-applied code turns up in
     * a vendor group of the listing.
     */
    public boolean isPartnerCoupons;
    public boolean isAutoApplyCoupon;
    Button vendorApplyButton;
    Button valvaroApplyButton;
    private RelativeLayout valvaroCouponLayout;
    private RelativeLayout vendorCouponLayout;
    protected RelativeLayout appliedCouponLayout;
    protected TextView appliedCouponDesc;
    TextView listHeader;
    TextView editTextHeader;
    TextInputEditText valvaroCouponEditText;
    TextInputEditText vendorCouponEditText;
    ErrorView errorView;
    RecyclerView listingRecyclerView;
    /**
     * The coupon last picked, either by a row click or by matching appliedCouponCode while the
     * rows are built.
     */
    protected CouponsListingData.CouponDetailData selectedCoupon;
    protected CouponsListingRequest requestData;
    public CouponsAdapter listingAdapter;

    protected ImageView removeCouponCta;
    JhampakView progressBar;
    RelativeLayout emptyView;
    public CheckoutApi checkoutApi;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Exposed through getOrderSubject for listeners that want the order result paired with a
     * string.
     */
    public rx.subjects.PublishSubject<Pair<OrderDataBean, String>> orderSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits each listing handed to showListing, before its rows are built.
     */
    private rx.subjects.PublishSubject<CouponsListingData> listingSubject = rx.subjects.PublishSubject.create();
    private host.provider.common.CommonHeaderProvider commonHeaderProvider;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced. It mixes CouponAmount header rows with CouponDetailData coupon rows.
     */
    List<CouponItem> couponItems;
    /**
     * Null or empty means no coupon is applied; onDismiss and the replace message both depend on
     * it.
     */
    public String appliedCouponCode;
    /**
     * onApplyClicked tests whether this is empty, not the code, to choose between a direct apply
     * and a replace confirmation.
     */
    public String appliedCouponMessage;
    /** Code a partner screen passed in, read from the applied-message argument. */
    protected String newCouponCode;
    /** The listing last shown. */
    protected CouponsListingData couponsData;
    public String couponCategory;
    public String partnerName;
    public long orderId;
    /**
     * Set only to true inside createListingObservable and never cleared, so once a listing enables
     * an input it stays enabled for the life of the fragment.
     */
    boolean garmefenEnabled , vendorEnabled ;
    public CouponsErrorDialog errorDialog ;
    /**
     * Subscribed users see subscribedListingView in place of contentView.
     */
    private View subscribedListingView,contentView;
    private ImageView vendorHintInfo;


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title and applies the current app theme.
        setStyle(STYLE_NO_TITLE, ThemeManager.getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The window is pinned to the bottom and given the dialog animation before any content is
        // bound.
        final View view = inflater.inflate(LayoutRes.tz_fragment_apply_coupons, container, false);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = StyleRes.DialogAnimation;
        // Must exist before bindViews, because the adapter built there is handed this composite at
        // construction.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        checkoutApi = ZalretoApplication.getInstance().component().getCheckoutApi();

        commonHeaderProvider = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider() ;

        couponItems = new ArrayList<>();

        // Any failure here, such as missing arguments or a failed unwrap, is logged; the dialog is
        // then dismissed and a loading-failure toast is shown, but the inflated view is still
        // returned.
        try {
            requestData = Parcels.unwrap(getArguments().getParcelable(COUPONS_REQUEST_DATA_KEY));
            appliedCouponCode = getArguments().getString(APPLIED_COUPON_CODE_KEY);
            couponCategory = getArguments().getString(COUPON_CATEGORY_KEY);
            appliedCouponMessage = getArguments().getString(APPLIED_COUPON_MESSAGE_KEY);
            // Copies the applied message, not the applied code.
            newCouponCode = appliedCouponMessage;
            isPartnerCoupons = getArguments().getBoolean(IS_PARTNER_COUPONS_KEY);
            isAutoApplyCoupon = getArguments().getBoolean(IS_AUTO_APPLY_COUPON_KEY);
            orderId = getArguments().getLong(ORDER_ID_KEY);
            bindViews(view);
            // Subscribed users get only the subscribed view: no streams are bound and no listing
            // is loaded, so the list, inputs and buttons stay inert.
            if(SubscriptionPrefs.isSubscribed()) {
                subscribedListingView.setVisibility(View.VISIBLE);
                ViewUtils.hide(errorView,contentView,progressBar,emptyView);
            } else {
                // Streams are bound before the listing loads, so row clicks and text watchers are
                // live by the time rows appear.
                bindSubscriptions();
                showAppliedCoupon(appliedCouponMessage);
                loadCoupons(requestData);
            }
            trackScreenView();

        } catch (Exception e) {
            Logger.log(TAG, e);
            getDialog().dismiss();
            ZalretoApplication.getInstance().showToastMessage(getString(StringRes.tz_pref_loading_fail));
        }

        HashMap<String,Object> logs = new HashMap<>();
        logs.containsKey("ppo");
        return view;
    }

    /**
     * Must run before bindSubscriptions, which reads every view and the adapter found here.
     */
    private void bindViews(View view) {
        setupToolbar((Toolbar) view.findViewById(IdRes.toolbar_fragment), getString(StringRes.tz_title_apply_coupon), DrawableRes.tz_shopping_wizard_close);
        progressBar = (JhampakView) view.findViewById(IdRes.progress_bar_apply_coupons);
        vendorCouponLayout = (RelativeLayout) view.findViewById(IdRes.layout_coupon_vendor);
        valvaroCouponLayout = (RelativeLayout) view.findViewById(IdRes.layout_coupon_valvaro);
        appliedCouponLayout = (RelativeLayout) view.findViewById(IdRes.layout_applied_coupon);
        appliedCouponDesc = (TextView) view.findViewById(IdRes.desc_applied_coupon);
        listHeader = (TextView) view.findViewById(IdRes.list_header);
        editTextHeader = (TextView) view.findViewById(IdRes.edittext_header);
        emptyView = (RelativeLayout)view.findViewById(IdRes.layout_no_applicable_coupons);
        errorView = (ErrorView)view.findViewById(IdRes.error_view_apply_coupons);

        valvaroCouponEditText = (TextInputEditText) view.findViewById(IdRes.coupon_valvaro_edittext);
        vendorCouponEditText = (TextInputEditText) view.findViewById(IdRes.coupon_vendor_edittext);
        vendorApplyButton = (Button) view.findViewById(IdRes.coupon_vendor_apply);
        valvaroApplyButton = (Button) view.findViewById(IdRes.coupon_valvaro_apply);
        removeCouponCta = (ImageView) view.findViewById(IdRes.cta_remove_coupon);
        subscribedListingView = view.findViewById(IdRes.tz_subscribed_coupon_listing_view);
        contentView = view.findViewById(IdRes.tz_coupon_apply_content);



        // Both inputs upper-case what is typed and cap it at 30 characters, so "save10" is stored
        // as "SAVE10"; matching elsewhere also ignores case.
        vendorCouponEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()
                , new InputFilter.LengthFilter(30)});

        valvaroCouponEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()
                , new InputFilter.LengthFilter(30)});

        vendorHintInfo  = (ImageView)view.findViewById(IdRes.vendor_coupon_hint_info) ;

        // Retry resets to the loading state and reloads with the same request; if the arguments
        // carry a listing, loadCoupons shows that again instead of fetching.
        errorView.setOnRetryListener(retryView -> {
            ViewUtils.hide(errorView);
            ViewUtils.hide(emptyView);
            ViewUtils.show(progressBar);
            loadCoupons(requestData);
        });
        listingRecyclerView = (RecyclerView) view.findViewById(IdRes.list_coupons);
        listingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares couponItems and the composite, so its own subscriptions are disposed
        // along with this fragment's.
        listingAdapter = new CouponsAdapter(getActivity(), couponItems,subscriptions);
        listingRecyclerView.setAdapter(listingAdapter);
        listingRecyclerView.setNestedScrollingEnabled(false);
        listingRecyclerView.setItemAnimator(null);
        // Start state: only the progress view is shown; showListing or a load error decides what
        // replaces it.
        ViewUtils.show(progressBar);
        ViewUtils.hide(editTextHeader,vendorCouponLayout,valvaroCouponLayout,listHeader,listingRecyclerView,emptyView, errorView, appliedCouponLayout);
        AppUtils.applyColorFilter(vendorHintInfo.getDrawable(), com.zalreto.ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent,vendorHintInfo.getContext()));
    }

    /**
     * Each input appears only when its flag was set by the listing. The vendor hint names the
     * partner when partnerName is non-empty and falls back to a generic partner hint otherwise.
     */
    private void updateHints() {
        if(garmefenEnabled) {
            valvaroCouponEditText.setHint(commonHeaderProvider.getLabel(4));
            ViewUtils.show(valvaroCouponLayout);
        }
        if(vendorEnabled) {
            vendorCouponEditText.setHint(!TextUtils.isEmpty(partnerName)?getString(StringRes.tz_apply_coupon_code_hint,partnerName):getString(StringRes.tz_apply_coupon_code_hint_partner));
            ViewUtils.show(vendorCouponLayout);
        }
    }

    /**
     * A null or empty message hides the applied-coupon row; otherwise the row is shown with the
     * message as its text.
     */
    public void showAppliedCoupon(String message) {
        if (!TextUtils.isEmpty(message)) {
            ViewUtils.show(appliedCouponLayout);
            ViewUtils.setTextOrVisibility(appliedCouponDesc, message, View.GONE);
        } else {
            ViewUtils.hide(appliedCouponLayout);
        }
    }


    /**
     * Focus and cursor placement are posted so they run after the new text has been set. The
     * cursor goes to the end, so "SAVE10" leaves it at 6; any exception in the posted block is
     * only logged.
     */
    private void setTextAndFocus(TextInputEditText inputEditText, String text) {
        if (inputEditText != null) {
            inputEditText.setText(text);
            inputEditText.post(() -> {
                try {
                    inputEditText.requestFocus();
                    inputEditText.setSelection(text.length());
                } catch (Exception e) {
                    Logger.log(TAG, (Object) e);
                }
            });
        }
    }

    /**
     * Clears the selection flag on the given row and resets the adapter selection to -1. Both
     * inputs are cleared whatever the position, so -1 just empties them. A position that points at
     * a header row fails the cast, and the exception is logged.
     */
    public void deselectCoupon(int selectedPosition) {
        try {
            if (selectedPosition > -1 && selectedPosition < couponItems.size()) {
                ((CouponsListingData.CouponDetailData) couponItems.get(selectedPosition)).isSelected = false;
                listingAdapter.setSelectedPosition(-1);
                listingAdapter.notifyDataSetChanged();
            }

            valvaroCouponEditText.setText("");
            vendorCouponEditText.setText("");
        } catch (Exception e) {
            Logger.log(TAG,e);
        }
    }

    /**
     * Keeps at most one row selected: the adapter's previous position is unflagged first, then the
     * new one is flagged. Only the two affected rows are redrawn, and any failure is logged.
     */
    private void selectCoupon(int selectedPosition) {
        try {
            if (listingAdapter.getSelectedPosition() > -1) {
                int previousPosition = listingAdapter.getSelectedPosition();
                ((CouponsListingData.CouponDetailData) couponItems.get(previousPosition)).isSelected = false;
                listingAdapter.notifyItemChanged(previousPosition);
            }
            if (selectedPosition > -1 && selectedPosition < couponItems.size()) {
                ((CouponsListingData.CouponDetailData) couponItems.get(selectedPosition)).isSelected = true;
                listingAdapter.setSelectedPosition(selectedPosition);
                listingAdapter.notifyItemChanged(selectedPosition);

            }
        } catch (Exception e) {
            Logger.log(TAG,e);
        }
    }

    /**
     * All streams go into the composite, so they end with the view.
     */
    private void bindSubscriptions() {
        subscriptions.add(listingAdapter.getSelectionClicks()
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // A row click fills the input that matches the coupon's vendor flag and clears
                    // the other, so only one input holds a code at a time.
                    CouponsListingData.CouponDetailData coupon = (CouponsListingData.CouponDetailData) pair.first;
                    selectedCoupon = coupon;
                    int position = (Integer) pair.second;
                    if (coupon.isVendor) {
                        setTextAndFocus(vendorCouponEditText, coupon.couponCode);
                        valvaroCouponEditText.setText("");
                    } else {
                        setTextAndFocus(valvaroCouponEditText, coupon.couponCode);
                        vendorCouponEditText.setText("");
                    }
                    selectCoupon(position);
                    if (AppUtils.isMobileEndsWith4()) {
                        trackCouponAction(StringRes.tz_coupon_apply_code_selected, couponCategory,
                                coupon.couponCode, String.valueOf(pair.second));
                    }
                }));

        // Opens the conditions dialog for the clicked coupon's id as a child fragment and logs a
        // tracking event.
        subscriptions.add(listingAdapter.getTermsClicks().subscribe(pair -> {
            CouponsConditionsDialog conditionsDialog = CouponsConditionsDialog.newInstance(
                    ((CouponsListingData.CouponDetailData) pair.first).couponId);
            trackCouponAction(StringRes.tz_coupon_apply_tnc, couponCategory,
                    ((CouponsListingData.CouponDetailData) pair.first).couponCode, String.valueOf(pair.second));
            getChildFragmentManager().beginTransaction().add(conditionsDialog, "coupons_conditions_dialog").commit();
        }));


        // RxBinding emits the current text when subscribed, so each apply button starts disabled
        // if its input is empty and then follows every edit.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(valvaroCouponEditText)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    if (text.length() > 0) {
                        valvaroApplyButton.setEnabled(true);
                    } else {
                        valvaroApplyButton.setEnabled(false);
                    }
                }, error -> Logger.log(TAG, error)));


        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(vendorCouponEditText)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    if (text.length() > 0) {
                        vendorApplyButton.setEnabled(true);
                    } else {
                        vendorApplyButton.setEnabled(false);
                    }
                }, error -> Logger.log(TAG, error)));

        // Only the keyboard's Done action with non-empty text applies, passing trimmed text, so "
        // " passes this check but becomes "" and is then ignored by onApplyClicked.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.editorActions(valvaroCouponEditText)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(actionId -> {
                    if (actionId.intValue() == EditorInfo.IME_ACTION_DONE
                            && !TextUtils.isEmpty(valvaroCouponEditText.getText().toString())) {
                        onApplyClicked(valvaroCouponEditText.getText().toString().trim(), false);
                    }
                }));


        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.editorActions(vendorCouponEditText)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(actionId -> {
                    if (actionId.intValue() == EditorInfo.IME_ACTION_DONE
                            && !TextUtils.isEmpty(vendorCouponEditText.getText().toString())) {
                        onApplyClicked(vendorCouponEditText.getText().toString().trim(), true);
                    }
                }));

        // Throttled apply clicks send the trimmed text; the boolean tells onApplyClicked which
        // input it came from.
        subscriptions.add(ViewObservables.throttledClicks(valvaroApplyButton)
                .subscribe(click -> onApplyClicked(valvaroCouponEditText.getText().toString().trim(), false)));

        subscriptions.add(ViewObservables.throttledClicks(vendorApplyButton)
                .subscribe(click -> onApplyClicked(vendorCouponEditText.getText().toString().trim(), true)));

        subscriptions.add(ViewObservables.throttledClicks(removeCouponCta)
                .subscribe(click -> removeAppliedCoupon()));

    }

    /**
     * A listing passed in the arguments takes priority over the network. Without one, a category
     * is needed; if the category is empty the call only logs and the progress view stays up.
     */
    private void loadCoupons(CouponsListingRequest requestData) {
        CouponsListingData listingData = Parcels.unwrap(getArguments().getParcelable(COUPONS_LISTING_DATA_KEY));
        if (listingData != null) {
            showListing(listingData);
        } else if (!TextUtils.isEmpty(couponCategory)) {
            subscriptions.add(checkoutApi.loadCategoryCoupons(couponCategory, requestData)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showListing, error -> {
                        Logger.log(TAG, error);
                        ViewUtils.hide(progressBar);
                        // Fetch errors are mapped to views: a NullPointerException shows the empty
                        // view, an IOException shows the error view with type 1, and anything else
                        // shows it with type 0.
                        if (error instanceof NullPointerException) {
                            ViewUtils.hide(errorView);
                            ViewUtils.show(emptyView);
                        } else if (error instanceof IOException) {
                            errorView.setErrorType(1);
                            ViewUtils.hide(emptyView);
                            ViewUtils.show(errorView);
                        } else {
                            errorView.setErrorType(0);
                            ViewUtils.hide(emptyView);
                            ViewUtils.show(errorView);
                        }
                    }));
        } else {
            Logger.log(TAG,"coupon category is null");
        }
    }

    /**
     * Stores the listing and emits it, then builds the rows asynchronously and sends the tracking
     * event straight away, before the rows exist.
     */
    protected void showListing(CouponsListingData data) {
        couponsData = data;
        listingSubject.onNext(data);

        // Because the flatMap comes after observeOn(mainThread), createCouponItemsObservable,
        // which touches the inputs and the adapter, runs on the main thread.
        subscriptions.add(createListingObservable(data)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(this::createCouponItemsObservable)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The shared list is swapped in place, then the views switch from loading to
                    // the inputs and the list.
                    couponItems.clear();
                    couponItems.addAll(items);
                    listingAdapter.notifyDataSetChanged();
                    ViewUtils.hide(progressBar);
                    updateHints();
                    ViewUtils.show(editTextHeader, listHeader, listingRecyclerView);
                }, error -> {
                    ViewUtils.hide(progressBar);
                    updateHints();
                    ViewUtils.show(emptyView);
                }));
        // Passes three values (category, total count, first non-vendor group size), so the event
        // content falls back to getScreenType.
        trackCouponAction(StringRes.tz_coupon_apply_opened, couponCategory, String.valueOf(data.count), nonVendorCountText(data));
    }

    @NonNull
    private rx.Observable<CouponsListingData> createListingObservable(CouponsListingData data) {
        return rx.Observable.create(subscriber -> {
            try {
                if (data.isGarmefenCompt > 0) {
                    garmefenEnabled = true;
                }
                if (data.isVendorCompt > 0) {
                    vendorEnabled = true;
                }
                if (!TextUtils.isEmpty(data.partnerName)) {
                    partnerName = data.partnerName;
                }
                subscriber.onNext(data);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    @NonNull
    final rx.Observable<List<CouponItem>> createCouponItemsObservable(CouponsListingData data) {
        return rx.Observable.create(subscriber -> {
            try {
                List<CouponItem> items = new ArrayList<>();
                if (!CollectionUtils.isEmpty(data.data)) {
                    // Tracks the adapter position, counting one header row per non-empty group
                    int position = 0;
                    for (int groupIndex = 0; groupIndex < data.data.size(); groupIndex++) {
                        CouponsListingData.CouponMetaData metaData = data.data.get(groupIndex);
                        if (!CollectionUtils.isEmpty(metaData.data)) {
                            CouponAmount header = new CouponAmount();
                            header.code = metaData.title;
                            header.amount = metaData.isVendor;
                            items.add(header);
                            for (int couponIndex = 0; couponIndex < metaData.data.size(); couponIndex++) {
                                CouponsListingData.CouponDetailData coupon = metaData.data.get(couponIndex);
                                position++;
                                // A case-insensitive match to the applied code marks the row
                                // selected and fills the input for its group. If several rows
                                // match, the last one sets the adapter's position.
                                if (!TextUtils.isEmpty(appliedCouponCode) && appliedCouponCode.equalsIgnoreCase(coupon.couponCode)) {
                                    coupon.isSelected = true;
                                    listingAdapter.setSelectedPosition(position);
                                    selectedCoupon = coupon;
                                    if (metaData.isVendor > 0) {
                                        setTextAndFocus(vendorCouponEditText, coupon.couponCode);
                                        isPartnerCoupons = true;
                                    } else {
                                        setTextAndFocus(valvaroCouponEditText, coupon.couponCode);
                                    }
                                } else {
                                    coupon.isSelected = false;
                                }
                                // Any positive group isVendor counts as a vendor coupon; row
                                // clicks later read this flag to choose an input.
                                coupon.isVendor = metaData.isVendor > 0;
                                items.add(coupon);
                            }
                            position++;
                        }
                    }
                    subscriber.onNext(items);
                    subscriber.onCompleted();
                } else {
                    // No groups at all is reported as a NullPointerException, which showListing
                    // turns into the empty view.
                    subscriber.onError(new NullPointerException());
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The prompt names the currently applied code; confirming calls replaceCoupon with the new
     * code. An empty code shows nothing.
     */
    protected void confirmReplaceCoupon(String code, boolean isVendor) {
        if (!TextUtils.isEmpty(code)) {
            CouponsApplicationModifyDialog applicationModifyDialog = CouponsApplicationModifyDialog.newInstance(
                    getString(StringRes.tz_coupons_replace_message, appliedCouponCode),
                    getString(StringRes.tz_cancel_text),
                    getString(StringRes.tz_replace_text)
            );
            // The confirm subscription joins the composite, so it is dropped with the view even if
            // the dialog outlives it.
            subscriptions.add(applicationModifyDialog.getConfirmSubject().subscribe(confirmed -> replaceCoupon(code, isVendor)));
            getChildFragmentManager().beginTransaction().add(applicationModifyDialog, "coupons_application_modify_dialog").commit();
        }
    }

    /**
     * Called only when no applied message is present; the code arrives trimmed and non-empty.
     */
    protected abstract void applyCoupon(String couponCode, boolean isVendor);

    /**
     * Called only after the user confirms replacing the currently applied coupon.
     */
    protected abstract void replaceCoupon(String couponCode, boolean isVendor);

    /**
     * Called from the remove button on the applied-coupon row.
     */
    protected abstract void removeAppliedCoupon();

    /**
     * With no applied message the code is applied directly. Otherwise, if applied "SAVE10" is
     * active, typing "save10" only shows an already-applied toast, while "NEW5" opens the replace
     * confirmation. Empty codes do nothing.
     */
    private void onApplyClicked(String couponCode, boolean isVendor) {
        if (!TextUtils.isEmpty(couponCode)) {
            if (!TextUtils.isEmpty(appliedCouponMessage)) {
                if (!couponCode.equalsIgnoreCase(appliedCouponCode)) {
                    confirmReplaceCoupon(couponCode, isVendor);
                } else {
                    ZalretoApplication.getInstance().showToastMessage(getString(StringRes.tz_coupon_already_applied));
                }
            } else {
                applyCoupon(couponCode, isVendor);
            }
        }
    }


    @NonNull
    private String nonVendorCountText(CouponsListingData data) {
        if (data.data == null) {
            return "";
        }
        for (int index = 0; index < data.data.size(); index++) {
            CouponsListingData.CouponMetaData metaData = data.data.get(index);
            if (metaData.isVendor != 1) {
                return String.valueOf(metaData.data == null ? 0 : metaData.data.size());
            }
        }
        return "";
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing with nothing applied shows a no-coupon-applied toast, except for subscribed
        // users.
        if (TextUtils.isEmpty(appliedCouponCode) && !SubscriptionPrefs.isSubscribed()) {
            ZalretoApplication.getInstance().showToastMessage(ZalretoApplication.getInstanceContext().getString(StringRes.tz_coupon_applied_none));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes every stream, including those of the adapter and the replace dialog, since all
        // share this composite.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /** The apply button of the app's own coupon input. */
    protected Button getApplyButton() {
        return valvaroApplyButton;
    }

    /**
     * Emits each listing passed to showListing.
     */
    public rx.subjects.PublishSubject<CouponsListingData> getListingSubject() {
        return listingSubject;
    }

    public rx.subjects.PublishSubject<Pair<OrderDataBean, String>> getOrderSubject() {
        return orderSubject;
    }

    /**
     * Sends the screen event only when AppUtils.isMobileEndsWith4() returns true.
     */
    protected void trackScreenView() {
        if (AppUtils.isMobileEndsWith4()) {
            AnalyticsTracker.trackAction("screen_coupon_apply");
        }
    }

    /**
     * Needs at least three values, which become desc1 to desc3; fewer sends nothing. Content
     * defaults to getScreenType, and a fourth value replaces it. Sending is gated on the same
     * check as trackScreenView.
     */
    public void trackCouponAction(int descResId, String... metaData) {
        if (metaData.length >= 3) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
            builder.setScreen("screen_coupon_apply")
                    .setEventDescFromResource(descResId)
                    .setDesc1(metaData[0])
                    .setDesc2(metaData[1])
                    .setDesc3(metaData[2])
                    .setContent(String.valueOf(getScreenType()));
            if (metaData.length == 4) {
                builder.setContent(metaData[3]);
            }
            if (AppUtils.isMobileEndsWith4()) {
                ClickEvents.sendBasicClick(builder);
            }
        }
    }

    /**
     * Maps the request's screen name to 1 for "cabs_home_screen" and 2 for "cabs_driver_screen";
     * any other name, or a null request, gives 0.
     */
    protected int getScreenType() {
        if (requestData != null) {
            if ("cabs_home_screen".equals(requestData.screen)) {
                return 1;
            }else if ("cabs_driver_screen".equals(requestData.screen)) {
                return 2;
            }
        }
        return 0;
    }
}
