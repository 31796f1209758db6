/*
 * Shows one PlanType's plans in a vertical list. The plan type arrives as a Parceler-wrapped
 * "planType" parcelable in the arguments, along with an optional HTML "noteText". When the plan
 * type is present, onActivityCreated builds a RechargePlanAdapter and subscribes to its plan
 * subject; otherwise an ErrorView explains the empty state. onPlanSelected pushes a chosen plan
 * into the parent fragment's PlanSource subject, and onDestroyView disposes the subscriptions.
 */
package com.valvaro.recharge.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.recharge.R;
import com.valvaro.recharge.adapters.RechargePlanAdapter;
import com.valvaro.recharge.contract.PlanSource;
import com.valvaro.recharge.entities.Plan;
import com.valvaro.recharge.entities.PlanType;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

/**
 * Shows plans list
 */
public class RechargeBrowsePlanTypeFragment extends BaseFragment {
    private static final String TAG = RechargeBrowsePlanTypeFragment.class.getName();
    private RecyclerView planRecyclerView;
    private TextView footerTextView;
    private ErrorView errorView;

    /**
     * Parent fragment, cast in onAttach; onPlanSelected writes selections into its getPlans()
     * subject.
     */
    PlanSource listener;
    private PlanType planType;
    private RechargePlanAdapter adapter;
    private String noteText;
    private CompositeSubscription subscriptions;

    public static RechargeBrowsePlanTypeFragment newInstance(Bundle args) {
        RechargeBrowsePlanTypeFragment rechargeBrowsePlanTypeFragment = new RechargeBrowsePlanTypeFragment();
        rechargeBrowsePlanTypeFragment.setArguments(args);
        return rechargeBrowsePlanTypeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_recharge_browse_plan_type_fragment, container, false);
        bindViews(view);
        // readArguments also creates the CompositeSubscription, so it must run before
        // onActivityCreated calls showPlans.
        readArguments();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is the parent fragment, not the activity; a parent of the wrong type
            // makes attaching fail with a ClassCastException.
            listener = (PlanSource) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement RechargeBrowsePlanItemClickInterface");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null planType, for example when no arguments were given, shows the error view instead
        // of an empty list.
        if (planType != null) {
            showPlans();
        } else {
            showError();
        }
    }

    private void showError() {
        ViewUtils.hide(planRecyclerView);
        ViewUtils.show(errorView);

        if (ZalretoApplication.getInstance().isNetworkAvailable()) {
            // Type 0 with a "no plans" message when the network is up; type 1 with no custom
            // message when it is down.
            errorView.setErrorType(0);
            errorView.setErrorMessage(getString(R.string.tz_browse_plans_no_plans_error_string));
        } else {
            errorView.setErrorType(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the adapter plan subscription so it stops calling into a fragment whose view is
        // gone.
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void readArguments() {
        subscriptions = new CompositeSubscription();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable("planType");
            planType = (PlanType) Parcels.unwrap(parcelable);
            noteText = arguments.getString("noteText");
        }

    }

    /**
     * Runs only with a non-null planType.
     */
    private void showPlans() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new RechargePlanAdapter(planType);

        planRecyclerView.setLayoutManager(llm);
        planRecyclerView.setAdapter(adapter);

        // noteText is rendered as HTML; if it is absent, the footer keeps its text from the
        // layout.
        if (!TextUtils.isEmpty(noteText)) {
            footerTextView.setText(Html.fromHtml(noteText));
        }

        subscriptions.add(adapter.getPlanSubject()
                .subscribe(PlanTypeSelectAction.of(this), PlanTypeErrorAction.getInstance()));
    }

    /**
     * Forwards the plan through getPlans().onNext; the parent owns that subject and decides what a
     * selection does.
     */
    static void onPlanSelected(RechargeBrowsePlanTypeFragment fragment, Plan plan) {
        fragment.listener.getPlans().onNext(plan);
    }

    /**
     * Logs only the message of an error from the adapter's plan stream.
     */
    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    private void bindViews(View view) {
        planRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_textview);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
    }

}
