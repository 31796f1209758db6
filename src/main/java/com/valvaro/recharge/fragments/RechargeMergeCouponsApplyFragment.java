/*
 * Coupon sheet for a recharge order that applies, removes and replaces coupons through
 * checkoutApi, showing progress while each request runs. Every request runs on the IO scheduler
 * and reports back on the main thread. There, a couponError flag in the returned OrderDataBean is
 * handled as a failure with an error dialog, even when the call itself succeeded. Each success is
 * pushed into orderSubject as a pair of the order and the current code, and appliedCouponCode
 * tracks what is on the order. A replace first removes the old coupon; onMergeCouponsLoaded
 * handles that result and, unless it reports couponError, starts the apply of the new coupon. Each
 * outcome is reported through trackCouponAction.
 */
package com.valvaro.recharge.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.transactions.recharge.Data.CouponInfo;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.BaseCouponsApplyFragment;
import com.zalreto.coupons.fragments.CouponsErrorDialog;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.UserUtils;
import com.valvaro.recharge.R;

import java.io.IOException;
import java.util.HashMap;

import org.parceler.Parcels;

public class RechargeMergeCouponsApplyFragment extends BaseCouponsApplyFragment {

    /**
     * Simple class name, used as the log tag for every Logger call in this class.
     */
    static final String TAG = RechargeMergeCouponsApplyFragment.class.getSimpleName();

