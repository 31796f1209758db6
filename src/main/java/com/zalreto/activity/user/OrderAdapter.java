/*
 * Shows a growing list of orders as RecyclerView rows and opens the matching detail screen when a
 * row is tapped. Callers append pages with addOrders, and bindHolder fills four text views per
 * row: an optional status remark, a company or type label, an optional price and a formatted date.
 * The two static helpers pull attribute values out of an order, and getOperatorNumber uses
 * findDetailValue as its fallback. OrderViewHolder is an inner class, so its click handler reads
 * the adapter's list and records the tapped order in the shared orders field before routing on the
 * order type.
 */
package com.zalreto.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppConfig2;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.orders.cartlineitem.UserCartlineItemSummaryActivity;
import com.zalreto.activity.orders.laundry.OrderReviewActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.OrderType;
import com.zalreto.data.payment.PaymentStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import modularity.web.WebFeedActivity;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {



    /**
     * Backing list for the rows; it is only ever appended to by addOrders, never trimmed.
     */
    private ArrayList<OrderDataBean.Order2> orders2;
    /**
     * Holds the last tapped order, written by OrderViewHolder.onClick just before it routes.
     */
    OrderDataBean.Order2 orders;
    LayoutInflater inflater;
    /**
     * Only the value 1 turns on the status remark line in bindHolder; any other flag hides it.
     */
    private int mode;


    public OrderAdapter(Context context,int flag){
        inflater= LayoutInflater.from(context);
        orders2=new ArrayList<>();
        mode=flag;
    }

    /**
     * Appends after the existing rows and rebinds every row, so a caller loading pages must pass
     * only the new page or rows repeat.
     */
    public void addOrders(List<OrderDataBean.Order2> newOders){
        orders2.addAll(newOders);
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the view type.
        View itemView=inflater.inflate(AppResources.LayoutRes.tz_completed_order_item,parent,false);
        return new OrderViewHolder(itemView);
    }

    /**
     * Reads the string as epoch milliseconds and prints the full weekday name, a two-digit day, a
     * comma and the full month name in the default locale, with no year. A string that is not a
     * whole number makes Long.parseLong throw NumberFormatException.
     */
    public String formatDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd,MMMM");
        long dateLong = Long.parseLong(date);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateLong);
        return sdf.format(cal.getTime());
    }

    /**
     * Returns null unless the order type is recharge, compared without regard to case.
     */
    public static String getOperatorNumber(OrderDataBean.Order2 orderDetails) {
        String value=null;
        if (orderDetails.orderType.equalsIgnoreCase(OrderType.RECHARGE.getOrderType())) {
            for (OrderDataBean.Order2.OrderAttribute orderAttribute : orderDetails.orderAttributes) {
                // Names are matched exactly and case-sensitively here, and the first matching
                // attribute in list order wins for either operator kind.
                switch (orderAttribute.orderAttributeDefinition.attributeName){
                    case "Mobile_Operator":
                        value=orderAttribute.attributeValue;
                        return value;
                    case "DTH_Operator":
                        value=orderAttribute.attributeValue;
                        return value;
                }
            }
            // The fallback repeats the mobile search case-insensitively, so an attribute named in
            // other letter case is still found; if that also fails, null is returned.
            value= findDetailValue(orderDetails,"Mobile_Operator");
            if(!TextUtils.isEmpty(value))
                return value;
        }
        return value;
    }

    /**
     * Linear scan that returns the value of the first attribute whose name equals key, ignoring
     * case, or null when none does.
     */
    public static String findDetailValue(OrderDataBean.Order2 order, String key) {
        String value = null;

        for (OrderDataBean.Order2.OrderAttribute orderAttribute : order.orderAttributes) {
            if (orderAttribute.orderAttributeDefinition.attributeName.equalsIgnoreCase(key)) {
                value=orderAttribute.attributeValue;
                return value;
            }
        }
        return value;

    }

    public void bindHolder(OrderViewHolder holder, int position){




        // The remark shows only in mode 1 and only when the order has a status; otherwise the view
        // is hidden so a recycled row loses its old remark.
        if(mode==1 && orders2.get(position).orderStatus!=null) {
            holder.remarkText.setVisibility(View.VISIBLE);
            // Pending orders with a known payment status get a friendlier message, checked in
            // order: payment pending, payment failed, recharge type, and finally the merchant
            // case. A pending order with no payment status falls to the raw status below.
            if(orders2.get(position).orderStatus.equalsIgnoreCase(PaymentStatus.PENDING.getStatus()) && orders2.get(position).paymentStatus!=null) {
                if (orders2.get(position).paymentStatus.equalsIgnoreCase(PaymentStatus.PENDING.getStatus()))
                    holder.remarkText.setText("Payment Pending");
                else if(orders2.get(position).paymentStatus.equalsIgnoreCase(PaymentStatus.FAILED.getStatus()))
                    holder.remarkText.setText("Payment Failed");
                else if(orders2.get(position).orderType.equalsIgnoreCase(OrderType.RECHARGE.getOrderType())) {
                    holder.remarkText.setText("Recharge pending");
                }
                else{
                    holder.remarkText.setText("Pending with Merchant");
                }
            }
            else{
                // Any other status is shown as it comes from the order.
                holder.remarkText.setText(orders2.get(position).orderStatus);
            }

        }
        else {
            holder.remarkText.setVisibility(View.GONE);
        }




        // Recharge and transit match the type text exactly, while utility ignores case; the last
        // two show the company name.
        if(orders2.get(position).orderType.equals(OrderType.RECHARGE.getOrderType())){
            String operatorNumber = getOperatorNumber(orders2.get(position));
            if(!TextUtils.isEmpty(operatorNumber))
                holder.companyText.setText(operatorNumber);
        }
        else if(orders2.get(position).orderType.equals(OrderType.TRANSIT.getOrderType())){
            holder.companyText.setText(orders2.get(position).company.companyName);
        }

        else if(orders2.get(position).orderType.equalsIgnoreCase(OrderType.UTILITY.getOrderType())){
            holder.companyText.setText(orders2.get(position).company.companyName);
        }

        else{
            // Upper-cases the first letter and lower-cases the rest, so "LAUNDRY" or "laundry"
            // both become "Laundry".
            String capitalizeString=orders2.get(position).orderType.toUpperCase().charAt(0)+orders2.get(position).orderType.substring(1).toLowerCase();
            holder.companyText.setText(capitalizeString);
        }




        // A missing price or a zero amount hides the price view entirely rather than showing a
        // zero.
        if(orders2.get(position).pricing==null || orders2.get(position).pricing.amount==0) {
            holder.priceText.setVisibility(View.GONE);
        }
        else {
            holder.priceText.setVisibility(View.VISIBLE);
            // Prefixes the rupee sign and a space to the raw amount, with no number formatting.
            holder.priceText.setText("\u20b9" + " " + orders2.get(position).pricing.amount);
        }
        // The numeric order date is turned into a string only so formatDate can parse it back as
        // milliseconds.
        holder.dateText.setText(formatDate(String.valueOf(orders2.get(position).orderDate)));
    }



    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        bindHolder(holder,position);

    }

    @Override
    public int getItemCount() {
        return orders2.size();
    }

    /**
     * Non-static so it can read orders2 and write the adapter's orders field; the whole row is the
     * click target.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView companyText;
        TextView priceText;
        TextView dateText;
        TextView remarkText;
        View rootView;


        public OrderViewHolder(View itemView){
            super(itemView);
            rootView=itemView;
            companyText=(TextView)itemView.findViewById(AppResources.IdRes.completed_company);
            priceText=(TextView) itemView.findViewById(AppResources.IdRes.completed_order_price);
            dateText=(TextView)itemView.findViewById(AppResources.IdRes.completed_date);
            remarkText=(TextView)itemView.findViewById(AppResources.IdRes.order_pending_remark);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Takes the order at the row's current layout position, so the tap maps to what is on
            // screen at that moment.
            orders=orders2.get(getLayoutPosition());
            if (orders.orderType.equalsIgnoreCase(OrderType.RECHARGE.getOrderType())) {
                // Recharge orders open a deep-link target and pass the order id as a long extra;
                // performAction starts it from the clicked view's context.
                IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/recharge/orders");
                long id = orders.orderId;
                intentAction.getIntent().putExtra("order_id", id);
                intentAction.performAction(view.getContext());
            }
            else if(!orders.orderType.equalsIgnoreCase(OrderType.UTILITY.getOrderType()))
                if(orders.orderType.equalsIgnoreCase(OrderType.LAUNDRY.getOrderType())){
                Intent intent = new Intent(view.getContext(), OrderReviewActivity.class);
                intent.putExtra("order_id",orders.orderId);
                view.getContext().startActivity(intent);
            }
            else if(orders.orderType.equalsIgnoreCase(OrderType.DEALS.getOrderType())){
                    Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/ordersummary").getIntent();
                    // Deals summaries get a boolean flag along with the order id.
                    intent.putExtra("redirect_to_deals_landing",true);
                    intent.putExtra("order_id", orders.orderId);
                    view.getContext().startActivity(intent);
            }
             else if(orders.orderType.equalsIgnoreCase(OrderType.HOTELS.getOrderType())){
                 Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/hotels/order_details").getIntent();
                 // The transactions-flow flag is passed as the string "true", not a boolean, here
                 // and for cabs.
                 intent.putExtra("my_transactions_flow","true");
                 intent.putExtra("order_id", orders.orderId);
                 view.getContext().startActivity(intent);
            }

            else if(orders.orderType.equalsIgnoreCase(OrderType.TRANSIT.getOrderType())){

                // Sub category 29 opens the outstation driver details web page
                if(orders.subCategory==29){
                    Intent intent = new Intent(view.getContext(), WebFeedActivity.class);
                    // The driver-details web page is addressed by appending the order id to a path
                    // on the configured server host.
                    intent.putExtra("url", AppConfig2.SERVER_HOST+"/nodeapi/cabs/#/driverDetails/"+orders.orderId);
                    intent.putExtra("title",view.getContext().getString(AppResources.StringRes.tz_outstation_transaction_title));
                    long id=orders.orderId;
                    view.getContext().startActivity(intent);
                }
                else {
                    Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs/ordersummary").getIntent();
                    intent.putExtra("order_id",orders.orderId);
                    intent.putExtra("my_transactions_flow","true");
                    view.getContext().startActivity(intent);
                }

            }
            else {
                // Default route for any order type not handled above.
                Intent intent = new Intent(view.getContext(), UserCartlineItemSummaryActivity.class);
                intent.putExtra("order_id", orders.orderId);
                view.getContext().startActivity(intent);
            }
        }
    }
}
