/*
 * Shows the last bill of an added biller when no bill is due, and lets the user delete that
 * biller. newInstance stores the fetched response in the arguments, and onCreate unwraps it.
 * onCreateView then shows either a server message or a table of last-bill rows, records accountId,
 * builds the delete confirmation dialog and subscribes to its two buttons. The delete menu exists
 * only when accountId is non-empty. Picking it opens the dialog, and confirming calls the delete
 * service. On success the activity finishes and BILLER_DELETED is posted on the event bus. All
 * subscriptions are created per view and released in onDestroyView.
 */
package com.zalreto.billpayment.fragment;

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
import com.zalreto.billpayment.adapter.BillDetailsAdapter;
import com.zalreto.billpayment.data.BillDetailRow;
import com.zalreto.billpayment.data.BillFetchResponse;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.coupons.fragments.CouponsApplicationModifyDialog;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.valvaro.bills.api.BillPaymentService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * This fragment denotes the case when a biller gets added. However, no bills are
 * due. The last bill details are shown to the user.
 */
public class BillPaymentNoBillsDueFragment extends BaseFragment {

    /**
     * newInstance stores the Parcels-wrapped response under this key, and onCreate reads it back.
     */
    private static final String responseDataKey = "response_data_key";
    private static final String tag = BillPaymentNoBillsDueFragment.class.getSimpleName();
    /**
     * Built once per view in onCreateView and reused each time the delete menu item is picked.
     */
    private CouponsApplicationModifyDialog deleteDialog;
    /**
     * Taken from lastBill in onCreateView. It stays null when no last bill came, which keeps the
     * delete menu off and turns both delete paths into no-ops.
     */
    private String accountId;
    private BillFetchResponse billResponse;
    /**
     * Replaced in every onCreateView and released in onDestroyView, so each subscription made here
     * lives only as long as the view.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private BillPaymentService apiService;

    /**
     * The response must be wrapped with Parcels because the arguments bundle only holds
     * Parcelables. Arguments survive fragment recreation, so onCreate can unwrap the response
     * again.
     */
    public static BillPaymentNoBillsDueFragment newInstance(BillFetchResponse response) {
        Bundle arguments = new Bundle();
        BillPaymentNoBillsDueFragment fragment = new BillPaymentNoBillsDueFragment();
        arguments.putParcelable(responseDataKey, Parcels.wrap(response));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the arguments that newInstance sets. billResponse is used unguarded in
        // onCreateView, so it must not be null.
        billResponse = Parcels.unwrap(getArguments().getParcelable(responseDataKey));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.frag_no_bills, container, false);
        TextView subtext = (TextView) fragmentView.findViewById(R.id.no_bills_sub_text);
        TextView lastBillHeader = (TextView) fragmentView.findViewById(R.id.last_bill_header);
        TextView paidLabel = (TextView) fragmentView.findViewById(R.id.paid_label);
        LinearListView lastBillDetails = (LinearListView) fragmentView.findViewById(R.id.last_bill_details);
        Toolbar toolbar = (Toolbar) fragmentView.findViewById(R.id.toolbar_main);

        setupToolbar(true, toolbar, getActivity().getResources().getString(R.string.toolbar_title_no_bills_due));
        // A new set is made for each view because onDestroyView releases the previous one.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        apiService = ZalretoApplication.getInstance().getComponent().getBillPaymentService();

        // first hide all the views that might be shown to the user.
        ViewUtils.hideViews(subtext, lastBillHeader, lastBillDetails, lastBillHeader, paidLabel);

        // A server message takes priority over the last-bill table; the account id is still kept,
        // when a last bill came, so the delete menu can appear.
        if (billResponse.noBillInfo != null && !TextUtils.isEmpty(billResponse.noBillInfo.message)) {
            ViewUtils.setText(subtext, billResponse.noBillInfo.message, View.GONE);
            accountId = billResponse.lastBill != null ? billResponse.lastBill.accountId : null;
        } else if (billResponse.lastBill != null) {
            // Rows are shown in the order they are added: biller, due date, account id, then total
            // amount.
            List<BillDetailRow> billDetails = new ArrayList<>();
            billDetails.add(new BillDetailRow(getString(R.string.biller), billResponse.lastBill.biller.name, 1));
            // dueDate arrives as a numeric string and is parsed to a long before formatting. A
            // non-numeric value throws NumberFormatException, and no view is created.
            billDetails.add(new BillDetailRow(getString(R.string.due_date), AppUtils.formatDate(AppUtils.DateFormatType.ddMMMyyyy,
                    Long.parseLong(billResponse.lastBill.dueDate)), 2));
            billDetails.add(new BillDetailRow(getString(R.string.account_id), billResponse.lastBill.accountId, 2));
            // The amount is appended to the rupee symbol string, so an amount of 450 displays as
            // the symbol followed by 450.
            billDetails.add(new BillDetailRow(getString(R.string.total_amount), getString(R.string.rupees_unicode) + billResponse.lastBill.amount, 3));
            accountId = billResponse.lastBill.accountId;
            lastBillDetails.setAdapter(new BillDetailsAdapter(billDetails, getActivity()));
            ViewUtils.setText(subtext, getString(R.string.no_pending_bill_text), View.GONE);
            ViewUtils.setText(lastBillHeader, getString(R.string.last_bill), View.GONE);
            ViewUtils.showViews(paidLabel);
            ViewUtils.showViews(lastBillDetails);
            // The screen is tracked only in this branch, so the server-message case sends no
            // screen event.
            trackBillDetails();
        }

