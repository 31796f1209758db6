/*
 * Custom view that shows a header and a list of orders in a RecyclerView, and republishes order
 * selections on its public selections subject. showTransaction wraps one order into a one-element
 * list and delegates to showTransactions, which reveals the content and installs a fresh
 * OrdersAdapter. Each adapter's orderSelections feed a TransactionSelectionAction, which pushes
 * the selected pair into selections only when findSelectedOrder returns a non-null order.
 */
package com.zalreto.customersupport.customview;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.customersupport.adapters.OrdersAdapter;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

public class CustomerSupportLastTransactionCustomView extends RelativeLayout {

    private TextView lastTransactionText;
    private RecyclerView transactionList;
    private Context context;
    private RelativeLayout contentLayout;
    // subject for order selections
    public PublishSubject<Pair<CustomerSupportOrdersData.LiteOrderDetail, Integer>> selections;

    public CustomerSupportLastTransactionCustomView(Context context) {
        super(context);
        // The context must be stored before initView runs, because initView reads this field to
        // get the inflater; the other two constructors follow the same order.
        this.context = context;
        initView();
    }

    public CustomerSupportLastTransactionCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomerSupportLastTransactionCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    // creates the sub-hierarchy for the view layout
    private void initView() {
        // Created first so that selections is never null once any constructor returns, even before
        // data is shown.
        selections = PublishSubject.create();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root and then attached explicitly through addView.
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.tz_customer_support_last_transaction_customview, null);
        addView(contentLayout);

        lastTransactionText = (TextView) contentLayout.findViewById(R.id.cust_last_transactions_tv);
        transactionList = (RecyclerView) contentLayout.findViewById(R.id.cust_transactions_rv);
        // A RecyclerView lays out nothing without a layout manager, so one is set before any
        // adapter arrives.
        transactionList.setLayoutManager(new LinearLayoutManager(context));

        // The content stays hidden until showTransactions receives a non-empty list.
        ViewUtils.hide(this.contentLayout);
    }

    /**
     * If StringUtils.isNull reports the order as null, nothing is shown and the view keeps its
     * current state.
     */
    public void showTransaction(String headerLabel, CustomerSupportOrdersData.LiteOrderDetail transactionElement, boolean selectionEnabled, String selectionLabel) {
        if (!StringUtils.isNull(transactionElement)) {
            showTransactions(headerLabel, Collections.singletonList(transactionElement), selectionEnabled, selectionLabel);
        }
    }

    /**
     * An empty or null-reported list is ignored, so the previous header and adapter stay on screen
     * (or the content stays hidden). Each non-empty call replaces the adapter and adds a new
     * subscription to it.
     */
    public void showTransactions(String headerLabel, List<CustomerSupportOrdersData.LiteOrderDetail> transactionList, boolean selectionEnabled, String selectionLabel) {
        if (!StringUtils.isEmptyList(transactionList)) {
            ViewUtils.show(this.contentLayout);
            lastTransactionText.setText(headerLabel);

            final OrdersAdapter ordersAdapter = new OrdersAdapter(transactionList, selectionEnabled, selectionLabel);
            this.transactionList.setAdapter(ordersAdapter);
            // attach subscriptions
            ordersAdapter.orderSelections.subscribe(TransactionSelectionAction.create(this, transactionList));
        }
    }

    // Find selected order from list of orders
    public CustomerSupportOrdersData.LiteOrderDetail findSelectedOrder(List<CustomerSupportOrdersData.LiteOrderDetail> transactions) {
        // Returns the first element of the list, or null when it is empty; the blocking call
        // completes at once because the source is an in-memory list.
        return Observable.from(transactions)
                .toBlocking().firstOrDefault(null);
    }
}
