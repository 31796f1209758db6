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
import com.zalreto.network.api.CabsApi;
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
import com.valvaro.cabs.service.CabsService;
import com.valvaro.cabs.v2.fragment.BaseCabsDetailsPaymentFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Verifies cab coupons with the service, keeps the applied one in preferences under
 * transitCouponKey, and passes the result to whichever cab details fragment hosts this dialog.
 */
public class CabsCouponsApplyFragment extends BaseCouponsApplyFragment {

	public static final String transitCouponKey = "transit_coupon_applied";
	/**
	 * Emits false once an auto-applied coupon has been removed on the server, so listeners can
	 * drop their loading state.
	 */
	protected rx.subjects.PublishSubject<Boolean> loadingSubject = rx.subjects.PublishSubject.create();
	private static final String partnerCabIdKey = "partner_external_cab_id";
	private static final String logTag = CabsCouponsApplyFragment.class.getSimpleName();
	private static final String cabTypeKey = "cab_type";
	private String cabType;
	private CabsApi appComponent;
	private CabsService cabsComponent;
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
		// Built fresh on every view creation, so a verify response only ever fills the info object
		// of the current view.
		cabsCouponData = new CouponInfo();
		this.cabType = getArguments().getString(cabTypeKey);
		appComponent = ZalretoApplication.getInstance().component().getCabsApi();
		cabsComponent = CabsApplication.getInstance().component().getCabsService();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		final CouponsListingData couponListData = Parcels.unwrap(getArguments().getParcelable("coupons_listing_data"));
		if (couponListData != null && couponListData.vendorCouponHintText != null) {
			showVendorHint(view, couponListData);
		}
		// The listing may come in the arguments or arrive later through the ready subject; either
		// source with hint text shows the vendor hint.
		getReadySubject().i(listingData -> {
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

	/**
	 * The argument is ignored: the shown text comes from the stored coupon, and only when it was
	 * saved for this same cab type.
	 */
	@Override
	protected void updateCouponText(String appliedCoupon) {
		// An empty string means no stored coupon, so nothing is parsed and the text is left
		// unchanged.
		String couponsData = PreferenceStore.getInstance().getString4(transitCouponKey, "");
		if (!TextUtils.isEmpty(couponsData)) {
			CouponInfo storedData = GsonProvider.getInstance().fromJson(couponsData, CouponInfo.class);
			if (storedData != null && TextUtils.equals(cabType, storedData.cabType)) {
				this.appliedCoupon = storedData.couponCode;
				this.couponDescription = storedData.hcCouponDesc;
				super.updateCouponText(couponDescription);
				// On the driver screen the apply button is hidden once a stored coupon is shown.
				if ("cabs_driver_screen".equalsIgnoreCase(requestModel.screen)) {
					ViewUtils.hide(applyButton);
				}
			}
		}
	}

	/**
	 * Removes the auto-applied coupon from the search store in the background; state is reset only
	 * on success, and errors are ignored.
	 */
	private void resetAutoApplyState() {
		subscriptions.add(searchRequestStore.removeAppliedCoupon(appliedCoupon)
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
						autoApplied = false;
						loadingSubject.onNext(false);
					}
				}));
	}

	@Override
	protected void onApplyCoupon(String couponCode, boolean isAutoApply) {
		applyCoupon(couponCode, isAutoApply);
	}

	@Override
	protected void onRemoveCoupon() {
		// Names the typed code in the removal message only for auto-apply with both codes present;
		// otherwise the help chat label is used.
		if (isAutoApply && !TextUtils.isEmpty(inputCode) && !TextUtils.isEmpty(appliedCoupon)) {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCoupon, inputCode);
		} else {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCoupon, getString(R.string.tz_help_chat));
		}
		if (autoApplied) {
			resetAutoApplyState();
		}
		// The stored coupon is cleared before the fields are reset, so the updateCouponText call
		// below finds nothing and keeps the default text.
		PreferenceStore.getInstance().remove(transitCouponKey);
		this.appliedCoupon = "";
		this.couponDescription = "";
		super.updateCouponText(appliedCoupon);
		notifyParent(appliedCoupon, false, isAutoApply);
		updateCouponText(couponModel.getDefaultText());
	}

	@Override
	protected void onCouponChanged(String coupon, boolean isAutoApply) {
		if (this.isAutoApply && !TextUtils.isEmpty(inputCode) && !TextUtils.isEmpty(appliedCoupon)) {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCoupon, inputCode);
		} else {
			showCouponMessage(R.string.tz_coupon_apply_code_removed, rootView, appliedCoupon, getString(R.string.tz_help_chat));
		}
		if (autoApplied) {
			resetAutoApplyState();
		}
		PreferenceStore.getInstance().remove(transitCouponKey);
		this.appliedCoupon = "";
		this.couponDescription = "";
		super.updateCouponText(appliedCoupon);
		updateCouponText(couponModel.getDefaultText());
		notifyParent(appliedCoupon, false, isAutoApply);
		applyCoupon(coupon, isAutoApply);
	}

	/**
	 * Builds a TRANSIT order request and asks the service whether the coupon applies to it.
	 */
	private void applyCoupon(final String coupon, final boolean isAutoApply) {
		showLoader();
		OrderRequest transitOrderRequest = new OrderRequest();
		OrderRequest.ChatInfo chatInfo = new OrderRequest.ChatInfo();
		OrderRequest.Promotion promotion = new OrderRequest.Promotion();
		OrderRequest.OrderAttribute orderAttribute = new OrderRequest.OrderAttribute();
		OrderRequest.OrderAttribute.OrderAttributeDefinition orderAttributeDef = new OrderRequest
				.OrderAttribute.OrderAttributeDefinition();

		transitOrderRequest.orderType = "TRANSIT";
		transitOrderRequest.orderSource = "MOBILE_APP";
		chatInfo.companyId = requestModel.companyId;
		promotion.couponCode = coupon;
		// The pickup attribute is sent only when both coordinates are present, as "lat:long", for
		// example "12.9:77.6".
		if (!TextUtils.isEmpty(requestModel.latitude) && !TextUtils.isEmpty(requestModel.longitude)) {
			orderAttributeDef.attributeName = "Pickup Lat/Long";
			orderAttributeDef.attributeId = "17";
			orderAttribute.orderAttributeDefinition = orderAttributeDef;
			orderAttribute.attributeValue = requestModel.latitude + ":" + requestModel.longitude;
			final List<OrderRequest.OrderAttribute> orderAttributes = new ArrayList<>();
			orderAttributes.add(orderAttribute);
			transitOrderRequest.orderAttributes = orderAttributes;
		}
		transitOrderRequest.chatInfo = chatInfo;
		transitOrderRequest.promotion = promotion;
		transitOrderRequest.subCategory = requestModel.subCategory;
		transitOrderRequest.subsidiary = requestModel.subsidiary;
		final OrderRequest.Promotion.AutoApplyCoupon autoApplyCoupon = new OrderRequest.Promotion.AutoApplyCoupon();
		autoApplyCoupon.cabsCategory = getArguments().getString(partnerCabIdKey);
		autoApplyCoupon.cabsType = getArguments().getString(cabTypeKey);
		// The coupon class is sent only when the code matches the current coupon detail; otherwise
		// it is an empty string.
		if (couponDetail != null) {
			promotion.couponClass = coupon.equals(couponDetail.couponCode) ? couponDetail.couponClass : "";
		} else {
			promotion.couponClass = "";
		}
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
						hideLoader();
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
						// Error dialog and inline message are both shown; IO errors count as no
						// network and any other error as an API failure.
						getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
						showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon,
								getString(R.string.tz_help_chat),
								errorMessage);
					}

					@Override
					public void onNext(CouponVerifyResponse couponVerifyResponse) {
						// A null response leaves the loader showing, since hideLoader runs only
						// inside this check.
						if (couponVerifyResponse != null) {
							hideLoader();
							if (couponVerifyResponse.couponApplied) {
								cabsCouponData.couponApplied = true;
								cabsCouponData.couponCode = coupon;
								cabsCouponData.hcCouponDesc = couponVerifyResponse.couponDesc;
								cabsCouponData.cabType = cabType;
								cabsCouponData.vendorCoupon = isAutoApply;
								// Saved before the parent is notified, so a later updateCouponText
								// can restore this coupon for the same cab type.
								PreferenceStore.getInstance().putString(transitCouponKey,
										GsonProvider.getInstance().getGson().toJson(cabsCouponData));
								notifyParent(coupon, false, isAutoApply);
								appliedCoupon = coupon;
								couponDescription = couponVerifyResponse.couponDesc;
								if (AppUtils.isMobileEndsWith4()) {
									showCouponMessage(R.string.tz_coupon_apply_code_applied, rootView, coupon,
											getString(R.string.tz_help_chat));
								}
								getDialog().dismiss();
							} else {
								hideLoader();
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

	/**
	 * Verifies the coupon with a plain query rather than an order request, and always marks the
	 * stored coupon as a vendor coupon.
	 */
	private void applyCouponDirect(final String coupon) {
		showLoader();
		try {
			final CouponQuery data = new CouponQuery();
			data.coupon = coupon;
			data.type = getArguments().getString(cabTypeKey);
			data.category = getArguments().getString(partnerCabIdKey);
			if (!TextUtils.isEmpty(requestModel.latitude) && !TextUtils.isEmpty(requestModel.longitude)) {
				// parseDouble throws on text that is not a number; the catch below then hides the
				// loader and the request is never sent.
				data.lat = Double.parseDouble(requestModel.latitude);
				data.lon = Double.parseDouble(requestModel.longitude);
			}
			data.subsidiary = requestModel.subsidiary;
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
							hideLoader();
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
							// Inline messages here appear only when a code was typed, since the
							// typed code is part of the message.
							if (!TextUtils.isEmpty(inputCode)) {
								showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon, inputCode,
										errorMessage);
							}
						}

						@Override
						public void onNext(CouponVerifyResponse couponVerifyResponse) {
							if (couponVerifyResponse != null) {
								hideLoader();
								if (couponVerifyResponse.couponApplied) {
									cabsCouponData.couponApplied = true;
									cabsCouponData.couponCode = coupon;
									cabsCouponData.hcCouponDesc = couponVerifyResponse.couponDesc;
									cabsCouponData.cabType = cabType;
									cabsCouponData.vendorCoupon = true;
									PreferenceStore.getInstance().putString(transitCouponKey,
											GsonProvider.getInstance().getGson().toJson(cabsCouponData));
									// Only the "ola" cab type is told the coupon was auto-applied.
									if (TextUtils.equals("ola", cabType)) {
										notifyParent(data.coupon, true, couponVerifyResponse.isPartnerCoupon);
									} else {
										notifyParent(data.coupon, false, couponVerifyResponse.isPartnerCoupon);
									}
									if (!TextUtils.isEmpty(inputCode) && AppUtils.isMobileEndsWith4()) {
										showCouponMessage(R.string.tz_coupon_apply_code_applied, rootView, coupon, inputCode);
									}
									appliedCoupon = coupon;
									couponDescription = couponVerifyResponse.couponDesc;
									getDialog().dismiss();
								} else {
									hideLoader();
									errorDialog = CouponsErrorDialog.newInstance(couponVerifyResponse.couponError);
									getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
									if (!TextUtils.isEmpty(inputCode)) {
										showCouponMessage(R.string.tz_coupon_apply_code_error, rootView, coupon, inputCode,
												couponVerifyResponse.couponError);
									}
								}
							}
						}
					}));
		} catch (Exception e) {
			hideLoader();
			Logger.log(logTag, e);
		}
	}

	/**
	 * Passes the coupon to the parent fragment by its type; a parent of any other type receives
	 * nothing.
	 */
	private void notifyParent(String coupon, boolean isAutoApply, boolean isPartnerCoupon) {
		final Fragment parentView = getParentFragment();

		if (parentView instanceof OlaCabDetailsFragment) {
			((OlaCabDetailsFragment) parentView).setAppliedCoupon(coupon, isAutoApply);
		} else if (parentView instanceof UberCabDetailsFragment) {
			((UberCabDetailsFragment) parentView).showAppliedCoupon(coupon);
		} else if (parentView instanceof JugnooDetailsFragment) {
			((JugnooDetailsFragment) parentView).setAppliedCoupon(coupon);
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
		// A toast appears only when both a coupon and its description are set, so after a removal,
		// which clears both, none is shown.
		if (!TextUtils.isEmpty(appliedCoupon) && !TextUtils.isEmpty(couponDescription)) {
			ZalretoApplication.getInstance().showToastMessage(couponDescription);
		}
		super.onDismiss(dialog);
	}
}
