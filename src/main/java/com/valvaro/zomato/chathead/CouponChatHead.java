/*
 * Shows a full-screen overlay window listing food coupons fetched through CheckoutApi. The
 * constructor inflates the layout, builds the window parameters and wires clicks: the parent
 * layout, close icon and close text each call dismiss, inner popup taps go to NoOpAction, and
 * adapter copy events go to CopyCouponAction. Each show clears the list, re-adds the window with a
 * loader, and subscribes to loadFoodCoupons on the io scheduler, handling results on the main
 * thread. Dismiss removes the window, sends a close event and hands that show's subscriptions to
 * NetworkModule.disposeSubscription.
 */
package com.valvaro.zomato.chathead;

import com.valvaro.food.adapter.CouponsAdapter;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.library.zomato.app.resources.R;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of food coupons in a chathead window.
 * Copying a coupon, tapping outside the popup or tapping a close control dismisses it.
 */

public class CouponChatHead extends ChatHeadView {

    private Context context;
    private WindowManager windowManager;

    private RecyclerView couponsList;
    private JhampakView loaderView;
    private LinearLayout noCouponsView;
    public TextView titleView;
    public View dividerView;
    private CouponsAdapter adapter;

    private View rootView;
    private WindowManager.LayoutParams layoutParams;

    /**
     * The adapter holds this same list, so show clears it and onNext appends to it, each followed
     * by notifyDataSetChanged.
     */
    private ArrayList<CouponListData> coupons;
    /**
     * Created anew on each show to hold that show's coupon request.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public CouponChatHead(Context context, WindowManager windowManager) {
        super(context, windowManager);
        this.context = context;
        this.windowManager = windowManager;
        // With a non-null root, inflate attaches the layout to this view and returns it, so
        // rootView is this CouponChatHead and is the view added to the window.
        rootView = LayoutInflater.from(context).inflate(R.layout.tz_chathead_food_help_chat_coupon, this);
        // The window fills the screen and sits at the top; FLAG_NOT_FOCUSABLE is not set, so the
        // window can take key focus and ChatHeadView.dispatchKeyEvent receives the back key.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;

        couponsList = (RecyclerView) rootView.findViewById(R.id.rv_food_coupons_list);
        noCouponsView = (LinearLayout) rootView.findViewById(R.id.ll_no_coupons_available);
        loaderView = (JhampakView) rootView.findViewById(R.id.initial_loader);
        titleView = (TextView) rootView.findViewById(R.id.tv_food_coupon_title);
        dividerView = rootView.findViewById(R.id.food_coupon_divider);
        coupons = new ArrayList<>();

        setupViews();
    }

    private void setupViews() {
        couponsList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponsAdapter(context, coupons);
        couponsList.setAdapter(adapter);
        com.jakewharton.rxbinding.view.RxView.clicks(rootView.findViewById(R.id.chathead_parent_layout))
                .subscribe(DismissOnTapAction.create(this));
        com.jakewharton.rxbinding.view.RxView.clicks(rootView.findViewById(R.id.chathead_close_iv))
                .subscribe(DismissOnCloseAction.create(this));
        com.jakewharton.rxbinding.view.RxView.clicks(rootView.findViewById(R.id.chathead_close_tv))
                .subscribe(DismissOnCloseTextAction.create(this));
        // taps inside the popup itself are swallowed
        com.jakewharton.rxbinding.view.RxView.clicks(rootView.findViewById(R.id.chathead_parent_popup_layout))
                .subscribe(NoOpAction.getInstance());
        // The loader, empty state, title and divider start hidden; show and the response callbacks
        // reveal them.
        ViewUtils.hide(loaderView, noCouponsView, titleView, dividerView);

        // Copy events are observed on the main thread because CopyCouponAction dismisses the
        // window, and window changes must happen on that thread.
        adapter.copyEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(CopyCouponAction.create(this));
    }

    static void ignoreTap(Void tapIt) {

    }

    @Override
    public void show() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        coupons.clear();
        adapter.notifyDataSetChanged();
        // Removing first lets a repeated show on a visible head re-add the window instead of
        // adding the same view twice, which WindowManager rejects.
        ChatHeadHelper.removeViewSafely(windowManager, rootView);
        ViewUtils.show(loaderView);
        ChatHeadHelper.addViewSafely(windowManager, rootView, layoutParams);

        CheckoutApi checkoutApi = ZalretoApplication.getInstance().component().checkoutApi();
        // The request runs on the io scheduler, and its callbacks run on the main thread because
        // they change views.
        subscriptions.add(checkoutApi
                .loadFoodCoupons()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<CouponListData>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Getting coupons data completed");
                        ViewUtils.hide(loaderView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) ("Exception while getting coupons : " + e));
                        ViewUtils.hide(couponsList, loaderView);
                        ViewUtils.show(noCouponsView);
                    }

                    @Override
                    public void onNext(List<CouponListData> responses) {
                        ViewUtils.hide(loaderView);
                        // An empty response shows the no-coupons view instead of the list, and the
                        // title and divider stay hidden.
                        if (StringUtils.isEmptyList(responses)) {
                            ViewUtils.hide(couponsList);
                            ViewUtils.show(noCouponsView);
                        } else {
                            ViewUtils.hide(noCouponsView);
                            ViewUtils.show(couponsList, titleView, dividerView);
                            String defaultTitle = ZalretoApplication.getInstanceContext()
                                    .getString(R.string.tz_food_garmefen_coupon);
                            // The plural string is used only for more than one coupon, then the
                            // count is appended: 1 coupon gives the singular string plus " (1)",
                            // and 3 give the plural plus " (3)".
                            String pluralTitle = responses.size() > 1 ? ZalretoApplication.getInstanceContext()
                                    .getString(R.string.tz_food_garmefen_coupons) : defaultTitle;
                            titleView.setText(pluralTitle + " (" + responses.size() + ")");
                            // Appends to the list that show cleared, so several onNext calls in
                            // one request add up.
                            coupons.addAll(responses);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void dismiss() {
        // Runs for the back key, all three close taps and a coupon copy; each run sends a close
        // event, so a copy logs both copied and closed.
        ChatHeadHelper.removeViewSafely(windowManager, rootView);
        logCouponClosed();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Logging code
     */


    final void logCouponCopied() {
        // Package-private so CopyCouponAction can call it; it sends nothing unless
        // AppUtils.isMobileEndsWith4Check() returns true.
        if (!AppUtils.isMobileEndsWith4Check()) {
            return;
        }
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("food")
                .setScreen("food")
                .setEventDescFromResource(R.string.tz_food_payment_chat_head_coupon_copied);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Uses the same gate and event fields as logCouponCopied and differs only in the description
     * resource.
     */
    private void logCouponClosed() {
        if (!AppUtils.isMobileEndsWith4Check()) {
            return;
        }
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("food")
                .setScreen("food")
                .setEventDescFromResource(R.string.tz_food_payment_chat_head_coupon_closed);
        ClickEvents.sendBasicClick(builder);
    }

}
