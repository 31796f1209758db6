/*
 * Shows one bill and its actions: pay, set a reminder, and delete the biller. The fragment is
 * built either from a bill id, which it fetches through the injected BillPaymentService, or from a
 * BillFetchResponse that was already fetched. Both paths end in showBillDetails, which fills the
 * views. Only when the bill has an id does it wire the pay, reminder and delete handlers through
 * bindBillActions. Every network call and click stream goes into one CompositeSubscription that
 * onCreateView creates and onDestroyView disposes. Results arrive on the main thread, and each
 * path hides the loading view and then shows either the content or the error view.
 */
package com.valvaro.bills.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.coupons.fragments.CouponsApplicationModifyDialog;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.linearlistview.LinearListView;
import com.valvaro.bills.R;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.adapters.ResponseAttributesAdapter;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.AccountReference;
import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillReference;
import com.valvaro.bills.api.BillPaymentService;

import java.io.IOException;

import org.parceler.Parcels;

public class BillPaymentBillDetailsFragment extends BaseFragment {

    /**
     * Argument keys. newInstanceFromId stores a string under the first and newInstanceFromResponse
     * stores a Parcels-wrapped response under the second; onCreateView reads both.
     */
    private static final String						BILL_ID_KEY	= "bill_id";
    private static final String						BILL_RESPONSE_KEY	= "bill_response";

    private Button                                                            proceedButton;
    /**
     * Filled by the injector call in the constructor, so it is set before onCreateView starts any
     * request.
     */
    @javax.inject.Inject
    BillPaymentService	billService;
    /**
     * Recreated in each onCreateView and disposed in onDestroyView. It holds the fetch, the pay,
     * reminder and delete calls, and the click streams.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Built only in bindBillActions. It stays null, and the delete menu item does nothing, when
     * the bill has no id.
     */
    private CouponsApplicationModifyDialog deleteDialog;

    /**
     * This and the next two fields feed trackScreen and are set near the end of a successful
     * showBillDetails.
     */
    private String billerShortName;
    private String                                   accountId;
    private String                                   descriptionText;
    private TextView titleView;
    private TextView                                                          billerNameView;
    private TextView                                                          billAmountView;
    private TextView                                                          billDateTitleView;
    private TextView                                                          billDateView;
    private TextView                                                          dueDateView;
    private TextView                                                          moreDetailsHeader;
    private TextView                                                          helpTextView;
    TextView                                                        reminderCtaView;
    /**
     * Holds either the unwrapped argument or the fetched response. The click handlers read it
     * again later, at tap time.
     */
    BillFetchResponse	billResponse;
    /**
     * Non-empty only for fragments built with newInstanceFromId. The retry listener uses it to
     * decide whether a refetch is possible.
     */
    String                                                            billId;
    /**
     * The due date as formatted text, kept for the screen description and the reminder tracking
     * event. It stays null when the bill has no due date.
     */
    String                                                            dueDate;

    private LinearLayout parentLayout;

    private TextView                                                          dueDateTitleView;

    private RelativeLayout reminderLayout;
    private TextView partnerLabelView;

    private TextView                                                          alreadyPaidLabel;

    TextView                                                        reminderSetView;
    private ScrollView scrollView;

    private LinearListView                                                    detailsListView;

    private View                                               divider1View;

    private View                                               divider2View;

    ErrorView errorView;

    JhampakView loadingView;

    static final String										TAG	= BillPaymentBillDetailsFragment.class.getSimpleName();

