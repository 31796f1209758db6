/*
 * Renders one bill row that is not due, with the name, the category plus optional account id, and
 * the status text, but no amount or badge color. bindClick copies the item's fields, including
 * companyId, into a new BillClick. It passes throttled clicks to PresenterAddBillAction and adds
 * that subscription to the composite given at construction.
 */
package com.valvaro.bills.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.NonDueBillItem;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class NonDueBillViewHolder extends RecyclerView.ViewHolder {

    private View itemView;
    private TextView nameView;
    private TextView categoryView;
    private TextView statusView;
    /**
     * Subject for BillClick events, assigned once from the constructor.
     */
    PublishSubject<BillClick> clickCallback;
    private CompositeSubscription subscriptions;

    public NonDueBillViewHolder(View view, CompositeSubscription subscriptions, PublishSubject<BillClick> callback) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.name_biller);
        categoryView = (TextView) view.findViewById(R.id.category_biller);
        statusView = (TextView) view.findViewById(R.id.text_due_status);
        this.subscriptions = subscriptions;
        this.clickCallback = callback;
        this.itemView = view;
    }

    public void bind(NonDueBillItem item) {
        // Same category text rule as the due-bill row: "Gas - 99" with an account id, "Gas"
        // without one.
        ViewUtils.setText(categoryView, item.billerCategory + (!TextUtils.isEmpty(item.accountId) ? " - " + item.accountId : ""));
        ViewUtils.setText(nameView, item.billerName);
        ViewUtils.setText(statusView, item.dueStatus);
        bindClick(item);
    }

    private void bindClick(NonDueBillItem item) {
        // A null composite skips the click binding entirely, leaving the row without a click
        // handler from this holder.
        if (itemView != null && subscriptions != null) {
            BillClick billClick = new BillClick();
            billClick.accountId = item.accountId;
            // companyId is copied here; MyBillViewHolder's BillClick does not set it.
            billClick.companyId = item.companyId;
            billClick.billType = item.billType;
            billClick.billId = item.billId;
            billClick.dueStatus = item.dueStatus;
            billClick.billerName = item.billerName;
            billClick.productId = item.productId;
            billClick.billAmount = item.billAmount;
            billClick.billCategory = item.billCategory;
            subscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(PresenterAddBillAction.create(this, billClick)));
        }
    }
}
