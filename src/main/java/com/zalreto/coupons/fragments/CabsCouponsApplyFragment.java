/*
 * A dialog fragment for cab bookings that checks a coupon code against one of two services: a
 * transit coupon endpoint or a cab coupon endpoint, chosen by a flag. newInstance packs the
 * request data, cab type and partner cab id into the arguments, and onCreateView reads the cab
 * type and gets the cab API before the base class builds the view. On success the coupon is saved
 * as JSON in Preferences, the parent fragment is told about it and the dialog closes. onDismiss
 * then passes the applied coupon id to the application object, and restoreAppliedCoupon reads the
 * saved JSON back only for a matching cab type.
 */
package com.zalreto.coupons.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.CabsApi;
import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.zalreto.ui.cabs.OlaAutoFragment;
import com.valvaro.cabs.fragments.OlaCabDetailsFragment;
import com.valvaro.cabs.fragments.UberCabDetailsFragment;
import com.zalreto.ui.cabs.data.CabCouponData;
import com.zalreto.ui.cabs.data.CabCouponRequest;
import com.zalreto.ui.cabs.data.CabCouponResponse;
import com.zalreto.ui.cabs.data.CabFareRequest;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Only for apply coupon for Cabs.
 */
public class CabsCouponsApplyFragment extends BaseCouponsApplyFragment {

    /**
     * Preferences key for the JSON of the last applied coupon. Both apply paths overwrite it on
     * success, and removal and reset delete it. It is public, so code outside this class can share
     * the same entry.
     */
    public static final String transitCouponKey = "transit_coupon_applied";
    private static final String cabTypeKey = "cab_type";
    private static final String partnerCabIdKey = "partner_external_cab_id";
    private static final String logTag = CabsCouponsApplyFragment.class.getSimpleName();
    /**
     * A single instance is reused: each successful apply overwrites its fields and serializes it.
     * It is created fresh in onCreateView.
     */
    private CabCouponData cabCouponData;
    private CabsApi cabCouponService;
    /**
     * Read from the arguments. It is compared with the saved coupon's cab type when restoring, and
     * with a fixed literal when deciding whether a cab coupon success notifies the parent.
     */
    private String cabType;

