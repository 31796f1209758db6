/*
 * Dialog for entering or picking a cab coupon, built on a shared coupon dialog base class.
 * applyCoupon and replaceCoupon send the code to the cabs verification call. On success the coupon
 * is saved as CouponInfo JSON in PreferenceStore, the parent fragment is told, and the dialog is
 * dismissed. showAppliedCoupon reads that saved JSON back, and removeAppliedCoupon and
 * replaceCoupon delete it. The fields appliedCouponCode and appliedCouponMessage decide both the
 * saved state and the toast shown on dismiss.
 */
package com.valvaro.cabs.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.cabs.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.BaseCouponsApplyFragment;
import com.zalreto.coupons.fragments.CouponsErrorDialog;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.DriverDetailsFragment;
import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.valvaro.cabs.data.CouponInfo;
import com.valvaro.cabs.data.CouponQuery;
import com.valvaro.cabs.data.OrderRequest;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.v2.fragment.BaseCabsDetailsPaymentFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CabsCouponsApplyFragment extends BaseCouponsApplyFragment {

	/**
	 * Preference key that holds the last verified coupon as CouponInfo JSON; it is written only
	 * after a successful verification and deleted on remove or replace.
	 */
	public static final String transitCouponKey = "transit_coupon_applied";
	/**
	 * Emits false once an auto-applied coupon has been removed on the server.
	 */
	protected rx.subjects.PublishSubject<Boolean> loadingSubject = rx.subjects.PublishSubject.create();
	private static final String partnerCabIdKey = "partner_external_cab_id";
	private static final String logTag = CabsCouponsApplyFragment.class.getSimpleName();
	private static final String cabTypeKey = "cab_type";
	private String cabType;
	private com.zalreto.network.api.CabsApi appComponent;
	private CabsApi cabsComponent;
	/**
	 * One CouponInfo object is reused for every successful verification. It is created in
	 * onCreateView, so a verification must not finish before the view has been created.
	 */
	private CouponInfo cabsCouponData;

	public static CabsCouponsApplyFragment newInstance(CouponsListingRequest requestData,
													   String appliedCouponCode,
													   String couponsCategory,
													   String cabType,
													   String partnerCabId,
													   CouponsListingData data, boolean isAutoApply) {
		CabsCouponsApplyFragment fragment = new CabsCouponsApplyFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("coupons_request_data", Parcels.wrap(requestData));
		arguments.putParcelable("coupons_listing_data", Parcels.wrap(data));
		arguments.putString("applied_coupon_code", appliedCouponCode);
		arguments.putString("coupon_category", couponsCategory);
		arguments.putString(cabTypeKey, cabType);
		arguments.putString(partnerCabIdKey, partnerCabId);
		arguments.putBoolean("is_auto_apply_coupon", isAutoApply);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Sets up the cab type and the API used by verifyTransitCoupon before the base class
		// builds the view, which may start verification.
		cabsCouponData = new CouponInfo();
		this.cabType = getArguments().getString(cabTypeKey);
		appComponent = ZalretoApplication.getInstance().component().getCabsApi();
		cabsComponent = CabsApplication.getInstance().component().getCabsApi();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		final CouponsListingData couponListData = Parcels.unwrap(getArguments().getParcelable("coupons_listing_data"));
		// The hint from the listing passed in the arguments is shown at once, and any later
		// listing with a hint shows it too.
		if (couponListData != null && couponListData.vendorCouponHintText != null) {
			showVendorHint(view, couponListData);
		}
		// Subscribing before super.onViewCreated means a listing that the base class publishes
		// during that call is also received, because a PublishSubject only delivers items emitted
		// after subscription.
		getListingSubject().subscribe(listingData -> {
			if (listingData != null && listingData.vendorCouponHintText != null) {
				showVendorHint(view, listingData);
			}
		});
		super.onViewCreated(view, savedInstanceState);
	}

	private void showVendorHint(View view, CouponsListingData couponListData) {
		view.findViewById(R.id.vendor_coupon_hint_container).setVisibility(View.VISIBLE);
		final TextView hintTextView = (TextView) view.findViewById(R.id.vendor_coupon_hint_text);
		hintTextView.setText(couponListData.vendorCouponHintText);
	}

	public rx.subjects.PublishSubject<Boolean> getLoadingSubject() {
		return loadingSubject;
	}

	@Override
	public void showAppliedCoupon(String appliedCouponCode) {
		// Restores the saved coupon only when its cab type equals this fragment's; a coupon
		// verified for a different cab type leaves the display unchanged.
		String couponsData = PreferenceStore.getInstance().getString4(transitCouponKey, "");
		if (!TextUtils.isEmpty(couponsData)) {
			CouponInfo storedData = GsonProvider.getInstance().fromJson(couponsData, CouponInfo.class);
			if (storedData != null && TextUtils.equals(cabType, storedData.cabType)) {
				this.appliedCouponCode = storedData.couponCode;
				this.appliedCouponMessage = storedData.hcCouponDesc;
				super.showAppliedCoupon(appliedCouponMessage);
				// On the screen named cabs_driver_screen, an already applied coupon hides the
				// apply button.
				if ("cabs_driver_screen".equalsIgnoreCase(requestData.screen)) {
					ViewUtils.hide(getApplyButton());
				}
			}
		}
	}

	/**
	 * The coupon code is read when the call is built, so callers must run this before they clear
	 * appliedCouponCode. Only a successful response clears isAutoApplyCoupon and emits false on
	 * loadingSubject.
	 */
	private void resetAutoApplyState() {
		subscriptions.add(checkoutApi.removeCabCoupon(appliedCouponCode)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber<Void>() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(final Throwable e) {

					}

					@Override
					public void onNext(final Void aVoid) {
						isAutoApplyCoupon = false;
						loadingSubject.onNext(false);
					}
				}));
	}

	@Override
	protected void applyCoupon(String couponCode, boolean isAutoApply) {
		verifyTransitCoupon(couponCode, isAutoApply);
	}

	@Override
	protected void removeAppliedCoupon() {
		// The removal message names the partner only for an auto-applied coupon whose partner name
		// and code are both known; otherwise the help chat is named as the contact.
		if (isAutoApplyCoupon && !TextUtils.isEmpty(partnerName) && !TextUtils.isEmpty(appliedCouponCode)) {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCouponCode, partnerName);
		} else {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCouponCode, getString(R.string.tz_help_chat));
		}
		if (isAutoApplyCoupon) {
			resetAutoApplyState();
		}
		// The saved coupon is deleted before showAppliedCoupon runs below, so that call finds
		// nothing to restore and the removed coupon does not come back.
		PreferenceStore.getInstance().remove(transitCouponKey);
		this.appliedCouponCode = "";
		this.appliedCouponMessage = "";
		super.showAppliedCoupon(appliedCouponCode);
		// The parent receives the now-empty code with isAutoApply false, and isAutoApplyCoupon as
		// it stands after the reset call was started.
		notifyParent(appliedCouponCode, false, isAutoApplyCoupon);
		showAppliedCoupon(appliedCouponMessage);
	}

	@Override
	protected void replaceCoupon(String coupon, boolean isAutoApply) {
		// Clears the current coupon in the same way as removeAppliedCoupon, then verifies the new
		// code. The parent is first told of the empty code and learns the new code only if
		// verification succeeds.
		if (this.isAutoApplyCoupon && !TextUtils.isEmpty(partnerName) && !TextUtils.isEmpty(appliedCouponCode)) {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCouponCode, partnerName);
		} else {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCouponCode, getString(R.string.tz_help_chat));
		}
		if (isAutoApplyCoupon) {
			resetAutoApplyState();
		}
		PreferenceStore.getInstance().remove(transitCouponKey);
		this.appliedCouponCode = "";
		this.appliedCouponMessage = "";
		super.showAppliedCoupon(appliedCouponCode);
		showAppliedCoupon(appliedCouponMessage);
		notifyParent(appliedCouponCode, false, isAutoApply);
		verifyTransitCoupon(coupon, isAutoApply);
	}

	private void verifyTransitCoupon(final String coupon, final boolean isAutoApply) {
		showProgress();
		OrderRequest transitOrderRequest = new OrderRequest();
		OrderRequest.ChatInfo chatInfo = new OrderRequest.ChatInfo();
		OrderRequest.Promotion promotion = new OrderRequest.Promotion();
		OrderRequest.OrderAttribute orderAttribute = new OrderRequest.OrderAttribute();
		OrderRequest.OrderAttribute.OrderAttributeDefinition orderAttributeDef = new OrderRequest
				.OrderAttribute.OrderAttributeDefinition();

		// Builds a transit order request that carries the coupon, the company id, the sub-category
		// and the subsidiary from requestData.
		transitOrderRequest.orderType = "TRANSIT";
		transitOrderRequest.orderSource = "MOBILE_APP";
		chatInfo.companyId = requestData.companyId;
		promotion.couponCode = coupon;
		// The pickup position is added only when both coordinates are present, joined as
		// "lat:lon"; for example latitude 12.97 and longitude 77.59 give "12.97:77.59".
		if (!TextUtils.isEmpty(requestData.latitude) && !TextUtils.isEmpty(requestData.longitude)) {
			orderAttributeDef.attributeName = "Pickup Lat/Long";
			orderAttributeDef.attributeId = "17";
			orderAttribute.orderAttributeDefinition = orderAttributeDef;
			orderAttribute.attributeValue = requestData.latitude + ":" + requestData.longitude;
			final List<OrderRequest.OrderAttribute> orderAttributes = new ArrayList<>();
			orderAttributes.add(orderAttribute);
			transitOrderRequest.orderAttributes = orderAttributes;
		}
		transitOrderRequest.chatInfo = chatInfo;
		transitOrderRequest.promotion = promotion;
		transitOrderRequest.subCategory = requestData.subCategory;
		transitOrderRequest.subsidiary = requestData.subsidiary;
		final OrderRequest.Promotion.AutoApplyCoupon autoApplyCoupon = new OrderRequest.Promotion.AutoApplyCoupon();
		autoApplyCoupon.cabsCategory = getArguments().getString(partnerCabIdKey);
		autoApplyCoupon.cabsType = getArguments().getString(cabTypeKey);
		// couponClass is copied only when the code being verified is the one picked from the list;
		// a code that was typed in gets an empty class.
		if (selectedCoupon != null) {
			promotion.couponClass = coupon.equals(selectedCoupon.couponCode) ? selectedCoupon.couponClass : "";
		} else {
			promotion.couponClass = "";
		}
		// The auto-apply flag is sent as partnerCoupon, and the partner cab id and cab type from
		// the arguments go with it.
		promotion.partnerCoupon = isAutoApply;
		promotion.autoApplyCoupon = autoApplyCoupon;
		subscriptions.add(cabsComponent.verifyApplicableCoupon(transitOrderRequest)
				.compose(NetworkModule.errorTransformer())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber<CouponVerifyResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {
						Logger.log(logTag, throwable.toString());
						hideProgress();
						String errorMessage;
						// Network failures (IOException) show a dialog about connectivity; any
						// other failure shows a generic no-data dialog and the coupon API error
						// text.
						if (throwable instanceof IOException) {
							errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_mvp_internet_not_connected));
							errorDialog.setErrorTitle(getString(R.string.tz_provide_network_title));
							errorMessage = getString(R.string.tz_no_internet_available);
						} else {
							errorMessage = getString(R.string.tz_coupon_api_error);
							errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_error_text));
							errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_no_data_error_line1));
						}
						// The error dialog is added to the child fragment manager, and the same
						// failure is also reported through showCouponMessage.
						getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
						showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon,
								getString(R.string.tz_help_chat),
								errorMessage);
					}

					@Override
					public void onNext(CouponVerifyResponse couponVerifyResponse) {
						if (couponVerifyResponse != null) {
							hideProgress();
							// On success the coupon is saved, the parent is notified, and the code
							// and message fields are set so that onDismiss can show its toast.
							if (couponVerifyResponse.couponApplied) {
								cabsCouponData.couponApplied = true;
								cabsCouponData.couponCode = coupon;
								cabsCouponData.hcCouponDesc = couponVerifyResponse.couponDesc;
								cabsCouponData.cabType = cabType;
								cabsCouponData.vendorCoupon = isAutoApply;
								PreferenceStore.getInstance().putString(transitCouponKey,
										GsonProvider.getInstance().getGson().toJson(cabsCouponData));
								// The parent gets isAutoApply false, and this call's auto-apply
								// flag is passed as isPartnerCoupon.
								notifyParent(coupon, false, isAutoApply);
								appliedCouponCode = coupon;
								appliedCouponMessage = couponVerifyResponse.couponDesc;
								// The applied message is shown only when
								// AppUtils.isMobileEndsWith4() returns true.
								if (AppUtils.isMobileEndsWith4()) {
									showCouponMessage(R.string.tz_coupon_apply_code_applied, rootView, coupon,
											getString(R.string.tz_help_chat));
								}
								// Dismissing runs onDismiss, which toasts appliedCouponMessage, so
								// both fields must already be set at this point.
								getDialog().dismiss();
							} else {
								hideProgress();
								// The server's couponError is shown in the dialog and also
								// appended to the message.
								errorDialog = CouponsErrorDialog.newInstance(couponVerifyResponse.couponError);
								getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
								showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon,
										getString(R.string.tz_help_chat),
										couponVerifyResponse.couponError);
							}
						}
					}
				}));
	}

	private void applyCouponDirect(final String coupon) {
		showProgress();
		try {
			final CouponQuery data = new CouponQuery();
			data.coupon = coupon;
			data.type = getArguments().getString(cabTypeKey);
			data.category = getArguments().getString(partnerCabIdKey);
			if (!TextUtils.isEmpty(requestData.latitude) && !TextUtils.isEmpty(requestData.longitude)) {
				data.lat = Double.parseDouble(requestData.latitude);
				data.lon = Double.parseDouble(requestData.longitude);
			}
			data.subsidiary = requestData.subsidiary;
			subscriptions.add(cabsComponent.verifyCoupon(data)
					.compose(NetworkModule.errorTransformer())
					.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new rx.Subscriber<CouponVerifyResponse>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable throwable) {
							Logger.log(logTag, throwable.toString());
							hideProgress();
							String errorMessage;
							if (throwable instanceof IOException) {
								errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_mvp_internet_not_connected));
								errorDialog.setErrorTitle(getString(R.string.tz_provide_network_title));
								errorMessage = getString(R.string.tz_no_internet_available);
							} else {
								errorMessage = getString(R.string.tz_coupon_api_error);
								errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_error_text));
								errorDialog = CouponsErrorDialog.newInstance(getString(R.string.tz_no_data_error_line1));
							}
							getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
							if (!TextUtils.isEmpty(partnerName)) {
								showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon, partnerName,
										errorMessage);
							}
						}

						@Override
						public void onNext(CouponVerifyResponse couponVerifyResponse) {
							if (couponVerifyResponse != null) {
								hideProgress();
								if (couponVerifyResponse.couponApplied) {
									cabsCouponData.couponApplied = true;
									cabsCouponData.couponCode = coupon;
									cabsCouponData.hcCouponDesc = couponVerifyResponse.couponDesc;
									cabsCouponData.cabType = cabType;
									cabsCouponData.vendorCoupon = true;
									PreferenceStore.getInstance().putString(transitCouponKey,
											GsonProvider.getInstance().getGson().toJson(cabsCouponData));
									if (TextUtils.equals("ola", cabType)) {
										notifyParent(data.coupon, true, couponVerifyResponse.isPartnerCoupon);
									} else {
										notifyParent(data.coupon, false, couponVerifyResponse.isPartnerCoupon);
									}
									if (!TextUtils.isEmpty(partnerName) && AppUtils.isMobileEndsWith4()) {
										showCouponMessage(R.string.tz_coupon_apply_code_applied, rootView, coupon, partnerName);
									}
									appliedCouponCode = coupon;
									appliedCouponMessage = couponVerifyResponse.couponDesc;
									getDialog().dismiss();
								} else {
									hideProgress();
									errorDialog = CouponsErrorDialog.newInstance(couponVerifyResponse.couponError);
									getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
									if (!TextUtils.isEmpty(partnerName)) {
										showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon, partnerName,
												couponVerifyResponse.couponError);
									}
								}
							}
						}
					}));
		} catch (Exception e) {
			hideProgress();
			Logger.log(logTag, e);
		}
	}

	/**
	 * Passes the coupon to the parent fragment by its type, and only the first matching branch
	 * runs. Ola, OlaAuto and BaseCabsDetailsPayment parents get the code and isAutoApply,
	 * DriverDetailsFragment gets isPartnerCoupon, and Uber and Jugnoo parents get only the code.
	 * Any other parent, or none, is not told.
	 */
	private void notifyParent(String coupon, boolean isAutoApply, boolean isPartnerCoupon) {
		final Fragment parentView = getParentFragment();

		if (parentView instanceof OlaCabDetailsFragment) {
			((OlaCabDetailsFragment) parentView).setAppliedCoupon(coupon, isAutoApply);
		} else if (parentView instanceof UberCabDetailsFragment) {
			((UberCabDetailsFragment) parentView).showAppliedCoupon(coupon);
		} else if (parentView instanceof JugnooDetailsFragment) {
			((JugnooDetailsFragment) parentView).setCouponCode(coupon);
		} else if (parentView instanceof OlaAutoFragment) {
			((OlaAutoFragment) parentView).setAppliedCoupon(coupon, isAutoApply);
		} else if (parentView instanceof DriverDetailsFragment) {
			((DriverDetailsFragment) parentView).applyCoupon(coupon, isPartnerCoupon);
		} else if (parentView instanceof BaseCabsDetailsPaymentFragment) {
			((BaseCabsDetailsPaymentFragment) parentView).applyCoupon(coupon, isAutoApply);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Toasts only when both the code and the message are set. A successful verification sets
		// them, while remove and replace clear them.
		if (!TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(appliedCouponMessage)) {
			ZalretoApplication.getInstance().showToastMessage(appliedCouponMessage);
		}
		super.onDismiss(dialog);
	}

	/**
	 * Tells the user how applying or removing a coupon went: the message resource filled with the
	 * code and whom to contact, then the server's own message when there is one.
	 */
	private void showCouponMessage(int messageRes, View view, String code, String contact, String... serverMessage) {
		// The resource is formatted with the code as its first argument and the contact as its
		// second.
		String message = getString(messageRes, code, contact);
		if (serverMessage.length > 0 && !TextUtils.isEmpty(serverMessage[0])) {
			message = message + "\n" + serverMessage[0];
		}
		// A Snackbar is used only when the view is attached and shown; a null or hidden rootView
		// falls back to the application toast.
		if (view != null && view.isShown()) {
			android.support.design.widget.Snackbar.make(view, message, android.support.design.widget.Snackbar.LENGTH_SHORT).show();
		} else {
			ZalretoApplication.getInstance().showToastMessage(message);
		}
	}
}
