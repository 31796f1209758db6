/*
 * Shows one order's detail screen: it finds the order id (from arguments, or by looking up a
 * transaction id), fetches the order summary, and binds the header, status bar, call-to-action
 * buttons, coupon block and refund block. The items, paid-via and delivery-address sections are
 * fetched on their own when tapped or when the matching argument flag is set, and each is bound
 * only once a summary is held in orderDetail. After the first summary, ad banners are shown from a
 * cache keyed by order type and then refreshed from the ad service. A refund flow chains several
 * dialogs through their result subjects, and every tracked Rx subscription goes into one composite
 * that is disposed when the view or fragment is destroyed.
 */
package com.zalreto.activity.user.orderdetail;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.transactions.recharge.Data.RefundStatusResponse;
import com.zalreto.activity.user.orderdetail.adapter.DeliveryAddressAdapter;
import com.zalreto.activity.user.orderdetail.adapter.OrderDetailAdapter;
import com.zalreto.activity.user.orderdetail.adapter.OrderDetailAdapter2;
import com.zalreto.activity.user.orderdetail.adapter.OrderItemAdapter;
import com.zalreto.activity.user.orderdetail.dfp.DfpCacheConfig;
import com.zalreto.activity.user.orderdetail.di.OrderDetailComponent;
import com.zalreto.activity.user.orderdetail.di.OrderDetailEvent;
import com.zalreto.activity.user.orderdetail.data.InfoItem;
import com.zalreto.activity.user.orderdetail.data.ItemInfo;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.activity.user.orderdetail.data.OrderInfo;
import com.zalreto.activity.user.orderdetail.data.OrderPayload;
import com.zalreto.activity.user.orderdetail.data.PriceEntryResponse;
import com.zalreto.activity.user.orderdetail.data.RefundDialogResponse;
import com.zalreto.activity.user.orderdetail.data.TextPair;
import com.zalreto.activity.user.orderdetail.data.UserCouponResponse;
import com.zalreto.activity.user.orderdetail.dialog.ConfirmRefundDialog;
import com.zalreto.activity.user.orderdetail.dialog.CouponInfoDialog;
import com.zalreto.activity.user.orderdetail.dialog.OrderRefundInfoDilaog;
import com.zalreto.activity.user.orderdetail.dialog.RefundFailedDialog;
import com.zalreto.activity.user.orderdetail.views.OrderStatusBarView;
import com.zalreto.activity.user.orderdetail.views.OrderStatusPresenter;
import com.zalreto.activity.user.transaction.OrderLabels;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.AddressBook;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.api.AdRequestByOrderApi;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.viewholder.BannerViewHolder;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.fragments.PlayStoreRatingDialogue;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.view.JhampakView;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.gson.reflect.TypeToken;
import com.linearlistview.LinearListView;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Inject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The protected members (initViews, bindOrderDetail, bindOrderViews, bindRefundSummary and the
 * paid-via show and hide methods) are open to subclasses. An override that skips the base call
 * also skips the shared view wiring and bindings these methods do.
 */
public class BaseOrderDetailFragment extends BaseFragment {

    /**
     * Used as the log tag, and also as the fragment tag when coupon, refund-info and refund-failed
     * dialogs are added to the activity's fragment manager.
     */
    static final String TAG = BaseOrderDetailFragment.class.getSimpleName();

    /**
     * Key of the request map sent with every orderId-based call (summary, items, paid-via,
     * address, refund status). It is not a bundle key: the order id arrives in the arguments under
     * ORDER_ID_TAG.
     */
    public static final String ORDER_ID = "orderId";
    /**
     * Bundle key for a transaction id. resolveTransactionId reads it only when the launching
     * intent gives no usable transaction id.
     */
    public static final String TRANSACTION_ID = "transactionId";
    public static final String ORDER_ID_TAG = "orderid_tag";
    public static final String SURFACING_SCREEN_ID = "surfacing_screen_id";
    public static final String SURFACING_CATEGORY_ID = "surfacing_category_id";
    protected static final int TYPE_PRIMARY = 1;
    protected static final int TYPE_SECONDARY = 2;
    protected static final String REDIRECT_TO_MY_TNX = "redirect_to_my_tnx";
    public TextView secondaryCta;
    View mainOrderLayout;
    ErrorView errorView;
    private OrderDetailAdapter couponAdapter;
    private OrderDetailAdapter2 refundAdapter;
    private OrderItemAdapter attributesAdapter, lineItemsAdapter, pricingAdapter, amountAdapter;
    private DeliveryAddressAdapter paidViaAdapter;
    private DeliveryAddressAdapter addressAdapter;
    private TextView transactionIdText;
    private TextView dateText;
    private TextView orderTypeText;
    private TextView helpText;
    private ImageView poweredByImage;
    private LinearListView couponList;
    private LinearListView refundList;
    private LinearListView attributesList;
    private LinearListView lineItemsList;
    private LinearListView pricingList;
    private LinearListView amountList;
    private LinearListView paidViaList;
    private LinearListView addressList;
    private JhampakView loader;
    private OrderStatusBarView statusBar;
    private View detailsExpandLayout;
    private View paidViaLayout;
    private View addressExpandLayout;
    private View addressLayout;
    private View ordersList;
    private View refundStatusLayout;
    private View couponStatusLayout;
    private View statusLayout;
    private ProgressLoader loadingOverlay;
    /**
     * Set only after an items response is bound to a non-null orderDetail, so the items request
     * repeats on each tap until one succeeds and then never runs again.
     */
    private boolean detailsLoaded = false;
    private View attributesLayout, lineItemsLayout, pricingLayout;
    /**
     * The three expand flags come from the arguments. When set, initViews fetches the matching
     * section at once instead of waiting for a tap.
     */
    private boolean expandOrder = false;
    private boolean expandPaidVia = false;
    private boolean expandDeliveryAddress = false;
    private ImageView detailsImage, paidViaImage, addressImage;
    private View dfpContainer;
    private BannerViewHolder bannerView;
    /**
     * Makes loadBanners run once per fragment instance, even though loadOrderDetail runs again on
     * retry and on each coupon timer emission.
     */
    private boolean bannersLoaded;
    public OrderDetail orderDetail;
    public OrderStatusPresenter statusBarPresenter;
    public ApiService orderService;
    public CheckoutApi refundService;
    public View ctaLayout;
    public TextView primaryCta;
    /**
     * Boxed so that null can mean "not known yet". A null or non-positive value sends initViews
     * and the retry handler to the transaction-id lookup. Bundle.getLong returns 0 when the key is
     * missing, so arguments without an id also take that path.
     */
    public Long orderId;
    /**
     * Gives the ad cache name for an order type and the cache version sent with ad requests and
     * tracking events.
     */
    DfpCacheConfig dfpCache;
    /**
     * Checked by loadPlayStoreRating so the rating request is sent only while the device is
     * online.
     */
    host.provider.Connectivity connectivity;
    @Inject
    EventKey<OrderDetailEvent> surfacingEvents;
    /**
     * Holds the network, click, timer and ad subscriptions started here, so they can be disposed
     * together in onDestroyView and onDestroy.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    @Inject
    RxEventBus eventBus;
    @Inject
    public AdRequestByOrderApi dfpService;
    /**
     * Kept from the refund-status call so the refund-info dialog can be shown again after a bank
     * refund request, and so the confirm dialog can get its refundType.
     */
    private RefundDialogResponse refundDialogResponse;
    /**
     * Starts from the refund-status response, and loadStatus overwrites it with the bank refund
     * result before the info dialog is shown again.
     */
    private boolean refundInitiated;
    /**
     * Copied from the summary's transactionId in bindOrderDetail, and sent as the transaction id
     * of the bank refund request in the confirm step.
     */
    private String transactionCode;

