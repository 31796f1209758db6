/*
 * Lets the user pick an operator for a recharge type and returns it to the caller. onCreate reads
 * recharge_type when present, builds OperatorListAdapter and calls loadOperators. loadOperators
 * does nothing for an empty type; otherwise it fetches an OperatorSelection array on an IO thread
 * and, on the main thread, appends it to loadedOperators and to the adapter. Tapping a row returns
 * its id and name with result code 9119 and sends a selection event. onDestroy cancels any request
 * still pending.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.analytics.Analytics;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class GetOperatorListActivity extends BaseActivity {

    private static final String TAG = GetOperatorListActivity.class.getSimpleName();

    private String rechargeType;
    private OperatorListAdapter adapter;
    private ProgressBar progressBar;
    ArrayList<OperatorSelection> operators = new ArrayList<>();
    /**
     * Collects every operator received; its whole contents are handed to the adapter after each
     * delivery.
     */
    ArrayList<OperatorSelection> loadedOperators = new ArrayList<>();
    private ApiClient2 apiService;
    private rx.subscriptions.CompositeSubscription subscriptions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadOperators so that the request's subscription can be registered.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        if (getIntent().hasExtra("recharge_type")) {
            rechargeType = getIntent().getStringExtra("recharge_type");
        }
        apiService = ZalretoApplication.getInstance().getComponent().getApiClient();
        setContentView(R.layout.operators_list_activity);
        setupToolbar(true, getResources().getString(R.string.title_activity_select_operator));

        RecyclerView list = (RecyclerView) findViewById(R.id.operator_list);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        adapter = new OperatorListAdapter(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        list.setAdapter(adapter);
        list.setLayoutManager(layoutManager);
        loadOperators();


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends an event with fixed category, action and label; nothing from the argument goes into
     * it.
     */
    private void trackOperatorSelected(String rechargeType) {

        Analytics.AnalyticsEventBuilder event = new Analytics.AnalyticsEventBuilder(this);
        event.category("recharge").action("select_operator_recharge").label(R.string.recharge_mobile_selectoperator_operatorselected);
        Analytics.track(event);

    }

    private void loadOperators() {
        // Without a recharge type no request is made and the spinner stays hidden.
        if (TextUtils.isEmpty(rechargeType)) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Subscription subscription = apiService.getOperators(rechargeType)
                .a(NetworkUtils.retryOnNetworkError())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .e(this::hideProgress)
                .b(new Subscriber<OperatorSelection[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows a toast; the list is not changed.
                        ZalretoApplication.getInstance().showToast("Unable to get Operator List");
                    }

                    @Override
                    public void onNext(OperatorSelection[] operatorSelections) {
                        // A null or empty array leaves the adapter untouched.
                        if (operatorSelections == null || operatorSelections.length == 0) {

                            return;
                        }
                        for (OperatorSelection operatorSelection : operatorSelections) {
                            loadedOperators.add(operatorSelection);
                        }

                        // Hands over the whole accumulated loadedOperators list, which the adapter
                        // appends to its own list.
                        adapter.addOperators(loadedOperators);
                        adapter.notifyDataSetChanged();
                    }
                });
        subscriptions.add(subscription);

    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Adapter over its own operators list. bind fills each row and stores the row's id and name in
     * the holder for use on click.
     */
    class OperatorListAdapter extends RecyclerView.Adapter {
        LayoutInflater inflater;
        private ArrayList<OperatorSelection> operators = new ArrayList<>();


        public OperatorListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void addOperators(List<OperatorSelection> newOperators) {
            this.operators.addAll(newOperators);
        }

        public OperatorViewHolder createOperatorViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.operator_list_row, parent, false);
            OperatorViewHolder holder = new OperatorViewHolder(view);
            return holder;
        }

        public void bind(OperatorViewHolder viewHolder, int position) {
            // A row whose name is null or empty skips the update, so the holder keeps whatever
            // text, id and name it already had.
            if (operators != null && !TextUtils.isEmpty(operators.get(position).getName())) {
                viewHolder.text.setText(operators.get(position).getName());
                viewHolder.name = operators.get(position).getName();
                viewHolder.id = operators.get(position).getId();
            }
        }

        @Override
        public int getItemCount() {
            return operators.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bind((OperatorViewHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createOperatorViewHolder(parent, viewType);
        }


        class OperatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView text;
            private int id;
            private String name;

            public OperatorViewHolder(View itemView) {
                super(itemView);

                text = (TextView) itemView.findViewById(R.id.operatorText);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                returnSelectedOperator(id, name);
                trackOperatorSelected(name);
            }
        }

    }

    /**
     * Returns the operator name and id with result code 9119 and closes the activity.
     */
    private void returnSelectedOperator(int selectedOperatorId, String selectedOperatorName) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_operator_name", selectedOperatorName);
        returnIntent.putExtra("operator_id", selectedOperatorId);
        setResult(9119, returnIntent);
        finish();

    }


}
