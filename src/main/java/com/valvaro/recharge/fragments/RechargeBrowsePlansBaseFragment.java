/*
 * Shows a dialog that fetches recharge plans from the injected RechargeApi and lays them out as
 * one tab per plan type, then hands the chosen plan back to the host activity. onAttach takes the
 * activity as a BrowsePlanSource, onCreateView binds views, builds the subscriptions and the plan
 * subject and reads the arguments, and onActivityCreated starts the load. A plan emitted into the
 * subject returned by getPlans reaches onPlanSelected, which adds the request fields, records an
 * analytics click, emits the result to the activity's subject and dismisses the dialog. All
 * subscriptions live in one CompositeSubscription that is disposed in onDestroyView.
 */
package com.valvaro.recharge.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.contract.BrowsePlanSource;
import com.valvaro.recharge.contract.PlanSource;
import com.valvaro.recharge.core.RechargeModule;
import com.valvaro.recharge.entities.Plan;
import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;
import com.valvaro.recharge.entities.RechargeBrowsePlansData;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Inject;

import org.parceler.Parcels;

public class RechargeBrowsePlansBaseFragment extends BaseDialogFragment implements PlanSource {

    /**
     * Tag passed to Logger for every message this class logs.
     */
    static final String logTag = RechargeBrowsePlansBaseFragment.class.getName();

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private Toolbar toolbar;

    private ErrorView errorView;

    @Inject
    RechargeApi dataService;

    /**
     * Filled from the "operatorId" argument and stays 0 when the arguments bundle is null, as do
     * circleId, browsePlanCategory and requestCode.
     */
    int operatorId;

    int circleId;

    /**
     * Selects the request: 0 loads by operator and circle, 1 by operator only, and any other value
     * goes straight to the error view.
     */
    int browsePlanCategory;

    /**
     * Not used here beyond copying it into the result, so the host can match the reply to its
     * request.
     */
    int requestCode;

    /**
     * Created again with each new view in initSubscriptions and disposed in onDestroyView, so a
     * load still in flight when the view is torn down delivers nothing.
     */
    private CompositeSubscription subscriptions;

    private PlanTypePagerAdapter pagerAdapter;

    /**
     * Last response from the API; the pager adapter reads it each time it builds a page, a title
     * or a count.
     */
    RechargeBrowsePlansData plansData;

    BrowsePlanSource planSelectedListener;

    private PublishSubject<Plan> planSubject;