    private static final String DELIVERY_ADDRESS_TITLE = "Delivery Address";
    /**
     * Order type used for the ad cache name and the ad request while no summary has been bound.
     */
    private static final int NO_ORDER_TYPE = -1;

    /**
     * The three boolean keys are string literals that initViews reads back with the same spelling,
     * so changing one side alone leaves that flag at false. The id goes under ORDER_ID_TAG, not
     * ORDER_ID.
     */
    public static BaseOrderDetailFragment newInstance(long id, String transactionId, boolean expand, boolean paidVia, boolean deliveredAddress) {
        Bundle args = new Bundle();
        args.putLong(BaseOrderDetailFragment.ORDER_ID_TAG, id);
        args.putString(TRANSACTION_ID, transactionId);
        args.putBoolean("order_expand", expand);
        args.putBoolean("paid_via_expand", paidVia);
        args.putBoolean("delievery_add_expand", deliveredAddress);
        BaseOrderDetailFragment fragment = new BaseOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inject();
        View view = inflater.inflate(R.layout.tz_base_order_detail_frag_layout, container, false);
        connectivity = ZalretoApplication.getInstance().getProviderComponent().connectivity();
        orderTypeText = (TextView) view.findViewById(R.id.user_order_type);
        transactionIdText = (TextView) view.findViewById(R.id.user_order_trnx_id_text);
        dateText = (TextView) view.findViewById(R.id.user_order_date_text);
        poweredByImage = (ImageView) view.findViewById(R.id.iv_user_order_powered_by);
        initViews(view);
        return view;
    }

    private void inject() {
        ZalretoApplication.getInstance().injector.get(OrderDetailComponent.class).inject(this);
    }

