package com.zalreto.customersupport.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.activity.user.transaction.OrderLabels;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Paged list of the user's transactions for one help topic; a tap emits the order on itemClicks,
 * and while the next page loads a progress row is shown at the end.
 */
public class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ORDER = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private final List<CustomerSupportOrdersData.LiteOrderDetail> orders;
    private final String topicId;
    private final PublishSubject<CustomerSupportOrdersData.LiteOrderDetail> clicks = PublishSubject.create();
    private boolean loadingMore;

    public TransactionListAdapter(List<CustomerSupportOrdersData.LiteOrderDetail> orders, String topicId) {
        this.orders = orders;
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public Observable<CustomerSupportOrdersData.LiteOrderDetail> itemClicks() {
        return clicks.asObservable();
    }

    public void addOrders(List<CustomerSupportOrdersData.LiteOrderDetail> newOrders) {
        loadingMore = false;
        orders.addAll(newOrders);
        notifyDataSetChanged();
    }

    public void startLoadingMore() {
        if (!loadingMore) {
            loadingMore = true;
            notifyItemInserted(orders.size());
        }
    }

    public void stopLoadingMore() {
        if (loadingMore) {
            loadingMore = false;
            notifyItemRemoved(orders.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < orders.size() ? VIEW_TYPE_ORDER : VIEW_TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(new ProgressBar(parent.getContext()));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.tz_cust_support_last_transaction_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof OrderViewHolder)) {
            return;
        }
        OrderViewHolder orderHolder = (OrderViewHolder) holder;
        CustomerSupportOrdersData.LiteOrderDetail order = orders.get(position);
        orderHolder.titleView.setText(order.orderAttribute);
        orderHolder.dateView.setText(AppUtils.formatDateTime(order.orderTimeStamp));
        orderHolder.priceView.setText(StringUtils.formatRupees(order.orderValue));
        Integer status = OrderLabels.getStatusRes(order.orderType, order.orderStatus);
        if (status != null) {
            orderHolder.statusView.setText(status);
        } else {
            orderHolder.statusView.setText("");
        }
        orderHolder.itemView.setOnClickListener(v -> clicks.onNext(order));
    }

    @Override
    public int getItemCount() {
        return orders.size() + (loadingMore ? 1 : 0);
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView dateView;
        final TextView priceView;
        final TextView statusView;

        OrderViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(IdRes.cust_item_title);
            dateView = (TextView) v.findViewById(IdRes.cust_item_date);
            priceView = (TextView) v.findViewById(IdRes.cust_item_price);
            statusView = (TextView) v.findViewById(IdRes.cust_item_status);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View v) {
            super(v);
        }
    }
}
