/*
 * A dialog fragment that applies a coupon to a cash top-up order and reports each outcome to
 * listeners. newInstance packs the order amount, the coupon data and flags into arguments.
 * onCreate fetches walletApi, which applyCoupon needs, so a coupon can only be applied after
 * onCreate. applyCoupon sends a checkout request with one cart line priced at the order amount and
 * handles the reply on the main thread. Applying, removing and replacing each end by pushing a
 * CouponVerifyResponse into responseSubject, while the base class holds the applied code, message,
 * progress and subscriptions.
 */
package com.zalreto.coupons.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.StringRes;
import com.zalreto.utilities.AppUtils;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.network.api.WalletApi;
import com.zalreto.tapzocash.data.AddValvaroCashCheckoutRequest;

import java.io.IOException;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class AddValvaroCashCouponsApplyFragment extends BaseCouponsApplyFragment {
    /**
     * This key is used both when newInstance stores the amount and when applyCoupon reads it, so
     * the two must match; if the key is missing, getInt returns 0 and the cart line is priced at
     * 0.
     */
    private static String orderCashAmountKey = "order_cash_amount";
	/**
	 * Holds the response from the latest onNext; onError reads its couponError, so that value may
	 * come from an earlier request, or be null if no reply has arrived yet.
	 */
	private CouponVerifyResponse lastResponse;

	/**
	 * The listing request and listing data are wrapped with Parcels, so any reader must unwrap
	 * them with Parcels.unwrap rather than cast them.
	 */
	public static AddValvaroCashCouponsApplyFragment newInstance(CouponsListingRequest couponsRequestData, String couponCode, String couponCategory, CouponsListingData couponsListingData, boolean autoApply, int orderCashAmount,String appliedCouponMessage) {
		AddValvaroCashCouponsApplyFragment fragment = new AddValvaroCashCouponsApplyFragment();
		Bundle args = new Bundle();
		args.putParcelable("coupons_request_data", Parcels.wrap(couponsRequestData));
		args.putParcelable("coupons_listing_data", Parcels.wrap(couponsListingData));
		args.putString("applied_coupon_code", couponCode);
		args.putString("coupon_category", couponCategory);
		args.putBoolean("is_auto_apply_coupon", autoApply);
		args.putString("applied_coupon_message", appliedCouponMessage);
		args.putInt(orderCashAmountKey,orderCashAmount);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A BehaviorSubject replays its latest value, so a listener that subscribes after a coupon
	 * result still gets the current applied or cleared state.
	 */
	public BehaviorSubject<CouponVerifyResponse> responseSubject = BehaviorSubject.create();

	// this allows us to get response to the
	// verifying coupons
	public BehaviorSubject<CouponVerifyResponse> getResponseSubject() {
		return responseSubject;
	}

    private WalletApi walletApi;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        ZalretoApplication app = ZalretoApplication.getInstance();
        // walletApi comes from the application component here, and applyCoupon calls it, so
        // applyCoupon must not run before onCreate.
        walletApi = app.component().walletApi();
	}


	// only the message passed in the arguments is shown; the given one is ignored
	@Override
	public void showAppliedCoupon(String message) {
		String str = getArguments().getString("applied_coupon_message");
		if(null != str)
			super.showAppliedCoupon(str);
	}

	/**
	 * This goes straight to the base method, skipping the override above, so the given text is
	 * shown; an empty string clears the message.
	 */
	public void setAppliedMessage(String appliedMessage){
		super.showAppliedCoupon(appliedMessage);
	}


	@Override
	protected void applyCoupon(final String code, boolean currentlyApplied) {
		AppUtils.hideKeyboard(getActivity());
		showProgress();
		// The code is stored before the request so onNext can copy it onto the response; every
		// failure path resets it to an empty string.
		appliedCouponCode = code;

        AddValvaroCashCheckoutRequest request = new AddValvaroCashCheckoutRequest();
        request.chatInfo.companyId = 100;
        request.orderSource = "MOBILE_APP";
        request.orderType = "VALVARO_WALLET";

        request.promotion.couponCode = code;
        request.promotion.partnerCoupon = false;

        AddValvaroCashCheckoutRequest.CartLineEntry cartLineItem = new AddValvaroCashCheckoutRequest.CartLineEntry();
		// The top-up amount becomes a single line with quantity 1, so an amount of 500 gives one
		// line priced 500.
		cartLineItem.price = getArguments().getInt(orderCashAmountKey);
		cartLineItem.quantity = 1;
		request.cartLineItems.add(cartLineItem);

        // The subscription is added to subscriptions so the base class can cancel it. The call
        // runs on the io scheduler, and the callbacks run on the main thread because they change
        // views and the fragment manager.
        subscriptions.add(
                walletApi.addValvaroCashCheckout(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CouponVerifyResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable t) {
                                hideProgress();

                                // An IOException is shown as a connectivity error with the network
                                // title; any other error gets the generic dialog.
                                if (t instanceof IOException) {
                                    errorDialog = CouponsErrorDialog.newInstance(getString(StringRes.tz_mvp_internet_not_connected));
                                    errorDialog.setErrorTitle(getString(StringRes.tz_provide_network_title));
                                } else {
                                    errorDialog = CouponsErrorDialog.newInstance(getString(StringRes.tz_error_text));
                                    errorDialog = CouponsErrorDialog.newInstance(getString(StringRes.tz_no_data_error_line1));
                                }

                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();

                                trackCouponAction(StringRes.tz_coupon_apply_code_error, couponCategory, code, getString(StringRes.tz_help_chat), lastResponse != null ? lastResponse.couponError : null);
                                appliedCouponCode = "";
                                appliedCouponMessage = "";
                                setAppliedMessage(appliedCouponMessage);
                                // A fresh response with couponApplied false is pushed so listeners
                                // drop any coupon they applied earlier.
                                CouponVerifyResponse x = new CouponVerifyResponse();
                                x.couponApplied = false;
                                x.couponDesc = "";
                                responseSubject.onNext(x);
                            }

                            @Override
                            public void onNext(CouponVerifyResponse response) {
                                hideProgress();
                                lastResponse = response;
                                // On success, the code the user entered is written onto the
                                // response before it is pushed.
                                if (response.couponApplied) {
                                    response.couponCode = appliedCouponCode;
									// lastResponse is the same object as response here, so these
									// two lines set values that are already in place.
									lastResponse.couponCode = appliedCouponCode;
									lastResponse.couponDesc = response.couponDesc;
                                    responseSubject.onNext(response);
                                    // The dialog closes only on success; on failure it stays open
                                    // so another code can be tried.
                                    getDialog().dismiss();

                                } else {
                                    // show error
                                    errorDialog = CouponsErrorDialog.newInstance(response.couponError);
                                    // The error dialog shows the server's couponError text
                                    // directly.
                                    getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();

                                    appliedCouponCode = "";
                                    appliedCouponMessage = "";
                                    setAppliedMessage(appliedCouponMessage);

                                    trackCouponAction(StringRes.tz_coupon_apply_code_error, couponCategory, code, getString(StringRes.tz_help_chat),lastResponse.couponError);
                                    CouponVerifyResponse x = new CouponVerifyResponse();
                                    x.couponApplied = false;
                                    x.couponDesc = "";
                                    responseSubject.onNext(x);
                                }
                            }
                        }));
	}


	@Override
	protected void removeAppliedCoupon() {
		// An auto-applied coupon that is being swapped for a new code is tracked with the new code
		// as its label; every other removal uses the help-chat string.
		if(isAutoApplyCoupon && !TextUtils.isEmpty(newCouponCode) && !TextUtils.isEmpty(appliedCouponCode)){
			trackCouponAction(StringRes.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode, newCouponCode);
		}else{
			trackCouponAction(StringRes.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode,getString(StringRes.tz_help_chat));
		}

		appliedCouponCode = "";
		appliedCouponMessage="";
		// This clears the shown message. The override below then shows the message stored in the
		// arguments, not the default message passed to it.
		super.showAppliedCoupon(appliedCouponCode);
		showAppliedCoupon(ApplyMessages.defaultMessage());

		CouponVerifyResponse x = new CouponVerifyResponse();
		x.couponApplied = false;
		x.couponDesc = "";
		// Listeners receive an unapplied response, the same one an apply failure sends.
		responseSubject.onNext(x);
	}

	@Override
	protected void replaceCoupon(String code, boolean currentlyApplied) {
		// The tracking rule matches removeAppliedCoupon, so a replacement is recorded as removing
		// the old code.
		if(isAutoApplyCoupon && !TextUtils.isEmpty(newCouponCode) && !TextUtils.isEmpty(appliedCouponCode)){
			trackCouponAction(StringRes.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode, newCouponCode);
		}else{
			trackCouponAction(StringRes.tz_coupon_apply_code_removed, couponCategory, appliedCouponCode,getString(StringRes.tz_help_chat));
		}

		appliedCouponCode = "";
		appliedCouponMessage="";
		super.showAppliedCoupon(appliedCouponMessage);
		// The state is cleared before applyCoupon, so a failure of the new code leaves no coupon
		// applied.
		showAppliedCoupon(ApplyMessages.defaultMessage());

		// applyCoupon here does not read its second argument, so passing isAutoApplyCoupon has no effect
		// on the request.
		applyCoupon(code, isAutoApplyCoupon);

	}
}
