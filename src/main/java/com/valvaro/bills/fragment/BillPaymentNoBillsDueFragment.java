/*
 * Shows the screen for a biller with no pending bill, built from a bill-fetch response passed in
 * through the arguments. onCreate unwraps the response. onCreateView then either shows the
 * response's error message or lists the last bill's biller, due date, account id and total, and it
 * records the account id that controls whether the delete menu appears. Choosing delete opens a
 * confirmation dialog whose confirm subject starts the delete request. On success the activity
 * finishes and a biller-deleted event is posted on the app event bus. Subscriptions for the dialog
 * and the network call share one set, which is unsubscribed in onDestroyView.
 */
package com.valvaro.bills.fragment;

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
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.fragments.CouponsApplicationModifyDialog;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBusKeys;
import com.linearlistview.LinearListView;
import com.valvaro.bills.R;
import com.valvaro.bills.adapters.BillDetailsAdapter;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.BillDetailRow;
import com.valvaro.bills.data.BillFetchResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class BillPaymentNoBillsDueFragment extends BaseFragment {

    static final String TAG = BillPaymentNoBillsDueFragment.class.getSimpleName();
    private static final String RESPONSE_DATA_KEY = "response_data_key";

    /**
     * Filled by the injector call in the constructor, so it is set before any lifecycle method
     * runs.
     */
    @Inject
    BillPaymentService billService;
    /**
     * Set while the view is built. If the response has neither an error message nor bill details,
     * it keeps its earlier value, which is null on first creation.
     */
    String accountId;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private BillFetchResponse response;
    private CouponsApplicationModifyDialog deleteDialog;

    public BillPaymentNoBillsDueFragment() {
        BillPaymentModule.getInstance().getInjector().injectNoBillsDueFragment(this);
    }

    public static BillPaymentNoBillsDueFragment newInstance(BillFetchResponse response) {
        Bundle args = new Bundle();
        BillPaymentNoBillsDueFragment fragment = new BillPaymentNoBillsDueFragment();
        // Parcels.wrap lets the Parceler-backed response travel in the bundle; onCreate unwraps it
        // with Parcels.unwrap.
        args.putParcelable(RESPONSE_DATA_KEY, Parcels.wrap(response));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the response is ready before onCreateView uses it; this needs the
        // arguments bundle that newInstance sets.
        this.response = Parcels.unwrap(getArguments().getParcelable(RESPONSE_DATA_KEY));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.valvaro.bills.R.layout.tz_frag_no_bills, container, false);
        TextView noBillText = (TextView) rootView.findViewById(R.id.no_bills_sub_text);
        TextView lastBillTitle = (TextView) rootView.findViewById(R.id.last_bill_header);
        TextView paidWrapper = (TextView) rootView.findViewById(R.id.paid_label);
        LinearListView lastBillDetails = (LinearListView) rootView.findViewById(R.id.last_bill_details);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_main);
        String toolbarTitle = getActivity().getResources().getString(R.string.tz_toolbar_title_no_bills_due);
        setupToolbarWithTitle(true, toolbar, toolbarTitle);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        // Every view starts hidden, and each branch below reveals only the views it fills. With
        // neither an error message nor bill details, none of these views is shown.
        ViewUtils.hide(noBillText, lastBillTitle, lastBillDetails, lastBillTitle, paidWrapper);

        // An error message takes precedence over the bill details. In that branch the account id
        // is still taken when details exist, so the delete menu can still appear.
        if (response.error != null && !TextUtils.isEmpty(response.error.message)) {
            ViewUtils.setTextOrVisibility(noBillText, response.error.message, View.GONE);
            accountId = response.billDetails != null ? response.billDetails.accountId : null;
        } else if (response.billDetails != null) {
            List<BillDetailRow> dataList = new ArrayList<>();
            dataList.add(new BillDetailRow(getString(R.string.tz_biller),
                    response.billDetails.companyDetail.displayName,
                    1));
            // A missing due date is logged with the user's channel id, or the text "null" when
            // there is no user info. Its row is then left out instead of failing the screen.
            if (TextUtils.isEmpty(response.billDetails.dueDate)) {
                String channelId = UserManager.getInstance().getUserInfo() == null
                        ? "null" : UserManager.getInstance().getUserInfo().getChannelId();
                Logger.logException(TAG, new Exception(
                        "Due date is null + User Channel Id : " + channelId));
            } else {
                // dueDate must be a string that Long.parseLong accepts; otherwise
                // NumberFormatException is thrown while the view is being built.
                dataList.add(new BillDetailRow(getString(R.string.tz_due_date),
                        AppUtils.formatDate(AppUtils.DatePattern.ddMMMyyyy,
                                Long.parseLong(response.billDetails.dueDate)),
                        2));
            }
            dataList.add(new BillDetailRow(getString(R.string.tz_account_id),
                    response.billDetails.accountId,
                    2));

            // The amount is appended, unformatted, to the currency symbol string resource.
            dataList.add(new BillDetailRow(getString(R.string.tz_total_amount),
                    getString(R.string.tz_rupees_unicode)
                            + response.billDetails.billAmount,
                    3));
            accountId = response.billDetails.accountId;

            lastBillDetails.setAdapter(new BillDetailsAdapter(dataList, getActivity()));
            ViewUtils.setTextOrVisibility(noBillText, getString(R.string.tz_no_pending_bill_text), View.GONE);
            ViewUtils.setTextOrVisibility(lastBillTitle, getString(R.string.tz_last_bill), View.GONE);
            ViewUtils.show(paidWrapper);
            ViewUtils.show(lastBillDetails);
            // Screen tracking only runs in this branch, so billDetails is non-null inside
            // trackScreenView.
            trackScreenView();
        }

        // The delete menu is offered only when an account id is known, because deletion needs one.
        if (!TextUtils.isEmpty(accountId)) {
            setHasOptionsMenu(true);
        }

        // The dialog is built and its subjects are subscribed once per view creation, before it
        // can be shown, so clicks made after showDeleteDialog are observed.
        deleteDialog = CouponsApplicationModifyDialog.newInstance(
                getString(R.string.tz_message_delete_biller),
                getString(R.string.tz_no),
                getString(R.string.tz_yes)
        );
        deleteDialog.setModifyTitle(getString(R.string.tz_title_delete_biller));
        subscriptions.add(deleteDialog.getConfirmSubject()
                .subscribe(confirmed -> {
                    logEvent(R.string.tz_bills_delete_biller_confirmation_yes_clicked);
                    if (!TextUtils.isEmpty(accountId)) {
                        deleteBiller(accountId);
                    }
                }));
        subscriptions.add(deleteDialog.getCancelSubject()
                .subscribe(ignored -> logEvent(R.string.tz_bills_delete_biller_confirmation_cancel_clicked)));
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.tz_menu_details_bill_billpayment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.bill_delete) {
            showDeleteDialog();
            logEvent(R.string.tz_bills_delete_biller_clicked);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Added through the child fragment manager, so the dialog is attached to this fragment.
     */
    private void showDeleteDialog() {
        getChildFragmentManager().beginTransaction()
                .add(deleteDialog, "biller_delete_dialog")
                .commit();
    }

    private void deleteBiller(final String accountId) {
        if (!TextUtils.isEmpty(accountId)) {
            showProgress();
            // The request runs on an io thread and its result comes back on the main thread,
            // because finishing the activity and showing a toast both touch the UI.
            subscriptions.add(billService.deleteBiller(accountId)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                // Success closes the host activity and posts BILLER_DELETED with
                                // the value true on the shared event bus.
                                getActivity().finish();
                                ZalretoApplication.getInstance().component().eventBus()
                                        .post(EventBusKeys.BILLER_DELETED, true);
                            },
                            error -> {
                                // On failure the screen stays open; the error is only logged and
                                // shown as a toast.
                                Logger.logException(TAG, error);
                                ZalretoApplication.getInstance()
                                        .showToastMessage(getString(R.string.tz_text_error_biller_delete));
                            }));
        }
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran, since that is where the set is created.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the screen_billdetails event. The two description fields are added only when the
     * biller's display name is non-empty.
     */
    private void trackScreenView() {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();

        if (!TextUtils.isEmpty(response.billDetails.companyDetail.displayName)
                && !TextUtils.isEmpty(response.billDetails.companyDetail.displayName)) {
            event.putValue("desc_1", response.billDetails.companyDetail.displayName);
            event.putValue("desc_2", response.billDetails.accountId);
        }

        sendTrackingEvent("screen_billdetails", event);
    }

    /**
     * Sends a basic click event whose description is taken from the given string resource id.
     */
    private void logEvent(int eventId) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventDescFromResource(eventId);
        ClickEvents.sendBasicClick(builder);
    }
}
