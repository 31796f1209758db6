/*
 * Full-screen dialog that fetches the operators for the recharge type given in its arguments and
 * reports the user's pick to its parent fragment. onCreateView builds the list, toolbar and a
 * CompositeSubscription, subscribes to navigation clicks and adapter selections, then calls
 * loadOperators, which needs the service, the group and the type already set. The request runs on
 * an io thread and its result or error comes back on the main thread to callbacks built from this
 * fragment. The static onOperatorsLoaded and onOperatorsLoadError take the fragment explicitly and
 * update its package-visible adapter, operators list and progress view.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.OperatorAdapter;
import com.valvaro.recharge.activity.transactions.recharge.OperatorItem;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;

import java.util.ArrayList;

public class RechargeOperatorFragment extends BaseDialogFragment {

    private static final String TAG = RechargeOperatorFragment.class.getName();
    /**
     * Package-visible so the static methods below can reach the adapter, the list and the progress
     * view through a fragment reference.
     */
    OperatorAdapter adapter;
    /**
     * Reset to a new empty list in each onCreateView; onOperatorsLoaded appends to it and hands
     * the whole list to the adapter.
     */
    ArrayList<OperatorItem> operators;
    OperatorSelectedListener listener;
    /**
     * Stays null when there are no arguments and becomes "" when the key is missing; in both cases
     * loadOperators sends no request.
     */
    private String rechargeType;
    private RechargeApi service;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Toolbar toolbar;
    JhampakView progressBar;

    public RechargeOperatorFragment() {

    }

    public static RechargeOperatorFragment newInstance(Bundle args) {
        RechargeOperatorFragment fragment = new RechargeOperatorFragment();
        // A null bundle leaves the arguments unset rather than passing null on.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails fast at attach time if the parent fragment does not implement
            // OperatorSelectedListener.
            listener = (OperatorSelectedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnOperatorSelectedListener");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            rechargeType = getArguments().getString("recharge_type", "");
        }
        View view = inflater.inflate(R.layout.tz_operators_list_activity, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.operator_list);
        // The progress view is not hidden here: loadOperators shows it, and both result paths hide
        // it again.
        progressBar = (JhampakView) view.findViewById(R.id.progressBar1);
        adapter = new OperatorAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.tz_text_select_operator));
        toolbar.setNavigationIcon(R.drawable.tz_back);
        AppUtils.setToolbarTypeface(toolbar, ZalretoApplication.regularTypeface);
        // Must be set before loadOperators runs, since that method calls it.
        service = RechargeModule.getInstance().getInjector().getRechargeApi();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        operators = new ArrayList<>();
        subscriptions.add(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(toolbar).subscribe(OperatorVoidCallback.create(RechargeOperatorFragment.this)));
        subscriptions.add(adapter.getSelections().subscribe(OperatorPlanCallback.create(RechargeOperatorFragment.this),
                OperatorErrorCallback.getInstance()));
        // Comes last because it depends on service, subscriptions and rechargeType, all set above.
        loadOperators();
        return view;
    }

    // Toolbar navigation click: close the dialog.
    static void onNavigationClicked(RechargeOperatorFragment fragment, Void v) {
        fragment.dismiss();
    }

    // Operator picked from the list: notify the parent and close the dialog.
    static void onOperatorClicked(RechargeOperatorFragment fragment, OperatorItem operator) {
        fragment.listener.onOperatorSelected(operator);
        fragment.dismiss();
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before DialogFragment builds its dialog, so it sits in onCreate with
        // the application's theme.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // A zero colour has zero alpha, so the window background is transparent, and MATCH_PARENT
        // makes the dialog fill the screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void loadOperators() {
        // A null or empty type skips the request, leaving the list empty and the progress view as
        // the layout set it.
        if (!TextUtils.isEmpty(rechargeType)) {
            ViewUtils.show(progressBar);
            // Added to the group so that disposing it in onDestroyView also drops a pending
            // result; observeOn the main thread lets the callbacks touch views.
            subscriptions.add(service.getOperatorsByType(rechargeType)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(OperatorPlanListCallback.create(RechargeOperatorFragment.this),
                            OperatorThrowableCallback.create(RechargeOperatorFragment.this)));
        }
    }

    // Operators fetched for the recharge type: fill the list and hide the progress view.
    static void onOperatorsLoaded(RechargeOperatorFragment fragment, OperatorItem[] items) {
        // Example: for three items, each is appended in turn and then all three go to the adapter;
        // a null or empty array adds nothing, but the progress view is still hidden.
        if (items != null && items.length != 0) {
            for (OperatorItem item : items) {
                fragment.operators.add(item);
            }
            fragment.adapter.addItems(fragment.operators);
        }
        ViewUtils.hide(fragment.progressBar);
    }

    /**
     * The throwable itself is neither logged nor shown; the user sees only a generic toast.
     */
    static void onOperatorsLoadError(RechargeOperatorFragment fragment, Throwable throwable) {
        ViewUtils.hide(fragment.progressBar);
        ZalretoApplication.getInstance()
                .showToast(fragment.getString(R.string.tz_unable_operator_list_string));
    }

    public interface OperatorSelectedListener {
        void onOperatorSelected(OperatorItem operator);
    }
}
