/*
 * Runs the bill-payment landing screen as a Mosby load-content-error fragment, with a RecyclerView
 * showing landing items from the presenter. onCreateView creates the shared subscription set and
 * item list, builds the adapter in bindViews, then subscribes to the adapter's click, bill-click
 * and position streams, the list-refresh event and the delete dialog. Bill clicks are routed by
 * bill type to add-bill screens, recharge deep links, delete confirmation or presenter fetches.
 * Presenter results come back through the view callbacks, which hide progress, open review or
 * no-bills-due screens, or remove rows. Swipe state lives in selectedPosition and in each item's
 * isAnimated and xCoordinate fields.
 */
package com.valvaro.bills.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bills.BillPaymentHelper;
import com.valvaro.bills.R;
import com.valvaro.bills.activity.BillPaymentAddBillActivity;
import com.valvaro.bills.activity.BillPaymentNoBillsDueActivity;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.adapters.BillPaymentLandingAdapter;
import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.BillPaymentLandingData;
import com.valvaro.bills.data.Biller;
import com.valvaro.bills.data.CategoryGridItem;
import com.valvaro.bills.data.DeleteReminderData;
import com.valvaro.bills.data.SubCategoryBiller;
import com.valvaro.bills.dialog.BillPaymentFtueDialog;
import com.valvaro.bills.model.BillDataSource;
import com.valvaro.bills.model.LandingItem;
import com.valvaro.bills.presenter.BillPaymentLandingPresenter;
import com.valvaro.bills.view.BillPaymentLandingView;
import com.valvaro.bills.viewholder.MyBillHolder;
import com.valvaro.bills.viewholder.NonDueBillHolder;
import com.valvaro.bills.viewstate.BillPaymentLandingViewState;

import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * The LCE model is the list of landing items. The class also acts as the BillDataSource by
 * exposing its two publish subjects.
 */
