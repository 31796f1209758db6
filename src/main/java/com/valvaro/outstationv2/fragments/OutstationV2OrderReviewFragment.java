/*
 * Shows the order review screen for a booking and sends the booking once the contact fields pass
 * checks. The host supplies data through the OrderReviewCallback methods. The full review result
 * is kept in reviewResult, and later steps read it: the fare breakup click, validation, the
 * booking request and the order details launch. populateReview fills the car, trip, wallet, fare
 * and contact sections and pushes the result, or null, to subscribers of responseSubject. The
 * expected call order is onCreate (reads arguments, injects helpers), then onCreateView (binds
 * views), then the callbacks, then validateAndSubmitBooking.
 */
package com.valvaro.outstationv2.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.activities.OutstationV2OrderDetailsActivity;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2OrderReviewResponseModel.OutstationV2DataBean;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class OutstationV2OrderReviewFragment extends BaseFragment implements OrderReviewCallback {
    /**
     * Used as the log tag when click or booking errors are logged.
     */
    static final String TAG = OutstationV2OrderReviewFragment.class.getSimpleName();

    /**
     * newInstance writes the argument under this key and loadArguments reads it back, so both must
     * use the same key.
     */
    private static final String CAB_HASH_KEY = "cab_hash";

    private View carDetailsContainer;
    private ImageView carImage;
    private TextView carName;
    private View seatCapacityContainer;
    private TextView seatCapacityAndCabType;
    private View tripDetailsContainer;
    private TextView tripDetailsTitle;
    private TextView sourceName;
    private ImageView partnerLogo;
    private TextView destinationName;
    private View departReturnContainer;
    private View departDateTimeContainer;
    private TextView departDayDate;
    private TextView departTime;
    private View departReturnDivider;
    private View returnDateTimeContainer;
    private TextView returnDayDate;
    private TextView returnTime;
    private View contactDetailsContainer;
    private TextView contactDetailsTitle;
    private TextInputLayout emailInputLayout;
    private EditText emailEditText;
    private TextInputLayout contactInputLayout;
    private EditText contactEditText;
    private TextView fareDetailsTitle;
    private TextView totalFareValue;
    private ImageView fareBreakupCta;
    private TextView totalPayableValue;
    private ImageView dotIcon, cabIcon;

    private View walletContainer;
    private ImageView walletImage;
    private TextView walletTitle;
    private TextView walletSubText;
    private TextView walletAmount;

    /**
     * Each populateReview call emits on this subject, with either the bound result or null. Being
     * a PublishSubject, it delivers only to subscribers already attached when onNext runs.
     */
    private rx.subjects.PublishSubject<CategoryOrderData> responseSubject;

    /**
     * Holds the last result passed to onOrderReviewLoaded, which may be null. The click handler,
     * validation, booking params and order details launch all read it.
     */
    CategoryOrderData reviewResult;

    /**
     * Read from the arguments in onCreate and sent as the event value in the review-shown,
     * coupon-applied and confirm-booking tracking events.
     */
    private String cabHash;

    /**
     * The injected fields stay null until injectDependencies runs in onCreate, so tracking and
     * text formatting only work after that point.
     */
    @Inject
    public OutstationV2Api outstationRepository;
    @Inject
    public OutstationV2TrackingHelper analyticsTracker;
    @Inject
    public OutstationV2SearchHelper textFormatter;

    /**
     * Looked up in the host activity's view hierarchy, not in this fragment's root. showFieldError
     * uses it to scroll to a field that failed a check.
     */
    ScrollView scrollContainer;
    private TextView socialProofText;

    /**
     * The subject is created here so getResponseSubject returns one and the same instance before
     * and after the views exist.
     */
    public OutstationV2OrderReviewFragment() {
        responseSubject = rx.subjects.PublishSubject.create();
    }

    /**
     * The cab hash goes into the argument Bundle so that it survives when the framework re-creates
     * the fragment through the no-arg constructor.
     */
    public static OutstationV2OrderReviewFragment newInstance(final String cabHash) {
        OutstationV2OrderReviewFragment orderReviewFragment = new OutstationV2OrderReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CAB_HASH_KEY, cabHash);
        orderReviewFragment.setArguments(bundle);
        return orderReviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; the arguments are read before injection, and
        // neither step depends on the other.
        loadArguments();
        injectDependencies();
    }

    private void loadArguments() {
        cabHash = getArguments().getString(CAB_HASH_KEY);
    }

    private void injectDependencies() {
        ZalretoApplication.getInstance().injector.get(OutstationV2Component.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.tz_outstation_fragment_order_review, container, false);
        bindViews(root);
        return root;
    }

    private void bindViews(final View root) {
        // The host activity's layout must contain this scroll container. Otherwise the lookup
        // gives null and the scroll in showFieldError has nothing to act on.
        scrollContainer = (ScrollView) getActivity().findViewById(com.zalreto.R.id.tz_scroll_container);
        socialProofText = (TextView) root.findViewById(R.id.tz_social_proof);
        carDetailsContainer = root.findViewById(R.id.tz_car_details_container);
        carImage = (ImageView) root.findViewById(R.id.tz_iv_car_image);
        carName = (TextView) root.findViewById(R.id.tz_tv_car_name);
        seatCapacityContainer = root.findViewById(R.id.tz_seat_capacity_and_cab_type_container);
        seatCapacityAndCabType = (TextView) root.findViewById(R.id.tz_tv_seat_capacity_and_cab_type);
        tripDetailsContainer = root.findViewById(R.id.tz_trip_details_container);
        tripDetailsTitle = (TextView) root.findViewById(R.id.tz_trip_details_title);
        // the middle line is drawn with a software layer
        View v = root.findViewById(R.id.tz_middle_line);
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        sourceName = (TextView) root.findViewById(R.id.tz_tv_src_name);
        partnerLogo = (ImageView) root.findViewById(R.id.tz_iv_partner_logo);
        destinationName = (TextView) root.findViewById(R.id.tz_tv_dest_name);
        departReturnContainer = root.findViewById(R.id.tz_depart_return_date_time_container);
        departDateTimeContainer = root.findViewById(R.id.depart_date_time_container);
        departDayDate = (TextView) root.findViewById(R.id.tz_tv_depart_day_date);
        departTime = (TextView) root.findViewById(R.id.tz_tv_depart_time);
        departReturnDivider = root.findViewById(R.id.tz_depart_return_divider);
        returnDateTimeContainer = root.findViewById(R.id.return_date_time_container);
        returnDayDate = (TextView) root.findViewById(R.id.tz_tv_return_day_date);
        returnTime = (TextView) root.findViewById(R.id.tz_tv_return_time);
        contactDetailsContainer = root.findViewById(R.id.tz_contact_details_container);
        contactDetailsTitle = (TextView) root.findViewById(R.id.tz_contact_details_title);
        emailInputLayout = (TextInputLayout) root.findViewById(R.id.tz_til_email_address);
        emailEditText = (EditText) root.findViewById(R.id.tz_et_email_address);
        contactInputLayout = (TextInputLayout) root.findViewById(R.id.tz_til_contact_number);
        contactEditText = (EditText) root.findViewById(R.id.tz_et_contact_number);
        fareDetailsTitle = (TextView) root.findViewById(R.id.tz_fare_details_title);
        totalFareValue = (TextView) root.findViewById(R.id.tz_tv_total_fare_value);
        fareBreakupCta = (ImageView) root.findViewById(R.id.tz_iv_fare_breakup_cta);
        dotIcon = (ImageView) root.findViewById(R.id.tz_iv_dot_icon);
        cabIcon = (ImageView) root.findViewById(R.id.tz_iv_cab_icon);
        // The click subscription needs fareBreakupCta, which is assigned just above. It is added
        // to the shared subscriptions so it is released along with the others.
        subscribeFareBreakupClicks();

        totalPayableValue = (TextView) root.findViewById(R.id.tz_tv_total_payable_amount_value);

        // Tints the breakup arrow with the theme's accent colour, and the dot and cab icons with
        // the primary colour, so they follow the current theme.
        AppUtils.applyColorFilter(fareBreakupCta.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorAccent,
            fareBreakupCta.getContext()));

        AppUtils.applyColorFilter(dotIcon.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
            dotIcon.getContext()));

        AppUtils.applyColorFilter(cabIcon.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
            cabIcon.getContext()));

        walletContainer = root.findViewById(R.id.tz_wallet_container);
        walletImage = (ImageView) root.findViewById(R.id.tz_iv_wallet_image);
        walletTitle = (TextView) root.findViewById(R.id.tz_tv_wallet_title);
        walletSubText = (TextView) root.findViewById(R.id.tz_tv_wallet_sub_text);
        walletAmount = (TextView) root.findViewById(R.id.tz_tv_wallet_amount);
    }

    /**
     * Uses throttled clicks, so quick repeated taps open the breakup only once per throttle
     * window. When no review result or category data has arrived yet, or when the breakup list is
     * null or empty, a generic error toast is shown instead.
     */
    private void subscribeFareBreakupClicks() {
        subscriptions.add(
            ViewObservables.throttledClicks(fareBreakupCta)
                .subscribe(clickEvent -> {
                    if (reviewResult != null && reviewResult.categoryData != null) {
                        // The cast assumes the category payload is always OutstationV2DataBean,
                        // the same assumption populateReview makes.
                        OutstationV2DataBean categoryData = (OutstationV2DataBean) reviewResult.categoryData;
                        if (!StringUtils.isNullOrEmpty(categoryData.fareBreakupMetaData)) {
                            showFareBreakup(categoryData.fareBreakupMetaData);
                        } else {
                            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
                        }
                    } else {
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
                    }
                }, throwable -> {
                    Logger.logError(TAG, throwable);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
                }));
    }

    private void showFareBreakup(final List<OutstationV2TripDetailsBaseSectionData> data) {
        // Logs that the breakup was shown, with the order id as the label and an empty value,
        // since no cab hash is passed here.
        analyticsTracker.sendEvent(buildTrackingEvent("outstation_v2_order_review", getString(R.string
                .tz_outstation_v2_total_fare_breakup_shown), reviewResult.order.order.orderId + "",
            ""));

        // Copies the entries into a new list, so the fare breakup model does not hold the review
        // payload's own list.
        OutstationV2FareBreakupModel fareBreakupModel = new OutstationV2FareBreakupModel();
        fareBreakupModel.dataList = new ArrayList<>();
        fareBreakupModel.dataList.addAll(data);

        OutstationV2FareBreakupFragment fragment = OutstationV2FareBreakupFragment.newInstance(fareBreakupModel, reviewResult.order.order.orderId + "");
        // The fragment is added to the child fragment manager under a fixed tag and with no
        // container, so it is tied to this fragment's lifecycle.
        getChildFragmentManager().beginTransaction().add(fragment, "fare_breakup_fragment_tag").commit();
    }

    /**
     * The host subscribes here to learn whether the review data was bound (result) or not (null).
     */
    public rx.subjects.PublishSubject<CategoryOrderData> getResponseSubject() {
        return responseSubject;
    }

    /**
     * Refreshes only the fare section when updated order data arrives; a null order is ignored.
     * The coupon event is sent only when a non-blank coupon message is present.
     */
    @Override
    public void onOrderDataLoaded(OrderDataBean order) {
        if (order == null) {
            return;
        }

        if (!StringUtils.isBlank(order.couponAppliedMessage)) {
            analyticsTracker.sendEvent(buildTrackingEvent("outstation_v2_order_review", getString(R.string
                    .tz_outstation_v2_coupon_applied), order.order.orderId + "",
                cabHash));
        }
        bindFareDetails(order);
    }

    @Override
    public void onOrderFailed(OrderDataBean order) {

    }

    @Override
    public void onOrderReviewLoaded(final CategoryOrderData result) {
        // The result is stored before tracking and binding. Tracking is sent only when the order
        // is present; populateReview handles a null result.
        reviewResult = result;
        if (result != null && result.order != null && result.order.order != null) {
            analyticsTracker.sendEvent(buildTrackingEvent("outstation_v2_order_review", getString(R.string
                .tz_outstation_v2_order_review_page_shown), result.order.order.orderId + "", cabHash));
        }
        populateReview(result);
    }

    /**
     * Binding happens only when both the order and the category data are present. In that case the
     * result is emitted after the car, trip and wallet sections and before the fare and contact
     * sections. A result with a null order binds nothing, emits null and leaves the earlier views
     * as they were.
     */
    private void populateReview(final CategoryOrderData result) {
        boolean isDataBound = false;
        if (result != null) {
            OrderDataBean order = result.order;
            // The cast assumes the category payload of this screen is OutstationV2DataBean; any
            // other type would throw a ClassCastException here.
            OutstationV2DataBean categoryData = (OutstationV2DataBean) result.categoryData;
            if (categoryData != null && order != null) {
                ViewUtils.setTextOrVisibility(socialProofText, categoryData.bannerText, View.GONE);
                bindCarDetails(categoryData);
                bindTripDetails(categoryData);
                bindWalletDetails(categoryData);
                responseSubject.onNext(result);
                bindFareDetails(order);
                bindContactDetails(order, categoryData);
                isDataBound = true;
            }
        }

        if (!isDataBound) {
            responseSubject.onNext((CategoryOrderData) null);
        }
    }

    /**
     * The whole car section is hidden when there is no car metadata. The seat line is hidden only
     * when both the car type and the seating capacity are blank. For example, a type of "Sedan"
     * with a blank capacity still shows the line, using whatever joinWithPipe returns for that
     * pair.
     */
    private void bindCarDetails(final OutstationV2DataBean categoryData) {
        if (categoryData.carMetaData != null) {
            ViewUtils.show(carDetailsContainer);
            ViewUtils.loadImageSafely(getContext(), carImage, categoryData.carMetaData.carImage, R.drawable.tz_deals_default_img);
            ViewUtils.setTextOrVisibility(carName, categoryData.carMetaData.carTitle, View.GONE);
            if (StringUtils.isBlank(categoryData.carMetaData.carType) && StringUtils.isBlank(categoryData.carMetaData.seatingCapacity)) {
                ViewUtils.hide(seatCapacityContainer);
            } else {
                ViewUtils.show(seatCapacityContainer);
                String capacityAndType = textFormatter.joinWithPipe(categoryData.carMetaData.carType, categoryData.carMetaData.seatingCapacity);
                ViewUtils.setTextOrVisibility(seatCapacityAndCabType, capacityAndType, View.GONE);
            }
        } else {
            ViewUtils.hide(carDetailsContainer);
        }
    }

    /**
     * A pickup or drop time of zero or less counts as absent. Both absent hides the whole date
     * row. Only pickup shows the depart block and hides the divider and return block. Only drop
     * hides the depart block but shows the divider and return block. City names use INVISIBLE, so
     * their space is kept when they are blank.
     */
    private void bindTripDetails(final OutstationV2DataBean categoryData) {
        if (categoryData.tripMetaData != null) {
            ViewUtils.show(tripDetailsContainer);
            ViewUtils.setText(tripDetailsTitle, getString(R.string.tz_trip_details_title));
            ViewUtils.setTextOrVisibility(sourceName, categoryData.tripMetaData.sourceCity, View.INVISIBLE);
            ViewUtils.loadImageSafely(getContext(), partnerLogo, categoryData.tripMetaData.partnerLogo, R.drawable.tz_deals_default_img);
            ViewUtils.setTextOrVisibility(destinationName, categoryData.tripMetaData.destinationCity, View.INVISIBLE);
            if (categoryData.tripMetaData.pickupTime <= 0 && categoryData.tripMetaData.dropTime <= 0) {
                ViewUtils.hide(departReturnContainer);
            } else {
                ViewUtils.show(departReturnContainer);
                if (categoryData.tripMetaData.pickupTime > 0) {
                    ViewUtils.show(departDateTimeContainer);
                    ViewUtils.setText(departDayDate, AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, categoryData.tripMetaData.pickupTime));
                    ViewUtils.setText(departTime, AppUtils.formatDate(AppUtils.DatePattern.HH_MM_A, categoryData.tripMetaData.pickupTime));
                } else {
                    ViewUtils.hide(departDateTimeContainer);
                }
                if (categoryData.tripMetaData.dropTime > 0) {
                    ViewUtils.show(departReturnDivider, returnDateTimeContainer);
                    ViewUtils.setText(returnDayDate, AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, categoryData.tripMetaData.dropTime));
                    ViewUtils.setText(returnTime, AppUtils.formatDate(AppUtils.DatePattern.HH_MM_A, categoryData.tripMetaData.dropTime));
                } else {
                    ViewUtils.hide(departReturnDivider, returnDateTimeContainer);
                }
            }
        } else {
            ViewUtils.hide(tripDetailsContainer);
        }
    }

    /**
     * The field codes mean: 1 hides the input, 2 prefills it from the order's user and locks it, 3
     * prefills it and leaves it editable. Any other value leaves the field unchanged. When both
     * codes are 1, or there are no user details, the container is hidden, and
     * validateContactDetails then skips all checks.
     */
    private void bindContactDetails(final OrderDataBean orderData, final OutstationV2DataBean categoryData) {
        ViewUtils.setText(contactDetailsTitle, getString(R.string.tz_contact_details_title));
        if (categoryData.userDetails != null) {
            if (categoryData.userDetails.emailField == 1 && categoryData.userDetails.mobileField == 1) {
                ViewUtils.hide(contactDetailsContainer);
            } else {
                ViewUtils.show(contactDetailsContainer);
                switch (categoryData.userDetails.emailField) {
                    case 1:
                        // Only the edit text is hidden, not its TextInputLayout.
                        ViewUtils.hide(emailEditText);
                        break;
                    case 2:
                        emailEditText.setText(orderData.order.user.email);
                        setEmailEditable(false);
                        break;
                    case 3:
                        emailEditText.setText(orderData.order.user.email);
                        setEmailEditable(true);
                        break;
                }

                switch (categoryData.userDetails.mobileField) {
                    case 1:
                        ViewUtils.hide(contactEditText);
                        break;
                    case 2:
                        contactEditText.setText(orderData.order.user.phone);
                        setContactEditable(false);
                        break;
                    case 3:
                        contactEditText.setText(orderData.order.user.phone);
                        setContactEditable(true);
                        break;
                }
            }
        } else {
            ViewUtils.hide(contactDetailsContainer);
        }
    }

    /**
     * A locked field is disabled and drawn in dark grey, and an editable one in black. Input and
     * colour are switched together so the look matches whether the field can be edited.
     */
    private void setEmailEditable(boolean isEditable) {
        if (isEditable) {
            emailEditText.setEnabled(true);
            emailEditText.setTextColor(ContextCompat.getColor(getContext(), com.zalreto.R.color.text_black));
        } else {
            emailEditText.setEnabled(false);
            emailEditText.setTextColor(ContextCompat.getColor(getContext(), com.zalreto.R.color.gray_dark));
        }
    }

    private void setContactEditable(boolean isEditable) {
        if (isEditable) {
            contactEditText.setEnabled(true);
            contactEditText.setTextColor(ContextCompat.getColor(getContext(), com.zalreto.R.color.text_black));
        } else {
            contactEditText.setEnabled(false);
            contactEditText.setTextColor(ContextCompat.getColor(getContext(), com.zalreto.R.color.gray_dark));
        }
    }

    /**
     * Shows whole amounts without a decimal part. For example, a totalFare of 1500.0 is rounded by
     * Math.round to the long 1500 and shown as "1500", while 1499.5 is shown as is. The payable
     * amount follows the same rule, and INVISIBLE keeps its space.
     */
    private void bindFareDetails(final OrderDataBean orderData) {
        ViewUtils.setText(fareDetailsTitle, getString(R.string.tz_fare_details_title));
        if (textFormatter.hasFraction(orderData.order.payment.totalFare)) {
            ViewUtils.setText(totalFareValue, getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.payment
                .totalFare)));
        } else {
            ViewUtils.setText(totalFareValue, getString(R.string.tz_amount_placeholder_string, String.valueOf(Math.round(orderData.order
                .payment.totalFare))));
        }

        if (textFormatter.hasFraction(orderData.order.payment.payableAmount)) {
            ViewUtils.setTextOrVisibility(totalPayableValue,
                getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.payment
                    .payableAmount)), View.INVISIBLE);
        } else {
            ViewUtils.setTextOrVisibility(totalPayableValue,
                getString(R.string.tz_amount_placeholder_string, String.valueOf(Math.round(orderData.order.payment
                    .payableAmount))), View.INVISIBLE);
        }
    }

    /**
     * The wallet amount is a string and goes into the placeholder unformatted. When it is blank,
     * the amount view is made invisible, not hidden, so the row keeps its layout.
     */
    private void bindWalletDetails(final OutstationV2DataBean categoryData) {
        if (categoryData.walletMetaData != null) {
            ViewUtils.show(walletContainer);
            ViewUtils.loadImageSafely(getContext(), walletImage, categoryData.walletMetaData.walletImage, com.zalreto.R.drawable.tz_creditcard);
            ViewUtils.setTextOrVisibility(walletTitle, categoryData.walletMetaData.walletTitle, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(walletSubText, categoryData.walletMetaData.subtext, View.INVISIBLE);
            if (!StringUtils.isBlank(categoryData.walletMetaData.walletAmount)) {
                ViewUtils.show(walletAmount);
                ViewUtils.setText(walletAmount, getString(R.string.tz_amount_placeholder_string, categoryData
                    .walletMetaData.walletAmount));
            } else {
                ViewUtils.makeInvisible(walletAmount);
            }
        } else {
            ViewUtils.hide(walletContainer);
        }
    }

    /**
     * The host calls this to confirm the booking. Earlier error messages are cleared first, so a
     * corrected field does not keep a stale error if validation passes.
     */
    public void validateAndSubmitBooking() {
        clearFieldError(emailInputLayout);
        clearFieldError(contactInputLayout);

        if (validateContactDetails()) {
            submitBooking();
        }
    }

    /**
     * The progress indicator is shown before the request and hidden on both success and failure.
     * The request runs on the io scheduler, and its result is handled on the main thread so that
     * views can be touched. The tracking event and the booking params both read
     * reviewResult.order.order.
     */
    private void submitBooking() {
        showProgress();
        analyticsTracker.sendEvent(buildTrackingEvent("outstation_v2_order_review", getString(R.string
            .tz_outstation_v2_confirm_booking), reviewResult.order.order.orderId + "", cabHash));
        subscriptions.add(outstationRepository.bookTrip(buildBookingParams()).compose(NetworkModule.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                hideProgress();
                openOrderDetails();
            }, throwable -> {
                hideProgress();
                Logger.logError(TAG, throwable);
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
            }));
    }

    /**
     * Passes the order id and display flags as extras, then finishes the host activity so that
     * going back does not return to the review screen.
     */
    final void openOrderDetails() {
        Intent intent = new Intent(getContext(), OutstationV2OrderDetailsActivity.class);
        intent.putExtra("orderType", 46);
        intent.putExtra("order_id", reviewResult.order.order.orderId);
        intent.putExtra("order_expand", false);
        intent.putExtra("delievery_add_expand", false);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The email and contact values are taken from the input fields, trimmed, whether or not those
     * fields are shown. A field hidden with code 1 keeps whatever text it already had, possibly
     * empty.
     */
    private HashMap<String, Object> buildBookingParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("txnId", reviewResult.order.order.txnId);
        params.put("email", emailEditText.getText().toString().trim());
        params.put("contact", contactEditText.getText().toString().trim());
        return params;
    }

    /**
     * Returns true without any check when the contact section is not visible. The email is checked
     * first, and the phone only when the email passes, so at most one field error is shown at a
     * time. With no review data it returns false and shows no message.
     */
    private boolean validateContactDetails() {
        boolean valid = true;
        if (contactDetailsContainer.getVisibility() == View.VISIBLE) {
            if (reviewResult != null && reviewResult.categoryData != null) {
                OutstationV2DataBean data = (OutstationV2DataBean) reviewResult.categoryData;
                if (valid) {
                    valid = validateEmail(data);
                }
                if (valid) {
                    valid = validatePhone(data);
                }
            } else {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Reads userDetails without a null check. This holds because validation only runs while the
     * contact section is visible, and bindContactDetails hides the section when userDetails is
     * null. Code 1 means the field is not collected, so it passes.
     */
    private boolean validateEmail(final OutstationV2DataBean data) {
        boolean isValid = false;
        if (data.userDetails.emailField != 1) {
            final String email = emailEditText.getText().toString().trim();
            if (StringUtils.isBlank(email)) {
                showFieldError(emailInputLayout, emailEditText, getString(R.string.tz_email_field_empty_error_message));
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showFieldError(emailInputLayout, emailEditText, getString(R.string.tz_email_invalid_value_error_message));
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Code 1 skips the check. Otherwise the trimmed number must be non-blank, pass
     * AppUtils.isValidPhone and be exactly 10 characters long. For example, "98765 43210" is 11
     * characters and is rejected even if the helper accepts it.
     */
    private boolean validatePhone(final OutstationV2DataBean data) {
        boolean isValid = false;
        if (data.userDetails.mobileField != 1) {
            final String phoneNumber = contactEditText.getText().toString().trim();
            if (StringUtils.isBlank(phoneNumber)) {
                showFieldError(contactInputLayout, contactEditText, getString(R.string.tz_phone_number_field_empty_error_message));
            } else if (!AppUtils.isValidPhone(phoneNumber) || phoneNumber.length() != 10) {
                showFieldError(contactInputLayout, contactEditText, getString(R.string.tz_phone_number_invalid_value_error_message));
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Sets the error on the layout and focuses it, then scrolls the shared scroll container to the
     * field. The scroll target is location[1], the field's on-screen y coordinate, used as the
     * scroll offset. The scroll is posted, so it runs after the messages already queued on the
     * container, such as layout changes from the error text.
     */
    private void showFieldError(final TextInputLayout inputLayout, final EditText editText, final String errorMessage) {
        inputLayout.setError(errorMessage);
        inputLayout.requestFocus();
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        Rect screenRect = new Rect();
        scrollContainer.getHitRect(screenRect);
        scrollContainer.post(() -> scrollContainer.smoothScrollTo(0, location[1]));
    }

    /**
     * Setting the error to null removes any message shown by showFieldError.
     */
    private void clearFieldError(final TextInputLayout inputLayout) {
        inputLayout.setError(null);
    }

    /**
     * Maps the arguments onto the event: the order id becomes the label and the cab hash becomes
     * the value.
     */
    private AnalyticsEvent buildTrackingEvent(final String category, final String action, final String orderId, final String cabHash) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = action;
        event.category = category;
        event.label = orderId;
        event.value = cabHash;
        return event;
    }
}
