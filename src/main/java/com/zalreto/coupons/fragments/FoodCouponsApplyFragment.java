/*
 * Applies, removes and replaces coupons on a food order from a dialog fragment, sending each
 * request through the FoodService fetched in onCreateView together with the order source taken
 * from the fragment arguments. Every action shows the loader, checks that orderId is positive,
 * builds a FoodCouponRequest from a code, a 1/0 partner flag and the order id as a string, and
 * subscribes to the response. Each response handler first tests hasError: a refusal adds an error
 * dialog and shows an error message, while success updates appliedCouponCode, emits on
 * couponResultSubject and appliedState, and shows an applied or removed message. Replacing chains
 * a removal with an apply, and the apply request is sent only after the removal succeeds.
 * onCreateView must run before any coupon action, because api and orderSource are set only there.
 */
package com.zalreto.coupons.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.valvaro.food.data.FoodCouponRequest;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.data.response.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import java.io.IOException;

import org.parceler.Parcels;

public class FoodCouponsApplyFragment extends BaseCouponsApplyFragment
{
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String logTag = CabsCouponsApplyFragment.class.getSimpleName();
    /**
     * Written by newInstance and read back in onCreateView, so both sides share this one constant
     * rather than a literal.
     */
    private static final String orderSourceKey = "food_order_source";
    /**
     * Null until onCreateView assigns it, so the coupon actions depend on the view having been
     * created first.
     */
    private FoodService api;
    private String                       orderSource;
    /**
     * Emits the partner flag after each successful apply, removal or replacement; as a
     * PublishSubject it delivers only to observers already subscribed through getAppliedState at
     * the moment of emission.
     */
    private PublishSubject<Boolean> appliedState = PublishSubject.create();

    /**
     * Packs all inputs into the argument bundle, wrapping the two data objects with Parceler.
     * Apart from the order source, the keys are literal strings with no shared constant, so
     * whatever reads them must use exactly the same spelling.
     */
    public static FoodCouponsApplyFragment newInstance(CouponRequest couponRequestData, String appliedCouponMessage, long orderId, String appliedCouponCode, boolean isPartnerCoupons, String couponCategory, String orderSource, CouponsListingData couponsListingData)
    {
        FoodCouponsApplyFragment fragment = new FoodCouponsApplyFragment();
        Bundle args = new Bundle();
        args.putParcelable("coupons_request_data", Parcels.wrap(couponRequestData));
        args.putParcelable("coupons_listing_data", Parcels.wrap(couponsListingData));
        args.putString("applied_coupon_code", appliedCouponCode);
        args.putString("applied_coupon_message", appliedCouponMessage);
        args.putString("coupon_category", couponCategory);
        args.putString(FoodCouponsApplyFragment.orderSourceKey, orderSource);
        args.putLong("order_id", orderId);
        args.putBoolean("is_partner_coupons", isPartnerCoupons);
        fragment.setArguments(args);
        return fragment;
    }