    /**
     * The bundle is expected to carry the int keys "operatorId", "circleId", "category" and
     * "requestCode" read in readArguments.
     */
    public static RechargeBrowsePlansBaseFragment newInstance(Bundle bundle) {
        RechargeBrowsePlansBaseFragment fragment = new RechargeBrowsePlansBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public RechargeBrowsePlansBaseFragment() {
        // Injection runs in the constructor, so dataService is set before any lifecycle callback
        // can call loadPlans.
        RechargeModule.getInstance().getInjector().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(RechargeResourceIds.layout.tz_recharge_browse_plans_base_fragment,
                container, false);
        // bindViews must run before initSubscriptions, which sets the retry listener on errorView,
        // and readArguments must run before onActivityCreated triggers loadPlans.
        bindViews(view);
        initSubscriptions();
        readArguments();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast uses the activity, not the context argument, and a host that lacks the
            // interface fails here rather than later at selection time.
            planSelectedListener = (BrowsePlanSource) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement RechargeBrowsePlanSelectedInterface");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPlans();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void initSubscriptions() {
        subscriptions = new CompositeSubscription();
        planSubject = PublishSubject.create();
        // Errors on the plan subject are only logged; they never close the dialog.
        subscriptions.add(planSubject.subscribe(plan -> onPlanSelected(plan),
                RechargeBrowsePlansBaseFragment::logError));
        // Retry reruns loadPlans with the same category, so the same request is repeated.
        errorView.setRetryClickListener(view -> loadPlans());
    }

    // Hands the chosen plan to the host activity and closes the dialog.
    void onPlanSelected(Plan selectedBrowsePlan) {
        RechargeBrowsePlanInterfaceData data = new RechargeBrowsePlanInterfaceData();
        data.operatorId = operatorId;
        data.circleId = circleId;
        data.selectedBrowsePlan = selectedBrowsePlan;
        data.browsePlanCategory = browsePlanCategory;
        data.requestCode = requestCode;
        // Only categories 1 and 0 are tracked; any other value still emits the result and
        // dismisses without an analytics event.
        if (browsePlanCategory == 1) {
            trackPlanSelected(1, data);
        }
        if (browsePlanCategory == 0) {
            trackPlanSelected(0, data);
        }
        // Emits before dismissing; dismissAllowingStateLoss lets the dialog close even if the host
        // has already saved its state.
        planSelectedListener.getBrowsePlans().onNext(data);
        dismissAllowingStateLoss();
    }

    static void logError(Throwable throwable) {
        Logger.log(logTag, throwable.getLocalizedMessage());
    }

    final void trackPlanSelected(int category, RechargeBrowsePlanInterfaceData selectedPlanData) {
        // Everything is inside the try, so a failure while building or sending the event, such as
        // a null selectedBrowsePlan, is only logged and never blocks delivery of the selection.
        try {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            builder.setEventCategory("recharge")
                    .setScreen("browse_plan_recharge")
                    .setDesc1(String.valueOf(selectedPlanData.operatorId))
                    .setDesc2(String.valueOf(selectedPlanData.selectedBrowsePlan.value));
            // Category 1 gets the DTH description; every other value, including 0, gets the mobile
            // description.
            if (1 == category) {
                builder.setEventDescFromResource(
                        RechargeResourceIds.string.tz_recharge_dth_browse_plan_selected);
            } else {
                builder.setEventDescFromResource(
                        RechargeResourceIds.string.tz_recharge_mobile_browse_plan_selected);
            }
            ClickEvents.sendBasicClick(builder);
        } catch (Exception e) {
            Logger.log(logTag, e.getLocalizedMessage());
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (null != args) {
            operatorId = args.getInt("operatorId");
            circleId = args.getInt("circleId");
            browsePlanCategory = args.getInt("category");
            requestCode = args.getInt("requestCode");
        }
    }

    private void bindViews(View view) {
        tabLayout = (TabLayout) view.findViewById(RechargeResourceIds.id.tablayout);
        viewPager = (ViewPager) view.findViewById(RechargeResourceIds.id.viewpager);
        toolbar = (Toolbar) view.findViewById(RechargeResourceIds.id.toolbar_main);
        errorView = (ErrorView) view.findViewById(RechargeResourceIds.id.error_view);
        // setupToolbar comes from BaseDialogFragment; the title set here is replaced by the
        // response's pageTitle once plans load.
        setupToolbar(toolbar, getString(RechargeResourceIds.string.tz_recharge_browse_plans_title),
                RechargeResourceIds.drawable.tz_back);
    }

    final void loadPlans() {
        switch (browsePlanCategory) {
            case 0: {
                loadPlansForOperatorAndCircle();
                break;
            }

            case 1: {
                loadPlansForOperator();
                break;
            }

            default: {
                showError();
            }
        }
    }

    private void loadPlansForOperatorAndCircle() {
        showProgress();
        // Results arrive on the main thread through applyMainThreadSchedulers, so the view updates
        // inside the callbacks run on the UI thread.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                dataService.getBrowsePlans(operatorId, circleId))
                .subscribe(browsePlansData -> {
                    // A null response goes to the error view without touching plansData, so data
                    // from an earlier load is kept.
                    if (browsePlansData != null) {
                        plansData = browsePlansData;
                        showPlanTypes();
                        hideProgress();
                    } else {
                        showError();
                    }
                }, throwable -> {
                    Logger.log(logTag, throwable.getLocalizedMessage());
                    showError();
                }));
    }

    private void loadPlansForOperator() {
        showProgress();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                dataService.getDthBrowsePlans(operatorId))
                .subscribe(browsePlansData -> {
                    // Unlike the operator-and-circle path, a null response is stored here;
                    // showPlanTypes then finds plansData null and shows the error view.
                    plansData = browsePlansData;
                    showPlanTypes();
                    hideProgress();
                }, throwable -> {
                    Logger.log(logTag, throwable.getLocalizedMessage());
                    showError();
                }));
    }

    final void showPlanTypes() {
        // Data counts as usable only when both plansData and its planTypes list are non-null;
        // anything else shows the error view.
        if (null != plansData && null != plansData.planTypes) {
            ViewUtils.hide(errorView);
            ViewUtils.show(tabLayout, viewPager);
            // A new adapter is built on each successful load, so a retry replaces the tabs instead
            // of keeping stale pages.
            pagerAdapter = new PlanTypePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            toolbar.setTitle(plansData.pageTitle);
        } else {
            showError();
        }
    }

    final void showError() {
        hideProgress();
        ViewUtils.hide(tabLayout, viewPager);
        ViewUtils.show(errorView);
        // With a network connection the error is treated as "no plans" (type 0 with a message);
        // without one, type 1 is set and no message is supplied.
        if (ZalretoApplication.getInstance().isNetworkAvailable()) {
            errorView.setErrorType(0);
            errorView.setErrorMessage(getString(
                    RechargeResourceIds.string.tz_browse_plans_no_plans_error_string));
        } else {
            errorView.setErrorType(1);
        }
    }

    @Override
    public PublishSubject<Plan> getPlans() {
        // Exposed through PlanSource so others can push a selected plan into this dialog, which
        // then handles it in onPlanSelected.
        return planSubject;
    }

    /**
     * Reads the outer plansData each time it is called rather than keeping its own copy.
     */
    private class PlanTypePagerAdapter extends FragmentPagerAdapter {

        PlanTypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // Each page gets its own plan type, wrapped with Parcels, plus the note text that all
            // pages share.
            args.putParcelable("planType",
                    Parcels.wrap(plansData.planTypes.get(position)));
            args.putString("noteText", plansData.noteText);
            return RechargeBrowsePlanTypeFragment.newInstance(args);
        }

        @Override
        public int getCount() {
            // Returns 0 while no usable data is loaded, so the pager shows no pages.
            return null != plansData && null != plansData.planTypes ? plansData.planTypes.size()
                    : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index into planTypes as getItem, so each tab label matches its page.
            return plansData.planTypes.get(position).planName;
        }
    }
}
