/*
 * Shows a user's completed orders in a RecyclerView, tied to the FAQ topic passed in. newInstance
 * packs the topic and the orders response into the arguments, and onAttach unpacks them.
 * onCreateView then builds a FaqOrderAdapter for the topic and calls showOrders. showOrders copies
 * the completed orders and, when there is at least one, appends a placeholder order whose id is
 * dummyOrderLabel. It then gives the list to the adapter and swaps the empty view for the list.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.model.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to allow selection of orders to view order based faq
 */
public class FaqOrderIdSelectionFragment extends BaseFragment {
    private static final String TAG = FaqOrderIdSelectionFragment.class.getSimpleName();
    /**
     * Order id given to the extra entry that showOrders appends after the real orders.
     */
    public static String dummyOrderLabel = "dummy";
    OrdersApi ordersApi;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private FaqOrderAdapter adapter;
    private String selectedFaq;
    private UserCompletedOrderDetailsResponse userOrders;

    public static FaqOrderIdSelectionFragment newInstance(String selectedFaq, UserCompletedOrderDetailsResponse userOrders) {
        Bundle args = new Bundle();
        args.putString("selected_faq", selectedFaq);
        // The response is stored as a Serializable and read back with getSerializable in onAttach.
        args.putSerializable("user_orders_resp", userOrders);
        FaqOrderIdSelectionFragment fragment = new FaqOrderIdSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are read in onAttach, so selectedFaq and userOrders are set before
        // onCreateView builds the adapter.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            this.selectedFaq = bundle.getString("selected_faq");
            this.userOrders = (UserCompletedOrderDetailsResponse) bundle.getSerializable("user_orders_resp");
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        ordersApi = ZalretoApplication.getInstance().getApiProvider().getOrdersApi();
        View rootView = inflater.inflate(R.layout.orderidselectionfragment, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_order_faq);
        emptyView = (TextView) rootView.findViewById(R.id.no_item_textview);

        adapter = new FaqOrderAdapter(getActivity(), selectedFaq);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        FaqOrderAdapter.OnOrderSelectedListener listener = (FaqOrderAdapter.OnOrderSelectedListener) getActivity();
        // Orders come only from the arguments; this shows them synchronously without a request.
        showOrders(userOrders);
        return rootView;
    }

    private void showOrders(UserCompletedOrderDetailsResponse orders) {
        List<OrderData.OrderDetails> completedOrderList = new ArrayList<>();

        // userOrders and its completed-order list must be non-null here. A missing
        // "user_orders_resp" argument leaves userOrders null.
        for (OrderData.OrderDetails rsp : orders.getCompletedOrders()) {
            completedOrderList.add(rsp);
        }

        // With no completed orders nothing is changed, so the empty view and the list keep their
        // layout visibility. Two orders produce a list of three, and the last one's id is
        // dummyOrderLabel.
        if (completedOrderList != null && completedOrderList.size() > 0) {
            OrderData.OrderDetails dummyOrder = new OrderData.OrderDetails();
            dummyOrder.orderId = dummyOrderLabel;
            // Adding at index size() appends, so the placeholder always comes last.
            completedOrderList.add(completedOrderList.size(), dummyOrder);
            adapter.setOrders(completedOrderList);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
