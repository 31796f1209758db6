package com.valvaro.outstationv2.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.MvpDialogFragment;
import com.zalreto.utilities.Logger;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.TripDetailsAdapter;
import com.valvaro.outstationv2.core.OutstationV2InitializerModule;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleHeaderCallbackModel;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;
import com.valvaro.outstationv2.mvp.contract.OutstationV2FareBreakupContract;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.di.OutstationV2Module;
import com.valvaro.outstationv2.mvp.listing.TripDetailsItemBuilder;
import com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import java.util.List;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

/**
 * Dialog listing the fare breakup of an order in collapsible sections; a tapped policy link opens
 * the policy page.
 */
public class OutstationV2FareBreakupFragment extends MvpDialogFragment<OutstationV2FareBreakupContract.FareBreakupView, TripDetailsItemBuilder>
        implements OutstationV2FareBreakupContract.FareBreakupView {

    private static final String TAG = OutstationV2FareBreakupFragment.class.getSimpleName();
    private static final String KEY_FARE_BREAKUP = "fare_breakup_model";
    private static final String KEY_ORDER_ID = "order_id";

    public OutstationV2TrackingHelper analytics;

    private OutstationV2FareBreakupModel fareBreakupModel;
    private String orderId;
    private TripDetailsAdapter adapter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static OutstationV2FareBreakupFragment newInstance(OutstationV2FareBreakupModel model, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FARE_BREAKUP, Parcels.wrap(model));
        bundle.putString(KEY_ORDER_ID, orderId);
        OutstationV2FareBreakupFragment fragment = new OutstationV2FareBreakupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fareBreakupModel = Parcels.unwrap(getArguments().getParcelable(KEY_FARE_BREAKUP));
        orderId = getArguments().getString(KEY_ORDER_ID);
        OutstationV2Component component = ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);
        if (component == null) {
            component = OutstationV2InitializerModule.getInstance().getInjector().createMvpComponent(new OutstationV2Module());
            ZalretoApplication.getInstance().injector.put(OutstationV2Component.class, component);
        }
        component.inject(this);
    }

    @Override
    public TripDetailsItemBuilder createPresenter() {
        return new TripDetailsItemBuilder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_outstation_v2_fragment_fare_breakup, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.tz_rv_outstation_v2_fare_breakup);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TripDetailsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        subscriptions.add(adapter.getHeaderSubject().subscribe(FareBreakupHeaderAction.create(this), FareBreakupFailureAction.getInstance()));
        subscriptions.add(adapter.getBulletSubject().subscribe(FareBreakupStringAction.create(this), FareBreakupErrorAction.getInstance()));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().loadFareBreakup(fareBreakupModel);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void showFareBreakup(List<OutstationV2CollapsibleSection> list) {
        adapter.setItems(list);
    }

    /**
     * Expands a collapsed section below its header, or collapses an open one.
     */
    final void onHeaderCollapsed(OutstationV2CollapsibleHeaderCallbackModel headerModel) {
        if (headerModel.isCollapsed) {
            adapter.expandSection(fareBreakupModel, headerModel);
        } else {
            adapter.collapseSection(headerModel);
        }
    }

    final void showPolicyDetails(String url) {
        OutstationV2TripDetailsPolicyFragment.newInstance(url).show(getChildFragmentManager(), TAG);
    }

    static void logFareError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    static void logHeaderError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }
}