    public PublishSubject<Boolean> getAppliedState()
    {
        return this.appliedState;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Both fields are resolved before delegating to the base view creation, so they are ready
        // by the time any coupon action can run.
        this.api = ZalretoApplication.getInstance().getApiManager().getFoodService();
        this.orderSource = getArguments().getString(FoodCouponsApplyFragment.orderSourceKey);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    void applyCoupon(final String couponCode, final boolean isPartner)
    {
        DimensionUtils.hideKeyboard(getActivity());
        showLoader();
        // A zero or negative order id skips the network call entirely: the loader is hidden and
        // the case is only logged, and no message reaches the user.
        if (this.orderId > 0)
        {
            // The partner choice is sent as an int and the id as its decimal text, e.g. isPartner
            // true with orderId 1234 gives (code, 1, "1234").
            FoodCouponRequest apiRequest = new FoodCouponRequest(couponCode, isPartner ? 1 : 0, String.valueOf(orderId));

            // The request carries the order source read in onCreateView; its outcome is handled by
            // the subscriber below, whose onCompleted does nothing.
            subscriptions.a(api.a(this.orderSource, apiRequest)
                    .a(NetworkUtils.networkCheckTransformer())
                    .a(NetworkUtils.responseTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<OrderData>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            Logger.logError(logTag, e);
                            hideLoader();
                            // An IOException gets a connectivity message with its own title; any
                            // other error gets a generic message.
                            if (e instanceof IOException)
                            {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                                errorDialog.setTitle(getString(R.string.provide_network_title));
                            }
                            else
                            {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                            }
                            // Error dialogs are always added through the child fragment manager
                            // under the tag "coupons_error_dialog".
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            // This message choice recurs in every handler: a partner coupon with a
                            // non-empty customMessage passes that text as the last argument, and
                            // every other case passes the help_chat string.
                            if (isPartner && !TextUtils.isEmpty(customMessage))
                            {
                                showCouponMessage(R.string.coupon_apply_code_error, couponCategory, couponCode, customMessage);
                            }
                            else
                            {
                                showCouponMessage(R.string.coupon_apply_code_error, couponCategory, couponCode, getString(R.string.help_chat));
                            }
                        }

                        @Override
                        public void onNext(OrderData orderData)
                        {
                            hideLoader();
                            // hasError means the call itself went through but the server refused
                            // the coupon, so the dialog shows the message that came back in the
                            // response.
                            if (orderData.hasError)
                            {
                                errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                if (isPartner && !TextUtils.isEmpty(customMessage))
                                {
                                    showCouponMessage(R.string.coupon_apply_code_error, couponCategory, couponCode, customMessage);
                                }
                                else
                                {
                                    showCouponMessage(R.string.coupon_apply_code_error, couponCategory, couponCode, getString(R.string.help_chat));
                                }
                            }
                            else
                            {
                                // On success, the order data and code are handed to
                                // couponResultSubject and the partner flag is emitted before
                                // appliedCouponCode is updated, so observers reacting to either
                                // emission still see the previous code in that field.
                                couponResultSubject.a(android.support.v4.util.Pair.a(orderData, couponCode));
                                appliedState.onNext(isPartner);
                                appliedCouponCode = couponCode;
                                if (isPartner && !TextUtils.isEmpty(customMessage))
                                {
                                    showCouponMessage(R.string.coupon_apply_code_applied, couponCategory, couponCode, customMessage);
                                }
                                else
                                {
                                    showCouponMessage(R.string.coupon_apply_code_applied, couponCategory, couponCode, getString(R.string.help_chat));
                                }
                                // The dialog closes only on success; after an error it stays open
                                // so another code can be tried.
                                getDialog().dismiss();
                            }
                        }
                    }));
        }
        else
        {
            hideLoader();
            Logger.log(logTag, "Order Id is null");
        }
    }

    @Override
    void removeCoupon()
    {
        showLoader();
        if (this.orderId > 0)
        {
            // Removal uses the stored appliedCouponCode and the isPartnerCoupons field, not values
            // passed in by the caller.
            FoodCouponRequest apiRequest = new FoodCouponRequest(this.appliedCouponCode, isPartnerCoupons ? 1 : 0, String.valueOf(orderId));

            subscriptions.a(api.b(this.orderSource, apiRequest)
                    .a(NetworkUtils.networkCheckTransformer())
                    .a(NetworkUtils.responseTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<OrderData>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            Logger.log(logTag, e.toString());
                            hideLoader();
                            // A failed removal call only logs and shows a toast; no error dialog
                            // is added.
                            ZalretoApplication.getInstance().showToast(getString(R.string.coupon_applied_remove_error));
                        }

                        @Override
                        public void onNext(OrderData orderData)
                        {
                            hideLoader();
                            if (orderData.hasError)
                            {
                                errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
                                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                                // In this error branch, the custom message is chosen only when
                                // appliedCouponCode is empty, while the success branch below
                                // requires it to be non-empty.
                                if (isPartnerCoupons && !TextUtils.isEmpty(customMessage) && TextUtils.isEmpty(appliedCouponCode))
                                {
                                    showCouponMessage(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, customMessage);
                                }
                                else
                                {
                                    showCouponMessage(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.help_chat));
                                }
                                fragmentTransaction.add(errorDialog, "coupons_error_dialog").commit();
                            }
                            else
                            {
                                if (isPartnerCoupons && !TextUtils.isEmpty(customMessage) && !TextUtils.isEmpty(appliedCouponCode))
                                {
                                    showCouponMessage(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, customMessage);
                                }
                                else
                                {
                                    showCouponMessage(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
                                }
                                // The fields are cleared before emitting, so the pair handed to
                                // couponResultSubject carries an empty code.
                                appliedCouponCode = "";
                                appliedCouponMessage = "";
                                appliedState.onNext(isPartnerCoupons);
                                couponResultSubject.a(android.support.v4.util.Pair.a(orderData, appliedCouponCode));
                                // The order details are updated twice, first from priceProvider
                                // and then from the response, so the response's details are the
                                // last ones passed.
                                updateOrderDetails(priceProvider.getOrderDetails());
                                updateOrderDetails(orderData.orderDetails);
                            }
                        }
                    }));
        }
        else
        {
            hideLoader();
            Logger.log(logTag, "Order Id is null");
        }
    }

    // Removes the currently applied code first; the new code is applied once the removal succeeds.
    @Override
    void replaceCoupon(final String newCode, final boolean isPartner)
    {
        showLoader();
        // Replacing requires a positive order id, a code that is currently applied and a non-empty
        // new code; if any of these is missing, the loader is hidden and the case is only logged.
        if (this.orderId > 0 && !TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(newCode))
        {
            FoodCouponRequest apiRequest = new FoodCouponRequest(this.appliedCouponCode, isPartnerCoupons ? 1 : 0, String.valueOf(orderId));

            subscriptions.a(api.b(this.orderSource, apiRequest).a(NetworkUtils.networkCheckTransformer())
                    .a(NetworkUtils.responseTransformer()).d(Schedulers.io()).a(AndroidSchedulers.mainThread())
                    .b(result -> onReplaceResult(newCode, isPartner, result), this::onRemoveError));
        }
        else
        {
            hideLoader();
            Logger.log(logTag, "Order Id, applied code or new code is null");
        }
    }

    /**
     * Handles the removal step of a replacement. If the server refuses, the new code is never
     * sent. Otherwise it clears the state as removeCoupon does and then starts the apply request
     * for the new code.
     */
    private void onReplaceResult(String newCode, boolean isPartner, OrderData orderData)
    {
        hideLoader();
        if (orderData.hasError)
        {
            errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
            if (isPartnerCoupons && !TextUtils.isEmpty(customMessage))
            {
                // appliedCouponCode is still the old code here, because nothing has been cleared
                // on this path.
                showCouponMessage(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, customMessage);
            }
            else
            {
                showCouponMessage(R.string.coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.help_chat));
            }
        }
        else
        {
            if (isPartnerCoupons && !TextUtils.isEmpty(customMessage))
            {
                showCouponMessage(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, customMessage);
            }
            else
            {
                showCouponMessage(R.string.coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.help_chat));
            }
            // The chained assignment clears both the code and the message before the emissions
            // below, so couponResultSubject receives an empty code for the removal.
            this.appliedCouponCode = this.appliedCouponMessage = "";
            couponResultSubject.a(android.support.v4.util.Pair.a(orderData, this.appliedCouponCode));
            appliedState.onNext(isPartnerCoupons);
            updateOrderDetails(priceProvider.getOrderDetails());
            updateOrderDetails(orderData.orderDetails);
            // The loader is shown again because the hideLoader call at the top already dismissed
            // it, and a second request is about to start.
            showLoader();

            // The apply step uses the caller's isPartner for the new code, while the removal step
            // used the isPartnerCoupons field for the old one.
            FoodCouponRequest apiRequest = new FoodCouponRequest(newCode, isPartner ? 1 : 0, String.valueOf(orderId));
            subscriptions.a(api.a(this.orderSource, apiRequest)
                    .a(NetworkUtils.networkCheckTransformer())
                    .a(NetworkUtils.responseTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(result -> onApplyResult(isPartner, newCode, result), this::onReplaceError));
        }
    }

    /**
     * Handles the apply step of a replacement and follows the same steps as the success and
     * refusal branches in applyCoupon. If the server refuses, the old coupon remains removed,
     * since onReplaceResult already cleared it.
     */
    private void onApplyResult(boolean isPartner, String code, OrderData orderData)
    {
        hideLoader();
        if (orderData.hasError)
        {
            errorDialog = CouponsErrorDialog.newInstance(orderData.errorMessage);
            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
            if (isPartner && !TextUtils.isEmpty(customMessage))
            {
                showCouponMessage(R.string.coupon_apply_code_error, couponCategory, code, customMessage);
            }
            else
            {
                showCouponMessage(R.string.coupon_apply_code_error, couponCategory, code, getString(R.string.help_chat));
            }
        }
        else
        {
            couponResultSubject.a(android.support.v4.util.Pair.a(orderData, code));
            appliedState.onNext(isPartner);
            if (isPartner && !TextUtils.isEmpty(customMessage))
            {
                showCouponMessage(R.string.coupon_apply_code_applied, couponCategory, code, customMessage);
            }
            else
            {
                showCouponMessage(R.string.coupon_apply_code_applied, couponCategory, code, getString(R.string.help_chat));
            }
            // The new code is stored only after both emissions, and the dialog is dismissed only
            // on this success path.
            this.appliedCouponCode = code;
            getDialog().dismiss();
        }
    }

    /**
     * Used when the removal call of a replacement fails; the failure is logged and the loader
     * hidden, the stored code is left as it was, and the new code is never sent.
     */
    final void onRemoveError(Throwable e)
    {
        Logger.logError(logTag, e);
        hideLoader();
    }

    /**
     * Used when the apply call after a successful removal fails; the failure is only logged, and
     * the fragment stays with no applied code because onReplaceResult had already cleared it.
     */
    final void onReplaceError(Throwable e)
    {
        Logger.logError(logTag, e);
        hideLoader();
    }
}
