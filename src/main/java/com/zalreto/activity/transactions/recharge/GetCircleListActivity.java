/*
 * Lets the user pick a circle for a given operator and returns it to the caller. onCreate reads
 * selected_operator_id only when the Intent also has recharge_type, and requests circles only when
 * that id is not -1; otherwise it shows a toast. loadCircles calls getCircles on an IO thread and,
 * on the main thread, adds the results to loadedCircles and to the inner CircleListAdapter.
 * Tapping a row returns that row's id and name with result code 9121 and logs an analytics event.
 * onDestroy cancels any request still pending.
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

public class GetCircleListActivity extends BaseActivity {

    private static final String TAG = GetOperatorListActivity.class.getSimpleName();

    private String rechargeType;
    private CircleListAdapter adapter;
    private ProgressBar progressBar;
    /**
     * -1 means no operator was passed, and onCreate then skips loading.
     */
    private int selectedOperatorId=-1;
    ArrayList<OperatorSelection> circles = new ArrayList<>();
    /**
     * Collects every circle received; the adapter keeps its own separate list.
     */
    ArrayList<CircleListResult.CircleSelection> loadedCircles = new ArrayList<>();
    private ApiClient2 apiService;
    private rx.subscriptions.CompositeSubscription subscriptions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request so that loadCircles can register its subscription.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        if (getIntent().hasExtra("recharge_type")) {
            selectedOperatorId = getIntent().getIntExtra("selected_operator_id", -1);
        }
        apiService = ZalretoApplication.getInstance().getComponent().getApiClient();
        setContentView(R.layout.operators_list_activity);
        setupToolbar(true, getResources().getString(R.string.text_select_circle));

        RecyclerView list = (RecyclerView) findViewById(R.id.operator_list);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        adapter = new CircleListAdapter(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        list.setAdapter(adapter);
        list.setLayoutManager(layoutManager);
        // With no operator id nothing is requested and the spinner never appears, so the screen
        // stays empty after the toast.
        if(selectedOperatorId!=-1){
            loadCircles();
        } else{
            ZalretoApplication.getInstance().showToast("Unable to get Circle List");
        }



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Adapter over its own circles list. bind fills each row and stores the row's id and name in
     * the holder for use on click.
     */
    class CircleListAdapter extends RecyclerView.Adapter {
        LayoutInflater inflater;
        private ArrayList<CircleListResult.CircleSelection> circles = new ArrayList<>();


        public CircleListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Only appends; callers must call notifyDataSetChanged afterwards, as onNext does.
         */
        public void addCircles(List<CircleListResult.CircleSelection> newCircles) {
            this.circles.addAll(newCircles);
        }

        public CircleViewHolder createCircleViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.operator_list_row, parent, false);
            CircleViewHolder holder = new CircleViewHolder(view);
            return holder;
        }

        public void bind(CircleViewHolder viewHolder, int position) {
            // A row whose name is null or empty skips the update, so the holder keeps whatever
            // text, id and name it already had.
            if (circles != null && !TextUtils.isEmpty(circles.get(position).getName())) {
                viewHolder.text.setText(circles.get(position).getName());
                viewHolder.name = circles.get(position).getName();
                viewHolder.id = circles.get(position).getId();
            }
        }

        @Override
        public int getItemCount() {
            return circles.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bind((CircleViewHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCircleViewHolder(parent, viewType);
        }


        /**
         * Listens for clicks on the whole row and uses the id and name that bind last stored.
         */
        class CircleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView text;
            private int id;
            private String name;

            public CircleViewHolder(View itemView) {
                super(itemView);

                text = (TextView) itemView.findViewById(R.id.operatorText);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                // finish() only schedules teardown, so the analytics call on the next line still
                // runs.
                returnSelectedCircle(id, name);
                trackCircleSelected(name);
            }
        }

    }

    private void loadCircles() {
        // Shown before the request starts; both onNext and onError set it back to GONE.
        progressBar.setVisibility(View.VISIBLE);
        Subscription subscription = apiService.getCircles(selectedOperatorId)
                .a(NetworkUtils.retryOnNetworkError())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .e(this::hideProgress)
                .b(new Subscriber<CircleListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows a toast, and the list keeps whatever it already had.
                        progressBar.setVisibility(View.GONE);
                        ZalretoApplication.getInstance().showToast("Unable to get Circle List");

                    }

                    @Override
                    public void onNext(CircleListResult circleListResult) {
                        progressBar.setVisibility(View.GONE);
                        // A null result or an empty circles list returns here without touching the
                        // adapter; getCircles() must not return null.
                        if (circleListResult == null || circleListResult.getCircles().size() == 0) {
                            return;
                        }
                        loadedCircles.addAll(circleListResult.getCircles());

                        adapter.addCircles(circleListResult.getCircles());
                        adapter.notifyDataSetChanged();

                    }
                });
        subscriptions.add(subscription);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The tapped circle's name arrives as the operatorName parameter and is logged with the
     * application instance as context.
     */
    private void trackCircleSelected(String operatorName) {

        Analytics.AnalyticsEventBuilder event = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        event.category("recharge").action("select_circle_recharge").name(operatorName).label(R.string.recharge_mobile_selectcircle_clicked);
        Analytics.track(event);
    }

    /**
     * Returns the circle name and id with result code 9121 and closes the activity.
     */
    private void returnSelectedCircle(int selectedCircleId, String selectedCircleName) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_circle_name", selectedCircleName);
        returnIntent.putExtra("circle_id", selectedCircleId);
        setResult(9121, returnIntent);
        finish();

    }


}
