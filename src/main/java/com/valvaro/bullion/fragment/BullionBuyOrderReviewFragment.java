/*
 * Shows the review of a buy order: it lists the order's items, fills the billing name and email,
 * and runs a BookingWindowTimer whose length comes from the order group's timer or a 300000 ms
 * fallback. Order data comes in through onOrderDataLoaded and review data through
 * onOrderReviewLoaded, which binds the screen and starts the timer. submitDetails checks the name
 * and then the email and reports the result by sending the shared SessionState through
 * validationSubject; buildSaveRequest then gives the trimmed values with orderCode.
 * subscribeToNetworkEvents relaunches the review activity with the stored order code and id and
 * finishes the current one.
 */
package com.valvaro.bullion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.activity.BullionBuyOrderReviewActivity;
import com.valvaro.bullion.adapter.BullionOrderReviewParentAdapter;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.callback.OrderIdCallback;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.helpers.BookingWindowTimer;
import com.valvaro.bullion.helpers.SessionState;
import com.valvaro.bullion.model.OrderTimerGroup;
import com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest;

import rx.subjects.PublishSubject;
import rx.functions.Action1;

import java.util.regex.Pattern;

public class BullionBuyOrderReviewFragment extends BaseFragment implements OrderReviewCallback, OrderIdCallback {

    private static final String logTag = BullionOrderDetailsFragment.class.getSimpleName();
    /**
     * Fallback booking window of 300000 ms, five minutes, used when the order gives no usable
     * timer.
     */
    private static final Long SESSION_TIMEOUT_MS = 300000L;
    /**
     * Trimmed names this long or shorter are rejected: "Al" fails, "Ann" passes the length check.
     */
    private static final int DEFAULT_COUNT = 2;

    private String orderCode;
    private String orderId;

    private RecyclerView itemsRecycler;
    private TextInputLayout fullNameLayout, emailLayout;
    private EditText fullNameField, emailField;
    private TextView headerTitleView, refreshInfoView;
    public BookingWindowTimer presenter;

    /**
     * A single instance is reused for each submit, changed in place and sent again, so subscribers
     * always get the same object.
     */
    private SessionState formState;
    /**
     * A PublishSubject gives events only to current subscribers; results sent before someone
     * subscribes are lost.
     */
    private PublishSubject<SessionState> validationSubject = PublishSubject.create();