    /**
     * Builds a fragment that shows an already fetched response without any network call.
     */
    public static BillPaymentBillDetailsFragment newInstanceFromResponse(BillFetchResponse response) {
        Bundle args = new Bundle();
        BillPaymentBillDetailsFragment fragment = new BillPaymentBillDetailsFragment();
        args.putParcelable(BILL_RESPONSE_KEY, Parcels.wrap(response));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection runs in the constructor, so billService is set before any lifecycle method needs
     * it.
     */
    public BillPaymentBillDetailsFragment() {
        BillPaymentModule.getInstance().getInjector().injectBillDetailsFragment(BillPaymentBillDetailsFragment.this);
    }

    /**
     * Builds a fragment that fetches the bill by this id when its view is created.
     */
    public static BillPaymentBillDetailsFragment newInstanceFromId(String billIdArg) {
        Bundle args = new Bundle();
        BillPaymentBillDetailsFragment fragment = new BillPaymentBillDetailsFragment();
        args.putString(BILL_ID_KEY, billIdArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Lets onCreateOptionsMenu add the delete item to the toolbar.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.tz_fragment_details_bill_billpayment, container, false);
        // A fresh set for each view, because onDestroyView disposed the previous one.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(view);
        billId = getArguments().getString(BILL_ID_KEY);
        billResponse = Parcels.unwrap(getArguments().getParcelable(BILL_RESPONSE_KEY));

        // A non-empty billId takes precedence over a response. With neither argument nothing is
        // loaded, and the loading view that bindViews showed stays on screen.
        if (!TextUtils.isEmpty(billId)) {
            loadBill();
        } else if (billResponse != null) {
            showBillDetails();
        }

        return view;
    }

    private void bindViews(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        loadingView = (JhampakView) view.findViewById(R.id.loading_view);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        parentLayout = (LinearLayout) view.findViewById(R.id.layout_parent);
        reminderLayout = (RelativeLayout) view.findViewById(R.id.reminder_layout);
        titleView = (TextView) view.findViewById(R.id.title);
        billAmountView = (TextView) view.findViewById(R.id.bill_amount);
        billerNameView = (TextView) view.findViewById(R.id.name_biller);
        billDateTitleView = (TextView) view.findViewById(R.id.title_bill_date);
        billDateView = (TextView) view.findViewById(R.id.bill_date);
        dueDateTitleView = (TextView) view.findViewById(R.id.title_due_date);
        dueDateView = (TextView) view.findViewById(R.id.due_date);
        moreDetailsHeader = (TextView) view.findViewById(R.id.header_more_details);
        helpTextView = (TextView) view.findViewById(R.id.helptext);
        reminderCtaView = (TextView) view.findViewById(R.id.cta_reminder);
        partnerLabelView = (TextView) view.findViewById(R.id.partner_label);
        alreadyPaidLabel = (TextView) view.findViewById(R.id.label_already_paid);
        reminderSetView = (TextView) view.findViewById(R.id.reminder_set);
        detailsListView = (LinearListView) view.findViewById(R.id.listview_details);
        proceedButton = (Button) view.findViewById(R.id.cta_proceed);
        divider1View = view.findViewById(R.id.divider1);
        divider2View = view.findViewById(R.id.divider2);
        // A retry refetches only when the fragment was built from an id. For a fragment built from
        // a response the tap does nothing.
        errorView.setRetryListener(v -> {
            if (!TextUtils.isEmpty(billId)) {
                ViewUtils.hide(errorView);
                ViewUtils.show(loadingView);
                loadBill();
            }
        });
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_title_details_bill));
        ViewUtils.show(loadingView);
        // Every optional section starts hidden and is revealed by showBillDetails only
        // when its data exists.
        ViewUtils.hide(scrollView, proceedButton, parentLayout, moreDetailsHeader, detailsListView,
                divider1View, billDateTitleView, billDateView,
                divider2View, dueDateTitleView, dueDateView, helpTextView, reminderLayout,
                partnerLabelView, alreadyPaidLabel, errorView);
    }

    void loadBill() {
        // The fetch runs on the io scheduler and is delivered on the main thread so that both
        // callbacks can touch views.
        subscriptions.add(billService.getBill(billId).compose(
                NetworkModule.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                billFetchResponse -> {
                    // A null response is shown with the same error type as a failure that is not
                    // an IOException.
                    if (billFetchResponse != null) {
                        ViewUtils.hide(loadingView, errorView);
                        BillPaymentBillDetailsFragment.this.billResponse = billFetchResponse;
                        BillPaymentBillDetailsFragment.this.showBillDetails();
                    } else {
                        ViewUtils.hide(loadingView);
                        errorView.setErrorType(0);
                        ViewUtils.show(errorView);
                    }
                },
                throwable -> {
                    Logger.error(TAG, throwable);
                    // An IOException selects error type 1 and any other failure selects type 0, so
                    // the error view can set I/O failures apart from the rest.
                    if (throwable instanceof IOException) {
                        errorView.setErrorType(1);
                    } else {
                        errorView.setErrorType(0);
                    }
                    ViewUtils.hide(loadingView);
                    ViewUtils.show(errorView);
                }));
    }

    /**
     * Shows the bill details, whether they were passed in or fetched from the server.
     */
    void showBillDetails() {

        // Any exception thrown while filling the views is caught below and only logged, for
        // example a parse failure on the amount or date strings or a missing nested object. The
        // views are then left as far as they got.
        try {
            ViewUtils.hide(loadingView);

            // A null response, or one carrying an error, closes the host activity instead of
            // showing anything.
            if (billResponse != null && billResponse.error == null) {
                // Successful response.
                ViewUtils.show(scrollView, parentLayout, reminderLayout, partnerLabelView, proceedButton);
                ViewUtils.setTextOrVisibility(titleView, getString(R.string.tz_header_details_bill, billResponse.billDetails.billerDetail.billerSubCategoryName), View.GONE);
                // Example: a billAmount of "250" is shown as the rupee string followed by 250. An
                // empty amount passes "", and setTextOrVisibility is given View.GONE for that
                // case.
                String amount = !TextUtils.isEmpty(billResponse.billDetails.billAmount)
                        ? (getString(R.string.tz_rupees_unicode) + billResponse.billDetails.billAmount) : "";
                ViewUtils.setTextOrVisibility(billAmountView, amount, View.GONE);
                ViewUtils.setTextOrVisibility(billerNameView, billResponse.billDetails.billerDetail.shortName, View.GONE);
                ViewUtils.setTextOrVisibility(helpTextView, billResponse.warningMessage, View.GONE);
                // Proceed is hidden when the amount parses to zero or less (for example "0" or
                // "-10"), when post payment is not allowed, or when the bill is paid. An empty
                // amount skips the numeric test.
                if ((!TextUtils.isEmpty(billResponse.billDetails.billAmount)
                        && (Float.parseFloat(billResponse.billDetails.billAmount) <= 0)) ||
                        !billResponse.isPostPaymentAllowed ||
                        billResponse.billDetails.isPaid) {
                    ViewUtils.hide(proceedButton);
                }

                // Bill date and due date.
                if (!TextUtils.isEmpty(billResponse.billDetails.billGeneratedDate)) {
                    ViewUtils.show(divider1View, billDateTitleView, billDateView);
                    // The date strings are parsed as long values before formatting, so a
                    // non-numeric string throws and lands in the catch below.
                    ViewUtils.setText(billDateView, AppUtils.formatDate(AppUtils.DatePattern.ddMMMyyyy,
                            Long.parseLong(billResponse.billDetails.billGeneratedDate)));
                }
                if (!TextUtils.isEmpty(billResponse.billDetails.dueDate)) {
                    ViewUtils.show(divider2View,dueDateTitleView, dueDateView);
                    ViewUtils.setText(dueDateView, AppUtils.formatDate(AppUtils.DatePattern.ddMMMyyyy,
                            Long.parseLong(billResponse.billDetails.dueDate)));
                    // The same value is formatted again and kept, for the description and for
                    // reminder tracking.
                    dueDate = AppUtils.formatDate(AppUtils.DatePattern.ddMMMyyyy,
                            Long.parseLong(billResponse.billDetails.dueDate));
                }

                // Other details in a list.
                if (!StringUtils.isEmptyList(billResponse.billDetails.billRequests) &&
                        !StringUtils.isEmptyList(billResponse.billDetails.billRequests.get(0).responseAttributes)) {
                    ViewUtils.show(moreDetailsHeader, detailsListView);
                    detailsListView.setAdapter(new ResponseAttributesAdapter(
                            billResponse.billDetails.billRequests.get(0).responseAttributes, getActivity()));
                }

                // Reminder set status.
                if (billResponse.billDetails.isPaid) {
                    ViewUtils.hide(reminderCtaView);
                    ViewUtils.show(alreadyPaidLabel, reminderSetView);
                } else if (billResponse.isReminderSet) {
                    ViewUtils.hide(alreadyPaidLabel, reminderCtaView);
                    ViewUtils.show(reminderSetView);
                } else {
                    reminderCtaView.setEnabled(true);
                    ViewUtils.hide(alreadyPaidLabel, reminderSetView);
                    ViewUtils.show(reminderCtaView);
                }

                // Without a bill id no click handlers are attached and the delete dialog is never
                // built.
                if (!TextUtils.isEmpty(billResponse.billDetails.id)) {
                    bindBillActions(billResponse.billDetails.id);
                }

                billerShortName = billResponse.billDetails.billerDetail.shortName;
                accountId = billResponse.billDetails.accountId;
                descriptionText = "";
                // Example: with due date D and warning W the description is "D - W". With only one
                // of the two it is that one, and with neither it stays empty.
                if (!TextUtils.isEmpty(dueDate) && !TextUtils.isEmpty(billResponse.warningMessage)){
                    descriptionText = dueDate + " - " + billResponse.warningMessage;
                } else if (!TextUtils.isEmpty(dueDate)){
                    descriptionText = dueDate;
                } else if (!TextUtils.isEmpty(billResponse.warningMessage)){
                    descriptionText = billResponse.warningMessage;
                }
                // Runs only on a successful response, after all three tracking inputs are set.
                trackScreen();
            } else {
                getActivity().finish();
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Wires the proceed and reminder clicks and builds the delete dialog for the given bill id.
     * Every subscription goes into subscriptions, so all of them end with the view.
     */
    private void bindBillActions(String id) {
        // Handle clicks on Proceed button.
        subscriptions.add(ViewObservables.throttledClicks(proceedButton).subscribe(v -> {
            showProgress();
            BillReference reference = new BillReference();
            reference.billId = id;
            // Pays by bill id. The progress shown before the call is hidden on both success and
            // failure.
            subscriptions.add(billService.payBillV5(reference).compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            orderDataBean -> {
                                hideProgress();
                                Intent intent = new Intent(getActivity(), BillPaymentReviewActivity.class);
                                Bundle bundle = new Bundle();
                                // The order data is stored as a Serializable in a Bundle, and that
                                // Bundle is stored as an intent extra under the same key. The
                                // review activity therefore has to read the bundle before the
                                // order data.
                                bundle.putSerializable("bill_order_data",
                                        orderDataBean);
                                intent.putExtra("bill_order_data", bundle);
                                startActivity(intent);
                            },
                            throwable -> {
                                Logger.error(TAG, throwable);
                                hideProgress();
                                ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
                            }));
            // Sent at tap time, before the payment result is known.
            trackEvent(R.string.tz_bills_bill_details_pay_now_clicked);
        }));

        // Click handler for reminder.
        subscriptions.add(ViewObservables.throttledClicks(reminderCtaView).subscribe(v -> {
            AccountReference reminderRequest = new AccountReference();
            // The request carries the account and company ids only when both are present;
            // otherwise it is sent with them unset.
            if (!TextUtils.isEmpty(billResponse.billDetails.accountId) && (billResponse.billDetails.companyDetail != null)
                    && !TextUtils.isEmpty(billResponse.billDetails.companyDetail.id)) {
                reminderRequest.accountId = billResponse.billDetails.accountId;
                reminderRequest.companyId = billResponse.billDetails.companyDetail.id;
            }
            // A failed reminder call is only logged, so the user gets no feedback.
            subscriptions.add(billService.setBillReminder(reminderRequest).subscribeOn(rx.schedulers.Schedulers.io()).compose(NetworkModule.errorTransformer())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response ->
                    {
                        ViewUtils.hide(reminderCtaView);
                        ViewUtils.show(reminderSetView);
                        ZalretoApplication.getInstance().showToastMessage(
                                getString(R.string.tz_text_toast_reminder_billpayment));
                    }, throwable -> Logger.error(TAG, throwable)));
            // trackEventWithParams drops the event unless both the account id and dueDate are
            // non-empty.
            if (billResponse !=null && billResponse.billDetails !=null) {
                trackEventWithParams(R.string.tz_bills_set_reminder, billResponse.billDetails.accountId, dueDate);
            }
        }));
        // Built once per bindBillActions call and shown from the options menu through
        // showDeleteDialog.
        deleteDialog = CouponsApplicationModifyDialog.newInstance(getString(R.string.tz_message_delete_biller),
                getString(R.string.tz_no), getString(R.string.tz_yes));
        deleteDialog.setModifyTitle(getString(R.string.tz_title_delete_biller));
        // Any value from the confirm subject, whatever it carries, deletes the biller for the
        // account of the current response.
        subscriptions.add(deleteDialog.getConfirmSubject().subscribe(bool -> {
            trackEvent(R.string.tz_bills_delete_biller_confirmation_yes_clicked);
            if (billResponse != null) {
                deleteBiller(billResponse.billDetails.accountId);
            }
        }));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Hands this view's subscriptions over for disposal; the next onCreateView creates a new
        // set.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.tz_menu_details_bill_billpayment, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // Only the delete item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.bill_delete) {
            showDeleteDialog();
            ret = true;
            trackEvent(R.string.tz_bills_delete_biller_clicked);
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    private void showDeleteDialog() {
        // Null until a bill with an id has been shown, so until then the menu item has no effect.
        if (deleteDialog == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().add(deleteDialog,
                "biller_delete_dialog").commit();
    }

    /**
     * Deletes the biller of the given account.
     */
    void deleteBiller(String accountId) {
        // An empty account id does nothing: no progress is shown and no request is made.
        if (!TextUtils.isEmpty(accountId)) {
            showProgress();
            subscriptions.add(billService.deleteBiller(accountId).compose(NetworkModule.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
                    .mainThread()).subscribe(deleteResponse -> {
                // On success the host activity finishes and billerDeleted is posted with true. On
                // failure progress is hidden and a toast is shown, and the screen stays open.
                getActivity().finish();
                ZalretoApplication.getInstance().component().eventBus().post(EventKeys.billerDeleted,
                        true);
            }, throwable -> {
                Logger.error(TAG, throwable);
                hideProgress();
                ZalretoApplication.getInstance().showToastMessage(
                        getString(R.string.tz_text_error_biller_delete));
            }));
        }
    }

    private void trackEvent(int id){
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        eventBuilder.setEventDescFromResource(id);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackEventWithParams(int id, String param1, String param2){
        // Both descriptors must be non-empty, or no event is sent.
        if (!TextUtils.isEmpty(param1) && !TextUtils.isEmpty(param2)) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
            eventBuilder.setEventDescFromResource(id).setDesc1(param1)
                    .setDesc2(param2);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    private void trackScreen(){
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        // The screen event is always sent. Its three properties are added only when the biller
        // name, the description and the account id are all non-empty.
        if (!TextUtils.isEmpty(billerShortName) && !TextUtils.isEmpty(descriptionText) && !TextUtils.isEmpty(accountId)) {
            event.putValue("desc_1", billerShortName);
            event.putValue("desc_2", descriptionText);
            event.putValue("desc_3", accountId);
        }
        sendTrackingEvent("screen_billdetails", event);
    }

}
