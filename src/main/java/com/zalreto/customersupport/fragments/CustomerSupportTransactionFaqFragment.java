/*
 * Shows the FAQ topics for a single transaction that arrives wrapped in the fragment arguments.
 * onCreateView binds the views, unwraps the transaction, obtains the API, turns the error view
 * into a retry button and starts the first load through refreshFaq. Each result or error goes to
 * renderFaq, which switches between the content and the error view, shows the transaction header
 * and fills the topic list. Picking a topic is published to the hosting activity's view model.
 * Request and click subscriptions share one composite, which is released in onDestroyView.
 */
package com.zalreto.customersupport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.customersupport.adapters.TopicsAdapter;
import com.zalreto.customersupport.contracts.CustomerSupportViewModel;
import com.zalreto.customersupport.customview.CustomerSupportLastTransactionCustomView;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;

import org.parceler.Parcels;

public class CustomerSupportTransactionFaqFragment extends CustomerSupportBaseFragment {

    /**
     * Unwrapped from the "transactionId" argument in setup; refreshFaq reads its orderID, so setup
     * has to run before any load.
     */
    CustomerSupportOrdersData.LiteOrderDetail orderDetail;

    /**
     * The hosting activity, cast in onAttach; used to read the topic id and to publish topic
     * selections.
     */
    CustomerSupportViewModel viewModel;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private ErrorView errorView;
    private RelativeLayout baseParent;
    private CustomerSupportLastTransactionCustomView transactionsView;
    private TextView browseText;
    private RecyclerView topicsRecycler;
    private CustomerSupportApi customerSupportApi;

    /**
     * The transaction is wrapped with Parceler under the key "transactionId", which is the key
     * setup reads back.
     */
    public static CustomerSupportTransactionFaqFragment newInstance(int orderType, CustomerSupportOrdersData.LiteOrderDetail transactionId) {
        CustomerSupportTransactionFaqFragment fragment = new CustomerSupportTransactionFaqFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putParcelable("transactionId", Parcels.wrap(transactionId));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement CustomerSupportViewModel fails here, at attach time,
        // instead of later when a topic is picked.
        try {
            viewModel = (CustomerSupportViewModel) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement customerSupportLandingInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tz_fragment_customer_support_basefaq, container, false);
        // Views must be bound before setup touches the recycler, and setup must create the
        // subscriptions composite before subscribeRetry and the first request add to it.
        bindViews(inflate);
        setup();
        subscribeRetry();
        setupData();
        return inflate;
    }

    private void bindViews(View parent) {
        baseParent = (RelativeLayout) parent.findViewById(R.id.cust_land_base_parent);
        transactionsView = (CustomerSupportLastTransactionCustomView) parent.findViewById(R.id.cust_transactions_parent);
        browseText = (TextView) parent.findViewById(R.id.cust_browse_tv);
        topicsRecycler = (RecyclerView) parent.findViewById(R.id.cust_topics_rv);
        errorView = (ErrorView) parent.findViewById(R.id.error_view);

        // Content and error both stay hidden until the first response reaches renderFaq.
        ViewUtils.hide(errorView, baseParent);
    }

    private void setup() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        topicsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderDetail = Parcels.unwrap(getArguments().getParcelable("transactionId"));
        customerSupportApi = ZalretoApplication.getInstance().component().customerSupportApi();
    }

    private void subscribeRetry() {
        // Each throttled click on the error view starts a fresh request, so the error view also
        // works as a retry button.
        subscriptions.add(ViewObservables.throttledClicks(errorView).subscribe(v -> refreshFaq()));
    }

    private void setupData() {
        refreshFaq();
    }

    final void refreshFaq() {
        showProgress();
        // The numeric order id becomes a string by concatenation, and both outcomes end in
        // renderFaq, told apart by the success flag.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(customerSupportApi.loadTransactionFaq(orderDetail.orderID + ""))
                .compose(NetworkModule.applySchedulers())
                .subscribe(wrapper -> renderFaq(wrapper, true, null), throwable -> renderFaq(null, false, throwable)));
    }

    void renderFaq(CustomerSupportLandingWrapper data, boolean success, Throwable e) {
        hideProgress();
        // A failed request and a successful but null body are handled alike; in the second case
        // the exception passed to showError is null.
        if (!success || StringUtils.isNull(data)) {
            ViewUtils.show(errorView);
            ViewUtils.hide(baseParent);
            showError(errorView, e);
            return;
        }
        ViewUtils.show(baseParent);
        ViewUtils.hide(errorView);
        transactionsView.showTransaction(getString(R.string.tz_selected_transaction), orderDetail, false, viewModel.getTopicId());
        // With no topics, only the transaction header stays visible, without the browse label or
        // the list.
        if (StringUtils.isEmpty(data.topics)) {
            ViewUtils.hide(topicsRecycler, browseText);
        } else {
            ViewUtils.show(topicsRecycler, browseText);
            browseText.setText(R.string.tz_select_your_problem);
            // A new adapter is built on each successful load and replaces the previous one in the
            // recycler.
            TopicsAdapter adapter = new TopicsAdapter(data.topics);
            topicsRecycler.setAdapter(adapter);
            // Forwards the chosen topic together with the selected transaction
            adapter.topicSelections.subscribe(topic -> viewModel.getTopicOrderStream().onNext(Pair.create(topic.first, orderDetail)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.unsubscribe(subscriptions);
    }

}
