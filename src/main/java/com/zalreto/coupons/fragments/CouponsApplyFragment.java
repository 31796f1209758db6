/*
 * Shows a dialog anchored to the bottom of the screen that lists the coupons applicable to an
 * order or cab ride, and applies, replaces or removes one. onCreateView reads the arguments, binds
 * the views and click streams, restores any applied coupon, and then either shows a listing passed
 * in or fetches one. prepareListing sets the input flags before buildCouponItems flattens the
 * coupon groups into rows. Typed codes and list taps both end in applyCoupon, which routes by
 * couponCategory to the transit, partner cab, food or order endpoint, or first asks to replace a
 * coupon already applied. Results reach the host through three PublishSubjects, through
 * notifyParentCoupon and, for transit, through a JSON copy in Preferences.
 */
package com.zalreto.coupons.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.zalreto.utilities.KeyboardUtils;
import com.zalreto.Preferences;
import com.valvaro.food.data.FoodCouponRequest;
import com.zalreto.activity.transactions.recharge.Data.CouponApplyRequest;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.coupons.adapters.CouponsAdapter;
import com.zalreto.coupons.data.CouponAppliedData;
import com.zalreto.coupons.data.CouponItem;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.data.order.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.api.FoodService;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.zalreto.ui.cabs.OlaAutoFragment;
import com.valvaro.cabs.fragments.OlaCabDetailsFragment;
import com.valvaro.cabs.fragments.UberCabDetailsFragment;
import com.zalreto.ui.cabs.data.CabCouponData;
import com.zalreto.ui.cabs.data.CabCouponRequest;
import com.zalreto.ui.cabs.data.CabCouponResponse;
import com.zalreto.ui.cabs.data.CabFareRequest;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CouponsApplyFragment extends BaseDialogFragment {

    /**
     * Preferences key under which a successful transit or partner cab coupon is stored as
     * CabCouponData JSON. restoreTransitCoupon reads it when the dialog opens, and removing or
     * replacing a transit coupon deletes it.
     */
    public static final String TRANSIT_COUPON_APPLIED = "transit_coupon_applied";

    /**
     * Argument key for the food order source. Only the third newInstance overload sets it.
     * applyCoupon, removeCoupon and applyCouponByType use the food endpoints only when it is
     * non-empty and couponCategory is "food".
     */
    public static final String FOOD_ORDER_SOURCE = "food_order_source";

    /**
     * Argument key for the initial partner flag. onCreateView reads it with getBoolean, so it is
     * false when absent, as in the first two overloads.
     */
    public static final String IS_PARTNER_COUPONS = "is_partner_coupons";

    /**
     * The private argument keys below are written by the newInstance overloads and read back in
     * onCreateView and requestCabCoupon.
     */
    private static final String COUPONS_REQUEST_DATA = "coupons_request_data";

    private static final String COUPONS_LISTING_DATA = "coupons_listing_data";

    private static final String APPLIED_COUPON_CODE = "applied_coupon_code";

    private static final String APPLIED_COUPON_MESSAGE = "applied_coupon_message";

    /**
     * Read with getLong, so an absent order id becomes 0. Every order and food request below then
     * declines to run, because each needs orderId > 0. The cab overload, for example, never sets
     * this key.
     */
    private static final String ORDER_ID = "order_id";

    private static final String COUPON_CATEGORY = "coupon_category";

    private static final String CAB_TYPE = "cab_type";

    /**
     * Read straight from the arguments in requestCabCoupon rather than cached in a field.
     */
    private static final String PARTNER_EXTERNAL_CAB_ID = "partner_external_cab_id";

    private static final String TAG = CouponsApplyFragment.class.getSimpleName();

    private Toolbar toolbar;

    private TextView appliedCouponDesc, listHeader, editTextHeader;

    private JhampakView progressBar;

    private RelativeLayout vendorLayout, valvaroLayout, noCouponsLayout, appliedCouponLayout;

    private RecyclerView couponsList;

    private ErrorView errorView;

    private TextInputEditText valvaroEditText, vendorEditText;

    private Button vendorApplyButton, valvaroApplyButton;

    private ImageView removeCouponIcon;

    /**
     * Holds every network, click and text-change subscription and is also passed to
     * CouponsAdapter. onDestroyView releases it all at once.
     */
    private CompositeSubscription subscriptions;

    /**
     * Emits (order data, code) after an order or food coupon is applied, and (order data, "")
     * after one is removed. The transit and partner cab paths never emit here.
     */
    private rx.subjects.PublishSubject<Pair<OrderData, String>> couponAppliedSubject = rx.subjects.PublishSubject.create();

    /**
     * prepareListing only ever sets valvaroEnabled and vendorEnabled to true, and showInputLayouts
     * reads them to decide which input rows appear. isPartnerCoupons starts from the arguments and
     * is forced true when the preselected coupon sits in a group with couponType > 0.
     */
    private boolean valvaroEnabled, vendorEnabled, isPartnerCoupons;

    /**
     * partnerCouponCode holds the listing's partnerName, which serves as the vendor hint and as
     * the analytics value for partner coupons. A non-empty appliedCouponMessage is what
     * applyCoupon treats as "a coupon is already applied".
     */
    private String partnerCouponCode, appliedCouponCode, appliedCouponMessage, couponCategory, cabType, foodOrderSource;

    /**
     * Flat row list: CouponAppliedData headers interleaved with CouponDetailData coupons, in the
     * order buildCouponItems produces. Adapter positions index into this list.
     */
    private List<CouponItem> couponItems;

    private CouponsAdapter couponsAdapter;

    private OrdersApi ordersApi;

    private CabsApi cabsApi;

    private FoodService foodService;

    /**
     * Holds the most recently created error dialog. Each failure builds a new instance and adds it
     * under the same tag.
     */
    private CouponsErrorDialog errorDialog;

    /**
     * The request passed in the arguments. fetchCoupons resends it, and the transit and cab
     * requests read its user id, coordinates, sub category and amount.
     */
    private CouponRequest couponRequest;

    private long orderId;

    /**
     * A single instance, overwritten and serialized on every successful transit or cab apply.
     */
    private CabCouponData cabCouponData;

    /**
     * Emits the partner flag when a food coupon is applied, removed or replaced. The order and
     * transit paths do not emit here.
     */
    private rx.subjects.PublishSubject<Boolean> couponChangedSubject = rx.subjects.PublishSubject.create();

    /**
     * Emits each listing as soon as showListing receives it, before any rows are built.
     */
    private rx.subjects.PublishSubject<CouponsListingData> listingSubject = rx.subjects.PublishSubject.create();

    /**
     * Every other overload passes its Bundle through here, so the values travel as fragment
     * arguments.
     */
    public static CouponsApplyFragment newInstance(Bundle args) {
        CouponsApplyFragment fragment = new CouponsApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overload carrying the applied message and order id but no cab fields and no food source.
     * Food orders opened this way therefore go to the plain order endpoints.
     */
    public static CouponsApplyFragment newInstance(CouponRequest request, String msg, long orderId, String couponCode, String category, CouponsListingData
            couponsListingData) {
        Bundle b = new Bundle();
        b.putParcelable(COUPONS_REQUEST_DATA, Parcels.wrap(request));
        b.putParcelable(COUPONS_LISTING_DATA, Parcels.wrap(couponsListingData));
        b.putString(APPLIED_COUPON_CODE, couponCode);
        b.putString(APPLIED_COUPON_MESSAGE, msg);
        b.putString(COUPON_CATEGORY, category);
        b.putLong(ORDER_ID, orderId);
        return newInstance(b);
    }

    /**
     * Overload for cab rides, with no order id and no applied message. applyCoupon then treats a
     * coupon as already applied only if restoreTransitCoupon finds one saved for the same cabType.
     */
    public static CouponsApplyFragment newInstance(CouponRequest request, String couponCode, String category, String cabType, String
            partnerExternalCabId, CouponsListingData couponsListingData) {
        Bundle b = new Bundle();
        b.putParcelable(COUPONS_REQUEST_DATA, Parcels.wrap(request));
        b.putParcelable(COUPONS_LISTING_DATA, Parcels.wrap(couponsListingData));
        b.putString(APPLIED_COUPON_CODE, couponCode);
        b.putString(COUPON_CATEGORY, category);
        b.putString(CAB_TYPE, cabType);
        b.putString(PARTNER_EXTERNAL_CAB_ID, partnerExternalCabId);
        return newInstance(b);
    }

    /**
     * Overload for food orders with a source. It is the only one that sets FOOD_ORDER_SOURCE and
     * IS_PARTNER_COUPONS.
     */
    public static CouponsApplyFragment newInstance(CouponRequest request, String msg, long orderId, String couponCode, boolean isPartnerConpons, String category, String foodOrderSource, CouponsListingData
            couponsListingData) {
        Bundle b = new Bundle();
        b.putParcelable(COUPONS_REQUEST_DATA, Parcels.wrap(request));
        b.putParcelable(COUPONS_LISTING_DATA, Parcels.wrap(couponsListingData));
        b.putString(APPLIED_COUPON_CODE, couponCode);
        b.putString(APPLIED_COUPON_MESSAGE, msg);
        b.putString(COUPON_CATEGORY, category);
        b.putString(FOOD_ORDER_SOURCE, foodOrderSource);
        b.putLong(ORDER_ID, orderId);
        b.putBoolean(IS_PARTNER_COUPONS, isPartnerConpons);
        return newInstance(b);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_coupons, container, false);
        // Anchors the dialog window to the bottom of the screen and sets its enter and exit
        // animation style.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The composite and the APIs must exist before bindViews, because the adapter built there
        // receives the composite and bindClicks subscribes into it.
        subscriptions = new CompositeSubscription();
        ordersApi = ZalretoApplication.getInstance().getApiComponent().getOrdersApi();
        cabsApi = ZalretoApplication.getInstance().getApiComponent().getCabsApi();
        foodService = ZalretoApplication.getInstance().getApiComponent().getFoodService();
        couponItems = new ArrayList<>();
        // Every argument field is read here before any request starts. appliedCouponCode in
        // particular must be set before fetchCoupons, so that buildCouponItems can preselect the
        // matching row.
        couponRequest = Parcels.unwrap(getArguments().getParcelable(COUPONS_REQUEST_DATA));
        appliedCouponCode = getArguments().getString(APPLIED_COUPON_CODE);
        orderId = getArguments().getLong(ORDER_ID);
        couponCategory = getArguments().getString(COUPON_CATEGORY);
        cabCouponData = new CabCouponData();
        appliedCouponMessage = getArguments().getString(APPLIED_COUPON_MESSAGE);
        cabType = getArguments().getString(CAB_TYPE);
        foodOrderSource = getArguments().getString(FOOD_ORDER_SOURCE);
        isPartnerCoupons = getArguments().getBoolean(IS_PARTNER_COUPONS);
        bindViews(view);
        bindClicks();
        // Transit screens may take the applied coupon from Preferences instead of the arguments;
        // other categories show the message that was passed in. The comparison ignores case, so
        // "Transit" also matches.
        if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("transit")) {
            restoreTransitCoupon();
        } else {
            showAppliedCoupon(appliedCouponMessage);
        }
        // Runs after the applied coupon is known, so the list can mark it as selected.
        fetchCoupons(couponRequest);
        logScreenView();
        return view;
    }

    /**
     * Prefers listing data passed in the arguments and calls getCoupons only without it, and then
     * only when couponCategory is non-empty. onRetryClicked re-enters here, so when the arguments
     * carry a listing, a retry shows that same data again instead of refetching.
     */
    private void fetchCoupons(CouponRequest request) {
        CouponsListingData listingData = Parcels.unwrap(getArguments().getParcelable(COUPONS_LISTING_DATA));
        if (listingData == null) {
            if (!TextUtils.isEmpty(couponCategory)) {
                //fetch from network
                subscriptions.a(ordersApi.getCoupons(couponCategory, request)
                        .d(Schedulers.io())                                                  // Asynchronous Subscription
                        .a(AndroidSchedulers.mainThread())                                  // Be notified on the main thread
                        .b(this::showListing, this::onListingError));                       // Subscribe
            } else {
                Logger.log(TAG, "coupon category is null");
            }
        } else {
            showListing(listingData);
        }
    }

    /**
     * Ends a failed listing load. It still reveals whichever input rows the flags allow, so a code
     * can be typed by hand. It then shows the error view with type 1 for an IOException and type 0
     * for anything else, and hides the no-coupons layout so the two never appear together.
     */
    final void onListingError(Throwable error) {
        Logger.log(TAG, error);
        ViewUtils.hide(progressBar);
        showInputLayouts();
        if (error instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }
        ViewUtils.show(errorView);
        ViewUtils.hide(noCouponsLayout);
    }

    /**
     * Publishes the listing first, then builds rows asynchronously. listingObservable runs
     * prepareListing on a computation thread, and couponItemsObservable turns the prepared listing
     * into rows that updateCouponList or onNoCouponsError receives. An "opened" event is also
     * logged, with totalCoupons as its label and countForCategory as its value.
     */
    private void showListing(CouponsListingData listingData) {
        // Subscribers to getListingSubject receive the raw listing even when it later yields no
        // rows.
        listingSubject.onNext(listingData);
        // prepareListing has to run before showInputLayouts, which is called later from
        // updateCouponList or onNoCouponsError. That is when the valvaro/vendor enabled flags and
        // the partner name get set.
        subscriptions.a(listingObservable(listingData)
                .subscribeOn(Schedulers.computation())						// Asynchronous Subscription
                .observeOn(AndroidSchedulers.mainThread())
                .n(this::couponItemsObservable) //build the list items from the listing
                .d(Schedulers.computation())						// Asynchronous Subscription
                .a(AndroidSchedulers.mainThread()) //switch back to ui thread
                .b(this::updateCouponList, this::onNoCouponsError));
        // This runs on the calling thread, before the async list is built.
        trackApplyEvent(R.string.coupon_apply_opened, couponCategory, String.valueOf(listingData.totalCoupons), countForCategory(listingData));

    }

    /**
     * Replaces the rows in place and calls notifyDataSetChanged, then swaps the spinner for the
     * inputs, both headers and the list.
     */
    private void updateCouponList(List<CouponItem> data) {
        couponItems.clear();
        couponItems.addAll(data);
        couponsAdapter.notifyDataSetChanged();
        ViewUtils.hide(progressBar);
        showInputLayouts();
        ViewUtils.show(editTextHeader, listHeader, couponsList);
    }

    /**
     * Reached when buildCouponItems reports an empty or null group list, or when preparing or
     * building throws. The inputs still appear alongside the no-coupons layout.
     */
    final void onNoCouponsError(Throwable ignored) {
        ViewUtils.hide(progressBar);
        showInputLayouts();
        ViewUtils.show(noCouponsLayout);
    }

    /**
     * Shows only the rows whose flags prepareListing turned on; otherwise they stay hidden from
     * bindViews. The first row's hint is apply_coupon_code_hint filled with the help_chat string.
     */
    private void showInputLayouts() {
        if (valvaroEnabled) {
            valvaroEditText.setHint(getString(R.string.apply_coupon_code_hint, getString(R.string.help_chat)));
            ViewUtils.show(valvaroLayout);
        }
        if (vendorEnabled) {
            // With a known partnerName, the vendor hint is filled with that name; otherwise the
            // generic partner hint is used.
            vendorEditText.setHint(!TextUtils.isEmpty(partnerCouponCode) ? getString(R.string.apply_coupon_code_hint, partnerCouponCode) : getString(R
                    .string.apply_coupon_code_hint_partner));
            ViewUtils.show(vendorLayout);
        }
    }

    @NonNull
    private Observable<List<CouponItem>> couponItemsObservable(CouponsListingData
                                                                       listingData) {
        // Deferred with Observable.create, so buildCouponItems runs only when the chain reaches
        // it, after prepareListing has emitted.
        return Observable.create(subscriber -> buildCouponItems(listingData, subscriber));
    }

    /**
     * Flattens groups into rows: each group with coupons contributes one header row followed by
     * its coupons. position tracks each coupon's index in the final list so the applied code can
     * be preselected. Example: group A with 2 coupons and group B with 1 give rows [A header, A1,
     * A2, B header, B1]. position runs 1 and 2, then 3 for B's header, then 4 for B1, matching
     * those indices.
     */
    private void buildCouponItems(CouponsListingData listingData, Subscriber<? super List<CouponItem>>
            subscriber) {
        try {
            List<CouponItem> items = new ArrayList<>();
            // A missing or empty group list is signalled with onError rather than an empty list,
            // which sends it to onNoCouponsError and the no-coupons layout.
            if (!CollectionUtils.isEmpty(listingData.couponGroups)) {
                int position = 0;
                for (int i = 0; i < listingData.couponGroups.size(); i++) {
                    CouponsListingData.CouponMetaData couponMetaData = listingData.couponGroups.get(i);
                    // A group without coupons adds no header and does not move position.
                    if (!CollectionUtils.isEmpty(couponMetaData.coupons)) {
                        //add the offer data
                        CouponAppliedData couponHeaderData = new CouponAppliedData();
                        couponHeaderData.title = couponMetaData.title;
                        couponHeaderData.couponType = couponMetaData.couponType;
                        items.add(couponHeaderData);

                        //add coupon data
                        for (int j = 0; j < couponMetaData.coupons.size(); j++) {
                            CouponsListingData.CouponDetailData couponDetailData = couponMetaData.coupons.get(j);
                            // Incremented before use because each group's header sits just before
                            // its coupons, so the first coupon of the first group lands at index
                            // 1.
                            position++;
                            // A case-insensitive match against the applied code marks the coupon
                            // selected, records its index on the adapter and fills the matching
                            // text field. A group with couponType > 0 counts as partner, so the
                            // vendor field is filled and isPartnerCoupons is set. If several
                            // coupons match, each is marked, and the adapter keeps the last index.
                            if (!TextUtils.isEmpty(appliedCouponCode) &&
                                    appliedCouponCode.equalsIgnoreCase(couponDetailData.couponCode)) {
                                couponDetailData.isSelected = true;
                                couponsAdapter.setSelectedPosition(position);
                                if (couponMetaData.couponType > 0) {
                                    setEditText(vendorEditText, couponDetailData.couponCode);
                                    isPartnerCoupons = true;
                                } else {
                                    setEditText(valvaroEditText, couponDetailData.couponCode);
                                }
                            } else {
                                // Every non-matching coupon is explicitly unselected, so only
                                // codes equal to appliedCouponCode end up marked, even when the
                                // same listing objects are built again.
                                couponDetailData.isSelected = false;
                            }
                            // The partner flag is copied onto every coupon, so onCouponSelected
                            // can choose the text field without knowing the group.
                            couponDetailData.isPartnerCoupon = couponMetaData.couponType > 0;
                            items.add(couponDetailData);
                        }
                        // This advance accounts for the header row of the next group. It runs only
                        // for groups that added a header, so empty groups shift no later index.
                        position++;
                    }
                }
                subscriber.onNext(items);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new NullPointerException());
            }
        } catch (Exception e) {
            // Any failure while building, including inside setEditText or the adapter call, also
            // ends in onNoCouponsError.
            subscriber.onError(e);
        }
    }

    @NonNull
    private Observable<CouponsListingData> listingObservable(
    CouponsListingData data) {
        // Deferred in the same way as couponItemsObservable, so prepareListing runs on the
        // computation scheduler chosen in showListing.
        return Observable.create(subscriber -> prepareListing(data, subscriber));
    }

    /**
     * Copies the enable switches and the partner name from the listing into fields, treating any
     * value above 0 as enabled, and passes the listing through unchanged. Example:
     * valvaroCouponsEnabled 0 and partnerCouponsEnabled 2 show only the vendor row. An empty
     * partnerName leaves any earlier name in place.
     */
    private void prepareListing(CouponsListingData data, Subscriber<? super CouponsListingData>
            subscriber) {
        try {
            if (data.valvaroCouponsEnabled > 0) {
                valvaroEnabled = true;
            }
            if (data.partnerCouponsEnabled > 0) {
                vendorEnabled = true;
            }
            if (!TextUtils.isEmpty(data.partnerName)) {
                partnerCouponCode = data.partnerName;
            }
            subscriber.onNext(data);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Finds every view, builds the adapter around couponItems and sets the loading state, in which
     * only the progress bar is visible until a listing callback reveals the rest. Must run before
     * bindClicks, which subscribes to these views and to the adapter.
     */
    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        // setToolbar needs the toolbar found on the line above.
        setToolbar(getString(R.string.title_apply_coupon), R.drawable.shopping_wizard_close);

        progressBar = (JhampakView) view.findViewById(R.id.progress_bar_apply_coupons);
        vendorLayout = (RelativeLayout) view.findViewById(R.id.layout_coupon_vendor);
        valvaroLayout = (RelativeLayout) view.findViewById(R.id.layout_coupon_valvaro);
        appliedCouponLayout = (RelativeLayout) view.findViewById(R.id.layout_applied_coupon);
        appliedCouponDesc = (TextView) view.findViewById(R.id.desc_applied_coupon);
        listHeader = (TextView) view.findViewById(R.id.list_header);
        editTextHeader = (TextView) view.findViewById(R.id.edittext_header);
        noCouponsLayout = (RelativeLayout) view.findViewById(R.id.layout_no_applicable_coupons);
        errorView = (ErrorView) view.findViewById(R.id.error_view_apply_coupons);
        valvaroEditText = (TextInputEditText) view.findViewById(R.id.coupon_valvaro_edittext);
        vendorEditText = (TextInputEditText) view.findViewById(R.id.coupon_vendor_edittext);
        vendorApplyButton = (Button) view.findViewById(R.id.coupon_vendor_apply);
        valvaroApplyButton = (Button) view.findViewById(R.id.coupon_valvaro_apply);
        removeCouponIcon = (ImageView) view.findViewById(R.id.cta_remove_coupon);
        // Both fields force upper case and cap input at 30 characters. Comparisons with
        // appliedCouponCode ignore case anyway.
        vendorEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(30)});
        valvaroEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(30)});
        errorView.setOnRetryClickListener(this::onRetryClicked);
        couponsList = (RecyclerView) view.findViewById(R.id.list_coupons);
        couponsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // couponItems is handed over here. updateCouponList later mutates that same list in place
        // and then notifies this adapter.
        couponsAdapter = new CouponsAdapter(getActivity(), couponItems, subscriptions);
        couponsList.setAdapter(couponsAdapter);
        couponsList.setNestedScrollingEnabled(false);
        // With no item animator, the notifyItemChanged calls in selectCoupon redraw rows without
        // change animations.
        couponsList.setItemAnimator(null);
        ViewUtils.show(progressBar);
        ViewUtils.hide(editTextHeader, vendorLayout, valvaroLayout, listHeader, couponsList,
                noCouponsLayout, errorView, appliedCouponLayout);
    }

    /**
     * Resets to the loading state and runs fetchCoupons again with the original request.
     */
    private void onRetryClicked(View view) {
        ViewUtils.hide(errorView);
        ViewUtils.hide(noCouponsLayout);
        ViewUtils.show(progressBar);
        fetchCoupons(couponRequest);
    }

    /**
     * An empty or null message hides the applied-coupon row. The remove paths rely on this after
     * setting appliedCouponMessage to "".
     */
    private void showAppliedCoupon(String message) {
        if (!TextUtils.isEmpty(message)) {
            ViewUtils.show(appliedCouponLayout);
            ViewUtils.setTextOrHide(appliedCouponDesc, message, View.GONE);
        } else {
            ViewUtils.hide(appliedCouponLayout);
        }
    }

    /**
     * Null views are skipped. Focus and cursor placement are posted to the view's queue, so they
     * run after the current work, once the new text is set.
     */
    private void setEditText(TextInputEditText editText, String code) {
        if (editText != null) {
            editText.setText(code);
            editText.post(() -> focusAndSelect(editText, code));
        }
    }

    /**
     * Puts the cursor after the last character; for "SAVE20" the selection index is 6. Failures
     * here are only logged.
     */
    private static void focusAndSelect(TextInputEditText editText, String code) {
        try {
            editText.requestFocus();
            editText.setSelection(code.length());
        } catch (Exception e) {
            Logger.log(TAG, (Object) e);
        }
    }

    /**
     * Wires every user input: list taps and terms clicks from the adapter, text changes that
     * toggle the apply buttons, keyboard Done actions, both apply buttons and the remove icon.
     * Each subscription joins the composite, so all of them end in onDestroyView.
     */
    private void bindClicks() {
        subscriptions.a(
                couponsAdapter.getCouponSelectedObservable()
                        .d(AndroidSchedulers.mainThread())
                        .a(AndroidSchedulers.mainThread())
                        .i(this::onCouponSelected));

        subscriptions.a(couponsAdapter.getTncClickedObservable().i(this::showTnc));

        // Each keystroke enables the apply button only while its field has text. clearSelection
        // empties both fields, which therefore disables both buttons.
        subscriptions.add(RxTextView.textChanges(valvaroEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setValvaroApplyEnabled, CouponsApplyFragment::logCouponFailure));

        subscriptions.add(RxTextView.textChanges(vendorEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setVendorApplyEnabled, CouponsApplyFragment::logCouponError));

        subscriptions.a(RxTextView.a(valvaroEditText)
                .a(AndroidSchedulers.mainThread())
                .i(this::onValvaroEditorAction));

        subscriptions.a(RxTextView.a(vendorEditText)
                .a(AndroidSchedulers.mainThread())
                .i(this::onVendorEditorAction));

        // The apply buttons send the trimmed field text to applyCoupon, flagged as partner only
        // for the vendor button.
        subscriptions.add(RxViews.clicks(valvaroApplyButton)
                .subscribe(this::onValvaroApplyClicked));

        subscriptions.add(RxViews.clicks(vendorApplyButton)
                .subscribe(this::onVendorApplyClicked));

        subscriptions.add(RxViews.clicks(removeCouponIcon)
                .subscribe(this::onRemoveClicked));
    }

    /**
     * Fills the field that matches the coupon's partner flag and empties the other, so only one
     * code is pending. It then moves the adapter selection and logs the code with its row
     * position.
     */
    private void onCouponSelected(Pair<CouponsListingData.CouponDetailData, Integer> pair) {
        CouponsListingData.CouponDetailData couponData = pair.a;
        int position = pair.b;
        if (couponData.isPartnerCoupon) {
            setEditText(vendorEditText, couponData.couponCode);
            valvaroEditText.setText("");
        } else {
            setEditText(valvaroEditText, couponData.couponCode);
            vendorEditText.setText("");
        }
        selectCoupon(position);
        trackApplyEvent(R.string.coupon_apply_code_selected, couponCategory, pair.a.couponCode, String.valueOf(pair.b));
    }

    /**
     * Opens the coupon's terms in a child dialog and logs the code with its row position.
     */
    private void showTnc(Pair<CouponsListingData.CouponDetailData, Integer> pair) {
        CouponsConditionsDialog dialogFragment = CouponsConditionsDialog.newInstance(pair.a.termsAndConditions);
        trackApplyEvent(R.string.coupon_apply_tnc, couponCategory, pair.a.couponCode, String.valueOf(pair.b));
        getChildFragmentManager().beginTransaction().add(dialogFragment, "coupons_conditions_dialog").commit();
    }

    /**
     * The button is enabled exactly when the field is non-empty, whitespace included. applyCoupon
     * later trims, so a code of only spaces is dropped there.
     */
    private void setValvaroApplyEnabled(CharSequence string) {
        if (string.length() > 0) {
            valvaroApplyButton.setEnabled(true);
        } else {
            valvaroApplyButton.setEnabled(false);
        }
    }

    static void logCouponFailure(Throwable ignored) {
        Logger.log(TAG, ignored);
    }

    private void setVendorApplyEnabled(CharSequence string) {
        if (string.length() > 0) {
            vendorApplyButton.setEnabled(true);
        } else {
            vendorApplyButton.setEnabled(false);
        }
    }

    static void logCouponError(Throwable ignored) {
        Logger.log(TAG, ignored);
    }

    /**
     * Acts only on the Done action. The untrimmed text must be non-empty, but an entry of only
     * spaces still trims to "" and applyCoupon ignores it.
     */
    private void onValvaroEditorAction(Integer actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(valvaroEditText.getText().toString())) {
                applyCoupon(valvaroEditText.getText().toString().trim(), false);
            }
        }
    }

    private void onVendorEditorAction(Integer actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(vendorEditText.getText().toString())) {
                applyCoupon(vendorEditText.getText().toString().trim(), true);
            }
        }
    }

    private void onValvaroApplyClicked(Void aVoid) {
        applyCoupon(valvaroEditText.getText().toString().trim(), false);
    }

    private void onVendorApplyClicked(Void aVoid) {
        applyCoupon(vendorEditText.getText().toString().trim(), true);
    }

    private void onRemoveClicked(Void aVoid) {
        removeCoupon();
    }

    /**
     * Moves the selection in two steps: unmark the row at the adapter's current position, then
     * mark the new one if it is in range. Example: with row 2 selected and a tap on row 4, row 2
     * is unmarked and refreshed, and row 4 is marked, recorded and refreshed. A position of -1 or
     * past the end only unmarks the old row. Any exception is logged and stops the remaining
     * steps.
     */
    private void selectCoupon(int position) {
        try {
            //check if already selected item exists.
            if (couponsAdapter.getSelectedPosition() > -1) {
                int previousPosition = couponsAdapter.getSelectedPosition();
                CouponsListingData.CouponDetailData previousObject = (CouponsListingData.CouponDetailData) couponItems.get(previousPosition);
                previousObject.isSelected = false;
                couponsAdapter.notifyItemChanged(previousPosition);
            }
            if (position > -1 && position < couponItems.size()) {
                CouponsListingData.CouponDetailData newObject = (CouponsListingData.CouponDetailData) couponItems.get(position);
                newObject.isSelected = true;
                couponsAdapter.setSelectedPosition(position);
                couponsAdapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Unmarks the row at position, resets the adapter selection to -1 and redraws the list, then
     * empties both fields. With -1 it only empties the fields, which also disables both apply
     * buttons through the text-change subscriptions.
     */
    private void clearSelection(int position) {
        try {
            if (position > -1 && position < couponItems.size()) {
                CouponsListingData.CouponDetailData oldObject = (CouponsListingData.CouponDetailData) couponItems.get(position);
                oldObject.isSelected = false;
                couponsAdapter.setSelectedPosition(-1);
                couponsAdapter.notifyDataSetChanged();
            }
            valvaroEditText.setText("");
            vendorEditText.setText("");
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Asks before replacing: the dialog text names the currently applied code, and
     * onReplaceConfirmed runs for each value the dialog's replace stream emits. An empty code
     * shows no dialog.
     */
    private void confirmReplaceCoupon(String newCode, boolean isPartnerCoupons) {
        if (!TextUtils.isEmpty(newCode)) {
            CouponsApplicationModifyDialog dialog = CouponsApplicationModifyDialog.newInstance(getString(R.string.coupons_replace_message, appliedCouponCode)
                    , getString(R.string.cancel_text), getString(R.string.replace_text));
            subscriptions.a(dialog.getReplaceObservable().i(confirmed -> onReplaceConfirmed(newCode, isPartnerCoupons, confirmed)));
            getChildFragmentManager().beginTransaction().add(dialog, "coupons_application_modify_dialog").commit();
        }
    }

    /**
     * The emitted Boolean is not examined; each emission starts applyCouponByType with the new
     * code and its partner flag.
     */
    private void onReplaceConfirmed(String code, boolean isPartnerCoupons, Boolean aBoolean) {
        applyCouponByType(code, isPartnerCoupons);
    }

    /**
     * Routes a non-empty code. If appliedCouponMessage is set, a different code asks to replace,
     * and the same code only shows a toast (applied "SAVE10", entered "save10" gives the toast).
     * Otherwise transit goes to requestTransitCoupon, or requestCabCoupon for partner codes; food
     * with a source goes to applyFoodCoupon; everything else goes to applyOrderCoupon. The
     * parameter shadows the isPartnerCoupons field.
     */
    private void applyCoupon(String code, boolean isPartnerCoupons) {
        if (!TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(appliedCouponMessage)) {
                if (!code.equalsIgnoreCase(appliedCouponCode)) {
                    confirmReplaceCoupon(code, isPartnerCoupons);
                } else {
                    ZalretoApplication.getInstance().showToast(getString(R.string.coupon_already_applied));
                }
            } else {
                if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("transit")) {
                    if (!isPartnerCoupons) {
                        requestTransitCoupon(code);
                    } else {
                        requestCabCoupon(code);
                    }

                } else {
                    if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("food") && !TextUtils.isEmpty
                            (foodOrderSource)) {
                        applyFoodCoupon(code, isPartnerCoupons, foodOrderSource);
                    } else {
                        applyOrderCoupon(code, isPartnerCoupons);
                    }
                }
            }
        }
    }

    /**
     * Applies a code to the order through ordersApi, with isPartner set to 1 or 0. Success emits
     * on couponAppliedSubject, stores the code, logs and dismisses. A response with hasError shows
     * its errorMessage in a dialog. A thrown IOException shows the no-internet dialog with its
     * title, and other errors show a generic one. Without a positive orderId nothing is sent.
     */
    private void applyOrderCoupon(String code, boolean isPartnerCoupons) {
        KeyboardUtils.hideKeyboard(getActivity());
        showProgress();
        CouponApplyRequest request = new CouponApplyRequest();
        request.couponCode = code;
        request.isPartner = isPartnerCoupons ? 1 : 0;
        if (orderId > 0) {
            subscriptions.a(ordersApi.applyCoupon(orderId, request)
                    .a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<OrderData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);
                            hideProgress();
                            if (e instanceof IOException) {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                                errorDialog.setTitle(getString(R.string.provide_network_title));
                            } else {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                            }
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            // The analytics value is the partner name for partner coupons when one
                            // is known, otherwise the help_chat string. The same rule repeats in
                            // the apply and remove handlers below.
                            if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
                            } else {
                                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
                            }
                        }

                        @Override
                        public void onNext(OrderData orderData) {
                            hideProgress();
                            if (orderData.hasError) {
                                // A response can arrive normally yet carry hasError; its
                                // server-provided message is shown as it is.
                                errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
                                }
                            } else {
                                couponAppliedSubject.onNext(Pair.create(orderData, code));
                                // Assigned before dismissing, so onDismiss sees a code and skips
                                // the no-coupon toast.
                                appliedCouponCode = code;
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, getString(R.string.help_chat));
                                }
                                getDialog().dismiss();
                            }
                        }
                    }));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    /**
     * Same flow as applyOrderCoupon but through foodService, with the source in the call and the
     * order id sent as a string inside FoodCouponRequest. Success also emits the partner flag on
     * couponChangedSubject.
     */
    private void applyFoodCoupon(String code, boolean isPartnerCoupons, String foodOrderSource) {
        KeyboardUtils.hideKeyboard(getActivity());
        showProgress();
        if (orderId > 0) {
            FoodCouponRequest request = new FoodCouponRequest(code, isPartnerCoupons ? 1 : 0, String.valueOf(orderId));
            subscriptions.a(foodService.applyCoupon(foodOrderSource, request)
                    .a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<OrderData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);
                            hideProgress();
                            if (e instanceof IOException) {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                                errorDialog.setTitle(getString(R.string.provide_network_title));
                            } else {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                            }
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
                            } else {
                                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
                            }
                        }

                        @Override
                        public void onNext(OrderData orderData) {
                            hideProgress();
                            if (orderData.hasError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
                                }
                            } else {
                                couponAppliedSubject.onNext(Pair.create(orderData, code));
                                couponChangedSubject.onNext(isPartnerCoupons);
                                appliedCouponCode = code;
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, getString(R.string.help_chat));
                                }
                                getDialog().dismiss();
                            }
                        }
                    }));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    /**
     * Routes removal by the same category rules as applyCoupon. Transit removal is local only;
     * food with a source and plain orders call their backends.
     */
    private void removeCoupon() {
        KeyboardUtils.hideKeyboard(getActivity());
        if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("transit")) {
            removeTransitCoupon();
        } else {
            if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("food") && !TextUtils.isEmpty
                    (foodOrderSource)) {
                removeFoodCoupon();
            } else {
                removeOrderCoupon();
            }
        }
    }

    /**
     * Sends the current applied code and partner flag to the food remove endpoint. On success it
     * logs the removal while the code is still set, then blanks the code and message and emits on
     * both subjects with "" as the code. It then clears the selection and fields and shows
     * whatever couponMessage the server returned. Thrown errors only show a toast.
     */
    private void removeFoodCoupon() {
        showProgress();
        if (orderId > 0) {
            FoodCouponRequest request = new FoodCouponRequest(appliedCouponCode, isPartnerCoupons ? 1 : 0, String.valueOf(orderId));
            subscriptions.a(foodService.removeCoupon(foodOrderSource, request)
                    .a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<OrderData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e.toString());
                            hideProgress();
                            ZalretoApplication.getInstance().showToast(getString(R.string.coupon_applied_remove_error));
                        }

                        @Override
                        public void onNext(OrderData orderData) {
                            hideProgress();
                            if (orderData.hasError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode) && TextUtils.isEmpty(appliedCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.help_chat));
                                }
                                ft.add(errorDialog, "coupons_error_dialog").commit();
                            } else {
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode) && !TextUtils.isEmpty(appliedCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
                                }
                                // Cleared before emitting, so couponAppliedSubject carries "" as
                                // the code, which tells the host nothing is applied.
                                appliedCouponCode = "";
                                appliedCouponMessage = "";
                                couponChangedSubject.onNext(isPartnerCoupons);
                                couponAppliedSubject.onNext(Pair.create(orderData, appliedCouponCode));
                                clearSelection(couponsAdapter.getSelectedPosition());
                                // A non-empty server message keeps the applied row visible with
                                // that text; an empty one hides it.
                                showAppliedCoupon(orderData.couponMessage);
                            }
                        }
                    }));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    /**
     * Order version of removeFoodCoupon: it removes by order id alone and does not emit on
     * couponChangedSubject.
     */
    private void removeOrderCoupon() {
        showProgress();
        if (orderId > 0) {
            subscriptions.a(ordersApi.removeCoupon(orderId)
                    .a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<OrderData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e.toString());
                            hideProgress();
                            ZalretoApplication.getInstance().showToast(getString(R.string.coupon_applied_remove_error));
                        }

                        @Override
                        public void onNext(OrderData orderData) {
                            hideProgress();
                            if (orderData.hasError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode) && TextUtils.isEmpty(appliedCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.help_chat));
                                }
                                ft.add(errorDialog, "coupons_error_dialog").commit();
                            } else {
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode) && !TextUtils.isEmpty(appliedCouponCode)) {
                                    trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, partnerCouponCode);
                                } else {
                                    trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
                                }
                                appliedCouponCode = "";
                                appliedCouponMessage = "";
                                couponAppliedSubject.onNext(Pair.create(orderData, appliedCouponCode));
                                clearSelection(couponsAdapter.getSelectedPosition());
                                showAppliedCoupon(orderData.couponMessage);
                            }
                        }
                    }));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    /**
     * Transit coupons are held only locally, so removal makes no request. It drops the Preferences
     * entry, blanks the fields, hides the applied row, sends "" with vendor false to the parent
     * cab screen and clears the selection.
     */
    private void removeTransitCoupon() {
        if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode) && !TextUtils.isEmpty(appliedCouponCode)) {
            trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, partnerCouponCode);
        } else {
            trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
        }
        Preferences.getInstance().remove(TRANSIT_COUPON_APPLIED);
        appliedCouponCode = "";
        appliedCouponMessage = "";
        showAppliedCoupon(appliedCouponCode);
        notifyParentCoupon(appliedCouponCode, false);
        clearSelection(couponsAdapter.getSelectedPosition());
    }

    /**
     * Replacement router used after confirmation, mirroring the category checks in applyCoupon.
     */
    private void applyCouponByType(String code, boolean isPartnerCoupons) {
        if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("transit")) {
            applyTransitCoupon(code, isPartnerCoupons);
        } else {
            if (!TextUtils.isEmpty(couponCategory) && couponCategory.equalsIgnoreCase("food") && !TextUtils.isEmpty
                    (foodOrderSource)) {
                reapplyFoodCoupon(code, isPartnerCoupons, foodOrderSource);
            } else {
                reapplyOrderCoupon(code, isPartnerCoupons);
            }
        }
    }

    /**
     * Replaces a food coupon with two chained requests: remove the current code, then apply the
     * new one in handleFoodReplaceResult. Requires a positive orderId, an applied code and a new
     * code; otherwise it only logs.
     */
    private void reapplyFoodCoupon(String code, boolean isValvaro, String foodOrderSource) {
        showProgress();
        if (orderId > 0 && !TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(code)) {
            // The removal uses the fragment's isPartnerCoupons, which describes the old coupon.
            // The isValvaro argument describes the new one.
            FoodCouponRequest request = new FoodCouponRequest(appliedCouponCode, isPartnerCoupons ? 1 : 0, String.valueOf(orderId));
            subscriptions.a(foodService.removeCoupon(foodOrderSource, request).a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(
                            orderData -> handleFoodReplaceResult(code, isValvaro, foodOrderSource, orderData)
                            , this::onFoodRemoveError
                    )
            );
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id, applied code or new code is null");
        }
    }

    /**
     * Only a successful removal leads to the apply; a removal with hasError keeps the old coupon
     * and shows a dialog. On success the state is cleared as in removeFoodCoupon before the new
     * request goes out, so if that apply then fails, the order is left with no coupon. Thrown
     * errors on the removal go to onFoodRemoveError.
     */
    private void handleFoodReplaceResult(String newCode, boolean isValvaro, String foodOrderSource, OrderData orderData) {
        //result of removing the previously applied coupon
        hideProgress();
        if (orderData.hasError) {
            errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
            if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, partnerCouponCode);
            } else {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.help_chat));
            }
        } else {
            if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, partnerCouponCode);
            } else {
                trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
            }
            appliedCouponCode = "";
            appliedCouponMessage = "";
            couponAppliedSubject.onNext(Pair.create(orderData, appliedCouponCode));
            couponChangedSubject.onNext(isPartnerCoupons);
            clearSelection(couponsAdapter.getSelectedPosition());
            showAppliedCoupon(orderData.couponMessage);

            //apply new coupon
            showProgress();
            // This second request is added to subscriptions, so it is unsubscribed in
            // onDestroyView and cannot deliver after the view is gone.
            FoodCouponRequest request = new FoodCouponRequest(newCode, isValvaro ? 1 : 0, String.valueOf(orderId));
            subscriptions.a(foodService.applyCoupon(foodOrderSource, request).a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(result -> onFoodApplyResult(isValvaro, newCode, result),
                            this::onFoodApplyError));
        }
    }

    /**
     * Final step of a food replace, with the same success and error handling as applyFoodCoupon;
     * the dialog is dismissed after appliedCouponCode is set.
     */
    private void onFoodApplyResult(boolean isValvaro, String code
            , OrderData orderData) {
        hideProgress();
        if (orderData.hasError) {
            errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
            // Despite its name, isValvaro carries the partner flag passed in from applyCoupon. true
            // selects the partner label.
            if (isValvaro && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
            } else {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
            }
        } else {
            couponAppliedSubject.onNext(Pair.create(orderData, code));
            couponChangedSubject.onNext(isValvaro);
            if (isValvaro && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, partnerCouponCode);
            }
            else {
                trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, getString(R.string.help_chat));
            }
            appliedCouponCode = code;
            getDialog().dismiss();
        }
    }

    /**
     * Only logs and hides progress; thrown errors in the replace chain produce no dialog and no
     * analytics.
     */
    final void onFoodRemoveError(Throwable ignored) {
        Logger.log(TAG, ignored);
        hideProgress();
    }

    final void onFoodApplyError(Throwable ignored) {
        Logger.log(TAG, ignored);
        hideProgress();
    }

    /**
     * Order counterpart of reapplyFoodCoupon: removeCoupon by order id, then onOrderCouponResult
     * applies the new code.
     */
    private void reapplyOrderCoupon(String code, boolean isValvaro) {
        showProgress();
        if (orderId > 0 && !TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(code)) {
            subscriptions.a(ordersApi.removeCoupon(orderId)
                            .a(NetworkUtils.networkTransformer())
                            .a(NetworkUtils.errorTransformer())
                            .d(Schedulers.io())
                            .a(AndroidSchedulers.mainThread())
                            .b(
                                    orderData -> onOrderCouponResult(code, isValvaro, orderData)
                                    , this::onApplyOrderError
                            )
            );
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id, applied code or new code is null");
        }
    }

    /**
     * Mirrors handleFoodReplaceResult for orders, except that nothing is emitted on
     * couponChangedSubject.
     */
    private void onOrderCouponResult(String newCode, boolean isValvaro
            , OrderData orderData) {
        //result of removing the previously applied coupon
        hideProgress();
        if (orderData.hasError) {
            errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
            if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, partnerCouponCode);
            } else {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.help_chat));
            }
        } else {
            if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, partnerCouponCode);
            } else {
                trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
            }
            appliedCouponCode = "";
            appliedCouponMessage = "";
            couponAppliedSubject.onNext(Pair.create(orderData, appliedCouponCode));
            clearSelection(couponsAdapter.getSelectedPosition());
            showAppliedCoupon(orderData.couponMessage);

            //apply new coupon
            showProgress();
            // The new request uses the flag passed in for the new code, not the field, which still
            // describes the removed coupon.
            CouponApplyRequest request = new CouponApplyRequest();
            request.couponCode = newCode;
            request.isPartner = isValvaro ? 1 : 0;
            // Like the food path, this apply call is tracked by subscriptions.
            subscriptions.a(ordersApi.applyCoupon(orderId, request)
                    .a(NetworkUtils.networkTransformer())
                    .a(NetworkUtils.errorTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(result -> onCouponResult(isValvaro, newCode, result),
                            this::onApplyFoodError));
        }
    }

    /**
     * Final step of an order replace. Success emits (order data, code), stores the code and
     * dismisses.
     */
    private void onCouponResult(boolean isValvaro, String code
            , OrderData orderData) {
        hideProgress();
        if (orderData.hasError) {
            errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
            if (isValvaro && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
            } else {
                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
            }
        } else {
            couponAppliedSubject.onNext(Pair.create(orderData, code));
            if (isValvaro && !TextUtils.isEmpty(partnerCouponCode)) {
                trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, partnerCouponCode);
            }
            else {
                trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, getString(R.string.help_chat));
            }
            appliedCouponCode = code;
            getDialog().dismiss();
        }
    }

    /**
     * Thrown errors from the removal step of an order replace only log and hide progress.
     */
    private void onApplyOrderError(Throwable ignored) {
        Logger.log(TAG, ignored);
        hideProgress();
    }

    /**
     * Also receives thrown errors from the apply step in onOrderCouponResult.
     */
    private void onApplyFoodError(Throwable ignored) {
        Logger.log(TAG, ignored);
        hideProgress();
    }

    /**
     * A transit replace clears the old coupon locally, then re-requests. isValvaro true goes to the
     * partner cab endpoint.
     */
    private void applyTransitCoupon(String code, boolean isValvaro) {
        // The removal is logged with the old code before that code is blanked.
        if (isPartnerCoupons && !TextUtils.isEmpty(partnerCouponCode) && !TextUtils.isEmpty(appliedCouponCode)) {
            trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, partnerCouponCode);
        } else {
            trackApplyEvent(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
        }
        // The stored copy is dropped first, so a failed new request leaves nothing for
        // restoreTransitCoupon on the next open.
        Preferences.getInstance().remove(TRANSIT_COUPON_APPLIED);
        appliedCouponCode = "";
        appliedCouponMessage = "";
        showAppliedCoupon(appliedCouponCode);
        clearSelection(couponsAdapter.getSelectedPosition());
        // The parent cab screen is told "" before the new request, so it shows no coupon until one
        // succeeds.
        notifyParentCoupon(appliedCouponCode, false);
        if (isValvaro) {
            requestCabCoupon(code);
        } else {
            requestTransitCoupon(code);
        }
    }

    /**
     * Builds a TRANSIT fare request from couponRequest: user id, code, sub category and amount,
     * plus one pickup location when both coordinates are present. Success fills cabCouponData as a
     * non-partner coupon, saves its JSON under TRANSIT_COUPON_APPLIED, notifies the parent with
     * vendor false, records the code and dismisses. Failure shows the server's errorMessage, or a
     * network or generic dialog. Analytics here always uses the help_chat value.
     */
    private void requestTransitCoupon(String code) {
        showProgress();
        CabFareRequest request = new CabFareRequest();
        CabFareRequest.TransitCouponUser transitCouponUserData = new CabFareRequest.TransitCouponUser();
        CabFareRequest.TransitCouponCode transitCouponCode = new CabFareRequest.TransitCouponCode();
        CabFareRequest.TransitCouponLocation transitCouponLocation = new CabFareRequest.TransitCouponLocation();
        CabFareRequest.TransitCouponLocation.TransitCouponPoint transitCouponPoint = new CabFareRequest.TransitCouponLocation.TransitCouponPoint
                ();
        request.category = "TRANSIT";
        request.source = "MOBILE_APP";
        transitCouponUserData.userId = couponRequest.userId;
        transitCouponCode.code = code;
        // Both latitude and longitude must be non-empty, otherwise locations is left unset.
        if (!TextUtils.isEmpty(couponRequest.latitude) && !TextUtils.isEmpty(couponRequest.longitude)) {
            transitCouponPoint.name = "Pickup Lat/Long";
            transitCouponPoint.id = "17";
            transitCouponLocation.point = transitCouponPoint;
            // Joined with a colon: latitude "12.97" and longitude "77.59" give "12.97:77.59".
            transitCouponLocation.value = couponRequest.latitude + ":" + couponRequest.longitude;
            List<CabFareRequest.TransitCouponLocation> transitCouponLocationList =
                    new ArrayList<>();
            transitCouponLocationList.add(transitCouponLocation);
            request.locations = transitCouponLocationList;
        }
        request.user = transitCouponUserData;
        request.coupon = transitCouponCode;
        request.subCategory = couponRequest.subCategory;
        request.amount = couponRequest.amount;
        subscriptions.a(ordersApi.applyTransitCoupon(request)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<CabCouponResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        hideProgress();
                        if (e instanceof IOException) {
                            errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                            errorDialog.setTitle(getString(R.string.provide_network_title));
                        } else {
                            errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                            errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                        }
                        getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                        trackApplyEvent(R.string.coupon_apply_code_error, couponCategory
                                , code, getString(R.string.help_chat));
                    }

                    @Override
                    public void onNext(CabCouponResponse response) {
                        if (response != null) {
                            hideProgress();
                            // success decides between storing the coupon and showing the
                            // response's errorMessage in a dialog.
                            if (response.success) {
                                cabCouponData.isApplied = true;
                                cabCouponData.couponCode = code;
                                cabCouponData.couponMessage = response.message;
                                cabCouponData.cabType = cabType;
                                cabCouponData.isPartnerCoupon = false;
                                // restoreTransitCoupon reads this JSON back on the next open and
                                // checks its cabType.
                                Preferences.getInstance().putString(TRANSIT_COUPON_APPLIED, GsonProvider
                                        .getInstance().getGson().toJson(cabCouponData));
                                notifyParentCoupon(code, false);
                                // Set before dismissing, as in the order path, so onDismiss shows
                                // no toast.
                                appliedCouponCode = code;
                                trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, getString(R.string.help_chat));
                                getDialog().dismiss();
                            } else {
                                hideProgress();
                                errorDialog = CouponsErrorDialog.newInstance(response.errorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
                            }
                        }
                    }
                }));
    }

    /**
     * Applies a partner code through cabsApi, taking the cab type and partner cab id straight from
     * the arguments. The coordinates are parsed to doubles, so a non-numeric value throws inside
     * the try and ends with progress hidden and a log entry. Success stores cabCouponData as a
     * partner coupon, but the parent is notified only for the cab type string tested below.
     * Analytics fires only when a partner name is known.
     */
    private void requestCabCoupon(String code) {
        showProgress();
        try {
            CabCouponRequest request = new CabCouponRequest();
            request.couponCode = code;
            request.cabType = getArguments().getString(CAB_TYPE);
            request.partnerCabId = getArguments().getString(PARTNER_EXTERNAL_CAB_ID);
            if (!TextUtils.isEmpty(couponRequest.latitude) && !TextUtils.isEmpty(couponRequest.longitude)) {
                request.latitude = Double.parseDouble(couponRequest.latitude);
                request.longitude = Double.parseDouble(couponRequest.longitude);
            }
            request.amount = couponRequest.amount;
            subscriptions.a(cabsApi.applyCabCoupon(request)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<CabCouponResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e.toString());
                            hideProgress();
                            if (e instanceof IOException) {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                                errorDialog.setTitle(getString(R.string.provide_network_title));
                            } else {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                            }
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            if (!TextUtils.isEmpty(partnerCouponCode)) {
                                trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
                            }
                        }

                        @Override
                        public void onNext(CabCouponResponse response) {
                            if (response != null) {
                                hideProgress();
                                if (response.success) {
                                    cabCouponData.isApplied = true;
                                    cabCouponData.couponCode = code;
                                    cabCouponData.couponMessage = response.message;
                                    cabCouponData.cabType = cabType;
                                    cabCouponData.isPartnerCoupon = true;
                                    Preferences.getInstance().putString(TRANSIT_COUPON_APPLIED, GsonProvider
                                            .getInstance().getGson().toJson(cabCouponData));
                                    // TextUtils.equals tolerates a null cabType, which simply
                                    // skips the notification.
                                    if (TextUtils.equals("ola", cabType)) {
                                        notifyParentCoupon(request.couponCode, true);
                                    }
                                    if (!TextUtils.isEmpty(partnerCouponCode)) {
                                        trackApplyEvent(R.string.coupon_apply_code_applied, couponCategory, code, partnerCouponCode);
                                    }
                                    appliedCouponCode = code;
                                    getDialog().dismiss();
                                } else {
                                    hideProgress();
                                    errorDialog = CouponsErrorDialog.newInstance(response.errorMessage);
                                    getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                    if (!TextUtils.isEmpty(partnerCouponCode)) {
                                        trackApplyEvent(R.string.coupon_apply_code_error, couponCategory, code, partnerCouponCode);
                                    }
                                }
                            }
                        }
                    }));
        } catch (Exception e) {
            hideProgress();
            Logger.log(TAG, e);
        }
    }

    /**
     * Restores the applied code and message from Preferences only when the saved cabType equals
     * this screen's cabType; TextUtils.equals treats two nulls as equal. A coupon saved for
     * another cab type stays stored but is not shown.
     */
    private void restoreTransitCoupon() {
        final String transitCoupon = Preferences.getInstance().getString(TRANSIT_COUPON_APPLIED, "");
        if (!TextUtils.isEmpty(transitCoupon)) {
            CabCouponData couponData = GsonProvider.getInstance().fromJson(transitCoupon, CabCouponData.class);
            if (couponData != null && TextUtils.equals(cabType, couponData.cabType)) {
                appliedCouponCode = couponData.couponCode;
                appliedCouponMessage = couponData.couponMessage;
                showAppliedCoupon(appliedCouponMessage);
            }
        }
    }

    public rx.subjects.PublishSubject<Pair<OrderData, String>> getCouponAppliedSubject() {
        return couponAppliedSubject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every request and input subscription, so no callback touches views after they
        // are gone. The subjects themselves are not completed.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Sets the title, close icon and styling. The close button dismisses the dialog, which runs
     * onDismiss.
     */
    protected void setToolbar(String title, @DrawableRes int icon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(this::onCloseClicked);
        AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarStyle);
    }

    private void onCloseClicked(View v) {
        getDialog().dismiss();
    }

    /**
     * Forwards the code to the parent screen according to its type. Two parent types also receive
     * the vendor flag, two others receive only the code, and any other parent receives nothing.
     */
    private void notifyParentCoupon(String code, boolean isVendorCoupon) {
        Fragment frag = getParentFragment();
        if (frag instanceof OlaCabDetailsFragment) {
            ((OlaCabDetailsFragment) frag).setAppliedCoupon(code, isVendorCoupon);
        } else if (frag instanceof UberCabDetailsFragment) {
            ((UberCabDetailsFragment) frag).setAppliedCoupon(code);
        } else if (frag instanceof JugnooDetailsFragment) {
            ((JugnooDetailsFragment) frag).setAppliedCoupon(code);
        } else if (frag instanceof OlaAutoFragment) {
            ((OlaAutoFragment) frag).setAppliedCoupon(code, isVendorCoupon);
        }
    }

    public rx.subjects.PublishSubject<CouponsListingData> getListingSubject() {
        return listingSubject;
    }

    public rx.subjects.PublishSubject<Boolean> getCouponChangedSubject() {
        return couponChangedSubject;
    }

    private void logScreenView() {
        AnalyticsTracker.trackScreen("screen_coupon_apply");
    }

    /**
     * Sends an event only when exactly three strings are given, used as category, label and value
     * in that order; any other count is dropped silently. Example: (R.string.coupon_apply_tnc,
     * "food", "SAVE10", "3") logs category food, label SAVE10, value 3.
     */
    public void trackApplyEvent(int eventId, String... strings) {
        if (strings.length == 3) {
            Analytics.EventBuilder eventBuilder = new Analytics.EventBuilder(getActivity());
            eventBuilder.setScreen("screen_coupon_apply").setAction(eventId).setCategory(strings[0]).setLabel(strings[1]).setValue(strings[2]);
            Analytics.trackEvent(eventBuilder);
        }
    }

    /**
     * Used only for the opened event in showListing. Example: a type-1 group with 4 coupons
     * followed by a type-0 group with 5 gives "5", while type-1 groups alone give "".
     */
    @NonNull
    private String countForCategory(CouponsListingData couponsListingData) {
        String retValue = "";
        // Returns the size of the first group whose couponType is not 1, or an empty string if no
        // such group exists. A group with a null coupons list counts as 0.
        for (int j = 0; couponsListingData.couponGroups != null && j < couponsListingData.couponGroups.size(); j++) {
            CouponsListingData.CouponMetaData data = couponsListingData.couponGroups.get(j);
            if (data.couponType != 1) {
                retValue = String.valueOf(data.coupons != null ? data.coupons.size() : 0);
                break;
            }
        }
        return retValue;
    }

    /**
     * Runs on every dismissal, including after a successful apply. The toast appears only when no
     * code is held, for example after closing without applying or after a removal has blanked
     * appliedCouponCode.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (TextUtils.isEmpty(appliedCouponCode)) {
            ZalretoApplication.getInstance().showToast(ZalretoApplication.getInstance().getString(R.string.coupon_applied_none));
        }
    }
}