    /**
     * Order matters here. Arguments are read first so that orderId and the expand flags are set.
     * Adapters are created before subscribeToEvents subscribes to their subjects. Only then is the
     * summary load started, followed by any expand loads.
     */
    protected void initViews(View view) {
        Bundle data = getArguments();

        // With no arguments, orderId stays null and the expand flags stay false, so the
        // transaction-id path is taken below.
        if (data != null) {
            orderId = data.getLong(ORDER_ID_TAG);
            if (data.containsKey("order_expand")) {
                expandOrder = data.getBoolean("order_expand");
            }
            if (data.containsKey("paid_via_expand")) {
                expandPaidVia = data.getBoolean("paid_via_expand");
            }
            if (data.containsKey("delievery_add_expand")) {
                expandDeliveryAddress = data.getBoolean("delievery_add_expand");
            }
        }

        detailsImage = (ImageView) view.findViewById(R.id.order_details_img);
        paidViaImage = (ImageView) view.findViewById(R.id.paid_via_img);
        addressImage = (ImageView) view.findViewById(R.id.delievery_address_img);

        errorView = (ErrorView) view.findViewById(R.id.user_order_detail_error_view);

        attributesLayout = view.findViewById(R.id.order_attributes_layout);
        lineItemsLayout = view.findViewById(R.id.order_line_items_layout);
        pricingLayout = view.findViewById(R.id.order_pricing_layout);

        mainOrderLayout = view.findViewById(R.id.main_order_layout);
        helpText = (TextView) view.findViewById(R.id.order_helptext);

        statusBar = (OrderStatusBarView) view.findViewById(R.id.order_status_bar);
        statusLayout = view.findViewById(R.id.order_status_layout);
        // The presenter shares the status bar, help text and status layout views. bindOrderDetail
        // and bindOrderViews drive it with type, transaction type, sub-category and status.
        statusBarPresenter = new OrderStatusPresenter(statusBar, helpText, statusLayout);

        orderService = ZalretoApplication.getInstance().component().apiService();
        refundService = ZalretoApplication.getInstance().component().checkoutApi();

        loader = (JhampakView) view.findViewById(R.id.loder);

        couponList = (LinearListView) view.findViewById(R.id.user_coupon_list);
        couponList = (LinearListView) view.findViewById(R.id.user_coupon_list);
        couponAdapter = new OrderDetailAdapter(getActivity());
        couponList.setAdapter(couponAdapter);
        refundList = (LinearListView) view.findViewById(R.id.user_refund_list);
        refundAdapter = new OrderDetailAdapter2(getActivity());
        refundList.setAdapter(refundAdapter);

        attributesList = (LinearListView) view.findViewById(R.id.order_attributes_list);
        attributesAdapter = new OrderItemAdapter(getActivity());
        attributesList.setAdapter(attributesAdapter);

        lineItemsList = (LinearListView) view.findViewById(R.id.order_line_items_list);
        lineItemsAdapter = new OrderItemAdapter(getActivity());
        lineItemsList.setAdapter(lineItemsAdapter);

        pricingList = (LinearListView) view.findViewById(R.id.order_pricing_list);
        pricingAdapter = new OrderItemAdapter(getActivity());
        pricingList.setAdapter(pricingAdapter);

        amountList = (LinearListView) view.findViewById(R.id.order_amt_list);
        amountAdapter = new OrderItemAdapter(getActivity());
        amountList.setAdapter(amountAdapter);

        paidViaList = (LinearListView) view.findViewById(R.id.user_paid_via_list);
        paidViaAdapter = new DeliveryAddressAdapter(getActivity());
        paidViaList.setAdapter(paidViaAdapter);

        addressList = (LinearListView) view.findViewById(R.id.user_address_list);
        addressAdapter = new DeliveryAddressAdapter(getActivity());
        addressList.setAdapter(addressAdapter);

        ordersList = view.findViewById(R.id.user_orders_list);
        // Hidden until an items response has been bound. loadOrderItems makes it visible.
        ordersList.setVisibility(View.GONE);

        detailsExpandLayout = view.findViewById(R.id.user_order_detail_expand_layout);
        detailsExpandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackDetailsExpanded();
                loadOrderItems();
            }
        });

        paidViaLayout = view.findViewById(R.id.order_paid_via_layout);
        paidViaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPaidViaExpanded();
                loadPaidVia();
            }
        });

        addressExpandLayout = view.findViewById(R.id.user_address_expand_layout);
        addressLayout = view.findViewById(R.id.order_address_layout);
        addressExpandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackDeliveryExpanded();
                loadDeliveryAddress();
            }
        });

        ctaLayout = view.findViewById(R.id.order_cta_layout);
        refundStatusLayout = view.findViewById(R.id.order_refund_status_layout);
        couponStatusLayout = view.findViewById(R.id.order_coupon_status_layout);

        primaryCta = (TextView) view.findViewById(R.id.cta1);
        secondaryCta = (TextView) view.findViewById(R.id.cta2);
        dfpContainer = view.findViewById(R.id.tz_dfp_container);
        bannerView = new BannerViewHolder(dfpContainer);
        // Stays hidden until cached or freshly downloaded banners are passed to showBanners.
        ViewUtils.hide(dfpContainer);

        dfpCache = new DfpCacheConfig();
        // Subscribes to the coupon and refund adapter streams before any data arrives, so no tap
        // or timer emission is missed once rows are bound.
        subscribeToEvents();
        // A positive id loads the summary directly. Otherwise the transaction id is resolved and
        // sent to the server to get the order id, which then loads the summary.
        if (orderId != null && orderId > 0) {
            loadOrderDetail();
        } else {
            fetchOrderDetail(resolveTransactionId());
        }

        // These start right after the summary request is issued, not after it completes. Each
        // section response is bound only if orderDetail is already set when that response arrives.
        if (expandOrder) {
            loadOrderItems();
        }

        if (expandPaidVia) {
            loadPaidVia();
        }

        if (expandDeliveryAddress) {
            loadDeliveryAddress();
        }

        // Retry hides the error view and repeats the same id-or-transaction choice, using whatever
        // orderId holds by then, which a successful lookup will have filled in.
        errorView.setRetryListener(v -> {
            errorView.setVisibility(View.GONE);
            if (orderId != null && orderId > 0) {
                loadOrderDetail();
            } else {
                fetchOrderDetail(resolveTransactionId());
            }
        });
        getArguments().getInt(SURFACING_SCREEN_ID);
        getArguments().getInt(SURFACING_CATEGORY_ID);
    }

    /**
     * On success, the response's orderId is stored in the field and the summary is loaded, which
     * continues the normal path. On failure, the generic error view (type 0) is shown and the
     * progress overlay is hidden.
     */
    private void fetchOrderDetail(String transactionId) {
        subscriptions.add(ZalretoApplication.getInstance().component().checkoutApi().getOrderByTransactionId(transactionId).compose(NetworkModule.errorTransformer()).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> response.orderId).subscribe(id -> {
            this.orderId = id;
            loadOrderDetail();
        }, e -> {
            Logger.log(TAG, e.getLocalizedMessage());
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(0);
            errorView.setErrorMessage(getResources().getString(R.string.tz_sam_error_msg));
            hideProgressDialog();
        }));
    }

    /**
     * Unlike the expand-tap event below, which sends the same description resource, this one also
     * sends the order id as desc1 and the order status as desc2.
     */
    private void trackDetailsOpened(long orderId, int status) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setContent(String.valueOf(orderId)).setDesc1(String.valueOf(orderId)).setDesc2(String.valueOf(status)).setEventDescFromResource(R.string.tz_orderdetails_details_opened);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackRefundDialog() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setContent(String.valueOf(orderId)).setEventDescFromResource(R.string.tz_orderdeatils_refund_dialog);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCouponDialog() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setContent(String.valueOf(orderId)).setEventDescFromResource(R.string.tz_orderdeatils_coupon_dialog);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackDetailsExpanded() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setContent(String.valueOf(orderId)).setEventDescFromResource(R.string
                .tz_orderdetails_details_opened);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackPaidViaExpanded() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setContent(String.valueOf(orderId)).setEventDescFromResource(R.string
                .tz_orderdeatils_paidvia_opened);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackDeliveryExpanded() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setContent(String.valueOf(orderId)).setEventDescFromResource(R.string
                .tz_orderdeatils_delievery_opened);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * bindCtas calls this with the primary action's text as desc1 and its deeplink as desc2.
     * trackCta2 does the same for the secondary action.
     */
    public void trackCta1(String desc1, String desc2) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setDesc1(desc1).setDesc2(desc2).setContent(String.valueOf(orderId)).setEventDescFromResource(R.string.tz_orderdeatils_cta1);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    public void trackCta2(String desc1, String desc2) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("home").setDesc1(desc1).setDesc2(desc2).setContent(String.valueOf(orderId)).setEventDescFromResource(R.string.tz_orderdeatils_cta2);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Three adapter streams are wired here: coupon taps open the coupon dialog, coupon timer
     * emissions reload the whole summary, and refund row taps open the refund flow. All are
     * observed on the main thread because their handlers touch views and dialogs.
     */
    private void subscribeToEvents() {
        subscriptions.add(couponAdapter.couponSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(String id) {
                trackCouponDialog();
                // The coupon adapter emits the id as a string, so it must be a decimal number that
                // fits in a long for Long.valueOf to accept it.
                long couponId = Long.valueOf(id);
                loadCouponInfo(couponId);
            }
        }));
        subscriptions.add(couponAdapter.timerSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(String message) {
                // A full summary reload re-runs bindOrderDetail, which rebinds the CTAs and coupon
                // rows. Banners are not fetched again because bannersLoaded is already true.
                loadOrderDetail();
            }
        }));

        // throttleFirst passes the first tap and drops any others in the next two seconds. For
        // example, taps at 0 s, 1 s and 2.5 s open the refund flow twice, at 0 s and 2.5 s.
        subscriptions.add(refundAdapter.clickSubject.throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(String id) {
                trackRefundDialog();
                loadRefundInfo();
            }
        }));
    }

    /**
     * The progress overlay is hidden on both success and error. A null response gets the same
     * generic toast as a network failure.
     */
    void loadCouponInfo(long id) {
        showProgressDialog();
        subscriptions.add(orderService.getCouponDetail(id).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserCouponResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                Logger.log(TAG, e);
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
            }

            @Override
            public void onNext(UserCouponResponse couponResponse) {
                hideProgressDialog();
                if (couponResponse != null) {
                    CouponInfoDialog dialog = CouponInfoDialog.newInstance(couponResponse);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(dialog, TAG);
                    transaction.commit();
                } else {
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
                }
            }
        }));
    }

    /**
     * The response is kept in fields rather than passed along, because the dialog chain started
     * here reads refundType from refundDialogResponse later, and loadStatus reuses it when it
     * shows the info dialog again.
     */
    private void loadRefundInfo() {
        showProgressDialog();
        HashMap<String, Long> map = new HashMap<>();
        map.put(ORDER_ID, orderId);
        subscriptions.add(orderService.getRefundStatus(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<RefundDialogResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                Logger.log(TAG, e);
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
            }

            @Override
            public void onNext(RefundDialogResponse response) {
                hideProgressDialog();
                if (response != null) {
                    refundDialogResponse = response;
                    refundInitiated = response.isRefundInitiated;
                    showRefundInfoDialog();
                } else {
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
                }
            }
        }));
    }

    /**
     * This is the first link of the refund chain: info dialog, then confirm dialog, then bank
     * refund request (loadStatus), then either this dialog again or the failed dialog. The dialog
     * is added to the activity's fragment manager under TAG before its result subject is
     * subscribed.
     */
    private void showRefundInfoDialog() {
        OrderRefundInfoDilaog dialog = OrderRefundInfoDilaog.newInstance(orderId, refundDialogResponse, refundInitiated);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, TAG);
        transaction.commit();
        dialog.resultSubject.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
                hideProgressDialog();
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
            }

            @Override
            public void onNext(Boolean aBoolean) {
                hideProgressDialog();
                showConfirmRefundDialog(refundDialogResponse.refundType);
            }
        });
    }

    /**
     * buildOrderIdMap also shows the inline loader, so the loader appears as the request is built.
     * bindOrderDetail or showError hides it again.
     */
    public void loadOrderDetail() {
        subscriptions.add(orderService.getOrderSummary(buildOrderIdMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDetail>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onNext(OrderDetail orderDetail) {
                // Banners load after binding, so getOrderType returns the real order type instead
                // of NO_ORDER_TYPE when the cache name and ad request are built.
                bindOrderDetail(orderDetail);
                loadBanners();
            }
        }));
    }

    /**
     * Builds the request map and, as a side effect, shows the inline loader. It is used only by
     * loadOrderDetail.
     */
    private HashMap<String, Long> buildOrderIdMap() {
        HashMap<String, Long> map = new HashMap<>();
        map.put(ORDER_ID, orderId);
        showLoader();
        return map;
    }

    /**
     * A non-null summary replaces the held orderDetail, hides the error view and both loaders,
     * feeds the status presenter, binds all header views and sends the details-opened event. A
     * null summary shows the generic error view instead.
     */
    protected void bindOrderDetail(OrderDetail orderDetail) {
        if (orderDetail != null) {
            errorView.setVisibility(View.GONE);
            this.orderDetail = orderDetail;
            transactionCode = this.orderDetail.transactionId;
            mainOrderLayout.setVisibility(View.VISIBLE);
            hideLoader();
            hideProgressDialog();
            statusBarPresenter.setOrderStatus(this.orderDetail.type);
            statusBarPresenter.setOrderType(this.orderDetail.transactionType);
            statusBarPresenter.setSubStatus(this.orderDetail.subCategory);
            bindOrderViews();
            trackDetailsOpened(orderId, orderDetail.status);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(0);
            errorView.setErrorMessage(getResources().getString(R.string.tz_sam_error_msg));
        }

        // The check reads the held orderDetail, so with a null argument it looks at the previously
        // bound summary, if any. It looks up the address text view through getView, which is null
        // once the view is destroyed.
        if (this.orderDetail != null && 37 == this.orderDetail.type) {
            if (getView() != null) {
                TextView addressTextView = (TextView) getView().findViewById(R.id.tz_order_detail_address_tv);
                ViewUtils.setTextOrVisibility(addressTextView, getString(R.string.tz_service_address), View.GONE);
            }
        }
    }

    /**
     * An IOException, including subclasses such as socket timeouts, selects error type 1 with the
     * no-internet message. Any other throwable selects type 0 with the generic message.
     */
    void showError(Throwable e) {
        Logger.log(TAG, e);
        hideLoader();
        hideProgressDialog();
        this.errorView.setVisibility(View.VISIBLE);
        if (e instanceof IOException) {
            errorView.setErrorType(1);
            this.errorView.setErrorMessage(getResources().getString(R.string.tz_mvp_internet_not_connected));
        } else {
            errorView.setErrorType(0);
            this.errorView.setErrorMessage(getResources().getString(R.string.tz_sam_error_msg));
        }
    }

    /**
     * Binds the header fields, the status, the CTAs (which also bind the coupon block), the
     * address visibility, the paid-via visibility and the refund summary, in that order. A
     * subclass overriding this method inherits none of these steps unless it calls the base
     * method.
     */
    protected void bindOrderViews() {
        if (!TextUtils.isEmpty(orderDetail.transactionId)) {
            transactionIdText.setText(orderDetail.transactionId);
        }

        // The label is computed twice, once to test that it is non-empty and once to set it. An
        // empty label leaves whatever text the view already had.
        if (!TextUtils.isEmpty(OrderLabels.getOrderTypeLabel(orderDetail.type, orderDetail.subCategory))) {
            orderTypeText.setText(OrderLabels.getOrderTypeLabel(orderDetail.type, orderDetail.subCategory));
        }

        if (!TextUtils.isEmpty(orderDetail.poweredByLogo)) {
            ViewUtils.show(poweredByImage);
            ImageLoader.loadImage(getActivity(), orderDetail.poweredByLogo, poweredByImage, R.drawable.tz_light_gray_placeholder);
        } else {
            ViewUtils.hide(poweredByImage);
        }
        dateText.setText(formatDate(orderDetail.date));
        statusBarPresenter.updateStatus(orderDetail.status);
        bindCtas();

        // The address layout is only ever made visible here, for types 19 and 37. For other types
        // it keeps whatever visibility it already had.
        if (orderDetail != null && (19 == orderDetail.type || 37 == orderDetail.type)) {
            addressLayout.setVisibility(View.VISIBLE);
        }

        // Paid-via rules, applied in order. Status 7, or type 37 or 46, hides the section. Then
        // fare types (3, 22) override that: they show it only with a refund status. For example,
        // type 22 with status 9 is shown, type 3 with status 7 is hidden, and type 19 with status
        // 5 is left untouched.
        if (7 == orderDetail.status ||
                37 == orderDetail.type || 46 == orderDetail.type) {
            hidePaidViaSection();
        }
        if (isFareOrder()) {
            if (hasRefundStatus())
                showPaidViaSection();
            else hidePaidViaSection();
        }
        bindRefundSummary();
    }

    /**
     * Types 3 and 22 are the same pair for which bindOrderItems labels the subtotal with the fare
     * string.
     */
    private boolean isFareOrder() {
        return 3 == orderDetail.type
                || 22 == orderDetail.type;
    }

    /**
     * True for statuses 9, 11, 12 and 13. It only matters for fare orders, where it decides
     * whether paid-via is shown.
     */
    private boolean hasRefundStatus() {
        return 9 == orderDetail.status
                || 11 == orderDetail.status
                || 12 == orderDetail.status
                || 13 == orderDetail.status;

    }

    /**
     * The coupon block is bound first, then the two buttons. When both actions are null, the
     * buttons are hidden but ctaLayout keeps its current visibility. When an action has empty
     * text, its button gets no new click handler and is not made visible by this call.
     */
    public void bindCtas() {
        bindCouponInfo();
        if (orderDetail.primaryAction == null && orderDetail.secondaryAction == null) {
            primaryCta.setVisibility(View.GONE);
            secondaryCta.setVisibility(View.GONE);
        } else {
            ctaLayout.setVisibility(View.VISIBLE);
            if (orderDetail.primaryAction != null) {
                if (!TextUtils.isEmpty(orderDetail.primaryAction.text)) {
                    primaryCta.setText(orderDetail.primaryAction.text);
                    // A primary button alone is filled with the accent color and white text. When
                    // a secondary action also exists, the primary button is outlined instead:
                    // accent text on a bordered background.
                    if (orderDetail.secondaryAction == null) {
                        primaryCta.setTextColor(getResources().getColor(R.color.white));
                        primaryCta.setBackgroundColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
                        secondaryCta.setVisibility(View.GONE);
                    } else {
                        primaryCta.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
                        primaryCta.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_red_boundary_rectangle));
                        // The cast requires tz_red_boundary_rectangle to load as a
                        // GradientDrawable (a shape drawable). Otherwise it throws
                        // ClassCastException.
                        GradientDrawable drawable = (GradientDrawable) primaryCta.getBackground();
                        drawable.setStroke(1, AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
                    }
                    subscriptions.add(ViewObservables.throttledClicks(primaryCta).subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);
                        }
                        @Override
                        public void onNext(Void aVoid) {
                            // The handler checks the held orderDetail when the tap happens, so
                            // after a reload it follows the latest primary action, and a missing
                            // or empty deeplink makes the tap do nothing.
                            if (orderDetail != null && orderDetail.primaryAction != null && !TextUtils.isEmpty
                                    (orderDetail.primaryAction.deeplink)) {
                                trackCta1(orderDetail.primaryAction.text, orderDetail.primaryAction.deeplink);
                                DeepLinkRouter.resolveUrlIntent(orderDetail.primaryAction.deeplink).performAction
                                        (getActivity());
                            }
                        }
                    }));
                    primaryCta.setVisibility(View.VISIBLE);
                }
            } else {
                primaryCta.setVisibility(View.GONE);
            }
            if (orderDetail.secondaryAction != null) {
                if (!TextUtils.isEmpty(orderDetail.secondaryAction.text)) {
                    secondaryCta.setText(orderDetail.secondaryAction.text);
                    subscriptions.add(ViewObservables.throttledClicks(secondaryCta).subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            if (orderDetail != null && orderDetail.secondaryAction != null && !TextUtils.isEmpty(orderDetail.secondaryAction.deeplink)) {
                                trackCta2(orderDetail.secondaryAction.text, orderDetail.secondaryAction.deeplink);
                                DeepLinkRouter.resolveUrlIntent(orderDetail.secondaryAction.deeplink).performAction(getActivity());
                            }
                        }
                    }));
                    secondaryCta.setVisibility(View.VISIBLE);
                }
            } else {
                secondaryCta.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Guarded by the adapter's expanded flag, which only bindDeliveryAddress sets. Taps after a
     * successful load do nothing, while taps after a failure fetch again. The address is stored in
     * orderDetail.paymentInfo, and a response that arrives before any summary is dropped.
     */
    private void loadDeliveryAddress() {
        if (!addressAdapter.expanded) {
            HashMap<String, Long> map = new HashMap<>();
            map.put(ORDER_ID, orderId);
            showProgressDialog();
            subscriptions.add(orderService.getOrderToAddress(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AddressBook.Address2>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, e);
                    hideProgressDialog();
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
                }

                @Override
                public void onNext(AddressBook.Address2 address) {
                    hideProgressDialog();
                    if (orderDetail != null) {
                        addressImage.setVisibility(View.GONE);
                        orderDetail.paymentInfo = address;
                        bindDeliveryAddress();
                    }
                }
            }));
        }
    }

    /**
     * Always builds exactly one row. Line1 is followed by a newline and then line2 is appended.
     * For example, "A" and "B" give "A\nB", line1 alone gives "A\n", and two empty lines give "".
     * With no address, the not-available string is shown.
     */
    private void bindDeliveryAddress() {
        List<TextPair> addresses = new ArrayList<>();
        if (orderDetail.paymentInfo != null) {
            TextPair address = new TextPair();
            address.label = DELIVERY_ADDRESS_TITLE;
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(orderDetail.paymentInfo.getLine1())) {
                buffer.append(orderDetail.paymentInfo.getLine1() + "\n");
            }
            if (!TextUtils.isEmpty(orderDetail.paymentInfo.getLine2())) {
                buffer.append(orderDetail.paymentInfo.getLine2());
            }
            address.value = buffer.toString();
            addresses.add(address);
        } else {
            TextPair address = new TextPair();
            address.label = DELIVERY_ADDRESS_TITLE;
            address.value = getResources().getString(R.string.tz_address_not_avail);
            addresses.add(address);
        }
        // Scroll to the bottom so the expanded address is in view.
        mainOrderLayout.post(() -> ((ScrollView) mainOrderLayout).fullScroll(View.FOCUS_DOWN));
        // The old rows are cleared before the new list is set, so a repeated bind shows one
        // address, not a growing list.
        addressAdapter.addresses.clear();
        addressAdapter.setAddresses(addresses);
        addressAdapter.notifyDataSetChanged();
        addressList.setVisibility(View.VISIBLE);
        addressAdapter.expanded = true;
    }

    /**
     * Same once-only guard as the address section, but the expanded flag is set only when the
     * response carries a non-null priceEntries list. A response without one leaves the section
     * closed, so the next tap fetches again.
     */
    private void loadPaidVia() {
        if (!paidViaAdapter.expanded) {
            HashMap<String, Long> map = new HashMap<>();
            map.put(ORDER_ID, orderId);
            showProgressDialog();
            subscriptions.add(orderService.getPaidVia(map).subscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).subscribe(new Subscriber<PriceEntryResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
                    Logger.log(TAG, e);
                }

                @Override
                public void onNext(PriceEntryResponse priceEntryResponse) {
                    hideProgressDialog();
                    if (orderDetail != null) {
                        paidViaImage.setVisibility(View.GONE);
                        orderDetail.priceEntries = priceEntryResponse.priceEntries;
                        bindPaidVia();
                    }
                }
            }));
        }
    }

    /**
     * Each price entry becomes a label/value pair, with the value turned into text by
     * String.valueOf. The address adapter is reused to show these pairs.
     */
    private void bindPaidVia() {
        if (orderDetail.priceEntries != null) {
            List<TextPair> entries = new ArrayList<>();
            for (OrderPayload.PriceEntry priceEntry : orderDetail.priceEntries) {
                TextPair entry = new TextPair();
                entry.label = priceEntry.key;
                entry.value = String.valueOf(priceEntry.value);
                entries.add(entry);
            }
            paidViaList.setVisibility(View.VISIBLE);
            paidViaAdapter.setAddresses(entries);
            paidViaAdapter.notifyDataSetChanged();
            paidViaAdapter.expanded = true;
        }
    }

    /**
     * Runs until one response has been bound to a held summary. The payload is stored in
     * orderDetail.orderPayload, and the items list is made visible before bindOrderItems fills it.
     */
    private void loadOrderItems() {
        if (!detailsLoaded) {
            HashMap<String, Long> map = new HashMap<>();
            map.put(ORDER_ID, orderId);
            showProgressDialog();
            subscriptions.add(orderService.getOrderDetails(map).subscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderPayload>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, e);
                    hideProgressDialog();
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
                }

                @Override
                public void onNext(OrderPayload orderPayload) {
                    hideProgressDialog();
                    if (orderDetail != null) {
                        detailsImage.setVisibility(View.GONE);
                        orderDetail.orderPayload = orderPayload;
                        ordersList.setVisibility(View.VISIBLE);
                        bindOrderItems();
                        detailsLoaded = true;
                    }
                }
            }));
        }
    }

    /**
     * Fills four sections from the payload. Each section sets ItemInfo.quantity to its own
     * constant: 0 for attributes, 1 for line items, 2 for subtotal and price entries, 4 for
     * charges, 3 for the total. So rows from different sections differ by that value when
     * OrderItemAdapter draws them.
     */
    private void bindOrderItems() {
        if (orderDetail != null && orderDetail.orderPayload != null) {
            // The attributes section appears if there is a service provider, a seller or at least
            // one attribute. Rows are added in that order: provider, then seller under the
            // restaurant label, then each attribute.
            if ((orderDetail.orderPayload.orderAttributes != null && orderDetail.orderPayload.orderAttributes.size() > 0) || !TextUtils.isEmpty(orderDetail.orderPayload.serviceProvider)
                    || !TextUtils
                    .isEmpty(orderDetail.orderPayload.seller)) {
                List<ItemInfo> attribuMapList = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetail.orderPayload.serviceProvider)) {
                    ItemInfo attributesMap = new ItemInfo();
                    attributesMap.quantity = 0;
                    attributesMap.label = getResources().getString(R.string.tz_service_provider);
                    attributesMap.value = orderDetail.orderPayload.serviceProvider;
                    attribuMapList.add(attributesMap);
                }
                if (!TextUtils.isEmpty(orderDetail.orderPayload.seller)) {
                    ItemInfo attributesMap = new ItemInfo();
                    attributesMap.quantity = 0;
                    attributesMap.label = getResources().getString(R.string.tz_restaurant);
                    attributesMap.value = orderDetail.orderPayload.seller;
                    attribuMapList.add(attributesMap);
                }
                if (orderDetail.orderPayload.orderAttributes != null && orderDetail.orderPayload.orderAttributes.size() > 0) {
                    for (OrderPayload.OrderAttribute attribute : orderDetail.orderPayload.orderAttributes) {
                        ItemInfo attributesMap = new ItemInfo();
                        attributesMap.quantity = 0;
                        attributesMap.label = attribute.key;
                        attributesMap.value = attribute.value;
                        attribuMapList.add(attributesMap);
                    }
                }
                attributesAdapter.setItems(attribuMapList);
            } else {
                // Hidden here but never made visible again by this method, so a later bind with
                // attributes relies on the layout still being visible.
                attributesLayout.setVisibility(View.GONE);
            }

            if (orderDetail.orderPayload.lineItems != null) {
                if (orderDetail.orderPayload.lineItems.size() > 0) {
                    List<ItemInfo> lineItemsMapList = new ArrayList<>();
                    for (OrderPayload.LineItem item : orderDetail.orderPayload.lineItems) {
                        ItemInfo lineItemsMap = new ItemInfo();
                        lineItemsMap.quantity = 1;
                        lineItemsMap.label = item.key;
                        lineItemsMap.value = String.valueOf(item.amount);
                        // The line item's own quantity is carried in the type field, because
                        // quantity already holds the section constant.
                        lineItemsMap.type = item.quantity;
                        lineItemsMapList.add(lineItemsMap);
                    }
                    lineItemsAdapter.setItems(lineItemsMapList);
                    lineItemsLayout.setVisibility(View.VISIBLE);
                } else {
                    lineItemsLayout.setVisibility(View.GONE);
                }
            } else {
                lineItemsLayout.setVisibility(View.GONE);
            }

            if (orderDetail.orderPayload.pricing != null) {
                List<ItemInfo> pricingMapList = new ArrayList<>();
                ItemInfo subTotalMap = new ItemInfo();
                subTotalMap.quantity = 2;
                // Fare orders (types 3 and 22) label the subtotal with the fare string. All other
                // types use the subtotal string.
                if (3 != orderDetail.type && 22 != orderDetail.type) {
                    subTotalMap.label = getResources().getString(R.string.tz_subtotal);
                } else {
                    subTotalMap.label = getResources().getString(R.string.tz_fare_small);
                }
                subTotalMap.value = String.valueOf(orderDetail.orderPayload.pricing.subtotal);
                pricingMapList.add(subTotalMap);
                // When pricing is present, both its priceEntries and charges lists must be
                // non-null, or iterating them throws a NullPointerException.
                for (OrderPayload.PriceEntry item : orderDetail.orderPayload.pricing.priceEntries) {
                    ItemInfo priceEntryMap = new ItemInfo();
                    priceEntryMap.quantity = 2;
                    priceEntryMap.label = item.key;
                    priceEntryMap.value = String.valueOf(item.value);
                    pricingMapList.add(priceEntryMap);
                }
                for (OrderPayload.PriceEntry item : orderDetail.orderPayload.pricing.charges) {
                    ItemInfo chargeEntryMap = new ItemInfo();
                    chargeEntryMap.quantity = 4;
                    chargeEntryMap.label = item.key;
                    chargeEntryMap.value = String.valueOf(item.value);
                    pricingMapList.add(chargeEntryMap);
                }
                pricingAdapter.setItems(pricingMapList);
                pricingLayout.setVisibility(View.VISIBLE);
            } else {
                pricingLayout.setVisibility(View.GONE);
            }

            // This is always true inside the outer check, so the single total-payable row is built
            // on every bind.
            if (orderDetail.orderPayload != null) {
                List<ItemInfo> amountMapList = new ArrayList<>();
                ItemInfo amountMap = new ItemInfo();
                amountMap.quantity = 3;
                amountMap.label = getResources().getString(R.string.tz_total_payable_amount);
                amountMap.value = String.valueOf(orderDetail.orderPayload.totalAmount);
                amountMapList.add(amountMap);
                amountAdapter.setItems(amountMapList);
            }

            attributesAdapter.notifyDataSetChanged();
            if (orderDetail.orderPayload.lineItems != null) {
                lineItemsAdapter.notifyDataSetChanged();
            }
            if (orderDetail.orderPayload.pricing != null) {
                pricingAdapter.notifyDataSetChanged();
            }
            if (orderDetail.orderPayload != null) {
                amountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds two rows: the amount paid (count 0) and the amount refunded (count 1), each turned into
     * text with String.valueOf. Without refund data, the whole refund status layout is hidden.
     */
    protected void bindRefundSummary() {
        if (refundAdapter != null && orderDetail.refund != null) {
            List<InfoItem> infoItems = new ArrayList<>();
            InfoItem infoItem = new InfoItem();
            infoItem.count = 0;
            infoItem.name = getResources().getString(R.string.tz_amt_paid);
            infoItem.description = String.valueOf(orderDetail.refund.amountPaid);
            infoItems.add(infoItem);

            InfoItem refundItem = new InfoItem();
            refundItem.count = 1;
            refundItem.name = getResources().getString(R.string.tz_order_refunded);
            refundItem.description = String.valueOf(orderDetail.refund.amountRefunded);
            infoItems.add(refundItem);

            refundList.setVisibility(View.VISIBLE);
            refundAdapter.setItems(infoItems);
            refundAdapter.notifyDataSetChanged();
        } else {
            refundStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are added in this order: coupon message with icon (status 0), applied coupon code (1),
     * an optional offer when offerText is non-empty (4), and an optional cashback credit row (2).
     * Without a coupon, the coupon layout is hidden. The cashback object must be non-null whenever
     * a coupon is present.
     */
    public void bindCouponInfo() {
        if (couponAdapter != null && orderDetail.coupon != null) {
            List<OrderInfo> infoList = new ArrayList<>();

            OrderInfo description = new OrderInfo();
            description.status = 0;
            description.subtitle = orderDetail.coupon.message;
            description.iconUrl = orderDetail.coupon.imageUrl;
            infoList.add(description);

            OrderInfo couponInfo = new OrderInfo();
            couponInfo.status = 1;
            couponInfo.title = getResources().getString(R.string.tz_food_coupon_applied);
            couponInfo.subtitle = orderDetail.coupon.cashback.couponCode;
            infoList.add(couponInfo);

            if (!TextUtils.isEmpty(orderDetail.coupon.cashback.offerText)) {
                OrderInfo offer = new OrderInfo();
                offer.status = 4;
                offer.title = orderDetail.coupon.cashback.offerTitle;
                offer.subtitle = orderDetail.coupon.cashback.offerText;
                infoList.add(offer);
            }

            // The difference is in milliseconds. For example, a creditTime 90000 ms in the future
            // gives 90000, which passes the check below, so a credit row with subtitle "90000" is
            // added and the per-second countdown starts.
            long difference = orderDetail.coupon.cashback.creditTime - System.currentTimeMillis();

            if (orderDetail.coupon.cashback.creditTime != 0 && orderDetail.coupon.cashback.creditTime > 0 && difference > 0) {
                OrderInfo property = new OrderInfo();
                property.status = 2;
                property.count = orderDetail.coupon.cashback.creditStatus;
                // Credit status 1 and 2 choose the title. Any other status still adds a row,
                // carrying only its count, with no title, subtitle or timestamp.
                if (orderDetail.coupon.cashback.creditStatus == 1) {
                    property.title = getResources().getString(R.string.tz_cashback_credit_in);
                    property.subtitle = String.valueOf(orderDetail.coupon.cashback.creditTime - System.currentTimeMillis());
                    property.timestamp = orderDetail.coupon.cashback.creditTime;
                } else if (orderDetail.coupon.cashback.creditStatus == 2) {
                    property.title = getResources().getString(R.string.tz_cashback_credit_result);
                    property.subtitle = String.valueOf(orderDetail.coupon.cashback.creditTime - System.currentTimeMillis());
                    property.timestamp = orderDetail.coupon.cashback.creditTime;
                }
                infoList.add(property);
                startCountdown();
            }

            couponAdapter.setCouponDetails(orderDetail.coupon);
            couponAdapter.setItems(infoList);
            couponAdapter.notifyDataSetChanged();
        } else {
            couponStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The timestamp is in epoch milliseconds. The pattern gives a two-digit day, short month name,
     * four-digit year, and 12-hour time with an AM/PM marker, using the device's default locale
     * and time zone.
     */
    private String formatDate(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        Date date = new Date(timestamp);
        return formatter.format(date);
    }

    private void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * A new overlay is created only when none is showing, so nested calls such as a reload during
     * another request keep a single overlay on the activity's content view.
     */
    protected void showProgressDialog() {
        if (loadingOverlay == null || !loadingOverlay.isShowing()) {
            loadingOverlay = ProgressLoader.create(getActivity().findViewById(android.R.id.content));
            loadingOverlay.setTransparentBackground();
            loadingOverlay.jhampakView.startLoading();
            loadingOverlay.show();
        }
    }

    /**
     * It does nothing when no overlay exists or the overlay is already dismissed, so the many
     * success and error paths can call it freely.
     */
    public void hideProgressDialog() {
        if (loadingOverlay != null && loadingOverlay.isShowing()) {
            loadingOverlay.dismiss();
        }
    }

    /**
     * Ticks every second after a one-second delay. Ticks come from the io scheduler and are
     * delivered on the main thread, where the coupon adapter gets the current time to redraw its
     * countdown.
     */
    public void startCountdown() {
        subscriptions.add(Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(Long value) {
                couponAdapter.updateTimer(System.currentTimeMillis());
            }
        }));
    }

    /**
     * Asks for a bank refund for the transaction. If the response says the refund was initiated,
     * the info dialog is shown again using the stored refund response. Otherwise the failed dialog
     * gets the whole response.
     */
    public void loadStatus(String transactionId) {
        showProgressDialog();
        subscriptions.add(refundService.requestBankRefund(transactionId).compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RefundStatusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
                hideProgressDialog();
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
            }

            @Override
            public void onNext(RefundStatusResponse response) {
                hideProgressDialog();
                refundInitiated = response.refundInitiated;
                if (refundInitiated) {
                    showRefundInfoDialog();
                } else {
                    showRefundFailedDialog(response);
                }
            }
        }));
    }

    /**
     * Unlike the other dialogs, this one is shown through the fragment manager returned by
     * getFragmentManager. Any emission from its result subject, whatever its Boolean value, sends
     * the bank refund request for transactionCode.
     */
    private void showConfirmRefundDialog(String refundType) {
        ConfirmRefundDialog dialog = ConfirmRefundDialog.newInstance(orderId, refundType);
        dialog.show(getFragmentManager(), "ConfirmRefundDialog");
        dialog.resultSubject.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
                hideProgressDialog();
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
            }

            @Override
            public void onNext(Boolean aBoolean) {
                hideProgressDialog();
                loadStatus(transactionCode);
            }
        });
    }

    /**
     * The failed dialog only ends the chain: its result just hides the overlay.
     */
    private void showRefundFailedDialog(RefundStatusResponse statusResponse) {
        RefundFailedDialog dialog = RefundFailedDialog.newInstance(statusResponse);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, TAG);
        transaction.commit();

        dialog.resultSubject.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
                hideProgressDialog();
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
            }

            @Override
            public void onNext(Boolean aBoolean) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each surfacing event delivered on the main thread adds a new surfacing view, built from the
     * event's primary and secondary values. The passed view must contain
     * tz_surfacing_element_container, and the host activity must be an AppCompatActivity for the
     * cast.
     */
    void showSurfacingElement(final View view) {
        subscriptions.add(eventBus.subscribeOnMain(surfacingEvents, new Subscriber<OrderDetailEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e);
            }

            @Override
            public void onNext(OrderDetailEvent orderDetailEvent) {
                FrameLayout container = (FrameLayout) view.findViewById(R.id.tz_surfacing_element_container);
                SurfacingUtils.addSurfacingView(container, new SurfacingContainerView((AppCompatActivity) getActivity(),
                        orderDetailEvent.primary, orderDetailEvent.secondary, 0));
            }
        }));
    }

    /**
     * The cached banners are shown at once, then a fresh ad request is sent. When it succeeds, the
     * new banners replace them and are cached for the next visit.
     */
    private void loadBanners() {
        if (!bannersLoaded) {
            bannersLoaded = true;
            loadCachedBanners();
            fetchDfpBanners();
        }
    }

    private void loadCachedBanners() {
        // An anonymous TypeToken subclass keeps the generic List<AdExploreOffer> type, which the
        // cache needs to rebuild the list and which erasure would otherwise lose.
        Type adListType = new TypeToken<List<AdExploreOffer>>() {
        }.getType();
        List<AdExploreOffer> offerList = AdCache.load(dfpCache.getCacheName(getOrderType()),
                adListType);
        if (!StringUtils.isEmptyList(offerList)) {
            showBanners(offerList);
            for (AdExploreOffer offer : offerList) {
                // Offers without an ad unit id are tracked under the default banner tag. indexOf
                // uses equals, so two equal offers are both tracked at the first one's position.
                String tag = StringUtils.isNull(offer.adUnitId) ? "order_detail_banner"
                        : offer.adUnitId;
                DfpAdHelper.trackDfpAdAdded(offerList.indexOf(offer), tag, offer.orderId, offer.lineItemId,
                        offer.creativeId, true);
            }
        } else {
            ViewUtils.hide(dfpContainer);
        }
    }


    /**
     * The request is keyed by cache version and order type. On failure, the error is logged and an
     * ad-server response of type -1 is tracked.
     */
    private void fetchDfpBanners() {
        if (dfpService != null) {
            Observable<AdRequestData> adRequest = dfpService.fetchAdByOrderType(dfpCache.cacheVersion(), getOrderType());
            subscriptions.add(adRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    adRequestData -> handleDfpData(adRequestData),
                    throwable -> {
                        Logger.error(TAG, "load dfp request data failed ", throwable);
                        DfpAdHelper.trackAdServerResponse(dfpCache.cacheVersion(), -1, true);
                    }));
        }
    }

    /**
     * The tracked ad type is 0 when the response is null or the service is not enabled, and 1 when
     * banners are being downloaded.
     */
    void handleDfpData(AdRequestData requestData) {
        int adType = 0;
        if (requestData != null && DfpAdHelper.isDfpEnabled(requestData)) {
            adType = 1;
            Logger.log(TAG, "Downloading DFP Banners from DFP server" + requestData.getAdData().size());
            downloadDfpBanners(requestData);
        }
        DfpAdHelper.trackAdServerResponse(dfpCache.cacheVersion(), adType, false);
    }



    /**
     * No observeOn is applied, so onNext runs on an io thread. The banners are cached there, then
     * Single.just moves only the showBanners call onto the main thread. The tracked elapsed time
     * runs from this call to the arrival of the ad holders.
     */
    private void downloadDfpBanners(final AdRequestData data) {
        final long startTime = System.currentTimeMillis();
        Subscription subscription = AdExploreMapper.fetchAdsFromItems(data, dfpCache.cacheVersion())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<NativeTemplateAdHolder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "fetchAndCacheBannersDfpData onError", e);
                    }

                    @Override
                    public void onNext(List<NativeTemplateAdHolder> adHolders) {
                        long endTime = System.currentTimeMillis();
                        DfpAdHelper.trackConsolidatedResponse(dfpCache.cacheVersion(), data.adData.size(), adHolders.size(),
                                endTime - startTime);
                        List<AdExploreOffer> offers = AdExploreMapper.toExploreOffers(TAG, adHolders,
                                "order_detail_banner");
                        if (!StringUtils.isEmptyList(offers)) {
                            Logger.log(TAG, "Refreshing with Dfp Banners " + offers.size());
                            cacheBanners(offers);
                            Single.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(ignored ->
                                            showBanners(offers)
                                    , throwable -> Logger.log(throwable));
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Saves under the cache name for the current order type, so loadCachedBanners on a later
     * screen for the same type finds these offers.
     */
    private void cacheBanners(List<AdExploreOffer> offerList) {
        Logger.log(TAG, "cache Dfp Banners " + offerList.size());
        DfpAdHelper.trackDfpDataCached(dfpCache.cacheVersion(), "manual", offerList.size());
        AdCache.save(dfpCache.getCacheName(getOrderType()), offerList);
    }



    private void showBanners(List<AdExploreOffer> offerList) {
        ViewUtils.show(dfpContainer);
        bannerView.showAdOffers(offerList, R.string.tz_order_detail_banner_click, "order_detail_banner");
    }

    /**
     * Returns NO_ORDER_TYPE (-1) until a summary has been bound.
     */
    private int getOrderType() {
        return orderDetail != null ? orderDetail.type : NO_ORDER_TYPE;
    }

    /**
     * Stops the banner carousel from auto-scrolling once the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }

    /**
     * Only runs while online. It sends the user key from preferences (null if unset) together with
     * a rule map of transaction type and order id. A response with a dialogue type opens the
     * rating dialog in the child fragment manager.
     */
    protected void loadPlayStoreRating(String transactionType) {

        if (connectivity.isOnline()) {
            String userKey = PreferenceStore.getInstance().getString("av_user_key", null);
            HashMap<String, String> rule = new HashMap<>();
            rule.put("transactionType", transactionType);
            rule.put("order_id", String.valueOf(orderId));
            subscriptions.add(orderService.getRatingCards(userKey, rule).compose(NetworkModule.errorTransformer()).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<PlayStoreRatingData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.log(TAG, getResources().getString(R.string.tz_error_downloading_playstore_data) + throwable.getCause());
                        }

                        @Override
                        public void onNext(PlayStoreRatingData response) {
                            if (response != null && response.dialogueType != null) {
                                PlayStoreRatingDialogue dialogue = PlayStoreRatingDialogue.newInstance(response.dialogueType, response);
                                dialogue.show(getChildFragmentManager(), "playStoreDialog");
                            }
                        }
                    }));
        }
    }

    /**
     * Picks the first available source: the intent's order_data transactionId, then the
     * TRANSACTION_ID argument, then the intent's order_data referenceId. For example, with no
     * order_data extra and no argument, the last step throws a NullPointerException, which is
     * caught and yields "".
     */
    public String resolveTransactionId() {
        String transactionId;

        OrderDataBean orderDataBean = (OrderDataBean) getActivity().getIntent().getSerializableExtra("order_data");
        if (orderDataBean != null && !TextUtils.isEmpty(orderDataBean.order.transactionId))
            transactionId = orderDataBean.order.transactionId;
        else {
            transactionId = getArguments().getString(TRANSACTION_ID, "");
            if (TextUtils.isEmpty(transactionId)) {
                try {
                    orderDataBean = (OrderDataBean) getActivity().getIntent().getSerializableExtra("order_data");
                    transactionId = orderDataBean.order.referenceId;
                } catch (Exception e) {
                    Logger.log(TAG, e.getLocalizedMessage());
                    transactionId = "";
                }
            }
        }

        return transactionId;
    }

    /**
     * These two methods are the only places that change the paid-via layout's visibility, and both
     * are open to override.
     */
    protected void hidePaidViaSection() {
        ViewUtils.hide(paidViaLayout);
    }

    protected void showPaidViaSection() {
        ViewUtils.setVisibility(paidViaLayout, View.VISIBLE);
    }
}
