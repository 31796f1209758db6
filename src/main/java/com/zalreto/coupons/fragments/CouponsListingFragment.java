/*
 * Presents a bottom-anchored dialog that lists coupons grouped into titled sections. The coupons
 * come either from listing data passed in the arguments or from fetching a category's coupons with
 * a request object. onCreateView resolves the host's coupon Subject and binds views, then either
 * shows the subscribed view or calls loadCoupons. loadFromData pushes the listing to the host,
 * logs analytics and flattens the sections into one adapter list of headers and coupons. Adapter
 * clicks open a terms dialog or report a code copy to the host, and the closing paths notify the
 * optional CouponsRefreshListener.
 */
package com.zalreto.coupons.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.coupons.CouponsRefreshListener;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.adapter.CouponsAdapter;
import com.zalreto.coupons.data.CouponItem;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponAmount;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import modularity.subscription.SubscriptionPrefs;

public class CouponsListingFragment extends BaseDialogFragment {
    private static final String titleKey = "coupons_fragment_title";

    private static final String categoryKey = "coupons_category";
    private static final String requestKey = "coupons_request";
    private static final String listingKey = "coupons_listing";

    private static final String TAG = CouponsListingFragment.class.getSimpleName();

    private CheckoutApi couponsApi;
    private CompositeSubscription subscriptions;
    /**
     * Host-supplied Subject that receives CouponsSelection events: selectionType 2 with the
     * listing when data is loaded, and selectionType 1 when a code is copied.
     */
    rx.subjects.Subject<CouponsSelection, CouponsSelection> couponActions;

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    JhampakView progressBar;
    RelativeLayout noCouponsLayout;
    ErrorView errorView;
    View contentView;
    private View subscribedView;

    /**
     * Cleared and refilled by loadCoupons; the adapter is constructed with this list in bindViews.
     */
    List<CouponItem> coupons;
    CouponsAdapter adapter;

    String category;

    CouponsRefreshListener listener;

    /**
     * Each value pushed here is observed on the main thread in onCreateView, where true shows the
     * progress bar and false hides it.
     */
    private BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();