public class BillPaymentLandingFragment extends BaseMvpLceFragment<BillPaymentLandingView, BillPaymentLandingPresenter,
        List<LandingItem>> implements BillDataSource, BillPaymentLandingView {
    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG = BillPaymentLandingFragment.class.getSimpleName();
    /**
     * canClick needs strictly more than this many milliseconds since lastClickTime; with a last
     * click at 1000, a swipe at 1450 is ignored and one at 1451 is accepted.
     */
    private static final long CLICK_DEBOUNCE_MS = 450;
    /**
     * Swipe distance in dp, turned into pixels by AppUtils.dpToPx; sliding out moves the row
     * content left by this amount and sliding back moves it right.
     */
    private static final int SWIPE_DISTANCE = 100;
    /**
     * Length of both slide animations, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 350;
    private EventBus eventBus;
    /**
     * Holds the subject, adapter and event-bus subscriptions, and is also handed to the adapter;
     * onDestroyView disposes it and the next onCreateView replaces it.
     */
    private CompositeSubscription subscriptions;

    RecyclerView recyclerView;
    /**
     * The same list instance is passed to the adapter, so the add, remove and clear calls here
     * must be followed by the matching notify call to keep the rows in step.
     */
    List<LandingItem> items;
    /**
     * Set from BILL_LIST_REFRESH events and checked in onResume to reload the landing data.
     */
    boolean needsRefresh;
    private View loadingView;
    private TextView noInternetText;
    /**
     * Created once in subscribeToEvents and reused by every showDeleteDialog call.
     */
    private BillPaymentDeleteReminderConfirmDialog deleteReminderDialog;
    private ErrorView errorView;
    private View contentView;
    private BillPaymentLandingAdapter adapter;
    /**
     * Adapter position of the row that is slid out, or -1 when none is; set when a slide-out
     * starts and cleared when that row slides back.
     */
    private int selectedPosition = -1;
    /**
     * Last non-empty list passed to showAnimatedData; showCategoryBottomSheet searches it for the
     * category grid.
     */
    private List<LandingItem> landingItems;
    /**
     * Set by showLanding and read by the landing-screen tracking and the first-run dialog.
     */
    private BillPaymentLandingData landingData;
    private PublishSubject<SubCategoryBiller> subCategorySubject;
    private PublishSubject<Biller> addBillSubject;
    /**
     * Passed unchanged into the biller selection fragment; nothing in this class assigns it.
     */
    SubCategoryBiller selectedSubCategory;

    /**
     * The three strings are read back in onCreateView under the same keys. A non-null companyId
     * opens biller selection at once and also suppresses the first-run dialog in showAnimatedData.
     */
    public static BillPaymentLandingFragment newInstance(String companyId, String headerText, String searchHint) {
        Bundle args = new Bundle();
        args.putString("biller_id", companyId);
        args.putString("header_text", headerText);
        args.putString("biller_search_hint", searchHint);
        BillPaymentLandingFragment fragment = new BillPaymentLandingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_landing_billpayment, container, false);
        // Both must exist before bindViews, because the adapter constructor receives them.
        subscriptions = new CompositeSubscription();
        items = new ArrayList<>();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        // The subjects are created and subscribed before any consumer can fetch them through
        // getBillers or getSubCategoryBillers.
        subCategorySubject = PublishSubject.create();
        addBillSubject = PublishSubject.create();
        subscriptions.add(subCategorySubject.subscribe(BillPaymentLandingBillerAction.create(this)));
        subscriptions.add(addBillSubject.subscribe(BillPaymentLandingLimitAction.create(this)));
        // bindViews must run first: subscribeToEvents does nothing without an adapter, which
        // includes not creating the delete dialog.
        bindViews(view);
        subscribeToEvents();
        FrameLayout surfacingElementContainer = (FrameLayout) view.findViewById(R.id.tz_surfacing_element_container);
        SurfacingUtils.addSurfacingView(surfacingElementContainer,
                new SurfacingContainerView((AppCompatActivity) getActivity(), 6, 28, 0));
        String companyId = getArguments().getString("biller_id");
        String headerText = getArguments().getString("header_text");
        String searchHint = getArguments().getString("biller_search_hint");
        // Only when the caller supplied a biller id does the screen go straight to biller
        // selection.
        if (companyId != null) {
            openBillerSelection(companyId, headerText, searchHint);
        }
        return view;
    }

    /**
     * Returns without action until landing data has arrived and the view exists. Opens the sheet
     * only when a category grid item with a non-empty category list is found.
     */
    final void showCategoryBottomSheet() {
        if (landingItems == null || getView() == null) {
            return;
        }
        CategoryGridItem categoryGridItem = null;
        for (LandingItem item : landingItems) {
            // The previous match is kept when the type is not 1, so the last grid item wins; for
            // item types [0, 1, 2, 1] the one at index 3 is used.
            categoryGridItem = item.landingItemType == 1 ? (CategoryGridItem) item : categoryGridItem;

        }
        if (categoryGridItem == null || StringUtils.isEmptyList(categoryGridItem.billerCategoryList)) return;
        BillerCategoryBottomSheetFragment bottomSheet = BillerCategoryBottomSheetFragment.newInstance(categoryGridItem);
        bottomSheet.show(getChildFragmentManager(), BillerCategoryBottomSheetFragment.class.getName());
    }

    private void bindViews(View view) {
        loadingView = view.findViewById(R.id.view_loading_landing_billpayment);
        errorView = (ErrorView) view.findViewById(R.id.view_error_billpayment);
        // Starts at error type 0; showContent and showError switch it later.
        errorView.setErrorType(0);
        errorView.setRetryAction(BillPaymentLandingClickAction.create(this));
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_category_biller);
        // contentView is just the RecyclerView, returned as both the data view and the animated
        // data view.
        contentView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BillPaymentLandingAdapter(items, getActivity(), subscriptions);
        recyclerView.setAdapter(adapter);
    }

    // Retry from the error view reloads the landing data.
    static void retryFromError(BillPaymentLandingFragment fragment, View view) {
        // Passes true, while onRetry passes false.
        fragment.getPresenter().loadData(true);
    }

    private void subscribeToEvents() {
        if (adapter != null) {
            // Handlers touch views and start activities, so each stream is observed on the main
            // thread.
            subscriptions.add(adapter.getCategoryClicks().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BillPaymentLandingPairAction.create(this), BillPaymentLandingLogErrorAction.getInstance()));

            subscriptions.add(adapter.getBillClicks().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LandingDataAction.create(this), LandingErrorAction.getInstance()));

            subscriptions.add(adapter.getPositionSubject().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LandingProgressAction.create(this)));

            // Each boolean published under BILL_LIST_REFRESH becomes the needsRefresh flag.
            subscriptions.add(eventBus.subscribe(EventKeys.BILL_LIST_REFRESH, Subscribers.create(
                    LandingBooleanAction.create(this),
                    BillPaymentLandingDismissErrorAction.getInstance())));
            // The dialog's confirm and dismiss streams are subscribed once here, for the single
            // reused instance.
            deleteReminderDialog = BillPaymentDeleteReminderConfirmDialog.newInstance();
            deleteReminderDialog.getDeleteConfirmObservable().subscribe(BillPaymentLandingBillFetchAction.create(this));
            deleteReminderDialog.getDismissObservable().subscribe(BillPaymentLandingBillFetchSecondAction.create(this));
        }
    }

    // Category tile clicks carry the tile's deep link and its category type.
    static void onCategoryClicked(BillPaymentLandingFragment fragment, android.support.v4.util.Pair pair) {
        // An empty category type does nothing at all, not even tracking.
        if (!TextUtils.isEmpty((CharSequence) pair.second)) {
            if ("postpaid".equalsIgnoreCase((String) pair.second)) {
                // A postpaid tile ignores its deep link and opens recharge with only the recharge
                // type preset.
                RechargeRequest rechargeRequest = new RechargeRequest();
                rechargeRequest.rechargeType = "postpaid";
                fragment.openRecharge(rechargeRequest);
            } else if (!TextUtils.isEmpty((CharSequence) pair.first)) {
                // The deep link's third path segment selects the behaviour: "-1" opens the
                // category bottom sheet, anything else is routed as a deep link. A link with fewer
                // than three path segments is routed as a deep link.
                List<String> pathSegments = Uri.parse((String) pair.first).getPathSegments();
                if (pathSegments.size() > 2 && "-1".equals(pathSegments.get(2))) {
                    fragment.showCategoryBottomSheet();
                } else {
                    DeepLinkRouter.resolveUrlIntent((String) pair.first).performAction(fragment.getActivity());
                }
            }
            // Tracked for every non-empty type, including a non-postpaid tile whose link is empty
            // and so opened nothing.
            fragment.trackEvent(R.string.tz_bills_add_bill_clicked,
                    fragment.getString(R.string.tz_category_tile), (String) pair.second);
        }
    }

    /**
     * Logs errors from the category click stream without stopping the app.
     */
    static void logFetchError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    /**
     * Picks the first matching branch, with types compared case-insensitively: SUGGESTED or
     * AIRTEL_BILL with a company id, UBC, POSTPAID with an operator id, UBD with a bill id, and
     * otherwise any type that has a bill id. A UBD click with an empty bill id also fails the last
     * check, so nothing happens.
     */
    static void onBillClick(BillPaymentLandingFragment fragment, BillClick item) {
        if (TextUtils.isEmpty(item.billType)) {
            return;
        }
        if (item.billType.equalsIgnoreCase("SUGGESTED") && !TextUtils.isEmpty(item.companyId)) {
            // Only the company id is known here, so the header and search-hint extras are null.
            fragment.launchAddBill(new Biller(item.companyId, null, null));
            if (!TextUtils.isEmpty(item.sectionName)) {
                fragment.trackEvent(R.string.tz_bills_add_bill_clicked,
                        fragment.getString(R.string.tz_suggested_biller), item.billerName);
            }
            // Closes any slid-out row before leaving the screen.
            fragment.resetSwipedItem();
        } else if (item.billType.equalsIgnoreCase("AIRTEL_BILL") && !TextUtils.isEmpty(item.companyId)) {
            fragment.openAddAirtelBill(item.companyId, item.accountId);
            if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId)
                    && !TextUtils.isEmpty(item.billCategory)) {
                fragment.trackEvent(R.string.tz_bills_bill_selected, item.billerName, item.accountId, item.billCategory);
            }
            fragment.resetSwipedItem();
        } else if ("UBC".equalsIgnoreCase(item.billType)) {
            switch (item.action) {
                case 1:
                    // Progress stays visible until a result callback such as showBillFetch,
                    // showBillPaymentResult or showLoadError hides it.
                    fragment.showProgress();
                    fragment.getPresenter().payBillWithCallback(item.accountId, item.companyId, item.billType);
                    if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId)
                            && !TextUtils.isEmpty(item.billCategory)) {
                        fragment.trackEvent(R.string.tz_bills_bill_selected, item.billerName, item.accountId,
                                item.billCategory);
                    }
                    fragment.resetSwipedItem();
                    break;
                case 2:
                    // No resetSwipedItem here, so the row stays slid out while the dialog is up;
                    // cancelling slides it back through onDeleteCancelled.
                    fragment.showDeleteDialog(item.billType, item.billerName, item.accountId, item.position);
                    fragment.trackEvent(R.string.tz_bills_delete_click, item.sectionName, item.billerName,
                            item.accountId);
                    break;
                default:
                    break;
            }
        } else if ("POSTPAID".equalsIgnoreCase(item.billType) && item.operatorId != null) {
            // The recharge form is preset from the click, with accountId used as the mobile
            // number.
            RechargeRequest rechargeRequest = new RechargeRequest();
            rechargeRequest.operator = item.billerName;
            rechargeRequest.rechargeType = item.billType;
            rechargeRequest.circle = item.circle;
            rechargeRequest.mobileNumber = item.accountId;
            rechargeRequest.operatorId = item.operatorId;
            fragment.openRecharge(rechargeRequest);
            if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId)) {
                fragment.trackEvent(R.string.tz_bills_bill_selected, item.billerName, item.accountId,
                        fragment.getString(R.string.tz_post_paid));
            }
            fragment.resetSwipedItem();
        } else if ("UBD".equalsIgnoreCase(item.billType) && !TextUtils.isEmpty(item.billId)) {
            switch (item.action) {
                case 1:
                    // fetchBill also checks the id, but this branch already requires one, so its
                    // toast path is not reached from here.
                    fragment.fetchBill(item.billId);
                    if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId)
                            && !TextUtils.isEmpty(item.billCategory)) {
                        fragment.trackEvent(R.string.tz_bills_bill_selected, item.billerName, item.accountId,
                                item.billCategory);
                    }
                    fragment.resetSwipedItem();
                    break;
                case 2:
                    fragment.showDeleteDialog(item.billType, item.billerName, item.accountId, item.position);
                    fragment.trackEvent(R.string.tz_bills_delete_click, item.sectionName, item.billerName,
                            item.accountId);
                    break;
                default:
                    break;
            }
        } else if (!TextUtils.isEmpty(item.billId)) {
            // Fallback for any other type with a bill id: the presenter fetches it under the
            // click's own type.
            fragment.showProgress();
            fragment.getPresenter().fetchBill(item.billId, item.billType);
            if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId)
                    && !TextUtils.isEmpty(item.billCategory)) {
                fragment.trackEvent(R.string.tz_bills_bill_selected, item.billerName, item.accountId,
                        item.billCategory);
            }
            fragment.resetSwipedItem();
        }
    }

    /**
     * Logs errors from the bill click stream.
     */
    static void logSelectError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    // A swipe toggles the item between its slid-out and resting positions.
    static void onBillSwiped(BillPaymentLandingFragment fragment, Integer position) {
        // lastClickTime is updated before animating, so a second swipe within the debounce window
        // is dropped.
        if (fragment.canClick()) {
            fragment.lastClickTime = System.currentTimeMillis();
            // The item's isAnimated flag decides the direction: not yet slid goes out, already
            // slid comes back.
            if (!fragment.items.get(position).isAnimated) {
                fragment.slideOutItem(position.intValue());
            } else {
                fragment.slideBackItem(position.intValue());
            }
        }
    }

    /**
     * Stores the latest refresh request for onResume.
     */
    static void updateRefreshFlag(BillPaymentLandingFragment fragment, Boolean refresh) {
        fragment.needsRefresh = refresh;
    }

    /**
     * Logs errors from the event-bus refresh subscription.
     */
    static void logEventError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    /**
     * The dialog's account id is sent as the biller id, together with the row position, to the
     * presenter's preference update. showPosition, when called, removes that row. Null data only
     * shows the generic failure toast.
     */
    static void onDeleteConfirmed(BillPaymentLandingFragment fragment, DeleteReminderData data) {
        if (data != null) {
            fragment.fetchBillForBiller(data.accountId, data.position);
            fragment.trackEvent(R.string.tz_bills_confirmation_popup_delete, data.sectionName, data.billerName,
                    data.accountId);
        } else {
            ZalretoApplication.getInstance().showToastMessage(fragment.getString(R.string.tz_pref_loading_fail));
        }
    }

    /**
     * Slides the row back to rest, since it was left slid out while the dialog was shown.
     */
    static void onDeleteCancelled(BillPaymentLandingFragment fragment, DeleteReminderData data) {
        if (data != null) {
            fragment.slideBackItem(data.position);
            fragment.trackEvent(R.string.tz_bills_confirmation_popup_cancel, data.sectionName, data.billerName,
                    data.accountId);
        } else {
            ZalretoApplication.getInstance().showToastMessage(fragment.getString(R.string.tz_pref_loading_fail));
        }
    }

    /**
     * Only onBillSwiped updates it here; canClick compares against it.
     */
    public long lastClickTime = 0L;

    // Ignores clicks that follow the previous one too closely.
    final boolean canClick() {
        // Uses strict greater-than, so a click exactly 450 ms after the last one is still
        // rejected.
        return (System.currentTimeMillis() > lastClickTime + CLICK_DEBOUNCE_MS);
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the fragment's state has been
     * saved, at the risk of the add being lost on restore.
     */
    private void showDeleteDialog(String displayName, String displayId, String billerLogo, int currentPosition) {
        deleteReminderDialog.setBillDetails(displayName, displayId, billerLogo, currentPosition);
        getChildFragmentManager().beginTransaction().add(deleteReminderDialog, "biller_delete_dialog").commitAllowingStateLoss();
    }

    /**
     * An empty id shows the failure toast without starting progress.
     */
    private void fetchBillForBiller(String billerId, int position) {
        if (!TextUtils.isEmpty(billerId)) {
            showProgress();
            getPresenter().updateBillerPreference(billerId, position);
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        }
    }

    /**
     * Only MyBillHolder and NonDueBillHolder rows have billContent to move. For other holders the
     * animation is never started, so its listener never runs and no state changes. The listener is
     * attached after startAnimation; it still fires because the animation begins on the next draw.
     */
    public void slideOutItem(final int position) {
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
        View view = null;
        if (vh != null) {
            if (vh instanceof MyBillHolder) {
                MyBillHolder holder = ((MyBillHolder) vh);
                view = holder.billContent;
            } else {
                if (vh instanceof NonDueBillHolder) {
                    view = ((NonDueBillHolder) vh).billContent;
                }
            }
            // Type 0 is Animation.ABSOLUTE, so X goes from 0 to minus the swipe distance in pixels
            // and Y stays at 0. fillAfter keeps the shifted position once the animation ends.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, AppUtils.dpToPx((float) -SWIPE_DISTANCE), 0, 0, 0, 0);
            animation.setDuration(ANIMATION_DURATION);
            animation.setFillAfter(true);
            if (view != null) {
                view.startAnimation(animation);
            }
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Only one row may be slid out. A different, still valid open row is reset in
                    // its model and rebound without animation; for example, with row 2 open,
                    // swiping row 5 resets row 2 and selects 5.
                    if (selectedPosition != -1 && selectedPosition < items.size() && selectedPosition != position) {
                        items.get(selectedPosition).isAnimated = false;
                        items.get(selectedPosition).xCoordinate = AppUtils.dpToPx((float) 0);
                        adapter.notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Records the slid-out state on the item and rebinds it, so the row keeps its
                    // position after rebinding.
                    items.get(position).isAnimated = true;
                    items.get(position).xCoordinate = AppUtils.dpToPx((float) -SWIPE_DISTANCE);
                    adapter.notifyItemChanged(position);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // No holder is bound at that position, for example when it is scrolled off, so only a
            // log line is written.
            Logger.log((Object) (TAG + " Wrong viewholder for Left-animation"));
        }
    }

    public void slideBackItem(final int position) {
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
        View view = null;
        if (vh != null) {
            if (vh instanceof MyBillHolder) {
                MyBillHolder holder = ((MyBillHolder) vh);
                view = holder.billContent;
            } else {
                if (vh instanceof NonDueBillHolder) {
                    view = ((NonDueBillHolder) vh).billContent;
                }
            }
            // Mirror of the slide-out: moves the content right by the swipe distance in absolute
            // pixels.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, AppUtils.dpToPx((float) SWIPE_DISTANCE), 0, 0, 0, 0);
            animation.setDuration(ANIMATION_DURATION);
            animation.setFillAfter(true);
            if (view != null) {
                view.startAnimation(animation);
            }
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the selection only when this row was the selected one, so sliding
                    // back another row keeps the current one.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    }
                    // The model is reset before rebinding, so the recycled view shows the row at
                    // rest.
                    items.get(position).isAnimated = false;
                    items.get(position).xCoordinate = AppUtils.dpToPx((float) 0);
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            Logger.log((Object) (TAG + " Wrong viewholder for Right-animation"));
        }
    }

    /**
     * The bounds check guards against a selected position that no longer exists after rows were
     * removed.
     */
    final void resetSwipedItem() {
        if (selectedPosition != -1 && selectedPosition < items.size())
            slideBackItem(selectedPosition);
    }

    private void launchAddBill(Biller biller) {
        Intent intent = new Intent(getActivity(), BillPaymentAddBillActivity.class);
        intent.putExtra("company_id", biller.companyId);
        intent.putExtra("header_text", biller.headerText);
        intent.putExtra("biller_search_hint", biller.searchHint);
        // SINGLE_TOP reuses the add-bill activity if it is already at the top of the task instead
        // of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Opens the add-bill screen with the account id preset, and no header or hint extras.
     */
    final void openAddAirtelBill(String companyId, String airtelAccountId) {
        Intent intent = new Intent(getActivity(), BillPaymentAddBillActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("airtel_account_id", airtelAccountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void fetchBill(String billId) {
        // Progress is shown before the id check, so the toast path leaves the indicator visible.
        showProgress();
        if (!TextUtils.isEmpty(billId)) {
            getPresenter().fetchBillPayment(billId);
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        }
    }

    public void openBillerSelection(String companyId, String headerText, String searchHint) {
        BillPaymentSelectBillerFragment fragment = BillPaymentSelectBillerFragment.newInstance(companyId, headerText, searchHint, selectedSubCategory);
        // Added as a child fragment with a plain commit, unlike the delete dialog.
        getChildFragmentManager().beginTransaction().add(fragment, "coupons_listing_fragment").commit();
    }

    private void openRecharge(RechargeRequest rechargeRequest) {

        IntentAction intentAction;
        // A null request does nothing.
        if (rechargeRequest != null) {
            intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/recharge");
            Intent intent = intentAction.getIntent();
            // Extras are added to the intent from getIntent before performAction launches it,
            // marking it as a mobile deep link with preset data.
            intent.putExtra("presetData", rechargeRequest);
            intent.putExtra("isDeepLink", true);
            intent.putExtra("deepLinkType", "mobile");
            intentAction.performAction(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner subscriptions are restarted on each start and auto-scroll is stopped on each
        // stop, tying banner motion to visibility.
        adapter.resetBannerSubscriptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopBannerAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every subscription added in onCreateView and subscribeToEvents together with
        // the view.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new BillPaymentLandingViewState();
    }

    public void onRetry() {
        getPresenter().loadData(false);
    }

    @NonNull
    @Override
    public BillPaymentLandingPresenter createPresenter() {
        return new BillPaymentLandingPresenter();
    }

    @NonNull
    @Override
    public BillPaymentLandingPresenter getPresenter() {
        return (BillPaymentLandingPresenter) super.getPresenter();
    }

    @Override
    public void showAnimatedData(List<LandingItem> landingItems) {
        // An empty or null list changes nothing beyond the base class. Otherwise the shared list
        // is refilled in place, so the adapter's reference stays valid, and the list is saved in
        // the view state for restore.
        super.showAnimatedData(landingItems);
        if (!StringUtils.isEmptyList(landingItems)) {
            this.landingItems = landingItems;
            getViewState().setCategories(landingItems);
            items.clear();
            items.addAll(landingItems);
            adapter.notifyDataSetChanged();
            // The first-run dialog shows while the preference is missing or true, and only when
            // the screen did not open straight to biller selection.
            boolean isFtue = PreferenceStore.getInstance().getBoolean("bill_payment_ftue", true);
            if (isFtue && getArguments().getString("biller_id") == null)
                showFtueDialog();
        }
    }

    private void showFtueDialog() {
        // The dialog receives the number of bills from the last landing data, as a string.
        BillPaymentFtueDialog dialog = BillPaymentFtueDialog.newInstance(String.valueOf(landingData.bills.size()));
        getChildFragmentManager().beginTransaction().add(dialog, "coupons_application_modify_dialog").commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only read here; a reload happens on every resume while it stays true.
        if (needsRefresh) {
            getPresenter().loadData(true);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // The content view is the error view: no categories shows its no-content state, with no Retry.
        errorView.setErrorType(ErrorView.TYPE_EMPTY);
        // The same text view shows the no-content text here and the no-internet text in showError.
        noInternetText.setText(getString(R.string.tz_no_content_mvp));
        // With no network, the content state uses type 1, the same type that showError uses.
        if (!ZalretoApplication.getInstance().isNetworkAvailable())
            errorView.setErrorType(1);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
    }

    @Override
    public BillPaymentLandingViewState getViewState() {
        return (BillPaymentLandingViewState) super.getViewState();
    }

    /**
     * Content and empty states both use the error view, while the data views are the RecyclerView.
     */
    @Override
    public View getContentView() {
        return errorView;
    }

    @Override
    public View getDataView() {
        return contentView;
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

    @Override
    public void showBillFetch(BillFetchResponse billDetails, String status) {
        // Only PAID and UBC are handled; any other status leaves the progress indicator as it is.
        switch (status) {
            case "PAID":
                hideProgress();
                Intent intent = new Intent(getActivity(), BillPaymentNoBillsDueActivity.class);
                intent.putExtra("bill_fetch_response", Parcels.wrap(billDetails));
                startActivity(intent);
                break;
            case "UBC":
                // A UBC response with an error code opens the no-bills-due screen instead of
                // paying.
                if (billDetails.error != null && !TextUtils.isEmpty(billDetails.error.code)) {
                    hideProgress();
                    intent = new Intent(getActivity(), BillPaymentNoBillsDueActivity.class);
                    intent.putExtra("bill_fetch_response", Parcels.wrap(billDetails));
                    startActivity(intent);
                } else {
                    // Progress stays shown here because a second presenter call follows;
                    // showBillPaymentResult hides it.
                    if (billDetails.billDetails != null && !TextUtils.isEmpty(billDetails.billDetails.id))
                        getPresenter().fetchBillPayment(billDetails.billDetails.id);
                    else {
                        hideProgress();
                        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
                    }
                }
                break;

        }
    }

    @Override
    public void showLoadError(Throwable e) {
        hideProgress();
        // UnknownHostException is the usual failure when the host cannot be resolved offline, so
        // it gets the no-internet message; every other error gets the generic toast.
        if (e instanceof UnknownHostException) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_mvp_internet_not_connected));
        } else
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
    }

    @Override
    public void showPosition(int position) {
        hideProgress();
        // -1 and out-of-range positions are ignored; otherwise the row is removed with its removal
        // animation.
        if (position != -1 && position < items.size() && adapter != null) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void showBillPaymentResult(BillPaymentDetails billPaymentDetails) {
        hideProgress();
        // A missing response or missing order data gives the generic toast. A response that
        // BillPaymentHelper reports as an error shows the server's message instead.
        if (billPaymentDetails == null || billPaymentDetails.billPaymentOrderData == null) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        } else {
            if (BillPaymentHelper.hasError(billPaymentDetails)) {
                ZalretoApplication.getInstance().showToastMessage(billPaymentDetails.billFetchError.message);
            } else {
                Intent intent = new Intent(getActivity(), BillPaymentReviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bill_order_data", billPaymentDetails);
                // The details are Serializable inside a nested bundle, stored under the same key
                // at both levels.
                intent.putExtra("bill_order_data", bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLanding(BillPaymentLandingData result) {
        // Stores the data for the first-run dialog and tracks the landing screen view.
        landingData = result;
        trackLandingScreen();
    }

    @Override
    public PublishSubject<Biller> getBillers() {
        return addBillSubject;
    }

    @Override
    public PublishSubject<SubCategoryBiller> getSubCategoryBillers() {
        return subCategorySubject;
    }

    private void trackLandingScreen() {
        if (landingData == null)
            return;
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        // Each count is added only when its list is non-empty; the event is still sent with no
        // counts.
        if (!StringUtils.isEmptyList(landingData.banners))
            analyticsEvent.putValue("desc_1", Integer.valueOf(landingData.banners.size()));
        if (!StringUtils.isEmptyList(landingData.categories))
            analyticsEvent.putValue("desc_2", Integer.valueOf(landingData.categories.size()));
        if (!StringUtils.isEmptyList(landingData.bills))
            analyticsEvent.putValue("desc_2", Integer.valueOf(landingData.bills.size()));
        sendTrackingEvent("screen_paybill_landing", analyticsEvent);

    }

    private void trackEvent(int state, String... params) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        // Every call in this class passes two or three values. Any other count sends the builder
        // with no event or descriptions set.
        if (params.length == 2) {
            eventBuilder.setEvent(state).setDesc1(params[0]).setDesc2(params[1]);
        } else if (params.length == 3) {
            eventBuilder.setEvent(state).setDesc1(params[0]).setDesc2(params[1]).setDesc3(params[2]);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }

    static void openAddBill(BillPaymentLandingFragment fragment, Biller biller) {
        // Static entry point that launches the add-bill screen for a given biller.
        fragment.launchAddBill(biller);
    }

}