    /**
     * Only the cab type and partner cab id keys are read back in this class. The other literal
     * keys and the Parcels-wrapped objects go to the base class through the same arguments Bundle.
     */
    public static CabsCouponsApplyFragment newInstance(CouponRequest couponRequestData,
                                                       String appliedCouponCode,
                                                       String couponCategory,
                                                       String cabType,
                                                       String cabCategoryExternalId,
                                                       CouponsListingData data) {

        CabsCouponsApplyFragment dialog = new CabsCouponsApplyFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("coupons_request_data", Parcels.wrap(couponRequestData));
        bundle.putParcelable("coupons_listing_data", Parcels.wrap(data));
        bundle.putString("applied_coupon_code", appliedCouponCode);
        bundle.putString("coupon_category", couponCategory);
        bundle.putString(cabTypeKey, cabType);
        bundle.putString(partnerCabIdKey, cabCategoryExternalId);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These fields are set before super.onCreateView runs. getArguments is null for an
        // instance not built by newInstance, so the getString call would then throw
        // NullPointerException.
        cabCouponData = new CabCouponData();
        cabType = getArguments().getString(cabTypeKey);
        cabCouponService = ZalretoApplication.getInstance().getApiProvider().getCabsApi();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void restoreAppliedCoupon(String appliedCouponCode) {
        // The argument is ignored; the coupon comes from Preferences. An empty default means
        // nothing is saved, and the method then changes nothing.
        final String prevAppliedCoupon = Preferences.getInstance().getString(transitCouponKey, "");
        if (!TextUtils.isEmpty(prevAppliedCoupon)) {
            CabCouponData couponData = GsonProvider.getInstance().fromJson(prevAppliedCoupon, CabCouponData.class);
            // The saved coupon is restored only for the same cab type. For example, saved JSON
            // with cabType "x" in a dialog opened with "y" leaves the base state unchanged.
            // TextUtils.equals treats two nulls as equal, so a null cab type on both sides also
            // matches.
            if (couponData != null && TextUtils.equals(cabType, couponData.cabType)) {
                this.appliedCouponCode = couponData.couponCode;
                this.appliedCouponId = couponData.couponId;
                super.restoreAppliedCoupon(this.appliedCouponCode);
            }
        }
    }

    @Override
    protected void applyCoupon(String couponCode, boolean isCabsChecked) {
        // A false flag sends the code to the transit endpoint; a true flag sends it to the cab
        // endpoint.
        if (!isCabsChecked) {
            applyTransitCoupon(couponCode);
        } else {
            applyCabCoupon(couponCode);
        }
    }

    @Override
    protected void removeCoupon() {
        // The removed message is shown before appliedCouponCode is cleared so that it still names
        // the old code. The chat label is used only when chat is on and both the label and the
        // code are non-empty; otherwise the help_chat string is used.
        if (chatEnabled && !TextUtils.isEmpty(chatLabel) && !TextUtils.isEmpty(appliedCouponCode)) {
            showCouponMessage(R.string.coupon_apply_code_removed, rootView, appliedCouponCode, chatLabel);
        } else {
            showCouponMessage(R.string.coupon_apply_code_removed, rootView, appliedCouponCode, getString(R.string.help_chat));
        }
        Preferences.getInstance().remove(transitCouponKey);
        this.appliedCouponCode = "";
        this.appliedCouponId = "";
        // The base class first gets an empty code and the parent is told about an empty code. The
        // override then re-reads Preferences, whose key was just removed.
        super.restoreAppliedCoupon(appliedCouponCode);
        notifyParentFragment(appliedCouponCode, false);
        restoreAppliedCoupon(couponStore.getCouponCode());
    }

    /**
     * Runs the same clearing as removeCoupon, then applies the new code. isApplyForCabs picks the
     * endpoint in the same sense as applyCoupon.
     */
    @Override
    protected void resetAndApply(String couponCode, boolean isApplyForCabs) {
        if (chatEnabled && !TextUtils.isEmpty(chatLabel) && !TextUtils.isEmpty(appliedCouponCode)) {
            showCouponMessage(R.string.coupon_apply_code_removed, rootView, appliedCouponCode, chatLabel);
        } else {
            showCouponMessage(R.string.coupon_apply_code_removed, rootView, appliedCouponCode, getString(R.string.help_chat));
        }
        Preferences.getInstance().remove(transitCouponKey);
        this.appliedCouponCode = "";
        this.appliedCouponId = "";
        super.restoreAppliedCoupon(appliedCouponCode);
        restoreAppliedCoupon(couponStore.getCouponCode());
        notifyParentFragment(appliedCouponCode, false);
        if (isApplyForCabs) {
            applyCabCoupon(couponCode);
        } else {
            applyTransitCoupon(couponCode);
        }
    }

    /**
     * Builds a TRANSIT-category fare request for the mobile channel from the inherited
     * couponRequest, and sends it through the inherited couponsApi.
     */
    private void applyTransitCoupon(String couponCode) {
        showLoader();
        CabFareRequest cabFareRequest = new CabFareRequest();
        CabFareRequest.TransitCouponUser couponUser = new CabFareRequest.TransitCouponUser();
        CabFareRequest.TransitCouponCode couponCode1 = new CabFareRequest.TransitCouponCode();
        CabFareRequest.TransitCouponLocation couponLocation = new CabFareRequest.TransitCouponLocation();
        CabFareRequest.TransitCouponLocation.TransitCouponPoint couponPoint = new CabFareRequest.TransitCouponLocation.TransitCouponPoint();

        cabFareRequest.category = "TRANSIT";
        cabFareRequest.channel = "MOBILE_APP";
        couponUser.userId = couponRequest.userId;
        couponCode1.code = couponCode;
        // The location attribute is added only when both coordinates are non-empty. Its value
        // joins them with a colon, so latitude "12.9" and longitude "77.5" give "12.9:77.5".
        // Otherwise the attributes field is left unset.
        if (!TextUtils.isEmpty(couponRequest.latitude) && !TextUtils.isEmpty(couponRequest.longitude)) {
            couponPoint.name = "Pickup Lat/Long";
            couponPoint.id = "17";
            couponLocation.point = couponPoint;
            couponLocation.value = couponRequest.latitude + ":" + couponRequest.longitude;
            List<CabFareRequest.TransitCouponLocation> couponLocations = new ArrayList<>();
            couponLocations.add(couponLocation);
            cabFareRequest.attributes = couponLocations;
        }
        cabFareRequest.user = couponUser;
        cabFareRequest.coupon = couponCode1;
        cabFareRequest.partnerId = couponRequest.partnerId;
        cabFareRequest.city = couponRequest.city;
        // The request runs on the scheduler from Schedulers.io() and results are delivered on the one from
        // AndroidSchedulers.mainThread(); the subscription is kept in subscriptions with the others.
        subscriptions.a(couponsApi.applyTransitCoupon(cabFareRequest)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<CabCouponResponse>() {
                    // Left empty because all outcomes are handled in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(logTag, e.toString());
                        hideLoader();
                        // An IOException gets the no-connection text with a network title. Any
                        // other throwable ends up with a dialog built from no_data_error_line1,
                        // because the second assignment replaces the first.
                        if (e instanceof IOException) {
                            errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                            errorDialog.setTitle(getString(R.string.provide_network_title));
                        } else {
                            errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                            errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                        }
                        // The error dialog is added as a child fragment under a fixed tag. This
                        // path also always shows the error message with the help_chat label.
                        getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                        showCouponMessage(R.string.coupon_apply_code_error, rootView, couponCode, getString(R.string.help_chat));
                    }

                    @Override
                    public void onNext(CabCouponResponse couponResponse) {
                        // A null response does nothing, so the loader is not hidden.
                        if (couponResponse != null) {
                            hideLoader();
                            if (couponResponse.success) {
                                // On success, isCabCoupon false marks this as a transit coupon in
                                // the saved JSON. The parent is notified with isAutoWallet false.
                                // Setting appliedCouponCode and appliedCouponId before dismiss
                                // lets onDismiss publish the id.
                                cabCouponData.isApplied = true;
                                cabCouponData.couponCode = couponCode;
                                cabCouponData.couponId = couponResponse.couponId;
                                cabCouponData.cabType = cabType;
                                cabCouponData.isCabCoupon = false;
                                Preferences.getInstance().putString(transitCouponKey, GsonProvider.getInstance().getGson().toJson(cabCouponData));
                                notifyParentFragment(couponCode, false);
                                appliedCouponCode = couponCode;
                                appliedCouponId = couponResponse.couponId;
                                showCouponMessage(R.string.coupon_apply_code_applied, rootView, couponCode, getString(R.string.help_chat));
                                getDialog().dismiss();
                            } else {
                                hideLoader();
                                errorDialog = CouponsErrorDialog.newInstance(couponResponse.message);
                                getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                showCouponMessage(R.string.coupon_apply_code_error, rootView, couponCode, getString(R.string.help_chat));
                            }
                        }
                    }
                }));
    }

    /**
     * Sends the code, the cab type and partner cab id from the arguments, and the parsed
     * coordinates to the cab coupon endpoint. The try only covers building and subscribing. For
     * example, latitude "abc" makes parseDouble throw, so the catch hides the loader and logs, and
     * no request is sent. Failures inside the callbacks run later and are outside it.
     */
    private void applyCabCoupon(String couponCode) {
        showLoader();
        try {
            CabCouponRequest cabCouponRequest = new CabCouponRequest();
            cabCouponRequest.couponCode = couponCode;
            cabCouponRequest.cabType = getArguments().getString(cabTypeKey);
            cabCouponRequest.partnerCabId = getArguments().getString(partnerCabIdKey);
            if (!TextUtils.isEmpty(couponRequest.latitude) && !TextUtils.isEmpty(couponRequest.longitude)) {
                cabCouponRequest.latitude = Double.parseDouble(couponRequest.latitude);
                cabCouponRequest.longitude = Double.parseDouble(couponRequest.longitude);
            }
            cabCouponRequest.city = couponRequest.city;
            subscriptions.a(cabCouponService.applyCoupon(cabCouponRequest)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<CabCouponResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logError(logTag, e.toString());
                            hideLoader();
                            if (e instanceof IOException) {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.mvp_internet_not_connected));
                                errorDialog.setTitle(getString(R.string.provide_network_title));
                            } else {
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.error_text));
                                errorDialog = CouponsErrorDialog.newInstance(getString(R.string.no_data_error_line1));
                            }
                            getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                            // Unlike the transit path, the error message appears only when
                            // chatLabel is non-empty; there is no help_chat fallback.
                            if (!TextUtils.isEmpty(chatLabel)) {
                                showCouponMessage(R.string.coupon_apply_code_error, rootView, couponCode, chatLabel);
                            }
                        }

                        @Override
                        public void onNext(CabCouponResponse couponResponse) {

                            if (couponResponse != null) {
                                hideLoader();
                                if (couponResponse.success) {
                                    cabCouponData.isApplied = true;
                                    cabCouponData.couponCode = couponCode;
                                    cabCouponData.couponId = couponResponse.couponId;
                                    cabCouponData.cabType = cabType;
                                    // isCabCoupon true tells this saved entry apart from a transit
                                    // coupon under the same key.
                                    cabCouponData.isCabCoupon = true;
                                    Preferences.getInstance().putString(transitCouponKey, GsonProvider.getInstance().getGson().toJson(cabCouponData));
                                    // The parent is notified only when cabType equals this
                                    // literal, with isAutoWallet true. Other cab types still save
                                    // the coupon and dismiss without a parent update.
                                    if (TextUtils.equals("ola", cabType)) {
                                        notifyParentFragment(cabCouponRequest.couponCode, true);
                                    }
                                    if (!TextUtils.isEmpty(chatLabel)) {
                                        showCouponMessage(R.string.coupon_apply_code_applied, rootView, couponCode, chatLabel);
                                    }
                                    appliedCouponCode = couponCode;
                                    appliedCouponId = couponResponse.couponId;
                                    getDialog().dismiss();
                                } else {
                                    hideLoader();
                                    errorDialog = CouponsErrorDialog.newInstance(couponResponse.message);
                                    getChildFragmentManager().beginTransaction().add(errorDialog, "coupons_error_dialog").commit();
                                    if (!TextUtils.isEmpty(chatLabel)) {
                                        showCouponMessage(R.string.coupon_apply_code_error, rootView, couponCode, chatLabel);
                                    }
                                }
                            }
                        }
                    }));
        } catch (Exception ee) {
            hideLoader();
            Logger.logException(logTag, ee);
        }
    }

    /**
     * Dispatches on the parent's runtime type to its updateCoupon. isAutoWallet is passed only to
     * the first and last of the four types. A null parent or any other type matches no branch,
     * since instanceof is false for null, so nothing happens.
     */
    private void notifyParentFragment(String couponCode, boolean isAutoWallet) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OlaCabDetailsFragment) {
            OlaCabDetailsFragment olaCabDetailsFragment = (OlaCabDetailsFragment) parentFragment;
            olaCabDetailsFragment.updateCoupon(couponCode, isAutoWallet);
        } else if (parentFragment instanceof UberCabDetailsFragment) {
            UberCabDetailsFragment uberCabDetailsFragment = (UberCabDetailsFragment) parentFragment;
            uberCabDetailsFragment.updateCoupon(couponCode);
        } else if (parentFragment instanceof JugnooDetailsFragment) {
            JugnooDetailsFragment jugnooDetailsFragment = (JugnooDetailsFragment) parentFragment;
            jugnooDetailsFragment.updateCoupon(couponCode);
        } else if (parentFragment instanceof OlaAutoFragment) {
            OlaAutoFragment olaAutoFragment = (OlaAutoFragment) parentFragment;
            olaAutoFragment.updateCoupon(couponCode, isAutoWallet);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The id is published only when both code and id are non-empty. After removeCoupon or
        // resetAndApply clears them, closing the dialog publishes nothing unless a later apply
        // succeeds. This runs before super.onDismiss.
        if (!TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(appliedCouponId)) {
            ZalretoApplication.getInstance().setAppliedCouponId(appliedCouponId);
        }
        super.onDismiss(dialog);
    }
}
