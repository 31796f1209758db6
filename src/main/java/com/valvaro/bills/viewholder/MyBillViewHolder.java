/*
 * Renders one due-bill row with the biller name, the category with an optional account id, the
 * amount with a string prefix, and a colored status badge. bindClick copies the item's fields into
 * a new BillClick and subscribes to throttled clicks. It adds that subscription to the
 * CompositeSubscription given at construction. MyBillClickAction then publishes the BillClick on
 * clickCallback.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.MyBillItem;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class MyBillViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private View itemView;
    private TextView nameView;
    private TextView categoryView;
    private TextView amountView;
    private TextView statusView;
    /**
     * Receives one BillClick from MyBillClickAction for each click.
     */
    PublishSubject<BillClick> clickCallback;
    private CompositeSubscription subscriptions;

    public MyBillViewHolder(View view, CompositeSubscription subscriptions, Context context, PublishSubject<BillClick> callback) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.name_biller);
        categoryView = (TextView) view.findViewById(R.id.category_biller);
        amountView = (TextView) view.findViewById(R.id.text_bill_amount);
        statusView = (TextView) view.findViewById(R.id.text_due_status);
        this.subscriptions = subscriptions;
        this.clickCallback = callback;
        this.context = context;
        this.itemView = view;
    }

    public void bind(MyBillItem item) {
        ViewUtils.setText(nameView, item.billerName);
        // An empty accountId drops the suffix: category "Water" with account "A12" shows "Water -
        // A12", and with no account it shows just "Water".
        ViewUtils.setText(categoryView, item.billerCategory + (!TextUtils.isEmpty(item.accountId) ? " - " + item.accountId : ""));
        // The tz_rupees_unicode string is prepended as-is, so amount "250" shows as that string
        // followed by 250.
        ViewUtils.setText(amountView, context.getString(R.string.tz_rupees_unicode) + item.billAmount);
        ViewUtils.setText(statusView, item.dueStatus);
        // The status view's background must be a GradientDrawable, and item.color must be a string
        // Color.parseColor accepts, such as "#RRGGBB"; otherwise the cast or the parse throws. The
        // fill and the 5-pixel stroke use the same color.
        Drawable background = statusView.getBackground();
        ((GradientDrawable) background).setColor(Color.parseColor(item.color));
        ((GradientDrawable) background).setStroke(5, Color.parseColor(item.color));
        bindClick(item);
    }

    private void bindClick(MyBillItem item) {
        // Without a composite from the constructor, no click listener is attached through this
        // holder.
        if (itemView != null && subscriptions != null) {
            BillClick billClick = new BillClick();
            billClick.billId = item.billId;
            billClick.billType = item.billType;
            billClick.dueStatus = item.dueStatus;
            billClick.billerName = item.billerName;
            billClick.accountId = item.accountId;
            billClick.billCategory = item.billCategory;
            billClick.billAmount = item.billAmount;
            billClick.productId = item.productId;
            subscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(MyBillClickAction.create(this, billClick)));
        }
    }
}
