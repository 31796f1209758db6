/*
 * Lists a user's completed orders for an FAQ flow so that one can be picked. newInstance packs the
 * FAQ key and the orders response into the arguments, onAttach reads them back, and onCreateView
 * builds an OrderHistoryAdapter for that FAQ and fills it from the response. The list appears only
 * when there is at least one order, and it then ends with an extra placeholder row whose orderType
 * is placeholderOrderId.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;
import com.valvaro.recharge.R;
import com.valvaro.recharge.core.RechargeModule;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class FaqOrderIdSelectionFragment extends BaseFragment {

    private static final String TAG = FaqOrderIdSelectionFragment.class.getSimpleName ();
    private RecyclerView recyclerView;
    private TextView emptyView;
    private OrderHistoryAdapter adapter;
    private String selectedFaq;
    private UserCompletedOrderDetailsResponse ordersResponse;
    /**
     * Value given to the orderType of the trailing placeholder row; it is public and static so
     * other classes can compare against it.
     */
    public static String placeholderOrderId = "dummy";

    @Inject
    CheckoutApi orderService;

    public FaqOrderIdSelectionFragment() {
        RechargeModule.getInstance().getInjector().inject ( this );
    }


    /**
     * The response is stored with putSerializable, so it must be Serializable; both values are
     * read back in onAttach.
     */
    public static FaqOrderIdSelectionFragment newInstance(String selectedFaq , UserCompletedOrderDetailsResponse ordersResponse) {
        Bundle arguments = new Bundle ();
        arguments.putString ( "selected_faq" , selectedFaq );
        arguments.putSerializable ( "user_orders_resp" , ordersResponse );
        FaqOrderIdSelectionFragment fragment = new FaqOrderIdSelectionFragment ();
        fragment.setArguments ( arguments );
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach ( activity );
        // onAttach runs before onCreateView, so selectedFaq and ordersResponse are already set
        // when the adapter is built.
        if (getArguments () != null) {
            Bundle arguments = getArguments ();
            selectedFaq = arguments.getString ( "selected_faq" );
            ordersResponse = ( UserCompletedOrderDetailsResponse ) arguments.getSerializable ( "user_orders_resp" );
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate ( R.layout.tz_orderidselectionfragment , container , false );
        recyclerView = ( RecyclerView ) view.findViewById ( R.id.list_order_faq );
        emptyView = ( TextView ) view.findViewById ( R.id.no_item_textview );
        adapter = new OrderHistoryAdapter ( getActivity () ,  selectedFaq );
        LinearLayoutManager llm = new LinearLayoutManager ( getActivity () );
        recyclerView.setLayoutManager ( llm );
        recyclerView.setAdapter ( adapter );
        OrderHistoryAdapter.OnOrderSelectedListener listener = ( OrderHistoryAdapter.OnOrderSelectedListener ) getActivity ();
        showOrders ( ordersResponse );
        return view;
    }

    /**
     * Copies each completed order into a new list, so the placeholder is appended without changing
     * the response's own list. For example, three orders produce four rows with the placeholder
     * last. With zero orders nothing changes, and the empty view and list keep the visibility set
     * by the layout.
     */
    private void showOrders(UserCompletedOrderDetailsResponse response) {
        List<OrderDataBean.Order2> withValidIDs = new ArrayList<> ();
        for (OrderDataBean.Order2 order : response.getCompletedOrders ()) {
            withValidIDs.add ( order );
        }
        if (withValidIDs != null && withValidIDs.size () > 0) {
            // placeholder entry appended after the real orders
            OrderDataBean.Order2 dummy = new OrderDataBean.Order2();
            dummy.orderType = placeholderOrderId;
            withValidIDs.add (withValidIDs.size (), dummy);
            adapter.setOrders ( withValidIDs );
            adapter.notifyDataSetChanged ();
            emptyView.setVisibility ( View.GONE );
            recyclerView.setVisibility ( View.VISIBLE );
        }
    }

}
