/*
 * Lets the user apply, remove or swap a coupon on a food order, sending each change to the food
 * coupon API and reporting the outcome. newInstance packs the order, coupon and listing data into
 * the arguments. onCreateView reads the order source and auto-apply flag, then hands off to the
 * base fragment, which holds the shared state used here (orderId, appliedCouponCode,
 * isPartnerCoupons, partnerName, subscriptions). applyCoupon, removeAppliedCoupon and
 * replaceCoupon override the base fragment's versions; each request runs on the IO scheduler and
 * its callbacks run on the main thread. On success, each pushes the updated order and code through
 * orderSubject and the partner flag through appliedSubject; refused codes get an error dialog and
 * a message built by showCouponMessage.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.KeyboardUtils;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.BaseCouponsApplyFragment;
import com.zalreto.coupons.fragments.CouponsErrorDialog;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppConfig;
import com.zalreto.utilities.Logger;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCouponRequest;
import com.valvaro.food.network.FoodApiService;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FoodCouponsApplyFragment extends BaseCouponsApplyFragment
{
    /**
     * Tag for every Logger.logError call in this fragment.
     */
    static final String TAG = FoodCouponsApplyFragment.class.getSimpleName();
    /**
     * Argument key for the order source, which is sent as the first argument of every apply and
     * remove request.
     */
    private static final String FOOD_ORDER_SOURCE_KEY = "food_order_source";

    /**
     * Fetched from the application component in onCreateView, so it is set before the base view is
     * built.
     */
    @Inject
    public FoodApiService couponApi;

    /**
     * Read from the arguments in onCreateView; it is null until then, and it is passed unchanged
     * to every coupon request.
     */
    String orderSource;

    /**
     * Emits the partner flag after each successful apply, removal or replacement step.
     */
    rx.subjects.PublishSubject<Boolean> appliedSubject = rx.subjects.PublishSubject.create();


    /**
     * Builds the fragment with the values the base class reads from its arguments. pageTitle goes
     * under applied_coupon_message and isAppliedCoupon under is_partner_coupons, so the keys, not
     * the parameter names, decide where the values land. The request and listing data are wrapped
     * with Parceler so they can be stored in the Bundle.
     */
    public static FoodCouponsApplyFragment newInstance(CouponsListingRequest request, String pageTitle, long orderId, String appliedCode, boolean isAppliedCoupon,
            String category, String orderSource, CouponsListingData couponsListingData,
            boolean isAutoApplyValvaroCoupon)
    {
        FoodCouponsApplyFragment fragment = new FoodCouponsApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("coupons_request_data", Parcels.wrap(request));
        bundle.putParcelable("coupons_listing_data", Parcels.wrap(couponsListingData));
        bundle.putString("applied_coupon_code", appliedCode);
        bundle.putString("applied_coupon_message", pageTitle);
        bundle.putString("coupon_category", category);
        bundle.putString(FOOD_ORDER_SOURCE_KEY, orderSource);
        bundle.putLong("order_id", orderId);
        bundle.putBoolean("is_partner_coupons", isAppliedCoupon);
        bundle.putBoolean("is_auto_apply_coupon", isAutoApplyValvaroCoupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState)
    {
        FoodApplication application = FoodApplication.getInstance();
        couponApi = application.component().foodApiService();

        // orderSource and isAutoApplyCoupon must be read before the base view is built, because the
        // base class may start an apply or remove as soon as it is created.
        orderSource = getArguments().getString(FOOD_ORDER_SOURCE_KEY);
        isAutoApplyCoupon = getArguments().getBoolean("is_auto_apply_coupon");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sends couponCode for orderId, with the partner flag encoded as 1 or 0. The flag also decides
     * which contact label appears in messages. On success the dialog closes; on any failure it
     * stays open with an error dialog on top and a toast.
     */
    @Override
    protected void applyCoupon(final String couponCode, final boolean isPartnerCoupon)
    {
        KeyboardUtils.hideKeyboard(getActivity());
        showProgress();
        // An orderId of zero or below means there is no order to attach the coupon to, so no
        // request is sent and only the progress indicator is cleared.
        if (orderId > 0)
        {
            // Example: code FOOD50 as a partner coupon with orderId 42 gives
            // FoodCouponRequest("FOOD50", 1, "42").
            FoodCouponRequest request = new FoodCouponRequest(couponCode, isPartnerCoupon?1:0, String.valueOf(orderId));

            // Added to the base subscriptions so that unsubscribing them drops the reply. The
            // dialog, fragment and toast calls in the callbacks depend on observeOn delivering
            // them on the main thread.
            subscriptions.add(couponApi.applyCoupon(orderSource, request)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.ignoreErrorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<OrderDataBean>()
                    {
                        // Nothing to do on completion: all handling happens in onNext or onError.
                        @Override
                        public void onCompleted()
                        {
                        }

                        // Reached when the request itself fails. An IOException is treated as no
                        // connectivity and gets network texts; anything else gets the generic
                        // coupon API error text. Either way the attempt is tracked as a failure.
                        @Override
                        public void onError(Throwable e)
                        {
                            Logger.logError(TAG, e);
                            hideProgress();
                            String errorMsg;
                            if (e instanceof IOException)
                            {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_mvp_internet_not_connected));
                                errorDialog.setErrorTitle(getString(R.string.tz_provide_network_title));
                                errorMsg = getString(R.string.tz_no_internet_available);
                            } else
                            {
                                errorMsg = getString(R.string.tz_coupon_api_error);
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_no_data_error_line1));
                            }
                            // The error dialog is added through the child fragment manager under a
                            // fixed tag, which ties it to this fragment's lifecycle.
                            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                            ft.add(errorDialog, "coupons_error_dialog").commit();
                            // The help-chat string is the fallback label when this is not a
                            // partner coupon or no partnerName is set.
                            if (isPartnerCoupon && !TextUtils.isEmpty(partnerName))
                            {
                                showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, couponCode, partnerName, errorMsg);
                                trackCouponEvent("food_order_review_coupon_clicked", "failure");
                            } else
                            {
                                showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, couponCode, getString(R.string.tz_help_chat), errorMsg);
                                trackCouponEvent("food_order_review_coupon_clicked", "failure");
                            }
                        }

                        // A reply can still refuse the code: couponError is then true and
                        // couponErrorMessage is shown in the dialog and appended to the toast.
                        // Otherwise the code is accepted.
                        @Override
                        public void onNext(OrderDataBean orderDataBean)
                        {
                            hideProgress();
                            if (orderDataBean.couponError)
                            {
                                errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                ft.add(errorDialog, "coupons_error_dialog").commit();
                                if (isPartnerCoupon && !TextUtils.isEmpty(partnerName))
                                {
                                    showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, couponCode, partnerName, orderDataBean.couponErrorMessage);
                                    trackCouponEvent("food_order_review_coupon_clicked", "failure");
                                } else
                                {
                                    showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, couponCode, getString(R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                    trackCouponEvent("food_order_review_coupon_clicked", "failure");
                                }
                            } else
                            {
                                // Listeners hear about the updated order before the dialog closes.
                                // appliedCouponCode is set here so that a later remove or replace
                                // targets this code.
                                orderSubject.onNext(Pair.create(orderDataBean, couponCode));
                                appliedSubject.onNext(isPartnerCoupon);
                                appliedCouponCode = couponCode;
                                // When coupon messages are disabled in AppConfig, a success shows
                                // no text, but the events above are still emitted.
                                if (AppConfig.isCouponMessageEnabled())
                                {

                                    if (isPartnerCoupon && !TextUtils.isEmpty(partnerName))
                                    {
                                        showCouponMessage(R.string.tz_coupon_apply_code_applied, appliedCouponMessage, couponCode, partnerName);

                                    } else
                                    {
                                        showCouponMessage(R.string.tz_coupon_apply_code_applied, appliedCouponMessage, couponCode, getString(R.string.tz_help_chat));
                                    }
                                }
                                // Only the success path closes the dialog; every error path leaves
                                // it open so another code can be entered.
                                getDialog().dismiss();
                            }
                        }
                    }));
        } else
        {
            hideProgress();
            Logger.logError(TAG, "Order Id is null");
        }
    }

    /**
     * Because this is a PublishSubject, events sent before a caller subscribes are not replayed to
     * it.
     */
    public rx.subjects.PublishSubject<Boolean> getAppliedSubject()
    {
        return appliedSubject;
    }

    /**
     * Loads the coupon list again from the server for the current category.
     */
    private void refreshCoupons(com.zalreto.coupons.data.CouponsListingRequest request)
    {
        // couponCategory and checkoutApi come from the base class. The new list is handed to
        // showListing; a failure is only logged and the current listing stays on screen.
        subscriptions.add(checkoutApi.loadCategoryCoupons(couponCategory, request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showListing, error -> Logger.logError(TAG, error)));
    }

    /**
     * Toasts a server-supplied message; a null or empty message is skipped.
     */
    private void showMessage(String message)
    {
        if (!TextUtils.isEmpty(message))
        {
            ZalretoApplication.getInstance().showToastMessage(message);
        }
    }

    /**
     * Sends an analytics event carrying the order id and the given status (this file only passes
     * failure). Nothing is sent unless orderId is positive.
     */
    private void trackCouponEvent(String name, String status){
        if (orderId > 0){
            SmartTriggerEvent.newBuilder(name, 1)
                    .put("order_id", String.valueOf(orderId))
                    .put("coupon_status", status)
                    .build().send();
        }
    }




    /**
     * Removes appliedCouponCode from the order, sending the stored isPartnerCoupons flag and an
     * isAutoApply query value. Unlike applyCoupon, it never closes the dialog; on success it
     * reloads the listing. A failed request only shows a removal-error toast.
     */
    @Override
    protected void removeAppliedCoupon()
    {
        showProgress();
        if (orderId > 0)
        {
            FoodCouponRequest request = new FoodCouponRequest(appliedCouponCode, isPartnerCoupons?1:0, String.valueOf(orderId));

            // isAutoApply starts from the arguments and is cleared after each successful removal.
            HashMap<String, Object> queryMap = new HashMap<>();
            queryMap.put("isAutoApply", isAutoApplyCoupon);

            subscriptions.add(couponApi.removeCoupon(orderSource, request, queryMap)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.ignoreErrorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<OrderDataBean>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        // A failed request leaves all coupon state unchanged and shows only a
                        // toast, with no error dialog.
                        @Override
                        public void onError(Throwable e)
                        {
                            Logger.logError(TAG,e.toString());
                            hideProgress();
                            String errorMsg = getString(R.string.tz_coupon_applied_remove_error);
                            ZalretoApplication.getInstance().showToastMessage(errorMsg);
                        }

                        @Override
                        public void onNext(OrderDataBean couponRemovedBean)
                        {
                            hideProgress();
                            // couponError means the server refused the removal, so the coupon
                            // stays applied and no state is reset.
                            if (couponRemovedBean.couponError)
                            {
                                errorDialog = CouponsErrorDialog.newInstance(couponRemovedBean.couponErrorMessage);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if (isPartnerCoupons)
                                {
                                    // The partner label is shown only when partnerName is set
                                    // and appliedCouponCode is empty; otherwise the help-chat
                                    // label is used.
                                    if (!TextUtils.isEmpty(partnerName) && TextUtils.isEmpty(appliedCouponCode))
                                    {
                                        showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, appliedCouponCode, partnerName, couponRemovedBean.couponErrorMessage);
                                    } else {
                                        showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, appliedCouponCode, getString(R.string.tz_help_chat), couponRemovedBean.couponErrorMessage);
                                    }
                                } else
                                {
                                    showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, appliedCouponCode, getString(R.string.tz_help_chat), couponRemovedBean.couponErrorMessage);
                                }

                                ft.add(errorDialog, "coupons_error_dialog").commit();
                            } else
                            {
                                // The partner label is used only when the coupon is a partner
                                // coupon, partnerName is set and the code is non-empty; otherwise
                                // the help-chat label is used.
                                if (isPartnerCoupons && !TextUtils.isEmpty(partnerName) && !TextUtils.isEmpty(appliedCouponCode))
                                {
                                    showCouponMessage(R.string.tz_coupon_apply_code_removed, appliedCouponMessage, appliedCouponCode, partnerName);
                                } else {
                                    showCouponMessage(R.string.tz_coupon_apply_code_removed, appliedCouponMessage, appliedCouponCode, getString(R.string.tz_help_chat));
                                }
                                // State is cleared before the events go out, so listeners and the
                                // next remove or replace see no applied coupon. As a result,
                                // orderSubject below carries an empty code next to the updated
                                // order.
                                isAutoApplyCoupon = false;
                                appliedCouponCode = "";
                                newCouponCode = "";
                                appliedSubject.onNext(isPartnerCoupons);

                                orderSubject.onNext(Pair.create(couponRemovedBean, appliedCouponCode));
                                // The listing is reloaded with the base requestData, and any
                                // non-empty couponAppliedMessage from the reply is toasted.
                                refreshCoupons(requestData);
                                showMessage(couponRemovedBean.couponAppliedMessage);
                            }
                        }
                    }));

        } else
        {
            hideProgress();
            Logger.logError(TAG, "Order Id is null");
        }
    }


    /**
     * Swaps the applied coupon for newCode with two requests. The apply request is started only
     * from the removal's success handler, so it never runs if the removal fails or is refused.
     * Between the two steps, listeners first get the order without a coupon, then the order with
     * newCode.
     */
    @Override
    protected void replaceCoupon(final String newCode, final boolean isPartnerCoupon)
    {
        showProgress();
        // Nothing is sent unless all three hold: a positive orderId, a coupon already applied, and
        // a non-empty new code.
        if (orderId > 0 && !TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(newCode))
        {
            // this.isPartnerCoupons is the flag of the coupon being removed; the parameter
            // isPartnerCoupon belongs to the new code and is used for the apply step below.
            FoodCouponRequest request = new FoodCouponRequest(appliedCouponCode, this.isPartnerCoupons?1:0, String.valueOf(orderId));

            HashMap<String, Object> queryMap = new HashMap<>();
            queryMap.put("isAutoApply", isAutoApplyCoupon);

            // The applied coupon is removed first; the new code is applied once the removal succeeds.
            subscriptions.add(couponApi.removeCoupon(orderSource, request, queryMap)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.ignoreErrorTransformer())

                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(couponRemovedBean -> {
                        // Progress is hidden when the removal reply arrives and shown again just
                        // before the apply request starts.
                        hideProgress();
                        // A refused removal keeps the old coupon, and the new code is not tried.
                        if (couponRemovedBean.couponError)
                        {
                            errorDialog = CouponsErrorDialog.newInstance(couponRemovedBean.couponErrorMessage);
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            if (this.isPartnerCoupons && !TextUtils.isEmpty(partnerName))
                            {
                                showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, appliedCouponCode, partnerName, couponRemovedBean.couponErrorMessage);
                            } else
                            {
                                showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, appliedCouponCode, getString(R.string.tz_help_chat), couponRemovedBean.couponErrorMessage);
                            }
                        } else
                        {
                            if (this.isPartnerCoupons && !TextUtils.isEmpty(partnerName))
                            {
                                showCouponMessage(R.string.tz_coupon_apply_code_removed, appliedCouponMessage, appliedCouponCode, partnerName);
                            } else
                            {
                                showCouponMessage(R.string.tz_coupon_apply_code_removed, appliedCouponMessage, appliedCouponCode, getString(R.string.tz_help_chat));
                            }
                            // This is the same reset as in removeAppliedCoupon, so if the apply
                            // step below fails or is refused, appliedCouponCode stays empty.
                            isAutoApplyCoupon = false;
                            appliedCouponCode = "";
                            newCouponCode = "";
                            orderSubject.onNext(Pair.create(couponRemovedBean, appliedCouponCode));
                            appliedSubject.onNext(this.isPartnerCoupons);
                            refreshCoupons(requestData);
                            showMessage(couponRemovedBean.couponAppliedMessage);
                            showProgress();
                            // Example: newCode SAVE20 as a non-partner coupon with orderId 42
                            // gives FoodCouponRequest("SAVE20", 0, "42").
                            FoodCouponRequest applyRequest = new FoodCouponRequest(newCode, isPartnerCoupon?1:0, String.valueOf(orderId));
                            // This inner call is added to subscriptions too, so clearing
                            // subscriptions stops it.
                            subscriptions.add(couponApi.applyCoupon(orderSource, applyRequest)
                                    .compose(NetworkModule.errorTransformer())
                                    .compose(NetworkModule.ignoreErrorTransformer())
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(couponAppliedBean -> {
                                        hideProgress();
                                        // A refused new code gets the error dialog and an error
                                        // toast, with the label chosen by the new code's partner
                                        // flag.
                                        if (couponAppliedBean.couponError)
                                        {
                                            errorDialog = CouponsErrorDialog.newInstance(couponAppliedBean.couponErrorMessage);
                                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                            if (isPartnerCoupon && !TextUtils.isEmpty(partnerName))
                                            {
                                                showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, newCode, partnerName, couponAppliedBean.couponErrorMessage);
                                            } else
                                            {
                                                showCouponMessage(R.string.tz_coupon_apply_code_error, appliedCouponMessage, newCode, getString(R.string.tz_help_chat), couponAppliedBean.couponErrorMessage);
                                            }
                                        } else
                                        {
                                            // On success, listeners get the order paired with
                                            // newCode and the new coupon's partner flag, and
                                            // appliedCouponCode is updated before the dialog
                                            // closes.
                                            orderSubject.onNext(Pair.create(couponAppliedBean, newCode));
                                            appliedSubject.onNext(isPartnerCoupon);
                                            if (AppConfig.isCouponMessageEnabled())
                                            {
                                                if (isPartnerCoupon && !TextUtils.isEmpty(partnerName))
                                                {
                                                    showCouponMessage(R.string.tz_coupon_apply_code_applied, appliedCouponMessage, newCode, partnerName);
                                                } else
                                                {
                                                    showCouponMessage(R.string.tz_coupon_apply_code_applied, appliedCouponMessage, newCode, getString(R.string.tz_help_chat));
                                                }
                                            }
                                            appliedCouponCode = newCode;
                                            getDialog().dismiss();
                                        }
                                    }, applyError -> {
                                        // A failed apply request is only logged and the progress
                                        // hidden; the user sees no dialog or toast.
                                        Logger.logError(TAG, applyError);
                                        hideProgress();
                                    }));
                        }
                    }, removeError -> {
                        // A failed removal request is handled the same way: it is logged, progress
                        // is hidden and coupon state is unchanged.
                        Logger.logError(TAG, removeError);
                        hideProgress();
                    }));
        } else
        {
            hideProgress();
            Logger.logError(TAG, "Order Id, applied code or new code is null");
        }
    }


    /**
     * Shows the outcome of applying a coupon: the message resource filled with the page title,
     * the code and who to contact, then the server's own message when there is one. An applied
     * coupon shows in the applied-coupon row; anything else as a toast.
     */
    void showCouponMessage(int messageRes, String title, String code, String contact, String... serverMessage) {
        // getString fills the resource's format arguments in this order: title, code, contact.
        String message = getString(messageRes, title, code, contact);
        // Only the first extra argument is used, and a missing, null or empty one adds nothing.
        // Example: formatted text T with server message Expired becomes T, then a newline, then
        // Expired.
        if (serverMessage.length > 0 && !TextUtils.isEmpty(serverMessage[0])) {
            message = message + "\n" + serverMessage[0];
        }
        if (messageRes == R.string.tz_coupon_apply_code_applied) {
            showAppliedCoupon(message);
        } else {
            ZalretoApplication.getInstance().showToastMessage(message);
        }
    }
}
