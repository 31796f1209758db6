/*
 * Shows a paged list of audit records and drives refund dialogs, as the view half of an LCE pair
 * with AuditPresenter. The first page arrives through showData or showAnimatedData, which both end
 * in showAudits; that method stores the response, takes offset and total count from the server
 * page metadata and appends the audits to the adapter. Later pages come from a scroll listener
 * that emits when the last row is on screen; after a 200 ms debounce AuditRefundCallback calls
 * reloadAudits, which shows a footer and asks the presenter for the page at currentOffset. The
 * scroll listener and showAudits share the paging fields and responseData.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.transactions.recharge.Data.AuditResponseData;
import com.zalreto.activity.transactions.recharge.Data.Audits;
import com.zalreto.activity.transactions.recharge.adapter.AuditListAdapter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.concurrent.TimeUnit;

public class AuditFragment extends MvpLceFragment<AuditView, AuditPresenter, AuditResponseData> implements AuditView {

    /**
     * Argument keys written by newInstance; KEY_TYPE is read back in onCreateView.
     */
    private static final String KEY_TYPE = "TYPE";
    private static final String KEY_TITLE = "TITLE";
    private static final String TAG = AuditFragment.class.getSimpleName();
    private RefundListener refundListener;
    private RecyclerView ordersView;
    private View contentView;
    private AuditListAdapter auditListAdapter;
    private ErrorView errorView;
    private RelativeLayout loadingView;
    private TextView noInternetText;
    private AuditResponseData responseData;
    private int type;
    /**
     * Supplies the label put into the refund dialog messages through getLabel(2); it is assigned
     * in onCreateView, so the dialogs need the view to have been created first.
     */
    private host.provider.common.CommonHeaderProvider formatter;
    private LinearLayoutManager layoutManager;

    /**
     * Paging state shared by the scroll listener and showAudits: currentOffset is where the next
     * request starts, totalCount is the server's total, and lastRequestedPosition is the list end
     * that already triggered a request, so the same position never asks twice.
     */
    private int currentOffset = 0, totalCount = 0, lastRequestedPosition = 0;

    /**
     * Packs type and title into the fragment arguments so they survive re-creation; type selects
     * the audit kind that the presenter loads.
     */
    public static AuditFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_TITLE, title);
        AuditFragment fragment = new AuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void logObject(Object object) {
        Logger.log(TAG, "" + object);
    }

    static void logError(Throwable e) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final Bundle args = getArguments();
        if (args != null) {
            final String title = args.getString(KEY_TITLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_audit_list, container, false);
        final Bundle args = getArguments();
        // Without arguments, type stays 0, and the presenter then gets 0 as the audit type.
        if (args != null) {
            type = args.getInt(KEY_TYPE);
        }
        formatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        auditListAdapter = new AuditListAdapter(getActivity());

        ordersView = (RecyclerView) view.findViewById(R.id.audit_orders);
        layoutManager = new LinearLayoutManager(getActivity());
        loadingView = (RelativeLayout) view.findViewById(R.id.record_loading_view);
        errorView = (ErrorView) view.findViewById(R.id.audit_error_view);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);

        ordersView.setLayoutManager(layoutManager);
        ordersView.setAdapter(auditListAdapter);
        // The base class shows and hides contentView as the data view; here that view is the list
        // itself.
        contentView = ordersView;

        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the presenter's own retry, not through the paging path in
                // reloadAudits.
                getPresenter().retry();
            }
        });

        // Must run after ordersView and layoutManager are set, because the scroll listener reads
        // both.
        setupPagination();
        return view;
    }

    private void setupPagination() {
        // Each onNext(null) from the listener means "load the next page", and the value is ignored
        // downstream. The 200 ms debounce turns a burst of scroll events into one request, and
        // observing on the main thread lets reloadAudits touch the adapter.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ordersView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Holds the first visible position; adding the visible child count gives
                        // one past the last visible row.
                        int lastVisible = layoutManager.findFirstVisibleItemPosition();
                        // Example: first position 5 with 5 children gives 10, and with 10 items
                        // that equals the item count, so the end is on screen. The footer check
                        // holds back the trigger while a request is in flight, because
                        // reloadAudits adds the footer and showAudits removes it.
                        int totalItemCountNext = layoutManager.getChildCount() + lastVisible;
                        // The end of the list was reached: request the next page only once for this position.
                        if (totalItemCountNext == layoutManager.getItemCount() && lastRequestedPosition != totalItemCountNext && !auditListAdapter.hasFooter()) {
                            lastRequestedPosition = totalItemCountNext;

                            // Size of the page last shown, or 0 if it had no audit list;
                            // responseData has to be set already, since showAudits is its only
                            // setter.
                            int responseLength = responseData.audits == null ? 0 : responseData.audits.size();
                            // Moves past the last page; with offset 0 and 10 audits the
                            // next offset is 10. showAudits later replaces it with the server
                            // offset.
                            currentOffset += responseLength;

                            // With offset 20 and total 25, another page is requested; with offset
                            // 30 and total 25, paging ends.
                            if (currentOffset < totalCount) {
                                subscriber.onNext(null);
                            } else {
                                // Last page reached: drops the footer and clears every scroll
                                // listener on the list, so this view never requests another page.
                                auditListAdapter.removeFooter();
                                recyclerView.clearOnScrollListeners();
                            }
                        }
                    }
                });
            }
        })
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuditRefundCallback.create(this), AuditErrorLogger.getInstance());
    }

    final void reloadAudits() {
        // The footer shows before the request goes out and also blocks the scroll trigger until
        // showAudits removes it.
        auditListAdapter.addFooter();
        getPresenter().loadAudits(currentOffset);
    }

    @Override
    public AuditPresenter createPresenter() {
        // Reads type, which onCreateView sets from the arguments; if this runs earlier, the
        // presenter is built with type 0.
        return new AuditPresenter(type, ZalretoApplication.getInstance().component());
    }

    @Override
    public View getContentView() {
        // What the base class treats as the content view is the error view, set to type 2 with a
        // no-orders message.
        errorView.setErrorType(2);
        noInternetText.setText("No orders Available");
        return errorView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        noInternetText.setText(getResources().getString(R.string.tz_network_error_text));
        return errorView;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // After the base state change, forces the loading overlay on and the list off.
        getLoadingView().setVisibility(View.VISIBLE);
        getDataAnimatedView().setVisibility(View.GONE);
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);

        // Error type 1 with the retry button, the not-connected text and the no-internet icon.
        errorView.setErrorType(1);
        errorView.retryButton.setVisibility(View.VISIBLE);
        errorView.setErrorText(getString(R.string.tz_mvp_internet_not_connected));
        errorView.errorIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_no_internet_icon));
        // The toast appears only when a response has already been received; before the first load,
        // the error view alone shows the failure.
        if (responseData != null) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_mvp_internet_fail_msg));
        }
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Type 0 is the empty state; the retry button stays visible here as well.
        errorView.setErrorType(0);
        errorView.retryButton.setVisibility(View.VISIBLE);
        noInternetText.setText(getString(R.string.tz_mvp_internet_fail_msg));
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        logObject("createViewState");
        // The state object keeps the last response; showAudits writes it there so it can be
        // restored.
        return new AuditViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        logObject("onNewViewStateInstance");
        // There is no saved state to restore, so the first page is fetched through the presenter.
        getPresenter().reload();
    }

    @Override
    public void showAnimatedData(AuditResponseData data) {
        // Hides loading and the empty view, shows the list, then appends the data; showData also
        // ends here.
        super.showAnimatedData(data);
        getLoadingView().setVisibility(View.GONE);
        getDataAnimatedView().setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.GONE);
        showAudits(data);
    }

    @Override
    public void showData(AuditResponseData data) {
        super.showData(data);
        // Runs the base showData first, then the animated path, so both routes end in showAudits.
        showAnimatedData(data);
    }

    @Override
    public void showAudits(AuditResponseData responseData) {
        // The footer is removed for every outcome, including the null passed after a failed page
        // request; with null, only the footer and the stored response change.
        auditListAdapter.removeFooter();
        this.responseData = responseData;
        if (responseData != null) {
            // Server metadata overwrites the offset the scroll listener advanced, and the listener
            // adds this page's size before the next request: offset 10 with 10 audits leads to a
            // request at 20.
            currentOffset = responseData.pageMetaDataDTO.offset;
            totalCount = responseData.pageMetaDataDTO.totalCount;
            ((AuditViewState) getViewState()).setAuditResponseData(responseData);
            // Appends rather than replaces, so each page adds to the rows already shown.
            auditListAdapter.getAudits().addAll(responseData.audits);
            auditListAdapter.notifyDataSetChanged();
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void trackRefundToBank(String walletName) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Click event for refund to bank, with the wallet name as the second descriptor.
        builder.setEventCategory("hccash")
                .setContent("recharge")
                .setDesc1("bank")
                .setDesc2(walletName)
                .setEventDescFromResource(R.string.tz_hccash_refundtobankwallet_clicked);

        ClickEvents.sendBasicClick(builder);
    }

    private void showRefundConfirmation(final String transactionId, final int refundType, boolean showMessage, String walletName) {

        // Logs that the confirmation opened before the dialog is built.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        builder.setEventDescFromResource(R.string.tz_hc_audit_refund_confirmation);
        ClickEvents.sendBasicClick(builder);

        final AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setView(R.layout.tz_refund_to_bank_dialog);
        builder1.setCancelable(true);

        // findViewById is called only after show, because the dialog's custom views exist only
        // from then on.
        final AlertDialog alertDialog = builder1.show();

        TextView okBtn = (TextView) alertDialog.findViewById(R.id.yes_button);
        TextView cancelBtn = (TextView) alertDialog.findViewById(R.id.cancel_button);

        TextView messageHeader = (TextView) alertDialog.findViewById(R.id.payment_failed_label);
        TextView messageMessage = (TextView) alertDialog.findViewById(R.id.payment_error_msg_text);

        // The custom header and body are set only when showMessage is true and the wallet is one
        // of the three named ones; otherwise the layout's own texts stay.
        if (showMessage) {
            if ("PAYTM_WALLET".equals(walletName)) {
                messageHeader.setText(getString(R.string.tz_paymt_refund_header_msg));
                messageMessage.setText(getString(R.string.tz_paymt_refund_body_msg, formatter.getLabel(2)));
            } else if ("FREECHARGE".equals(walletName)) {
                messageHeader.setText(getString(R.string.tz_freecharge_refund_header_msg));
                messageMessage.setText(getString(R.string.tz_freecharge_refund_body_msg, formatter.getLabel(2)));
            } else if ("MOBIKWIK".equals(walletName)) {
                messageHeader.setText(getString(R.string.tz_mobikwik_refund_header_msg));
                messageMessage.setText(getString(R.string.tz_mobikwik_refund_body_msg, formatter.getLabel(2)));
            }
        }

        // One listener serves both buttons and branches on the clicked id: yes logs and starts the
        // refund through the presenter, cancel logs, and both dismiss.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.yes_button) {
                    trackRefundConfirmed();
                    getPresenter().refundTransaction(transactionId, refundType);
                    alertDialog.dismiss();
                } else if (id == R.id.cancel_button) {
                    trackRefundCancelled();
                    alertDialog.dismiss();
                }
            }
        };

        okBtn.setOnClickListener(onClickListener);
        cancelBtn.setOnClickListener(onClickListener);
    }

    private void trackRefundConfirmed() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("hccash")
                .setEventDescFromResource(R.string.tz_hccash_confirmrefund_yesclicked);

        ClickEvents.sendBasicClick(builder);
    }

    private void trackRefundCancelled() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("hccash")
                .setEventDescFromResource(R.string.tz_hccash_confirmrefund_cancelclicked);

        ClickEvents.sendBasicClick(builder);
    }

    private Audits findAuditByTransactionId(String transactionId) {
        // Case-insensitive linear search over the audits held by the adapter; the first match
        // wins, and null means none matched.
        for (Audits audits : auditListAdapter.getAudits()) {
            if (audits.transactionId.equalsIgnoreCase(transactionId))
                return audits;
        }

        return null;
    }

    @Override
    public void hideLoading() {
        // Switches the overlay directly, with no LCE state change; the presenter calls this pair
        // around a refund request.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the refund dialog layout as a one-button notice: cancel is hidden, and yes becomes an
     * OK that only dismisses.
     */
    private void showRefundFailedDialog() {
        trackRefundFailedShown();

        final AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setView(R.layout.tz_refund_to_bank_dialog);
        builder1.setCancelable(true);

        final AlertDialog alertDialog = builder1.show();

        TextView messageHeader = (TextView) alertDialog.findViewById(R.id.payment_failed_label);
        TextView messageMessage = (TextView) alertDialog.findViewById(R.id.payment_error_msg_text);

        TextView cancelBtn = (TextView) alertDialog.findViewById(R.id.cancel_button);
        TextView okBtn = (TextView) alertDialog.findViewById(R.id.yes_button);

        cancelBtn.setVisibility(View.GONE);
        messageHeader.setText(getString(R.string.tz_refund_failed_title));
        messageMessage.setText(getString(R.string.tz_refund_failed_detail, formatter.getLabel(2)));
        okBtn.setText(R.string.tz_ok_text);


        okBtn.setOnClickListener(view -> alertDialog.dismiss());
    }

    private void trackRefundFailedShown() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("hccash")
                .setEventDescFromResource(R.string.tz_hccash_refundfailed_shown);

        ClickEvents.sendBasicClick(builder);
    }


    public AuditListAdapter getAdapter() {
        return auditListAdapter;
    }

    public interface RefundListener {
        void onRefundRequested(String transactionId);
    }
}
