/*
 * Shows one suggested biller row, with its name and category, and turns taps on its add-bill
 * button into BillClick events on a PublishSubject that the caller shares. bind fills the text
 * views, builds a BillClick from the item, and subscribes the button's throttled clicks through
 * ViewAddBillAction. The subscriptions go into the CompositeSubscription handed in at
 * construction, so the caller decides when they end.
 */
package com.valvaro.bills.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.SuggestedBillerItem;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SuggestedBillerViewHolder extends RecyclerView.ViewHolder {
    private CompositeSubscription                  subscriptions;
    /**
     * Package-private so ViewAddBillAction can emit into it.
     */
    PublishSubject<BillClick> billClicks;
    private TextView nameView;
    private TextView categoryView;

    private TextView addBillButton;

    public SuggestedBillerViewHolder(View itemView, CompositeSubscription compositeSubscription, PublishSubject<BillClick> billClicks) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name_biller);
        categoryView = (TextView) itemView.findViewById(R.id.category_biller);
        addBillButton = (TextView) itemView.findViewById(R.id.cta_add_bill);
        this.subscriptions = compositeSubscription;
        this.billClicks = billClicks;
    }

    public void bind(SuggestedBillerItem suggestedBillerItem) {
        ViewUtils.setText(nameView, suggestedBillerItem.billerName);
        ViewUtils.setText(categoryView, suggestedBillerItem.billerCategory);
        subscribeAddBill(suggestedBillerItem.companyId, suggestedBillerItem.billType, suggestedBillerItem.billerCategory);
    }

    private void subscribeAddBill(String companyId, String billType, String category) {
        // A fresh BillClick is built on each bind, so the action captures the values of the item
        // being bound.
        BillClick billClick = new BillClick();
        billClick.companyId = (companyId);
        billClick.billType = (billType);
        billClick.billCategory = (category);
        // The composite belongs to the caller, so these subscriptions last until the caller clears
        // or unsubscribes it.
        subscriptions.add(
            ViewObservables.throttledClicks(addBillButton)
                .subscribe(ViewAddBillAction.create(this, billClick)));
    }
}
