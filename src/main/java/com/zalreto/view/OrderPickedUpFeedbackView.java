package com.zalreto.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.directtalk.R;

/**
 * The line on an order's review screen that asks how the pickup went, naming the seller who
 * picked the order up. It stays hidden until refresh() is called with an order id set.
 */
public class OrderPickedUpFeedbackView extends LinearLayout {

    private final android.widget.TextView messageView;
    private String orderId;
    private String sellerName;

    public OrderPickedUpFeedbackView(Context context) {
        this(context, null);
    }

    public OrderPickedUpFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new android.widget.TextView(context);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    /** Shows the question for the current order, or hides the view when no order is set. */
    public void refresh() {
        if (TextUtils.isEmpty(orderId)) {
            setVisibility(View.GONE);
            return;
        }
        String seller = sellerName == null ? "" : sellerName;
        messageView.setText(getContext().getString(R.string.tz_order_picked_up_feedback, seller));
        setVisibility(View.VISIBLE);
    }
}
