/*
 * Lists recharge plans for one operator, circle and plan type, and hands the tapped plan back to
 * the hosting BrowsePlansActivity. onCreateView reads those three values from the arguments, sets
 * up the list and adapter, and calls loadPlans. loadPlans fetches plans through ApiClient2 on the
 * io scheduler and delivers them on the main thread. A non-empty response fills both the adapter
 * and the plans array that the click listener indexes, in the same order. An empty response shows
 * the no-records view, and an error shows a message chosen by network state. The request
 * subscription is unsubscribed when the view or the fragment is destroyed.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.BrowsePlansActivity;
import com.zalreto.activity.transactions.recharge.PlansAdapter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.volley.recharge.BrowsePlansResponse;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowsePlansFragment extends BaseFragment {

    private ProgressBar progressBar;
    private View rootView;
    private ApiClient2 apiClient;
    private int operatorId;
    private int circleId;
    private String planType;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private PlansAdapter plansAdapter;
    /**
     * Mirrors the adapter's rows so a list position can index it. It starts as an empty array and
     * is replaced only by a non-empty response.
     */
    private BrowsePlansResponse[] plans;

    public static BrowsePlansFragment newInstance(Bundle bundle) {
        BrowsePlansFragment fragment = new BrowsePlansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        apiClient = ZalretoApplication.getInstance().getApiProvider().getApiClient();

        // Get back arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys give 0 for the two ids and null for planType, and these values are sent
            // as-is by loadPlans.
            operatorId = arguments.getInt("operator_id");
            circleId = arguments.getInt("circle_id");
            planType = arguments.getString("plan_type");

        }

        rootView = inflater.inflate(R.layout.browse_plans_fragment, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        ListView listView = (ListView) rootView.findViewById(R.id.browse_plans_list);

        progressBar.setVisibility(View.VISIBLE);
        plans = new BrowsePlansResponse[0];
        plansAdapter = new PlansAdapter(getActivity());
        listView.setAdapter(plansAdapter);
        // Casts the host to BrowsePlansActivity, so this fragment works only inside that activity.
        // The position indexes plans, which showPlans fills in the adapter's order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((BrowsePlansActivity) getActivity()).returnPlanSelection(plans[position].getRechargeValue(),
                    plans[position].getRechargeTalktime(), plans[position].getRechargeValidity(), plans[position].getRechargeDescription());
            }
        });

        loadPlans();

        return rootView;
    }

    /**
     * True only when the adapter exists and has zero rows. Before onCreateView builds the adapter,
     * it reports false.
     */
    public boolean isEmpty() {
        if (plansAdapter != null && plansAdapter.getCount() == 0) return true;
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here keeps a pending plan request from updating views that belong to the
        // destroyed layout.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void loadPlans() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        // With operatorId 12, for example, the map holds "operator_id" -> 12. A null planType is
        // still put under "plan_type".
        params.put("operator_id", operatorId);
        params.put("circle_id", circleId);
        params.put("plan_type", planType);

        // hideProgress is also registered on the chain, and both result paths hide the progress
        // bar themselves as well.
        Subscription subscription = apiClient.getBrowsePlans(params).a(NetworkUtils.requestTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .e(this::hideProgress)
                .b(new Subscriber<BrowsePlansResponse[]>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable cause) {
                showError();
            }

            @Override
            public void onNext(BrowsePlansResponse[] response) {
                // Copies the response array into a list in server order for showPlans.
                List<BrowsePlansResponse> plansList = new ArrayList<BrowsePlansResponse>();
                for (BrowsePlansResponse rsp : response) {
                    plansList.add(rsp);
                }

                showPlans(plansList);
            }
        });

        subscriptions.add(subscription);
    }


    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A null or empty list hides plans_list and shows no_records. A non-empty list rebuilds plans
     * in list order, so three plans give indexes 0 to 2 that match the adapter's rows.
     */
    private void showPlans(List<BrowsePlansResponse> plansList) {
        progressBar.setVisibility(View.GONE);
        if (plansList == null || plansList.size() == 0) {
            rootView.findViewById(R.id.plans_list).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_records).setVisibility(View.VISIBLE);
        } else {
            if (plansList != null && plansList.size() > 0) {
                plans = new BrowsePlansResponse[plansList.size()];
                int i = 0;
                for (BrowsePlansResponse rsp : plansList) {
                    plans[i++] = rsp;
                }

                plansAdapter.setPlans(plansList);
                plansAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reuses the no_records view for the message. Connectivity is checked when the error arrives,
     * not when the request started.
     */
    private void showError() {
        progressBar.setVisibility(View.GONE);
        TextView noRecordsTextView = (TextView) rootView.findViewById(R.id.no_records);
        noRecordsTextView.setVisibility(View.VISIBLE);
        noRecordsTextView.setTextSize(getResources().getDimension(R.dimen.font_11));
        if (!ZalretoApplication.getInstance().isNetworkConnected()) {
            noRecordsTextView.setText("No internet access, check your internet connection.");
        } else {
            noRecordsTextView.setText("An error occurred, please try again later.");
        }
    }
}
