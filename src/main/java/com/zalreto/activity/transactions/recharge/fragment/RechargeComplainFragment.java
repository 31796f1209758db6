/*
 * Collects a complaint about an order and posts it to the server. onAttach keeps the FAQ id, order
 * and order type from the arguments. onCreateView uses them to show a summary of the order and
 * pre-fill the user's email, and the submit handler uses them to build a URL-encoded
 * ComplaintRequest after validating the email and issue text. submitComplaint shows progress and
 * sends the request on an IO thread. On success it hides progress and opens a dialog whose button
 * finishes the host activity with result -1. The request's subscription lives in a fragment-wide
 * CompositeSubscription that is released in onDestroy.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.Data.ComplaintRequest;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserController;
import com.zalreto.data.model.OrderResponse.OrderDetails;
import com.zalreto.data.model.OrderResponse.OrderDetails.OrderField;
import com.zalreto.data.model.OrderStatus;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsEvent.AnalyticsEventBuilder;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class RechargeComplainFragment extends BaseFragment {
    /**
     * Reassigned in onCreateView from the application's component before any request is made.
     */
    @Inject
    ApiClient2 apiService;

    private String orderType;
    private OrderDetails order;
    private String faqId;
    private EditText emailInput;
    private EditText issueInput;
    /**
     * Uses getClass, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getName();

    /**
     * Used by URLEncoder for every encoded request field; naming a charset makes encode declare
     * UnsupportedEncodingException.
     */
    private static final String CHARSET = "UTF-8";
    /**
     * Created with the fragment and released in onDestroy, not per view.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The order must be Serializable. orderType is stored with putSerializable, but because its
     * value is a String, getString in onAttach reads it back.
     */
    public static RechargeComplainFragment newInstance(String faqId, OrderDetails order, String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("selected_faq", faqId);
        bundle.putSerializable("selected_order", order);
        bundle.putSerializable("order_type", orderType);

        RechargeComplainFragment fragment = new RechargeComplainFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreateView, so order, faqId and orderType are ready when the summary is
        // built.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            faqId = bundle.getString("selected_faq");
            order = (OrderDetails) bundle.getSerializable("selected_order");
            orderType = bundle.getString("order_type");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_recharge_complain_layout, container, false);

        apiService = ZalretoApplication.getInstance().getAppComponent().getApiClient();
        Button submitBtn = (Button) inflatedView.findViewById(R.id.submit);
        emailInput = (EditText) inflatedView.findViewById(R.id.email);
        issueInput = (EditText) inflatedView.findViewById(R.id.issue);
        TextView order_complaint_desc = (TextView) inflatedView.findViewById(R.id.faq_order_number_text);
        TextView order_complaint_amt = (TextView) inflatedView.findViewById(R.id.faq_order_amt);
        TextView order_complaint_time = (TextView) inflatedView.findViewById(R.id.faq_order_time);
        RelativeLayout order_complaint = (RelativeLayout) inflatedView.findViewById(R.id.faq_complaint_order_des);
        TextView order_complaint_status = (TextView) inflatedView.findViewById(R.id.faq_order_status);
        TextView complaint_transation_number = (TextView) inflatedView.findViewById(R.id.faq_transaction_number_text);


        // The email is pre-filled only when it is non-empty; TextUtils.isEmpty also returns true
        // for null.
        String email = UserController.getInstance().getUser().getEmailId();
        if (email != null && !TextUtils.isEmpty(email)) {
            emailInput.setText(email);
        }
        // Without an order, the whole summary block is hidden.
        if (order != null) {
            // Any exception while filling the summary, such as a null product, field list or
            // amounts, is logged and hides the summary block.
            try {
                // The product description is the default text. It is replaced below when an
                // identifying field is found.
                order_complaint_desc.setText(order.product.description);
                for (OrderField orderField : order.fields) {
                    // The first field named Mobile_Number, dth_account_no or datacard_number wins
                    // because of the break. The text becomes the faq_recharge_for string, a space,
                    // and that field's value.
                    if ("Mobile_Number".equals(orderField.definition.name) || "dth_account_no".equals(orderField.definition.name)
                            || "datacard_number".equals(orderField.definition.name)) {
                        order_complaint_desc.setText(getResources().getString(R.string.faq_recharge_for) + " " + orderField.value);
                        break;
                    }
                }
                // Statuses are compared without regard to case, so "completed" and "COMPLETED"
                // both match.
                if (OrderStatus.COMPLETED.getStatus().equalsIgnoreCase(order.status)) {
                    order_complaint_status.setBackgroundResource(R.drawable.faq_success);
                    order_complaint_status.setText(getActivity().getResources().getString(R.string.faq_order_state_sucess));
                } else if (OrderStatus.PENDING.getStatus().equalsIgnoreCase(order.status)) {
                    order_complaint_status.setBackgroundResource(R.drawable.faq_pending);
                    order_complaint_status.setText(getActivity().getResources().getString(R.string.faq_order_state_pending));
                } else if (OrderStatus.FAILED.getStatus().equalsIgnoreCase(order.status)) {
                    order_complaint_status.setBackgroundResource(R.drawable.faq_failed);
                    order_complaint_status.setText(getActivity().getResources().getString(R.string.faq_order_state_failed));
                } else {
                    order_complaint_status.setBackgroundResource(R.drawable.faq_success);
                    order_complaint_status.setText(getActivity().getResources().getString(R.string.faq_order_state_sucess));
                }
                // This match is case-sensitive. For example, "food" or a null orderType shows the
                // regular amount rather than the food amount.
                if ("FOOD".equals(orderType)) {
                    order_complaint_amt.setText("₹" + order.amounts.food);
                } else {
                    order_complaint_amt.setText("₹" + order.amounts.regular);
                }
                // createdAt is treated as epoch milliseconds.
                order_complaint_time.setText(formatDate(order.createdAt));
                complaint_transation_number.setText("#" + order.transactionNumber);
            } catch (Exception e) {
                Logger.logException(TAG, e);
                order_complaint.setVisibility(View.GONE);
            }
        } else {
            order_complaint.setVisibility(View.GONE);
        }

        // Checks run in order: empty email, empty issue, then email format. Each tap shows at most
        // one error and sends nothing unless all three pass.
        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs on every tap, before validation, so it also runs for taps that fail the
                // checks.
                trackComplaintSubmitted();
                String email = emailInput.getText().toString().trim();
                String issue = issueInput.getText().toString().trim();

                if (email.equals("")) {
                    emailInput.setError("Email is required!");
                } else if (issue.equals("")) {
                    issueInput.setError("Explain your problem");
                } else if (isValidEmail(email)) {
                    try {
                        ComplaintRequest complaintRequest = new ComplaintRequest();
                        // A null or empty FAQ id becomes "", because URLEncoder.encode needs a
                        // non-null string.
                        if (TextUtils.isEmpty(faqId)) {
                            faqId = "";
                        }
                        // Text is form-encoded. For example, the issue "no balance" is sent as
                        // "no+balance", and "@" in an email becomes "%40".
                        complaintRequest.faqId = URLEncoder.encode(faqId, CHARSET);
                        complaintRequest.issue = URLEncoder.encode(issue, CHARSET);
                        complaintRequest.email = URLEncoder.encode(email, CHARSET);
                        if (order != null) {
                            // Prefixing "" turns the transaction number into a string before
                            // encoding. Without an order, the field is left unset.
                            complaintRequest.transactionNumber = URLEncoder.encode("" + order.transactionNumber, CHARSET);
                        }
                        if (!TextUtils.isEmpty(orderType)) {
                            // The order type is upper-cased but not URL-encoded.
                            complaintRequest.orderType = orderType.toUpperCase();
                        }
                        submitComplaint(complaintRequest);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    emailInput.setError("Enter valid email-id!");
                }
            }
        });

        return inflatedView;

    }

    /**
     * Returns true only when the whole trimmed string matches Android's EMAIL_ADDRESS pattern.
     */
    private boolean isValidEmail(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * Builds the same category, action and label whether or not there is an order. The order id is
     * added as the value only when an order exists.
     */
    private void trackComplaintSubmitted() {
        AnalyticsEventBuilder event = new AnalyticsEventBuilder(getActivity());
        if (order != null) {
            event.setCategory("recharge").setAction(R.string.needhelp_complaint_submitted).setLabel(faqId);
            if (!TextUtils.isEmpty(String.valueOf(order.orderId))) {
                event.setValue(String.valueOf(order.orderId));
            }
        } else {
            event.setCategory("recharge").setAction(R.string.needhelp_complaint_submitted).setLabel(faqId);
        }
    }

    /**
     * Builds the dialog from the raise_recharge_issue_dialog layout and wires its proceed button
     * to close both the dialog and the host activity.
     */
    private void showSuccessDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.e(R.layout.raise_recharge_issue_dialog);
        builder.a(true);
        final AlertDialog dialog = builder.c();
        TextView proceedBtn = (TextView) dialog.findViewById(R.id.proceed);
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // -1 equals Activity.RESULT_OK, so the caller sees the complaint as accepted.
                getActivity().setResult(-1);
                getActivity().finish();
            }

        });

    }

    /**
     * Progress is shown here and hidden in onError or onNext; onCompleted does nothing.
     */
    private void submitComplaint(ComplaintRequest request) {
        showProgress();
        Subscription submitComplaintSubscription = apiService.postComplaint(request)
                .a(NetworkUtils.networkTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .b(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, progress is hidden, the error is logged, and a message is
                        // shown. The form stays filled so the user can try again.
                        hideProgress();
                        Logger.logError(TAG, e.getMessage());
                        ZalretoApplication.getInstance().showMessageRes(R.string.unable_to_submit_complain);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // On success, progress is hidden, the event is built a second time for
                        // this complaint, and the confirmation dialog opens.
                        hideProgress();
                        trackComplaintSubmitted();
                        showSuccessDialog();
                    }
                });
        // Kept so that onDestroy can release the pending request.
        subscriptions.add(submitComplaintSubscription);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Formats in the device's default locale and time zone as day, abbreviated month, four-digit
     * year, then 24-hour hours and minutes.
     */
    private String formatDate(long timeInMillis) {
        String DATE_FORMAT = "dd MMM, yyyy HH:mm";
        DateFormat todaysformatter = new SimpleDateFormat(DATE_FORMAT);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return todaysformatter.format(cal.getTime());


    }


}