    public static CouponsListingFragment newInstance(String title, String category, CouponsListingRequest request,
                                                     CouponsListingData data) {
        Bundle args = new Bundle();
        CouponsListingFragment fragment = new CouponsListingFragment();
        args.putString(titleKey, title);
        args.putString(categoryKey, category);
        args.putParcelable(requestKey, Parcels.wrap(request));
        args.putParcelable(listingKey, Parcels.wrap(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_listing_coupons, container, false);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The activity is checked before the parent fragment. A host that is neither a
        // CouponObservable causes a RuntimeException, because every load and copy action pushes to
        // couponActions.
        if (getActivity() instanceof CouponObservable) {
            couponActions = ((CouponObservable) getActivity()).observeCoupons();
        } else if (getParentFragment() instanceof CouponObservable) {
            couponActions = ((CouponObservable) getParentFragment()).observeCoupons();
        } else {
            throw new RuntimeException("Must host by CouponListListener");
        }
        // The refresh listener is optional and is only taken from the activity; every later use
        // checks it for null.
        if (getActivity() != null && getActivity() instanceof CouponsRefreshListener) {
            listener = (CouponsRefreshListener) getActivity();
        }
        // These must exist before bindViews, which hands subscriptions and coupons to the adapter
        // and adds its click subscriptions.
        subscriptions = new CompositeSubscription();
        couponsApi = ZalretoApplication.getInstance().component().checkoutApi();
        coupons = new ArrayList<>();
        bindViews(view);
        // Subscribed users get the subscribed view, and no coupons are loaded for them.
        if (SubscriptionPrefs.isSubscribed()) {
            contentView.setVisibility(View.VISIBLE);
            subscribedView.setVisibility(View.VISIBLE);
            ViewUtils.hide(errorView, progressBar, recyclerView, noCouponsLayout);
        } else {
            loadCoupons();
        }
        logScreenView();

        // category is only set inside bindViews, so this block has to stay after it; the cast also
        // requires the host activity to be an AppCompatActivity.
        int categoryId = SurfacingUtils.toCategoryId(category);
        int screenId = SurfacingUtils.toScreenId(categoryId);
        FrameLayout surfacingHolder = (FrameLayout) view.findViewById(R.id.valvaro_cash_banner_holder);
        SurfacingUtils.addSurfacingView(surfacingHolder,
                new SurfacingContainerView((AppCompatActivity) getActivity(), screenId, categoryId, 0));

        subscriptions.add(visibilitySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visible -> {
                    if (visible) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                }, CouponsListingFragment::logError));

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in place before the dialog and its view are created.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    public void showProgress() {
        ViewUtils.show(progressBar);
    }

    public void hideProgress() {
        ViewUtils.hide(progressBar);
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        setupToolbar(getArguments().getString(titleKey), R.drawable.tz_shopping_wizard_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_coupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar_listing_coupons);
        noCouponsLayout = (RelativeLayout) view.findViewById(R.id.layout_no_coupons);
        contentView = view.findViewById(R.id.content_view);
        subscribedView = view.findViewById(R.id.tz_subscribed_coupon_listing_view);
        errorView = (ErrorView) view.findViewById(R.id.error_view_listing_coupons);
        // Retry hides the error, restores the progress bar and runs the whole load again from the
        // arguments.
        errorView.setOnRetryListener(retryView -> {
            ViewUtils.hide(errorView);
            ViewUtils.show(progressBar);
            loadCoupons();
        });
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        category = getArguments().getString(categoryKey);
        adapter = new CouponsAdapter(getActivity(), coupons, subscriptions);
        recyclerView.setAdapter(adapter);
        // pair.first is cast to CouponDetailData for its id and code, and pair.second is logged as
        // the third analytics value; the terms dialog is added to the child fragment manager.
        subscriptions.add(adapter.getTermsClicks()
                .subscribe(pair -> {
                    CouponsConditionsDialog dialog = CouponsConditionsDialog.newInstance(
                            ((CouponsListingData.CouponDetailData) pair.first).couponId);
                    trackEvent(R.string.tz_coupon_listing_tnc, category,
                            ((CouponsListingData.CouponDetailData) pair.first).couponCode, String.valueOf(pair.second));
                    getChildFragmentManager().beginTransaction().add(dialog, "coupons_conditions_dialog").commit();
                }));
        subscriptions.add(adapter.codeCopyClicks()
                .subscribe(pair -> {
                    // A copied code closes the listing: the host gets a selection with
                    // selectionType 1, then the dialog is dismissed and the listener is notified.
                    CouponsSelection selection = new CouponsSelection();
                    selection.selectionType = 1;
                    couponActions.onNext(selection);
                    trackEvent(R.string.tz_coupon_listing_code_copied, category, pair.first, String.valueOf(pair.second));
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onDataChanged();
                    }
                }));
        // The initial state is loading: only the progress bar is visible until loadCoupons or the
        // subscribed branch changes it.
        ViewUtils.show(progressBar);
        ViewUtils.hide(contentView, noCouponsLayout, errorView);

    }

