/*
 * Lists a user's bullion orders, or shows an empty-state message when there are none. newInstance
 * wraps the order list with Parceler into the arguments bundle, and onCreate unwraps it into the
 * orders field. onCreateView binds the views and then chooses between the list and the empty view.
 * Because onCreate reads the bundle, the fragment has to be built through newInstance.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.BullionOrderItemAdapter;
import com.valvaro.bullion.model.BullionUserOrdersData;

import java.util.List;

import org.parceler.Parcels;

public class BullionUserOrdersFragment extends BaseFragment {
    private RecyclerView ordersList;
    /**
     * Set in onCreate from the arguments and read in onCreateView, which runs after it.
     */
    private List<BullionUserOrdersData.BullionOrdersItemData> orders;
    private ViewStub emptyViewStub;

    public static BullionUserOrdersFragment newInstance(List<BullionUserOrdersData.BullionOrdersItemData> orders) {
        Bundle bundle = new Bundle();
        // Parcels.wrap makes the plain list storable in a Bundle; readArguments reverses it under
        // the same key.
        bundle.putParcelable("user_orders_data", Parcels.wrap(orders));
        BullionUserOrdersFragment userOrdersFragment = new BullionUserOrdersFragment();
        userOrdersFragment.setArguments(bundle);
        return userOrdersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_bullion_user_orders, container, false);
        bindViews(view);
        showOrders();
        return view;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Relies on the bundle set in newInstance. The raw List cast is needed because unwrap
        // returns an untyped value.
        orders = (List) Parcels.unwrap(arguments.getParcelable(
                "user_orders_data"));
    }

    private void bindViews(View view) {
        ordersList = (RecyclerView) view.findViewById(R.id.rv_bullion_orders);
        ordersList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ordersList.setHasFixedSize(true);
        emptyViewStub = (ViewStub) view.findViewById(R.id.bullion_empty_view);
    }

    private void showOrders() {
        // A non-empty list is shown through the adapter. Otherwise the list is hidden and the stub
        // is inflated into the empty view.
        if (!StringUtils.isEmptyList(orders)) {
            ordersList.setVisibility(View.VISIBLE);
            ordersList.setAdapter(new BullionOrderItemAdapter(orders));
        } else {
            ordersList.setVisibility(View.GONE);
            // A ViewStub can be inflated only once. This works here because each onCreateView
            // inflates a new layout with its own stub.
            showEmptyState(emptyViewStub.inflate());
        }
    }

    private void showEmptyState(View view) {
        TextView emptyMsg = (TextView) view.findViewById(R.id.tv_bullion_empty_list_msg);
        emptyMsg.setText(R.string.tz_no_transactions);
        TextView btnMsg = (TextView) view.findViewById(R.id.btn_bullion_empty_list);
        // The empty view's button is hidden, leaving only the no-transactions message.
        btnMsg.setVisibility(View.GONE);
    }
}
