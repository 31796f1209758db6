/*
 * Builds a "write to us" support form that collects an issue type, a description and an email,
 * validates them and posts them through the customer support API. newInstance packs the inputs
 * into the fragment arguments. onCreateView then binds the views, reads the arguments into fields,
 * wires the click and text listeners, builds one radio button per issue option and logs an opened
 * event, in that order. A submit click runs validateAndSubmit and then submitRequest, which sends
 * the request, logs analytics and, on success, shows a dialog whose button signals the host's
 * loading stream. All Rx subscriptions share one CompositeSubscription, which is released in
 * onDestroyView.
 */
package com.zalreto.customersupport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.customersupport.customview.CustomerSupportLastTransactionCustomView;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.customersupport.entities.WriteToUsRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ApiUtil;
import com.zalreto.utilities.rx.ViewObservables;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class CustomerSupportWriteToUsFragment extends BaseFragment {

    /**
     * Equal to the -1 that RadioGroup.getCheckedRadioButtonId returns when no button is checked,
     * so the same value means "no issue type chosen".
     */
    public static final int NO_SELECTION = -1;
    static final String TAG = CustomerSupportWriteToUsFragment.class.getName();
    TextInputLayout emailLayout, descriptionLayout;
    /**
     * The host activity, cast in onAttach. Its loading stream receives true when the success
     * dialog's proceed button is pressed.
     */
    com.zalreto.customersupport.contracts.CustomerSupportLoader callback;
    private Button submitButton;
    private RadioGroup issueTypeGroup;
    private CustomerSupportLastTransactionCustomView lastTransactionView;
    private TextInputEditText emailEditText, descriptionEditText;
    private View tellYourIssueLayout;
    private com.zalreto.network.api.CustomerSupportApi apiService;
    /**
     * Holds the submit-click, text-change and network subscriptions. A new one is created in
     * initData each time the view is created, and it is disposed in onDestroyView.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private String faqId;
    /**
     * Issue-type options. Each option's id becomes the view id of its radio button, so the ids
     * must differ from one another and from -1.
     */
    private List<CustomerSupportFaqDetails.WriteToUsValue> writeToUsValues;
    /**
     * Only the values 1 and 2 have an effect. With 2, an issue type is required while the options
     * are shown. With 1 or 2 plus order details, the order id is set again from orderDetails.
     */
    private int feedbackType;
    private String categoryName;
    private String source;
    private CustomerSupportOrdersData.LiteOrderDetail orderDetails;
    private TextView headerInfoView;
    private String answerId;
    private String orderType;

    /**
     * Only orderType is stored conditionally: a null or empty orderTypeHalfDuration leaves its key
     * out. feedbackType is always stored because initData unboxes it with a plain cast.
     */
    public static CustomerSupportWriteToUsFragment newInstance(List<CustomerSupportFaqDetails.WriteToUsValue> writeToUsValues,
                                                               String faqId, CustomerSupportOrdersData.LiteOrderDetail orderDetails,
                                                               int feedbackType, String categoryName, String orderTypeHalfDuration,
                                                               String answerId, String emailId, String source, String headerInfo) {
        CustomerSupportWriteToUsFragment fragment = new CustomerSupportWriteToUsFragment();
        Bundle args = new Bundle();
        args.putString("faqId", faqId);
        // orderDetails and the option list are wrapped with Parceler so they fit in the Bundle.
        // initData unwraps them under the same keys.
        args.putParcelable("transactionDetails", Parcels.wrap(orderDetails));
        args.putParcelable("writeToUs", Parcels.wrap(writeToUsValues));
        args.putInt("feedbackType", feedbackType);
        args.putString("categoryName", categoryName);
        args.putString("answerId", answerId);
        if (!TextUtils.isEmpty(orderTypeHalfDuration)) {
            args.putString("orderType", orderTypeHalfDuration);
        }
        args.putString("email_id", emailId);
        args.putString("source", source);
        args.putString("header_info", headerInfo);


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (com.zalreto.customersupport.contracts.CustomerSupportLoader) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CustomerSupportWriteToUsInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. bindViews must run before initData writes the header and email, and
        // initData must create the subscription container before bindInputListeners adds to it.
        // setupIssueTypes and trackOpened read fields that initData fills.
        View parentView = inflater.inflate(AppResources.LayoutRes.tz_customer_support_write_to_us_fragment, container, false);
        bindViews(parentView);
        initData();
        bindInputListeners();
        setupIssueTypes();
        trackOpened();
        return parentView;
    }

    private void bindViews(View view) {
        tellYourIssueLayout = view.findViewById(AppResources.IdRes.tell_your_issue_layout);
        headerInfoView = (TextView) view.findViewById(AppResources.IdRes.tv_header_info);
        descriptionLayout = (TextInputLayout) view.findViewById(AppResources.IdRes.description_textinputlayout);
        descriptionEditText = (TextInputEditText) view.findViewById(AppResources.IdRes.description_textinputedittext);
        emailLayout = (TextInputLayout) view.findViewById(AppResources.IdRes.email_textinputlayout);
        emailEditText = (TextInputEditText) view.findViewById(AppResources.IdRes.email_textinputedittext);
        submitButton = (Button) view.findViewById(AppResources.IdRes.submit_button);
        issueTypeGroup = (RadioGroup) view.findViewById(AppResources.IdRes.issue_type_radiogroup);
        lastTransactionView = (CustomerSupportLastTransactionCustomView) view.findViewById(AppResources.IdRes.last_transaction_custom_view);
    }

    private void initData() {
        apiService = ZalretoApplication.getInstance().component().customerSupportApi();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        faqId = getArguments().getString("faqId");
        orderDetails = Parcels.unwrap(getArguments().getParcelable("transactionDetails"));
        writeToUsValues = Parcels.unwrap(getArguments().getParcelable("writeToUs"));
        feedbackType = (int) getArguments().get("feedbackType");
        categoryName = StringUtils.getStringFromBundle(getArguments(), "categoryName");
        orderType = StringUtils.getStringFromBundle(getArguments(), "orderType");
        answerId = StringUtils.getStringFromBundle(getArguments(), "answerId");
        String givenEmailId = StringUtils.getStringFromBundle(getArguments(), "email_id");
        String headerInfo = StringUtils.getStringFromBundle(getArguments(), "header_info");
        source = StringUtils.getStringFromBundle(getArguments(), "source");

        ViewUtils.setTextOrVisibility(headerInfoView, headerInfo, View.GONE);

        // The signed-in user's email takes priority. The email passed to newInstance is used only
        // when that one is empty, and a blank fallback leaves the field untouched. Any exception
        // here, such as missing user info, is logged so that view creation continues with an
        // unfilled field.
        try {
            String emailId = UserManager.getInstance().getUserInfo().getEmailId();
            if (!TextUtils.isEmpty(emailId)) {
                emailEditText.setText(emailId);
            } else if (!StringUtils.isBlank(givenEmailId)) {
                emailEditText.setText(givenEmailId);
            }

        } catch (Exception e) {
            Logger.error(TAG, e.getLocalizedMessage());
        }
    }

    private void bindInputListeners() {
        subscriptions.add(ViewObservables.throttledClicks(submitButton)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        validateAndSubmit();
                    }
                }));
        // Any edit to the description or the email clears the error message that validateAndSubmit
        // set on that field.
        subscriptions.add(RxTextView.textChanges(descriptionEditText)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        descriptionLayout.setError("");
                    }
                }));
        subscriptions.add(RxTextView.textChanges(emailEditText)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        emailLayout.setError("");
                    }
                }));

    }

    private void setupIssueTypes() {
        // An orderID of -1 is treated the same as missing order details and hides the transaction
        // card.
        if (orderDetails == null || orderDetails.orderID == -1) {
            ViewUtils.hide(lastTransactionView);
        } else {
            lastTransactionView.showTransaction(getString(AppResources.StringRes.tz_selected_transaction), orderDetails, false, categoryName);
        }
        // With no options, the whole issue section is hidden, and getSelectedIssueTypeId then
        // returns NO_SELECTION without querying the group.
        if (!StringUtils.isEmptyList(writeToUsValues)) {
            ViewUtils.show(tellYourIssueLayout);
            for (CustomerSupportFaqDetails.WriteToUsValue writeToUsValue : writeToUsValues) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setText(writeToUsValue.value);
                radioButton.setId(writeToUsValue.id);
                issueTypeGroup.addView(radioButton);
            }
        } else {
            ViewUtils.hide(tellYourIssueLayout);
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure is reported: missing issue type
     * (only for feedbackType 2 with the section visible), blank description, empty email, then
     * invalid email. Example: with feedbackType 2, options shown and none checked, only the
     * issue-type toast appears, even if the description is empty too. submitRequest runs only
     * after all four checks pass.
     */
    final void validateAndSubmit() {
        if (feedbackType == 2 && tellYourIssueLayout.getVisibility() == View.VISIBLE && getSelectedIssueTypeId() == NO_SELECTION) {
            Toast.makeText(getActivity(), getString(AppResources.StringRes.tz_select_issue_type_string), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(descriptionEditText.getText().toString().trim())) {
            descriptionLayout.setError(getString(AppResources.StringRes.tz_describe_problem_in_detail_string));
            Toast.makeText(getContext(), getString(AppResources.StringRes.tz_describe_problem_in_detail_string), Toast.LENGTH_SHORT).show();
        } else {
            descriptionLayout.setError("");
            if (TextUtils.isEmpty(emailEditText.getText().toString().trim())) {
                emailLayout.setError(getString(AppResources.StringRes.tz_enter_email_address_string));
                Toast.makeText(getContext(), getString(AppResources.StringRes.tz_enter_email_address_string), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidEmail(emailEditText.getText().toString().trim())) {
                emailLayout.setError(getString(AppResources.StringRes.tz_enter_correct_email_address_string));
                Toast.makeText(getContext(), getString(AppResources.StringRes.tz_enter_correct_email_address_string), Toast.LENGTH_SHORT).show();
            } else {
                emailLayout.setError("");
                submitRequest();
            }
        }
    }

    /**
     * The progress indicator shown here is hidden again in both the success callback and the error
     * callback.
     */
    private void submitRequest() {
        showProgress();
        WriteToUsRequest writeToUsRequest = new WriteToUsRequest();
        writeToUsRequest.description = descriptionEditText.getText().toString();
        writeToUsRequest.email = emailEditText.getText().toString();
        writeToUsRequest.faqId = faqId;
        int issueId = getSelectedIssueTypeId();
        // A checked option with id 7 gives "7". NO_SELECTION gives an empty string.
        writeToUsRequest.issueId = issueId > NO_SELECTION ? issueId + "" : "";
        writeToUsRequest.orderId = StringUtils.isNotNull(orderDetails) ? orderDetails.orderID + "" : "";
        writeToUsRequest.transactionId = StringUtils.isNotNull(orderDetails) ? orderDetails.transactionId + "" : "";
        if ((feedbackType == 1 || feedbackType == 2) && orderDetails != null) {
            writeToUsRequest.orderId = String.valueOf(orderDetails.orderID);
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            // An empty orderType adds nothing to the map. A numeric value such as "3" is sent as
            // Integer 3. A non-numeric value makes Integer.valueOf throw; the exception is logged
            // and the key is left out.
            Integer orderTypeInt = TextUtils.isEmpty(orderType) ? null : Integer.valueOf(orderType);
            if (orderTypeInt != null) {
                map.put("orderType", orderTypeInt);
            }
        } catch (Exception ex) {
            Logger.error(TAG, ex.getLocalizedMessage());
        }

        // Builds the uniqueId value: the user's channel id with dashes removed, followed by the
        // current time in milliseconds. For example, "ab-12" at time 5000 gives "ab125000". With
        // no user info, or a null or empty channel id, the value is just the time digits.
        String channelId = UserManager.getInstance().getUserInfo() == null ?
                "" : UserManager.getInstance().getUserInfo().getChannelId();

        if (!TextUtils.isEmpty(channelId)) {
            channelId = channelId.replace("-", "");
        } else {
            channelId = "";
        }

        channelId += String.valueOf(System.currentTimeMillis());
        map.put("uniqueId", channelId);

        // On success, the callback hides the progress indicator and shows the dialog. Any error,
        // after passing through NetworkModule's error transformer, hides the progress indicator,
        // shows a generic error toast and logs the message.
        subscriptions.add(ApiUtil.buildObservable(apiService.submitFeedback(map, writeToUsRequest)).compose(NetworkModule.errorTransformer())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideProgress();
                        showSuccessDialog();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideProgress();
                        ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_error_occurred_string);
                        Logger.error(TAG, throwable.getLocalizedMessage());
                    }
                }));
        // Analytics is sent as soon as the request is issued, not after it succeeds. desc3 is the
        // chosen option's text, or the typed description when no option matches.
        CustomerSupportFaqDetails.WriteToUsValue writeToUsValue = getSelectedValue();
        trackSubmission(
                writeToUsRequest.faqId,
                writeToUsRequest.issueId,
                StringUtils.isNull(writeToUsValue) ? writeToUsRequest.description : writeToUsValue.value,
                channelId
        );
    }

    /**
     * Sends two events. The first is a submitted event with faq id, issue id and desc3, with
     * source in the experiment field. The second is a report event with answer id, the order id in
     * the experiment field and uniqueId as the category. Null or empty values are sent as empty
     * strings.
     */
    private void trackSubmission(String faqId, String issueId, String desc3, String channelId) {
        ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(getActivity());
        clickEvent.setEventDescFromResource(
                AppResources.StringRes.tz_helpcenter_write_to_us_submitted)
                .setContent(TextUtils.isEmpty(categoryName) ? "" : categoryName)
                .setScreen("write_to_us")
                .setDesc1(TextUtils.isEmpty(faqId) ? "" : faqId)
                .setDesc2(TextUtils.isEmpty(issueId) ? "" : issueId)
                .setDesc3(TextUtils.isEmpty(desc3) ? "" : desc3)
                .setExperimentNo(TextUtils.isEmpty(source) ? "" : source);
        ClickEvents.sendBasicClick(clickEvent);

        ClickEvents.EventBuilder clickEventTransactionSelectionId = new ClickEvents.EventBuilder(getActivity());
        clickEventTransactionSelectionId.setEventDescFromResource(
                AppResources.StringRes.tz_helpcenter_write_to_us_report)
                .setContent(TextUtils.isEmpty(categoryName) ? "" : categoryName)
                .setScreen("write_to_us")
                .setDesc1(TextUtils.isEmpty(faqId) ? "" : faqId)
                .setDesc2(TextUtils.isEmpty(issueId) ? "" : issueId)
                .setDesc3(TextUtils.isEmpty(answerId) ? "" : answerId)
                .setExperimentNo(orderDetails == null ? "" : String.valueOf(orderDetails.orderID))
                .setEventCategory(channelId);
        ClickEvents.sendBasicClick(clickEventTransactionSelectionId);
    }

    private void trackOpened() {
        ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(getActivity());
        clickEvent.setEventDescFromResource(
                AppResources.StringRes.tz_helpcenter_write_to_us_opened)
                .setContent(TextUtils.isEmpty(categoryName) ? "" : categoryName)
                .setScreen("write_to_us")
                .setDesc1(TextUtils.isEmpty(faqId) ? "" : faqId);
        ClickEvents.sendBasicClick(clickEvent);
    }

    /**
     * Returns NO_SELECTION whenever the option list is null or empty. Otherwise it returns the
     * group's checked id, which is -1 when nothing is checked.
     */
    private int getSelectedIssueTypeId() {
        return StringUtils.isEmptyList(writeToUsValues) ? NO_SELECTION : issueTypeGroup.getCheckedRadioButtonId();
    }

    /**
     * Searches the options in order for the one whose id equals the checked id. Returns null when
     * nothing is checked or no id matches.
     */
    private CustomerSupportFaqDetails.WriteToUsValue getSelectedValue() {
        int selectedId = getSelectedIssueTypeId();
        if (selectedId != NO_SELECTION) {
            for (CustomerSupportFaqDetails.WriteToUsValue value : writeToUsValues) {
                if (value.id == selectedId) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * The dialog is cancelable, so closing it with back or an outside tap emits nothing. Only the
     * proceed view pushes true onto the loading stream and then dismisses the dialog.
     */
    final void showSuccessDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setView(AppResources.LayoutRes.tz_raise_recharge_issue_dialog);

        dialogBuilder.setCancelable(true);
        final AlertDialog d = dialogBuilder.show();
        TextView mTvProceed = ((TextView) d.findViewById(AppResources.IdRes.proceed));
        mTvProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getLoadingStream().onNext(true);
                d.dismiss();
            }
        });
    }

    /**
     * Passes the shared composite to NetworkModule.disposeSubscription, which covers the click,
     * text and request subscriptions made while this view existed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

}