    public static BullionBuyOrderReviewFragment newInstance() {
        Bundle args = new Bundle();
        BullionBuyOrderReviewFragment fragment = new BullionBuyOrderReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        formState = new SessionState();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_bullion_order_review, container, false);
        initViews(view);
        // A new timer is built each time the view is created, with its saved start cleared before
        // any order is bound.
        initPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The live check can only clear the name error, once the trimmed text is longer than two
        // characters; errors are set only by submitDetails.
        bindNameValidation();
    }

    @Override
    public void onOrderDataLoaded(OrderDataBean order) {
        // Stored for the relaunch extras in subscribeToNetworkEvents and for buildSaveRequest, so
        // this must arrive before either is used.
        orderCode = order.order.orderCode;
        orderId = String.valueOf(order.order.orderId);
    }

    @Override
    public void onOrderReviewLoaded(CategoryOrderData categoryOrderData) {
        bindOrder(categoryOrderData);
        trackPageView();

    }

    @Override
    public void onOrderFailed(OrderDataBean order) {
    }

    @Override
    public void onIdSelected(long id) {
        // The guard avoids casting a null activity when the fragment is not attached.
        if (isAdded()) {
            BullionBuyOrderReviewActivity activity = (BullionBuyOrderReviewActivity) getActivity();
            activity.updateTimer(id);
        }
    }

    @Override
    public void subscribeToNetworkEvents() {
        // The activity timer is reset with id 0 before the attach check, and that call is skipped
        // inside onIdSelected if the fragment is detached.
        onIdSelected(0L);
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BullionBuyOrderReviewActivity.class);
        // With CLEAR_TOP an existing review activity in the task is brought back and the ones
        // above it are closed, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The order extras go in only when orderCode is not blank; trackPageView later reads
        // "order_id" from this intent.
        if (!StringUtils.isBlank(orderCode)) {
            intent.putExtra("order_code_id", orderCode);
            intent.putExtra("order_id", orderId);
        }

        getActivity().startActivity(intent);

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initPresenter() {
        presenter = new BookingWindowTimer(this);
        presenter.clearSavedStart();
    }

    private void initViews(View view) {
        itemsRecycler = (RecyclerView) view.findViewById(R.id.rv_order_review_order_detail);
        headerTitleView = (TextView) view.findViewById(R.id.tv_generic_header_title);
        fullNameField = (EditText) view.findViewById(R.id.tz_et_full_name);
        emailField = (EditText) view.findViewById(R.id.tz_et_email_address);
        fullNameLayout = (TextInputLayout) view.findViewById(R.id.tz_til_full_name);
        emailLayout = (TextInputLayout) view.findViewById(R.id.tz_til_email_address);
        itemsRecycler.setNestedScrollingEnabled(false);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshInfoView = (TextView) view.findViewById(R.id.tv_refresh_info_topbar);
    }

    private void bindOrder(CategoryOrderData categoryOrderData) {
        // The cast throws ClassCastException if the category data is not an OrderTimerGroup.
        OrderTimerGroup orderTimerGroup = (OrderTimerGroup) categoryOrderData.categoryData;
        BullionOrderReviewParentAdapter adapter = new BullionOrderReviewParentAdapter(orderTimerGroup.orderDetails);
        itemsRecycler.setAdapter(adapter);
        // The order's timer is used only when it and the server time are both non-zero; for
        // example a timer of 0 gives the 300000 ms fallback.
        if (!StringUtils.isNull(categoryOrderData.categoryData) &&
                orderTimerGroup.timer != 0 && (!StringUtils.isNull(categoryOrderData.order)) && categoryOrderData.order.serverTime != 0) {
            presenter.bookingWindowMillis = orderTimerGroup.timer;
        } else {
            presenter.bookingWindowMillis = SESSION_TIMEOUT_MS;
        }
        ((BullionBuyOrderReviewActivity) getActivity()).setupAndShowTooltip();
        // The timer tooltip is set up before the timer starts. start comes before resume.
        presenter.start2();
        // start2 must run before resume, as the existing comment says; this starts the countdown
        // for the window set above.
        presenter.resume();
        ViewUtils.setTextOrVisibility(refreshInfoView, orderTimerGroup.labelRefreshText, View.GONE);
        bindBillingDetails(categoryOrderData.order);
    }

    private void bindNameValidation() {
        Action1<CharSequence> fullNameValidator = text -> {
            String value = text.toString().trim();
            if (value.length() > DEFAULT_COUNT) {
                fullNameLayout.setError(null);
            }
        };
        subscriptions.add(RxTextView.textChanges(fullNameField).subscribe(fullNameValidator, Logger::logThrowable));
    }

    /**
     * The name is filled in only when the first name is not blank; a blank last name becomes "",
     * so the field gets a trailing space, which validation later trims away.
     */
    private void bindBillingDetails(OrderDataBean orderData) {
        headerTitleView.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setText(headerTitleView, getString(R.string.tz_bullion_billing_details));

        if (!StringUtils.isBlank(orderData.order.customer.firstName)) {
            String fullName = StringUtils.isBlank(orderData.order.customer.lastName) ? "" : orderData.order.customer.lastName;
            ViewUtils.setText(fullNameField, String.format("%s %s", orderData.order.customer.firstName, fullName));
        }
        ViewUtils.setText(emailField, orderData.order.customer.email);
    }

    /**
     * Only the first field that fails is focused; the email is checked only after the name passes,
     * and a pass sends the state with enabled set to false.
     */
    public void submitDetails() {

        if (!validateFullName()) {
            focusInvalidField(fullNameLayout, fullNameField);
        } else if (!validateEmail()) {
            focusInvalidField(emailLayout, emailField);
        } else {
            formState.setEnabled(false);
            validationSubject.onNext(formState);
        }
    }

    private boolean validateFullName() {
        boolean isValid = false;
        CharSequence text = fullNameField.getText();

        // Allows letters of any script, spaces, periods, apostrophes and hyphens, so "Mary-Ann"
        // passes and "Ann2" fails; it is matched against the untrimmed text.
        Pattern pattern = Pattern.compile("^[\\p{L} .'-]+$");

        // The checks run in order: empty, then too short, then characters not allowed; each sets
        // its own message on the layout.
        if (text.toString().trim().length() == 0) {
            fullNameLayout.setError(getString(R.string.tz_enter_your_full_name));
        } else if (text.toString().trim().length() <= DEFAULT_COUNT) {
            fullNameLayout.setError(getString(R.string.tz_bullion_error_valid_name));
        } else if (!pattern.matcher(text).matches()) {
            fullNameLayout.setError(getString(R.string.tz_bullion_invalid_full_name));
        } else {
            isValid = true;
            fullNameLayout.setError(null);
        }
        return isValid;
    }

    private boolean validateEmail() {
        boolean isValid = false;
        CharSequence text = emailField.getText();
        if (text.toString().trim().length() == 0) {
            emailLayout.setError(getString(R.string.tz_enter_your_email_address));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches()) {
            emailLayout.setError(getString(R.string.tz_bullion_invalid_email_error));
        } else {
            isValid = true;
            emailLayout.setError(null);
        }
        return isValid;
    }

    private void focusInvalidField(TextInputLayout layout, EditText field) {
        layout.requestFocus();
        final int[] pos = new int[2];
        // getLocationOnScreen fills x and y; the y value, pos[1], is sent in the state's count
        // with enabled set to true.
        field.getLocationOnScreen(pos);
        formState.setEnabled(true);
        formState.setCount(pos[1]);
        validationSubject.onNext(formState);
    }

    public PublishSubject<SessionState> getValidationSubject() {
        return validationSubject;
    }

    /**
     * Does no validation itself; it trims both fields and pairs them with orderCode as last set by
     * onOrderDataLoaded.
     */
    public BullionSaveUserDetailsRequest buildSaveRequest() {
        return new BullionSaveUserDetailsRequest(orderCode, fullNameField.getText().toString().trim(),
                emailField.getText().toString().trim());
    }

    private void trackPageView() {
        String id = getActivity().getIntent().getStringExtra("order_id");
        // Tracks only when the activity was started with an "order_id" extra, as in a relaunch
        // from subscribeToNetworkEvents; the "payment_session_expired" flag picks which event is
        // sent.
        if (!TextUtils.isEmpty(id)) {
            if (getActivity().getIntent().getBooleanExtra("payment_session_expired", false)) {
                AnalyticsTracker.trackEventWithDetails(BullionModule.getInstance().component().getPreferences(),
                        "bullion_buy_order_review", id, orderCode, getActivity().getString(R.string.tz_buy_gold_session_expiry_timeout));
            } else {
                AnalyticsTracker.trackEventWithAction(BullionModule.getInstance().component().getPreferences(),
                        "bullion_buy_order_review", id, orderCode, getActivity().getString(R.string.tz_buy_gold_order_review_page_refreshed));
            }
        }
    }
}
