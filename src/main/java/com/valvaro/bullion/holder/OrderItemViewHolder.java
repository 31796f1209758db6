/*
 * Holds one row of a RecyclerView order list, fills it from an order item and opens that order's
 * summary screen when the row is tapped. The constructor makes the holder the row's own click
 * listener and looks up the five child views once. Each bind replaces the stored item, so after
 * recycling a tap uses the order of the row now on screen. onClick reads the order id from that
 * stored item, so bind must run before any click.
 */
package com.valvaro.bullion.holder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.zalreto.widget.CircularImageView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionUserOrdersData;

public class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The row view's context, reused both for image loading and for performing the deep-link
     * action.
     */
    private final Context context;
    private CircularImageView orderTypeIcon;
    private TextView orderText;
    private TextView orderSubtext;
    private TextView orderQuantity;
    private TextView orderAmount;
    /**
     * Last item passed to bind and the only source of the order id in onClick; it stays null until
     * the first bind.
     */
    private BullionUserOrdersData.BullionOrdersItemData orderItem;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        itemView.setOnClickListener(this);
        bindViews(itemView);
    }

    /**
     * The casts target the project's own TextView and CircularImageView types, so each layout id
     * must point at a view of that class or construction fails with a ClassCastException.
     */
    private void bindViews(View itemView) {
        orderTypeIcon = (CircularImageView) itemView.findViewById(R.id.iv_order_type);
        orderText = (TextView) itemView.findViewById(R.id.tv_order_text);
        orderSubtext = (TextView) itemView.findViewById(R.id.tv_order_subtext);
        orderQuantity = (TextView) itemView.findViewById(R.id.tv_order_quantity);
        orderAmount = (TextView) itemView.findViewById(R.id.tv_order_amount);
    }

    public void bind(BullionUserOrdersData.BullionOrdersItemData orderItem) {
        this.orderItem = orderItem;
        ImageLoader.loadImage(context, orderItem.iconUrl,orderTypeIcon, R.drawable.tz_light_gray_placeholder);
        ViewUtils.setText(orderText, orderItem.text);
        ViewUtils.setText(orderSubtext, orderItem.subtext);
        ViewUtils.setTextOrVisibility(orderAmount, orderItem.amount, View.GONE);
        ViewUtils.setText(orderQuantity, orderItem.quantity);
        orderQuantity.setTypeface(ZalretoApplication.boldTypeface);
    }

    @Override
    public void onClick(View v) {
        // Builds the order-summary deep link with order_id appended as a query parameter, resolves
        // it into an action and performs it. Any exception while building, resolving or performing
        // the link is caught and turned into a generic error toast, so a tap cannot crash the
        // list. This includes a NullPointerException from an unbound item or a null action.
        try {
            final IntentAction router = DeepLinkRouter.resolveUrlIntent(Uri.parse("garmefen://garmefen/bullion/ordersummary")
                    .buildUpon()
                    .appendQueryParameter("order_id", orderItem.orderId)
                    .build()
                    .toString());
            // The flag is added to the resolved action rather than to the URL, so it never appears
            // among the link's query parameters.
            router.putExtra("my_transactions_flow", true);
            router.performAction(context);
        } catch (Exception e) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
        }
    }
}
