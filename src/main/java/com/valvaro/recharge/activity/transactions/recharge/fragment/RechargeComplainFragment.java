/*
 * Shows a complaint form for one order and sends the user's complaint to a server. newInstance
 * packs the FAQ text, order and order type into the fragment arguments, and onAttach copies them
 * into fields. onCreateView then fills an order summary card and wires the submit button, which
 * validates the input, URL-encodes it into a ComplaintData and passes it to submitComplaint. The
 * request runs on an I/O thread and reports back on the main thread. On success a dialog lets the
 * user return RESULT_OK to the host activity, and any pending request is held in a
 * CompositeSubscription that onDestroy releases.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.PaymentStatus;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.Data.ComplaintData;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class RechargeComplainFragment extends BaseFragment {

    /**
     * Used for every URLEncoder.encode call; Java requires UTF-8 support, so the
     * UnsupportedEncodingException branch is not expected to run.
     */
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * These three fields are filled by onAttach from the arguments and stay null when no arguments
     * were set.
     */
    private String selectedFaq;
    private OrderDataBean.Order2 selectedOrder;
    private String orderType;

    private EditText emailInput;
    private EditText issueInput;

    @Inject
    RechargeApi complaintService;

    /**
     * Holds the complaint request so that onDestroy can release it while the request is still
     * pending.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final String logTag = getClass().getName();

    /**
     * The keys must match those read in onAttach. orderType goes in through putSerializable but
     * comes back through getString, which works because the stored value is a String.
     */
    public static RechargeComplainFragment newInstance(String faq, OrderDataBean.Order2 order, String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("selected_faq", faq);
        bundle.putSerializable("selected_order", order);
        bundle.putSerializable("order_type", orderType);
        RechargeComplainFragment rechargeComplaintFragment = new RechargeComplainFragment();
        rechargeComplaintFragment.setArguments(bundle);
        return rechargeComplaintFragment;
    }

    public RechargeComplainFragment() {
        // Injection runs in the constructor, so complaintService is set before any lifecycle
        // method or submitComplaint can use it.
        RechargeModule.getInstance().getInjector().inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without arguments the fields stay null, and onCreateView then hides the order card.
        if (getArguments() != null) {
            Bundle args = getArguments();
            selectedFaq = args.getString("selected_faq");
            selectedOrder = (OrderDataBean.Order2) args.getSerializable("selected_order");
            orderType = args.getString("order_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tz_fragment_recharge_complain_layout, container, false);
        Button submit = (Button) v.findViewById(R.id.submit);
        emailInput = (EditText) v.findViewById(R.id.email);
        issueInput = (EditText) v.findViewById(R.id.issue);
        TextView orderNo = (TextView) v.findViewById(R.id.faq_order_number_text);
        TextView orderAmt = (TextView) v.findViewById(R.id.faq_order_amt);
        TextView orderTime = (TextView) v.findViewById(R.id.faq_order_time);
        RelativeLayout orderDes = (RelativeLayout) v.findViewById(R.id.faq_complaint_order_des);
        TextView orderStatus = (TextView) v.findViewById(R.id.faq_order_status);
        TextView transactionNoText = (TextView) v.findViewById(R.id.faq_transaction_number_text);

        String emailId = UserManager.getInstance().getUserInfo().getEmailId();

        // The email field is prefilled from the user profile only when that address is non-empty;
        // otherwise the user must type one.
        if (emailId != null && !TextUtils.isEmpty(emailId)) {
            emailInput.setText(emailId);
        }

        // The card is filled only for a non-null order. Any exception while reading its fields,
        // such as a missing company, pricing or attribute list, hides the whole card instead of
        // showing it half-filled.
        if (selectedOrder != null) {
            try {
                // The company name is the default title. The first attribute that holds a mobile,
                // DTH account or data-card number replaces it with the "recharge for" text plus
                // that number, and the loop then stops.
                orderNo.setText(selectedOrder.company.companyName);
                for (OrderDataBean.Order2.OrderAttribute orderAttribute : selectedOrder.orderAttributes) {
                    if ("Mobile_Number".equals(orderAttribute.orderAttributeDefinition.attributeName) ||
                            "dth_account_no".equals(orderAttribute.orderAttributeDefinition.attributeName) ||
                            "datacard_number".equals(orderAttribute.orderAttributeDefinition.attributeName)) {

                        orderNo.setText(getResources().getString(R.string.tz_faq_recharge_for) + " " + orderAttribute.attributeValue);
                        break;
                    }
                }

                // Statuses are compared case-insensitively, and any status that is not recognised
                // gets the same success style and text as COMPLETED.
                if (PaymentStatus.COMPLETED.getStatus().equalsIgnoreCase(selectedOrder.orderStatus)) {
                    orderStatus.setBackgroundResource(R.drawable.tz_faq_success);
                    orderStatus.setText(getActivity().getResources().getString(R.string.tz_faq_order_state_sucess));
                } else if (PaymentStatus.PENDING.getStatus().equalsIgnoreCase(selectedOrder.orderStatus)) {
                    orderStatus.setBackgroundResource(R.drawable.tz_faq_pending);
                    orderStatus.setText(getActivity().getResources().getString(R.string.tz_faq_order_state_pending));
                } else if (PaymentStatus.FAILED.getStatus().equalsIgnoreCase(selectedOrder.orderStatus)) {
                    orderStatus.setBackgroundResource(R.drawable.tz_faq_failed);
                    orderStatus.setText(getActivity().getResources().getString(R.string.tz_faq_order_state_failed));
                } else {
                    orderStatus.setBackgroundResource(R.drawable.tz_faq_success);
                    orderStatus.setText(getActivity().getResources().getString(R.string.tz_faq_order_state_sucess));
                }

                // Only an exact "FOOD" order type shows pricing.total; every other type, including
                // null, shows pricing.amount.
                if ("FOOD".equals(orderType)) {
                    orderAmt.setText("₹" + selectedOrder.pricing.total);
                } else {
                    orderAmt.setText("₹" + selectedOrder.pricing.amount);
                }
                // orderDate is read as epoch milliseconds.
                orderTime.setText(formatTimestamp(selectedOrder.orderDate));

                transactionNoText.setText("#" + selectedOrder.transactionId);

            } catch (Exception e) {
                Logger.log(logTag, (Object) e);
                // For invalid order hide the view
                orderDes.setVisibility(View.GONE);
            }
        } else {
            // For invalid order hide the view
            orderDes.setVisibility(View.GONE);
        }

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The analytics event is built before validation, so it runs on every tap,
                // including taps with invalid input.
                trackComplaintSubmitted();

                String email = emailInput.getText().toString().trim();
                String recharge_failed_issue = issueInput.getText().toString().trim();

                // The checks run in order: empty email, then empty issue, then email format. Only
                // the first check that fails sets an error, so each tap shows at most one error.
                if (email.equals("")) {
                    emailInput.setError("Email is required!");
                } else if (recharge_failed_issue.equals("")) {
                    issueInput.setError("Explain your problem");
                } else if (isValidEmail(email)) {
                    try {
                        ComplaintData complaintData = new ComplaintData();

                        // A null or empty FAQ is turned into "" so that URLEncoder is given a
                        // string.
                        if (TextUtils.isEmpty(selectedFaq)) {
                            selectedFaq = "";
                        }
                        // Each text value is form-encoded; for example, a space becomes "+" and
                        // "@" becomes "%40".
                        complaintData.faq = URLEncoder.encode(selectedFaq, CHARSET_NAME);
                        complaintData.complaintMessage = URLEncoder.encode(recharge_failed_issue, CHARSET_NAME);
                        complaintData.userEmail = URLEncoder.encode(email, CHARSET_NAME);
                        if (selectedOrder != null) {
                            // The transactionId is joined with "" to make it a string. orderId
                            // stays unset when there is no order.
                            complaintData.orderId = URLEncoder.encode(selectedOrder.transactionId + "", CHARSET_NAME);
                        }

                        if (!TextUtils.isEmpty(orderType)) {
                            // The order type is upper-cased, so "food" becomes "FOOD". It is left
                            // unset when the type is null or empty.
                            complaintData.orderType = orderType.toUpperCase();
                        }

                        submitComplaint(complaintData);
                    } catch (UnsupportedEncodingException uee) {
                        uee.printStackTrace();
                    }
                } else {
                    emailInput.setError("Enter valid email-id!");
                }
            }
        });
        return v;
    }

    private boolean isValidEmail(String email) {
        // The whole string must match the platform email pattern, so surrounding text makes it
        // fail; the input was trimmed before this check.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void trackComplaintSubmitted() {
        // The event gets the "recharge" category, the submitted-complaint description and the FAQ
        // as its first detail. The second detail, the orderId, is added only when an order exists.
        ClickEvents.EventBuilder complaintSubmittedEvent = new ClickEvents.EventBuilder(getActivity());
        if (selectedOrder != null) {
            complaintSubmittedEvent.setEventCategory("recharge")
                    .setEventDescFromResource(R.string.tz_needhelp_complaint_submitted)
                    .setDesc1(selectedFaq);
            if (!TextUtils.isEmpty(String.valueOf(selectedOrder.orderId))) {
                complaintSubmittedEvent.setDesc2(String.valueOf(selectedOrder.orderId));
            }
        } else {
            complaintSubmittedEvent.setEventCategory("recharge")
                    .setEventDescFromResource(R.string.tz_needhelp_complaint_submitted)
                    .setDesc1(selectedFaq);
        }
    }

    private void showConfirmationDialog() {
        Activity activity = getActivity();

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(R.layout.tz_raise_recharge_issue_dialog);
        alertDialog.setCancelable(true);
        // The views are looked up on the dialog returned by show(), because its custom layout is
        // only inflated once the dialog is shown.
        final AlertDialog dialog = alertDialog.show();

        TextView proceed = (TextView) dialog.findViewById(R.id.proceed);

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // RESULT_OK tells the calling activity that the complaint was accepted before this
                // activity closes.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    private void submitComplaint(final ComplaintData complaintData) {
        // Progress is shown before the request starts, and both the onError and onNext callbacks
        // hide it again.
        showProgress();
        // requestTransformer is applied first. The request then subscribes on the I/O scheduler,
        // and the callbacks run on the main thread, so they can touch views.
        Subscription sub = complaintService.submitFaq(complaintData)
                .compose(NetworkModule.requestTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {

                    // Success is handled in onNext, so nothing is left to do on completion.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // On failure the progress is hidden, the error message is logged and a
                        // toast is shown; the form stays filled so the user can try again.
                        hideProgress();
                        Logger.log(logTag, exception.getMessage());
                        ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_submit_complain);
                    }

                    @Override
                    public void onNext(Void complaintResponse) {
                        hideProgress();
                        // A second analytics event is built here, after the server has accepted
                        // the complaint.
                        trackComplaintSubmitted();
                        showConfirmationDialog();
                    }
                });

        // The request is added to the composite so that onDestroy can release it if the fragment
        // goes away mid-request.
        subscriptions.add(sub);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The held subscriptions are handed to NetworkModule.unsubscribe once the fragment is
        // destroyed.
        NetworkModule.unsubscribe(subscriptions);
    }

    /**
     * A new formatter is made on each call, using the default locale and time zone. It gives a
     * two-digit day, a short month name, a comma, a four-digit year and 24-hour hours and minutes.
     */
    private String formatTimestamp(long timestamp) {
        String pattern = "dd MMM, yyyy HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return dateFormat.format(calendar.getTime());
    }
}
