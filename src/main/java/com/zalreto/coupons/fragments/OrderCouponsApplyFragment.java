/*
 * Fragment, shown as a dialog, that applies, removes and replaces a coupon on an order through
 * checkoutApi, working on state it inherits from BaseCouponsApplyFragment. newInstance packs the
 * request, listing data, codes, category, order id and auto-apply flag into the arguments bundle.
 * Each operation shows progress, checks orderId, runs its call on the IO scheduler, handles the
 * result on the main thread and adds its subscription to subscriptions. A success publishes an
 * (order, code) pair on orderSubject and updates appliedCouponCode, a server-side couponError
 * opens a CouponsErrorDialog, and both outcomes are tracked with trackCouponAction; replaceCoupon
 * chains a removal and then an apply.
 */
package com.zalreto.coupons.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.KeyboardUtils;
import com.zalreto.activity.transactions.recharge.Data.CouponInfo;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;

import java.io.IOException;
import java.util.HashMap;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderCouponsApplyFragment extends BaseCouponsApplyFragment {

    /**
     * Tag passed to every Logger.log call here, taken from the simple class name.
     */
    static final String TAG = OrderCouponsApplyFragment.class.getSimpleName();

    /**
     * Puts every input into the arguments bundle under fixed string keys; newCouponCode goes under
     * the key applied_coupon_message and the order id is stored as a long.
     */
    public static OrderCouponsApplyFragment newInstance(CouponsListingRequest couponsListingRequest,
                                                        String newCouponCode, long orderId, String appliedCouponCode, String
                                                                couponCategory, CouponsListingData couponsData, boolean isAutoApply) {
        OrderCouponsApplyFragment orderCouponFragment = new OrderCouponsApplyFragment();
        Bundle args = new Bundle();
        // Both data objects go through Parceler's Parcels.wrap because a Bundle only accepts
        // Parcelable values for putParcelable.
        args.putParcelable("coupons_request_data", Parcels.wrap(couponsListingRequest));
        args.putParcelable("coupons_listing_data", Parcels.wrap(couponsData));
        args.putString("applied_coupon_code", appliedCouponCode);
        args.putString("applied_coupon_message", newCouponCode);
        args.putString("coupon_category", couponCategory);
        args.putLong("order_id", orderId);
        args.putBoolean("is_auto_apply_coupon", isAutoApply);
        // Storing the values as fragment arguments keeps them with the fragment, so they are
        // available again when Android recreates it.
        orderCouponFragment.setArguments(args);
        return orderCouponFragment;
    }

    // Function to set Applied Coupon Code.
    @Override
    protected void applyCoupon(final String couponCode, boolean isPartnerCoupon) {
        // The keyboard is hidden and progress shown before the order id check, so the else branch
        // at the end must hide the progress again.
        KeyboardUtils.hideKeyboard(getActivity());
        showProgress();
        // CouponInfo is the request body: the code plus the partner flag sent as an int, so
        // isPartnerCoupon true sends 1 and false sends 0.
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.couponCode = couponCode;
        couponInfo.isPartnerCoupon = isPartnerCoupon ? 1 : 0;
        // Only a positive orderId sends a request; an id of zero or below just hides progress and
        // logs, with no dialog.
        if (orderId > 0) {
            // The network call is subscribed on the IO scheduler and observed on the main thread,
            // so the callbacks below may touch views and the child fragment manager; the
            // subscription joins the fragment's other requests in subscriptions.
            subscriptions.add(checkoutApi.applyOrderCoupons(orderId, couponInfo)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDataBean>() {
                        // Completion needs no work because onNext and onError cover every outcome.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Thrown errors land here, separate from a response flagged with
                            // couponError, which onNext handles.
                            Logger.log(TAG, e);
                            hideProgress();
                            String errorMessage;
                            // An IOException selects the no-internet dialog with the network
                            // title; any other throwable selects the generic error dialog.
                            // errorMessage is passed only to tracking, not shown in the dialog.
                            if (e instanceof IOException) {
                                errorDialog = CouponsErrorDialog.newInstance(getString(com.zalreto.R.string.tz_mvp_internet_not_connected));
                                errorDialog.setErrorTitle(getString(com.zalreto.R.string.tz_provide_network_title));
                                errorMessage = getString(com.zalreto.R.string.tz_no_internet_available);
                            } else {
                                errorMessage = getString(com.zalreto.R.string.tz_coupon_api_error);
                                errorDialog = CouponsErrorDialog.newInstance(getString(com.zalreto.R.string.tz_error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(com.zalreto.R.string
                                        .tz_no_data_error_line1));
                            }

                            // The dialog is attached as a child fragment under the tag
                            // coupons_error_dialog.
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            // The tracking label is newCouponCode only for a partner coupon with a
                            // non-empty newCouponCode, otherwise the tz_help_chat string; for
                            // example a partner coupon with newCouponCode empty is tracked with
                            // tz_help_chat.
                            if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode)) {
                                trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, couponCode,
                                        newCouponCode, errorMessage);
                            } else {
                                trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, couponCode,
                                        getString(com.zalreto.R.string.tz_help_chat), errorMessage);
                            }
                        }

                        @Override
                        public void onNext(OrderDataBean orderDataBean) {
                            hideProgress();
                            // A response with couponError set means the code was refused:
                            // couponErrorMessage is both shown and tracked, and the dialog stays
                            // open so another code can be tried.
                            if (orderDataBean.couponError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                // event
                                if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode)) {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, couponCode,
                                            newCouponCode, orderDataBean.couponErrorMessage);
                                } else {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, couponCode,
                                            getString(com.zalreto.R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                }
                            } else {
                                // On success the updated order and the code just applied go out
                                // through orderSubject, then appliedCouponCode records the code
                                // and the dialog closes.
                                Pair<OrderDataBean, String> pair = Pair.create(orderDataBean, couponCode);
                                orderSubject.onNext(pair);
                                appliedCouponCode = couponCode;
                                // The applied event is tracked only when
                                // AppUtils.isMobileEndsWith4() returns true, while the error
                                // events above are tracked on every call.
                                if (AppUtils.isMobileEndsWith4()) {
                                    if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode)) {
                                        trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_applied, couponCategory, couponCode, newCouponCode);
                                    } else {
                                        trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_applied, couponCategory, couponCode,
                                                getString(com.zalreto.R.string.tz_help_chat));
                                    }
                                }
                                // The dialog is dismissed only on this success path.
                                getDialog().dismiss();
                            }
                        }
                    }));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    @Override
    protected void removeAppliedCoupon() {
        // Progress is shown first and hidden again on each path: the order id check, onError and
        // onNext.
        showProgress();
        if (orderId > 0) {
            // The removal request body is a map rather than a CouponInfo, holding the auto-apply
            // flag and the coupon source.
            HashMap<String, Object> removeCouponMap = new HashMap<>();
            removeCouponMap.put("isAutoApply", isAutoApplyCoupon);
            // "pt" marks a partner coupon source and "hc" the other source, taken from
            // isPartnerCoupons.
            removeCouponMap.put("couponSource", isPartnerCoupons ? "pt" : "hc");
            subscriptions.add(checkoutApi.removeOrderCoupons(orderId, removeCouponMap)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A thrown error only logs, hides progress and shows a toast; the
                            // applied code and the listing stay as they were.
                            Logger.log(TAG, e.toString());
                            hideProgress();
                            ZalretoApplication.getInstance().showToastMessage(getString(com.zalreto.R.string.tz_coupon_applied_remove_error));
                        }

                        @Override
                        public void onNext(OrderDataBean orderDataBean) {
                            hideProgress();
                            // A refused removal keeps the applied code and shows the server
                            // message in a CouponsErrorDialog.
                            if (orderDataBean.couponError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                // The transaction is begun here, the event tracked, and the dialog
                                // added under coupons_error_dialog and committed afterwards.
                                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                // This error branch uses newCouponCode as the label only when
                                // appliedCouponCode is empty, while the success branch below needs
                                // it non-empty; both also require isPartnerCoupons and a non-empty
                                // newCouponCode.
                                if (isPartnerCoupons && !TextUtils.isEmpty(newCouponCode) && TextUtils.isEmpty(appliedCouponCode)) {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, appliedCouponCode,
                                            newCouponCode, orderDataBean.couponErrorMessage);
                                } else {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, appliedCouponCode,
                                            getString(com.zalreto.R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                }
                                transaction.add(errorDialog, "coupons_error_dialog").commit();
                            } else {
                                if (isPartnerCoupons && !TextUtils.isEmpty(newCouponCode) && !TextUtils.isEmpty(appliedCouponCode)) {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode,
                                            newCouponCode);
                                } else {
                                    // Tracking reads appliedCouponCode before it is cleared below,
                                    // so the event records the code that was removed.
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode,
                                            getString(com.zalreto.R.string.tz_help_chat));
                                }
                                // After a successful removal the state is reset: auto-apply off
                                // and no applied code or message.
                                isAutoApplyCoupon = false;
                                appliedCouponCode = "";
                                appliedCouponMessage = "";
                                // appliedCouponCode was just cleared, so the published pair
                                // carries the updated order with an empty string as its code.
                                Pair<OrderDataBean, String> pair = Pair.create(orderDataBean, appliedCouponCode);
                                orderSubject.onNext(pair);
                                // The listing is shown again from couponsData and the
                                // applied-coupon area is refreshed with couponAppliedMessage;
                                // unlike an apply, the dialog stays open.
                                showListing(couponsData);
                                showAppliedCoupon(orderDataBean.couponAppliedMessage);
                            }
                        }
                    }));
        } else {
            // With no valid order id nothing is sent, and only the progress shown above is undone.
            hideProgress();
            Logger.log(TAG, "Order Id is null");
        }
    }

    // Removes the applied coupon first, then applies the new code
    @Override
    protected void replaceCoupon(final String newCode, final boolean isPartnerCoupon) {
        // Progress goes up before the checks, so the failing branch at the end hides it again.
        showProgress();
        // All three must hold: a positive orderId, a coupon currently applied and a non-empty new
        // code; otherwise nothing is sent and only a message is logged.
        if (orderId > 0 && !TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(newCode)) {
            HashMap<String, Object> removeCouponMap = new HashMap<>();
            // This removal map carries only isAutoApply.
            removeCouponMap.put("isAutoApply", isAutoApplyCoupon);
            subscriptions.add(checkoutApi.removeOrderCoupons(orderId, removeCouponMap)
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<OrderDataBean>() {
                        @Override
                        public void call(OrderDataBean orderDataBean) {
                            hideProgress();
                            // A refused removal shows the server message and stops, so the new
                            // code is never sent and the old one stays applied.
                            if (orderDataBean.couponError) {
                                errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                if (isPartnerCoupons && !TextUtils.isEmpty(newCouponCode)) {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, appliedCouponCode,
                                            newCouponCode, orderDataBean.couponErrorMessage);
                                } else {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory, appliedCouponCode,
                                            getString(com.zalreto.R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                }
                            } else {
                                // The removal is tracked with the old appliedCouponCode, which is
                                // still set at this point.
                                if (isPartnerCoupons && !TextUtils.isEmpty(newCouponCode)) {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode,
                                            newCouponCode);
                                } else {
                                    trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode,
                                            getString(com.zalreto.R.string.tz_help_chat));
                                }
                                // Same reset and publication as a plain removal: the state is
                                // cleared, an (order, "") pair is published, and the listing and
                                // applied message are refreshed.
                                isAutoApplyCoupon = false;
                                appliedCouponCode = "";
                                appliedCouponMessage = "";
                                Pair<OrderDataBean, String> removedPair = Pair.create(orderDataBean, appliedCouponCode);
                                orderSubject.onNext(removedPair);
                                showListing(couponsData);
                                showAppliedCoupon(orderDataBean.couponAppliedMessage);

                                // Progress is shown again for the second request because it was
                                // hidden when the removal response arrived.
                                showProgress();
                                // The apply starts only inside the removal's success branch, so
                                // the two calls run strictly one after the other; replacing code A
                                // with B sends the removal first and sends B only after a response
                                // without couponError.
                                CouponInfo couponInfo = new CouponInfo();
                                couponInfo.couponCode = newCode;
                                couponInfo.isPartnerCoupon = isPartnerCoupon ? 1 : 0;
                                // The nested apply is added to subscriptions too, so it is
                                // released together with the fragment's other requests.
                                subscriptions.add(checkoutApi.applyOrderCoupons(orderId, couponInfo)
                                        .compose(NetworkModule.errorTransformer())
                                        .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<OrderDataBean>() {
                                            @Override
                                            public void call(OrderDataBean orderDataBean) {
                                                hideProgress();
                                                // If B is refused, its message is shown and tracked,
                                                // while A has already been removed and
                                                // appliedCouponCode is still empty.
                                                if (orderDataBean.couponError) {
                                                    errorDialog = CouponsErrorDialog.newInstance(orderDataBean.couponErrorMessage);
                                                    getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                                    if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode)) {
                                                        trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory,
                                                                newCode,
                                                                newCouponCode, orderDataBean.couponErrorMessage);
                                                    } else {
                                                        trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_error, couponCategory,
                                                                newCode,
                                                                getString(com.zalreto.R.string.tz_help_chat), orderDataBean.couponErrorMessage);
                                                    }
                                                } else {
                                                    // Success publishes (order, newCode), tracks under
                                                    // the same isMobileEndsWith4 condition as
                                                    // applyCoupon, then stores newCode as the applied
                                                    // code and closes the dialog.
                                                    Pair<OrderDataBean, String> pair = Pair.create(orderDataBean, newCode);
                                                    orderSubject.onNext(pair);
                                                    if (AppUtils.isMobileEndsWith4()) {
                                                        if (isPartnerCoupon && !TextUtils.isEmpty(newCouponCode)) {
                                                            trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_applied, couponCategory,
                                                                    newCode,
                                                                    newCouponCode);
                                                        } else {
                                                            trackCouponAction(com.zalreto.R.string.tz_coupon_apply_code_applied, couponCategory,
                                                                    newCode, getString(com.zalreto.R.string.tz_help_chat));
                                                        }
                                                    }
                                                    appliedCouponCode = newCode;
                                                    getDialog().dismiss();
                                                }
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // A thrown error on the apply step only logs and
                                                // hides progress; the earlier removal and the
                                                // cleared state remain.
                                                Logger.log(TAG, throwable);
                                                hideProgress();
                                            }
                                        }));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A thrown error on the removal step only logs and hides progress, so
                            // no apply is attempted and the state is unchanged.
                            Logger.log(TAG, throwable);
                            hideProgress();
                        }
                    }));
        } else {
            hideProgress();
            Logger.log(TAG, "Order Id, applied code or new code is null");
        }
    }

}