        // The framework calls onCreateOptionsMenu only after this flag is set, so without an
        // account id the delete item never appears.
        if (!TextUtils.isEmpty(accountId)) {
            setHasOptionsMenu(true);
        }
        deleteDialog = CouponsApplicationModifyDialog.newInstance(getString(R.string.message_delete_biller), getString(R.string.no),
                getString(R.string.yes));
        deleteDialog.setDialogTitle(getString(R.string.title_delete_biller));
        // Confirm clicks go to onDeleteConfirmed and cancel clicks go to onDeleteCancelled. Both
        // results are handed to subscriptions, so onDestroyView releases them with the view.
        subscriptions.a(deleteDialog.positiveClicks().i(this::onDeleteConfirmed));
        subscriptions.a(deleteDialog.negativeClicks().i(this::onDeleteCancelled));
        return fragmentView;
    }

    /**
     * The emitted Boolean is not read. The click is tracked even when accountId is empty, but the
     * delete request is not.
     */
    private void onDeleteConfirmed(Boolean ignored) {
        trackEvent(R.string.bills_delete_biller_confirmation_yes_clicked);
        if (!TextUtils.isEmpty(accountId)) {
            deleteBiller(accountId);
        }
    }

    private void onDeleteCancelled(Void ignored) {
        trackEvent(R.string.bills_delete_biller_confirmation_cancel_clicked);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // inflating the overflow menu that allows deletion of a biller.
        inflater.inflate(R.menu.menu_details_bill_billpayment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the delete item is handled here; every other item falls through to the superclass.
        if (item.getItemId() == R.id.bill_delete) {
            showDeleteDialog();
            trackEvent(R.string.bills_delete_biller_clicked);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void showDeleteDialog() {
        // The dialog is added through the child fragment manager under a fixed tag, so it belongs
        // to this fragment.
        getChildFragmentManager().beginTransaction().add(deleteDialog, "biller_delete_dialog").commit();
    }


    /**
     * An empty id returns without showing progress or calling the service.
     */
    private void deleteBiller(String accountId) {
        if (!TextUtils.isEmpty(accountId)) {
            showProgress();
            // The request chain is given the io scheduler and then the Android main-thread
            // scheduler. onBillerDeleted and onDeleteError are passed as the outcomes. The result
            // is kept in subscriptions, so it is released with the view.
            subscriptions.a(apiService.deleteBiller(accountId)
                    .d(rx.schedulers.Schedulers.io())
                    .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .b(this::onBillerDeleted, this::onDeleteError));
        }
    }

    private void onBillerDeleted(Void ignored) {
        // The activity finishes before the event is posted, so this screen is gone by the time
        // listeners on the bus react to BILLER_DELETED.
        getActivity().finish();
        ZalretoApplication.getInstance().getComponent().getEventBus().post(EventType.BILLER_DELETED, true);
    }

    private void onDeleteError(Throwable throwable) {
        // A failure is logged and reported with a toast, and the fragment stays on screen.
        Logger.logError(tag, throwable);
        ZalretoApplication.getInstance().showToast(getString(R.string.text_error_biller_delete));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void trackBillDetails() {
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        // The biller name and account id are added only when both are non-empty. Otherwise the
        // screen is tracked with an empty property map.
        if (!TextUtils.isEmpty(billResponse.lastBill.biller.name) && !TextUtils.isEmpty(billResponse.lastBill.accountId)) {
            propertyMap.a("desc_1", billResponse.lastBill.biller.name);
            propertyMap.a("desc_2", billResponse.lastBill.accountId);
        }
        trackScreen("screen_billdetails", propertyMap);
    }

    /**
     * Each event is identified only by a string resource id, with no category or label.
     */
    private void trackEvent(int stringResourceId) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setEventId(stringResourceId);
        Analytics.track(builder);
    }
}
