/*
 * Loads the operators for a recharge type into an expandable operator and circle list, and returns
 * the user's choice to the caller. onCreate builds OperatorCircleAdapter over operatorCircles and
 * reads optional preselection extras. loadCircles fetches an OperatorSelection array, and
 * onCirclesLoaded appends it to operatorCircles, refreshes the adapter and, one second later,
 * scrolls to the preselected entry. The public returnSelection sends back the operator and circle
 * ids and names with result code 9119.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.Logger;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;

public class ChangeOperatorCircleActivity extends BaseActivity {

    public static final String TAG = ChangeOperatorCircleActivity.class.getSimpleName();

    private OperatorCircleAdapter listAdapter;
    /**
     * Public and static, so the field belongs to the class; each onCreate overwrites it with that
     * instance's list view.
     */
    public static ExpandableListView expandableList;
    private String operatorName;
    private int selectedOperatorId;
    private String rechargeType;
    /**
     * Static flag taken from get_only_operator. It keeps its value across instances until another
     * onCreate with recharge_type sets it again.
     */
    public static int getOnlyOperator = 0;
    private ProgressBar progressBar;
    private Handler handler;

    /**
     * The same list is given to the adapter's constructor and to setData, and loaded selections
     * are appended to it.
     */
    ArrayList<OperatorSelection> operatorCircles = new ArrayList<>();

    /**
     * Holds every network subscription so that onDestroy can cancel them all in one call.
     */
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    ApiClient2 apiService;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_circle);
        // Created on the main thread in onCreate, so the runnables posted to it run on the UI
        // thread.
        handler = new Handler();
        apiService = ZalretoApplication.getInstance().getComponent().getApiClient();

        setupToolbarRes(true, R.string.title_activity_select_operator);


        expandableList = (ExpandableListView) findViewById(R.id.operator_and_circle_list_view);
        expandableList.setDividerHeight(2);
        expandableList.setGroupIndicator(null);
        expandableList.setClickable(true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // Visible from creation; hideProgress sets it to GONE.
        progressBar.setVisibility(View.VISIBLE);

        listAdapter = new OperatorCircleAdapter(operatorCircles);
        listAdapter.init((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);

        // Preselection extras are read only when recharge_type is present; otherwise rechargeType
        // stays null and getOperators receives null.
        if (getIntent().hasExtra("recharge_type")) {
            rechargeType = getIntent().getStringExtra("recharge_type");
            getOnlyOperator = getIntent().getIntExtra("get_only_operator", 0);
            // -1 means no preselected operator, and the delayed scroll in onCirclesLoaded checks
            // for it.
            selectedOperatorId = getIntent().getIntExtra("selected_operator_id", -1);
            // Only in this mode does operatorName get a value, and the delayed scroll needs that
            // value.
            if (getOnlyOperator == 1) {
                operatorName = getIntent().getStringExtra("operator");
                int circleId = getIntent().getIntExtra("circleId", 0);
                String circleName = getIntent().getStringExtra("circleName");
                listAdapter.setSelectedCircle(circleName);

            }
        }


        // The adapter is attached before loading starts, so the list is empty until
        // onCirclesLoaded adds data.
        expandableList.setAdapter(listAdapter);
        loadCircles();
    }

    /**
     * Linear search by id. When nothing matches it returns the list size, one past the last index:
     * a three-item list with no match gives 3.
     */
    private int indexOfOperatorId(int operatorId) {
        int i = 0;
        for (OperatorSelection operator : operatorCircles) {
            if (operator.getId() == operatorId) {
                return i;
            }
            i++;
        }

        return i;
    }


    /**
     * Case-insensitive search on getName(), which must be non-null for every entry. For [A, B],
     * "b" gives 1, "C" gives 2 (the size), and an empty list gives -1.
     */
    private int indexOfCircleName(String circleName) {
        int i = 0;
        if (operatorCircles.size() > 0) {
            for (OperatorSelection operator : operatorCircles) {
                if (operator.getName().equalsIgnoreCase(circleName)) {
                    return i;
                }
                i++;
            }

        } else {
            i = -1;
        }
        return i;
    }


    /**
     * The request runs on an IO thread, results are delivered on the main thread, and the
     * subscription is kept so onDestroy can cancel it.
     */
    private void loadCircles() {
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
                        // Errors are only logged; the list keeps what it already had.
                        Logger.log(TAG, e.toString());
                    }

                    @Override
                    public void onNext(OperatorSelection[] operatorSelections) {

                        onCirclesLoaded(operatorSelections);
                    }
                });
        subscriptions.add(subscription);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void onCirclesLoaded(OperatorSelection[] operatorSelections) {
        // A null or empty response leaves both the list and the adapter untouched.
        if (operatorSelections == null || operatorSelections.length == 0) {
            return;
        }
        // Appends to any entries already in the list.
        for (OperatorSelection operatorSelection : operatorSelections) {
            operatorCircles.add(operatorSelection);
        }

        listAdapter.setData(operatorCircles);
        listAdapter.notifyDataSetChanged();
        // Scroll to the preselected operator once the list has been laid out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls only when an operator id was passed and operatorName was set, which
                // needs the get_only_operator = 1 mode. setSelection gets the matched row, or the
                // list size when nothing matches.
                if (selectedOperatorId != -1 && !TextUtils.isEmpty(operatorName)) {
                    expandableList.setSelection(indexOfCircleName(operatorName));
                    expandableList.invalidate();
                }
            }
        }, 1000);
    }

    /**
     * Public hook that returns both ids and both names with result code 9119 and then finishes.
     * The selectedOperatorId parameter shadows the field of the same name.
     */
    public void returnSelection(int selectedOperatorId, String selectedOperatorName, int selectedCircleId, String selectedCircleName) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_operator_name", selectedOperatorName);
        returnIntent.putExtra("selected_circle_name", selectedCircleName);
        returnIntent.putExtra("operator_id", selectedOperatorId);
        returnIntent.putExtra("circle_id", selectedCircleId);
        setResult(9119, returnIntent);
        finish();

    }


}