    /**
     * Packs the arguments into the fragment's Bundle under fixed string keys. requestData is
     * wrapped with Parcels.wrap because the Bundle can only hold it as a Parcelable.
     */
    public static RechargeMergeCouponsApplyFragment newInstance(CouponsListingRequest requestData, String appliedCouponCode, long orderId, String newCouponCode, String couponCategory, CouponsListingData couponsListingData, boolean isPartnerSource) {
        RechargeMergeCouponsApplyFragment fragment = new RechargeMergeCouponsApplyFragment();
        Bundle args = new Bundle();
        args.putParcelable("coupons_request_data", Parcels.wrap(requestData));
        args.putString("applied_coupon_code", newCouponCode);
        args.putString("applied_coupon_message", appliedCouponCode);
        args.putString("coupon_category", couponCategory);
        args.putLong("order_id", orderId);
        args.putBoolean("is_auto_apply_coupon", isPartnerSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void applyCoupon(String couponCode, boolean isPartnerCoupon) {
        AppUtils.hideKeyboard(getActivity());
        showProgress();

        CouponInfo couponInfo = new CouponInfo();
        couponInfo.couponCode = couponCode;
        // The API takes the partner flag as an int: 1 for a partner coupon, 0 otherwise.
        couponInfo.isPartnerCoupon = isPartnerCoupon ? 1 : 0;

        // A request is made only for a positive orderId; otherwise the else branch just clears the
        // progress shown above and logs.
        if (orderId > 0) {
            // The request runs on the IO scheduler and delivers on the main thread because the
            // handlers below touch views, dialogs and the child fragment manager. The subscription
            // joins the others in subscriptions.
            subscriptions.add(checkoutApi.applyOrderCoupons(orderId, couponInfo)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.ignoreErrorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<OrderDataBean>() {
                        // Nothing is done on completion; success and failure are fully handled in
                        // onNext and onError.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);
                            hideProgress();
                            String errorMessage;
                            // An IOException is treated as a lost connection and gets the
                            // no-internet dialog and network title; any other error gets the
                            // generic coupon error texts.
                            if (e instanceof IOException) {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_mvp_internet_not_connected));
                                errorMessage = getString(R.string.tz_no_internet_available);
                                errorDialog.setErrorTitle(getString(R.string.tz_provide_network_title));
                            } else {
                                errorMessage = getString(R.string.tz_coupon_api_error);
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_no_data_error_line1));
                            }
                            // The dialog is added through the child fragment manager under the tag
                            // coupons_error_dialog, the same tag every error path in this class
                            // uses.
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            // Tracking passes newCouponCode as the fourth value only for a partner
                            // coupon with a non-empty newCouponCode; otherwise the help-chat
                            // string takes its place. The same choice recurs in the handlers
                            // below.
                            if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode))
                                trackCouponAction(R.string.tz_coupon_apply_code_error, couponCategory, couponCode, newCouponCode, errorMessage);
                            else
                                trackCouponAction(R.string.tz_coupon_apply_code_error, couponCategory, couponCode, getString(R.string.tz_help_chat), errorMessage);
                        }

                        @Override
                        public void onNext(OrderDataBean orderDataBean) {
                            hideProgress();
                            // A response can arrive normally yet carry couponError. It is shown
                            // and tracked as a failure, and the return leaves orderSubject,
                            // appliedCouponCode and the sheet untouched.
                            if (orderDataBean.couponError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode))
                                    trackCouponAction(R.string.tz_coupon_apply_code_error, couponCategory, couponCode, newCouponCode, orderDataBean.couponErrorMessage);
                                else
                                    trackCouponAction(R.string.tz_coupon_apply_code_error, couponCategory, couponCode, getString(R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                return;
                            }

                            // Observers get the updated order paired with the code just applied.
                            orderSubject.onNext(android.support.v4.util.Pair.create(orderDataBean, couponCode));
                            appliedCouponCode = couponCode;
                            // The applied event is tracked only when UserUtils.isMobileEndsWith4()
                            // returns true; the apply itself does not depend on it.
                            if (UserUtils.isMobileEndsWith4()) {
                                if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode))
                                    trackCouponAction(R.string.tz_coupon_apply_code_applied, couponCategory, couponCode, newCouponCode);
                                else
                                    trackCouponAction(R.string.tz_coupon_apply_code_applied, couponCategory, couponCode, getString(R.string.tz_help_chat));
                            }
                            // The sheet closes only after a successful apply; on any error it
                            // stays open behind the error dialog.
                            getDialog().dismiss();

                        }

                    })
            );
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    @Override
    protected void removeAppliedCoupon() {
        // Removes the coupon currently on the order. Progress is shown before the orderId check,
        // so the else branch must hide it again.
        showProgress();


        if (orderId > 0) {
            HashMap<String, Object> params = new HashMap<>();
            // The server is told whether the coupon was auto-applied and its source: pt when
            // isPartnerCoupons is true, hc otherwise.
            params.put("isAutoApply", isAutoApplyCoupon);
            params.put("couponSource", isPartnerCoupons ? "pt" : "hc");
            subscriptions.add(checkoutApi.removeOrderCoupons(orderId, params)
                            .compose(NetworkModule.errorTransformer())
                            .compose(NetworkModule.ignoreErrorTransformer())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<OrderDataBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.log(TAG, e.toString());
                                    hideProgress();
                                    // A failed removal shows only a toast, whereas a failed apply
                                    // opens the error dialog.
                                    ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_coupon_applied_remove_error));
                                }

                                @Override
                                public void onNext(OrderDataBean orderDataBean) {
                                    hideProgress();
                                    // On couponError the coupon is kept: state is not cleared and
                                    // orderSubject is not notified.
                                    if (orderDataBean.couponError) {
                                        errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                        FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
                                        if (isPartnerCoupons && !TextUtils.isEmpty(newCouponCode) && TextUtils.isEmpty(appliedCouponCode))
                                            trackCouponAction(R.string.tz_coupon_apply_code_error, couponCategory, appliedCouponCode, newCouponCode, orderDataBean.couponErrorMessage);
                                        else
                                            trackCouponAction(R.string.tz_coupon_apply_code_error, couponCategory, appliedCouponCode, getString(R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                        fragmentManager.add(errorDialog, "coupons_error_dialog").commit();
                                        return;
                                    }

                                    // Tracking runs before the state is cleared, so it still
                                    // reports the code being removed.
                                    if (isPartnerCoupons && !TextUtils.isEmpty(newCouponCode) && !TextUtils.isEmpty(appliedCouponCode))
                                        trackCouponAction(R.string.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode, newCouponCode);
                                    else
                                        trackCouponAction(R.string.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode, getString(R.string.tz_help_chat));
                                    // After a removal the order carries no coupon: the code and
                                    // message become empty strings, not null.
                                    isAutoApplyCoupon = false;
                                    appliedCouponCode = "";
                                    appliedCouponMessage = "";
                                    // Observers receive the order paired with an empty code, which
                                    // marks that no coupon is applied.
                                    orderSubject.onNext(android.support.v4.util.Pair.create(orderDataBean, appliedCouponCode));
                                    // The applied-coupon view is set first from couponsData.msg
                                    // and then from the server's couponAppliedMessage.
                                    showAppliedCoupon(couponsData.msg);
                                    showAppliedCoupon(orderDataBean.couponAppliedMessage);
                                }

                            }

                    ));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    @Override
    protected void replaceCoupon(String couponCode, boolean isPartnerCoupon) {
        // Swaps the applied coupon for couponCode using two server calls in sequence. This method
        // only sends the removal; the apply waits for the removal's result.
        showProgress();
        // All three conditions must hold: a positive orderId, an applied code to remove and a new
        // code to apply. For example, with appliedCouponCode empty, nothing is sent and progress
        // is hidden again.
        if (orderId <= 0 || TextUtils.isEmpty(appliedCouponCode) || TextUtils.isEmpty(couponCode)) {
            hideProgress();
            Logger.log(TAG, "Order Id, applied code or new code is null");
            return;
        }
        final HashMap<String, Object> params = new HashMap<>();
        // Unlike removeAppliedCoupon, only isAutoApply is sent here, without couponSource.
        params.put("isAutoApply", isAutoApplyCoupon);
        // The new code and partner flag are captured in the success action because the apply can
        // start only after the removal result arrives.
        subscriptions.add(checkoutApi.removeOrderCoupons(orderId, params)
                .compose(NetworkModule.errorTransformer())
                .compose(NetworkModule.ignoreErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MergeCouponsApplyDataAction.create(this, couponCode, isPartnerCoupon), MergeCouponsApplyErrorAction.create(this))
        );
    }

    // Once the applied coupon is removed, the new coupon is applied.
    static void onMergeCouponsLoaded(RechargeMergeCouponsApplyFragment fragment, String couponCode, boolean isPartnerCoupon, OrderDataBean orderDataBean) {
        // Progress from the removal is hidden first; it is shown again below only if the apply is
        // about to start.
        fragment.hideProgress();
        // If the removal reports couponError, the method returns before any apply, so the old
        // coupon stays and the new one is never sent.
        if (orderDataBean.couponError) {
            fragment.errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
            fragment.getChildFragmentManager().beginTransaction().add(fragment.errorDialog, "coupons_error_dialog").commit();
            // This branch keys on the fragment's isPartnerCoupons field and reports the old
            // appliedCouponCode, because it concerns the removal.
            if (fragment.isPartnerCoupons && !TextUtils.isEmpty(fragment.newCouponCode))
                fragment.trackCouponAction(R.string.tz_coupon_apply_code_error, fragment.couponCategory, fragment.appliedCouponCode, fragment.newCouponCode, orderDataBean.couponErrorMessage);
            else
                fragment.trackCouponAction(R.string.tz_coupon_apply_code_error, fragment.couponCategory, fragment.appliedCouponCode, fragment.getString(R.string.tz_help_chat), orderDataBean.couponErrorMessage);
            return;
        }

        if (fragment.isPartnerCoupons && !TextUtils.isEmpty(fragment.newCouponCode))
            fragment.trackCouponAction(R.string.tz_coupon_apply_code_removed, fragment.couponCategory, fragment.appliedCouponCode, fragment.newCouponCode);
        else
            fragment.trackCouponAction(R.string.tz_coupon_apply_code_removed, fragment.couponCategory, fragment.appliedCouponCode, fragment.getString(R.string.tz_help_chat));
        // This is the same clearing as a plain removal. If the following apply fails, the order is
        // left with no coupon and appliedCouponCode stays empty.
        fragment.isAutoApplyCoupon = false;
        fragment.appliedCouponCode = "";
        fragment.appliedCouponMessage = "";
        // Observers first see the order without a coupon; a second pair carrying the new code
        // follows only if the apply succeeds.
        fragment.orderSubject.onNext(android.support.v4.util.Pair.create(orderDataBean, fragment.appliedCouponCode));
        fragment.showAppliedCoupon(fragment.couponsData.msg);
        fragment.showAppliedCoupon(orderDataBean.couponAppliedMessage);
        // Progress comes back for the apply request that follows.
        fragment.showProgress();

        // Built as in applyCoupon, with the partner flag as 1 or 0.
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.couponCode = couponCode;
        couponInfo.isPartnerCoupon = isPartnerCoupon ? 1 : 0;
        // This subscription is added to subscriptions.
        fragment.subscriptions.add(fragment.checkoutApi.applyOrderCoupons(fragment.orderId, couponInfo)
                .compose(NetworkModule.errorTransformer())
                .compose(NetworkModule.ignoreErrorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MergeCouponsApplyOrderAction.create(fragment, isPartnerCoupon, couponCode, orderDataBean), MergeCouponsApplyFailureAction.create(fragment)));
    }

    /**
     * Finishes a replace once the apply result arrives, after the old coupon has already been
     * removed.
     */
    static void onMergeCouponsOrder(RechargeMergeCouponsApplyFragment fragment, boolean isPartnerCoupon, String couponCode, OrderDataBean removedOrderDataBean, OrderDataBean orderDataBean) {
        fragment.hideProgress();
        // A couponError here comes after the removal succeeded. appliedCouponCode therefore stays
        // empty, and the sheet stays open behind the error dialog.
        if (orderDataBean.couponError) {
            fragment.errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
            fragment.getChildFragmentManager().beginTransaction().add(fragment.errorDialog, "coupons_error_dialog").commit();
            // Unlike the removal step, tracking here keys on the new coupon's isPartnerCoupon
            // parameter and reports couponCode.
            if (isPartnerCoupon && !TextUtils.isEmpty(fragment.newCouponCode))
                fragment.trackCouponAction(R.string.tz_coupon_apply_code_error, fragment.couponCategory, couponCode, fragment.newCouponCode, orderDataBean.couponErrorMessage);
            else
                fragment.trackCouponAction(R.string.tz_coupon_apply_code_error, fragment.couponCategory, couponCode, fragment.getString(R.string.tz_help_chat), orderDataBean.couponErrorMessage);
            return;
        }

        fragment.orderSubject.onNext(android.support.v4.util.Pair.create(orderDataBean, couponCode));
        if (UserUtils.isMobileEndsWith4()) {
            if (isPartnerCoupon && !TextUtils.isEmpty(fragment.newCouponCode))
                fragment.trackCouponAction(R.string.tz_coupon_apply_code_applied, fragment.couponCategory, couponCode, fragment.newCouponCode);
            else
                fragment.trackCouponAction(R.string.tz_coupon_apply_code_applied, fragment.couponCategory, couponCode, fragment.getString(R.string.tz_help_chat));
        }
        // appliedCouponCode is set only after orderSubject and tracking are updated, and the sheet
        // then closes.
        fragment.appliedCouponCode = couponCode;
        fragment.getDialog().dismiss();
    }

    /**
     * Only logs and hides progress. No dialog or toast is shown, and appliedCouponCode and the
     * sheet stay as they were.
     */
    static void onMergeCouponsFailure(RechargeMergeCouponsApplyFragment fragment, Throwable e) {
        Logger.log(TAG, e);
        fragment.hideProgress();
    }

    /**
     * Handled the same way as onMergeCouponsFailure: log, hide progress, and leave the fragment
     * state unchanged.
     */
    static void onMergeCouponsError(RechargeMergeCouponsApplyFragment fragment, Throwable e) {
        Logger.log(TAG, e);
        fragment.hideProgress();
    }

}