    final void loadCoupons() {
        // Listing data in the arguments takes priority, and the request is only used when no data
        // was passed.
        CouponsListingData data = (CouponsListingData) Parcels.unwrap(getArguments().getParcelable(listingKey));
        if (data == null) {
            CouponsListingRequest request = (CouponsListingRequest) Parcels.unwrap(getArguments()
                    .getParcelable(requestKey));
            // Fetching needs both a non-empty category and a request; otherwise the error is
            // logged, the dialog closes and the listener is told to refresh.
            if (!TextUtils.isEmpty(category) && request != null) {
                // The response goes through loadFromData, and the resulting list is applied on the
                // main thread.
                subscriptions.add(couponsApi.loadCategoryCoupons(category, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(this::loadFromData)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // The list contents are replaced rather than appended to, so a retry
                            // does not duplicate coupons.
                            coupons.clear();
                            coupons.addAll(list);
                            adapter.notifyDataSetChanged();
                            ViewUtils.show(contentView);
                            ViewUtils.hide(progressBar, noCouponsLayout, errorView);
                        }, e -> {
                            ViewUtils.hide(progressBar, contentView, noCouponsLayout);
                            // loadFromData signals a listing with no sections as a
                            // NullPointerException, so that case shows the no-coupons layout
                            // rather than the error view. An IOException sets error type 1 and any
                            // other failure sets type 0.
                            if (e instanceof NullPointerException) {
                                ViewUtils.hide(errorView);
                                ViewUtils.show(noCouponsLayout);
                            } else if (e instanceof IOException) {
                                errorView.setErrorType(1);
                                ViewUtils.hide(noCouponsLayout);
                                ViewUtils.show(errorView);
                            } else {
                                errorView.setErrorType(0);
                                ViewUtils.hide(noCouponsLayout);
                                ViewUtils.show(errorView);
                            }
                        }));
            } else {
                Logger.logError(TAG, new Throwable("Coupon category or request is null"));
                getDialog().dismiss();
                if (listener != null) {
                    listener.onDataChanged();
                }
            }
        } else {
            // With local data, any failure, including an empty listing, shows the no-coupons
            // layout.
            subscriptions.add(loadFromData(data)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        coupons.clear();
                        coupons.addAll(list);
                        adapter.notifyDataSetChanged();
                        ViewUtils.show(contentView);
                        ViewUtils.hide(progressBar, noCouponsLayout, errorView);
                    }, e -> {
                        ViewUtils.hide(progressBar, contentView, errorView);
                        ViewUtils.show(noCouponsLayout);
                    }));
        }
    }

    @NonNull
    private Observable<List<CouponItem>> loadFromData(final CouponsListingData data) {
        // These side effects run when loadFromData is called, not when the returned Observable is
        // subscribed; on the fetch path that happens inside flatMap as each response arrives.
        CouponsSelection selection = new CouponsSelection();
        selection.listing = data;
        selection.selectionType = 2;
        couponActions.onNext(selection);
        // Sends category, data.count and the result of getVendorCount as the three event values,
        // only when isMobileEndsWith4 is true.
        if (AppUtils.isMobileEndsWith4()) {
            trackEvent(R.string.tz_coupon_listing_opened, category, String.valueOf(data.count), getVendorCount(data));
        }
        // flattens the listing into a header item followed by its coupons for every non-empty section
        return Observable.create(subscriber -> {
            try {
                List list = new ArrayList<>();
                if (!CollectionUtils.isEmpty(data.data)) {
                    for (CouponsListingData.CouponMetaData metaData : data.data) {
                        if (!CollectionUtils.isEmpty(metaData.data)) {
                            // The header reuses CouponAmount, carrying the section title in code
                            // and isVendor in amount.
                            CouponAmount header = new CouponAmount();
                            header.code = metaData.title;
                            header.amount = metaData.isVendor;
                            list.add(header);
                            list.addAll(metaData.data);
                        }
                    }
                    // For section A with three coupons and section B with none, the emitted list
                    // holds A's header followed by its three coupons, four items in all; B is
                    // skipped.
                    subscriber.onNext((List<CouponItem>) list);
                    subscriber.onCompleted();
                } else {
                    // An absent or empty section list becomes an error, which loadCoupons maps to
                    // the no-coupons layout.
                    subscriber.onError(new NullPointerException());
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the network, click and visibility subscriptions together, including the
        // adapter click streams added in bindViews.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, the toolbar close icon and a code copy all notify the listener in the same
        // way.
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    protected void setupToolbar(String title, @DrawableRes int navIcon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(navIcon);

        // dismiss() does not trigger onCancel, so the close icon notifies the listener itself.
        toolbar.setNavigationOnClickListener(navigationView -> {
            getDialog().dismiss();
            if (listener != null) {
                listener.onDataChanged();
            }
        });
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    static void logError(Throwable e) {
        Logger.logException(e);
    }

    //region Analytics

    @NonNull
    private String getVendorCount(CouponsListingData result) {
        // Returns the coupon count of the first section with a coupon list whose isVendor is not 1,
        // or an empty string if none qualifies.
        for (int i = 0; i < result.data.size(); i++) {
            CouponsListingData.CouponMetaData metaData = result.data.get(i);
            // For a section with isVendor 1 and five coupons followed by one with isVendor 0 and
            // two coupons, this returns "2".
            if (metaData.isVendor != 1 && metaData.data != null) {
                return String.valueOf(metaData.data.size());
            }
        }
        return "";
    }

    private void logScreenView() {
        // Screen views follow the same isMobileEndsWith4 gate as click events.
        if (AppUtils.isMobileEndsWith4()) {
            AnalyticsTracker.trackAction("screen_coupon_listing");
        }
    }

    public void trackEvent(int eventDescResId, String... values) {
        // An event is built only when exactly three values are given, and it is sent only when
        // isMobileEndsWith4 is true; any other call sends nothing.
        if (values.length == 3) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
            builder.setScreen("screen_coupon_listing")
                    .setEventDescFromResource(eventDescResId)
                    .setDesc1(values[0])
                    .setDesc2(values[1])
                    .setDesc3(values[2]);
            if (AppUtils.isMobileEndsWith4()) {
                ClickEvents.sendBasicClick(builder);
            }
        }
    }

    //endregion
}
