/*
 * Full-screen dialog that lists DTH operators handed in through its arguments and reports the one
 * the user picks to its parent fragment. onCreateView unwraps the list, fills a DthOperatorAdapter
 * and subscribes to toolbar navigation clicks and adapter selections through a
 * CompositeSubscription, which onDestroyView disposes. Nothing is fetched over the network here,
 * so the progress view is hidden at once. The static methods take the fragment as a parameter and
 * act on its listener and dismiss rather than on this.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;
import com.zalreto.view.JhampakView;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.DthOperatorAdapter;

import java.util.ArrayList;

import org.parceler.Parcels;

public class RechargeDthOperatorFragment extends BaseDialogFragment {

    private static final String TAG = RechargeDthOperatorFragment.class.getName();
    /**
     * Null until onCreateView reads the arguments, and stays null when no arguments were set,
     * which leads to the toast path below.
     */
    ArrayList<DthSeriesResponse> seriesList;
    private RecyclerView recyclerView;
    private DthOperatorAdapter adapter;
    private LinearLayoutManager layoutManager;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Taken from the parent fragment, not the host activity; onOperatorClicked calls it before
     * dismissing.
     */
    DthOperatorSelectedListener listener;
    private Toolbar toolbar;
    private JhampakView progressBar;

    public RechargeDthOperatorFragment() {

    }

    public static RechargeDthOperatorFragment newInstance(Bundle args) {
        RechargeDthOperatorFragment fragment = new RechargeDthOperatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails fast at attach time if the parent does not implement
        // DthOperatorSelectedListener, instead of on the first selection.
        try {
            listener = (DthOperatorSelectedListener) getParentFragment();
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
            seriesList = (ArrayList) Parcels.unwrap(getArguments().getParcelable("dthOperatorList"));
        }
        View view = inflater.inflate(R.layout.tz_operators_list_activity, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.operator_list);
        progressBar = (JhampakView) view.findViewById(R.id.progressBar1);
        // The list arrives complete in the arguments, so there is nothing to wait for and the
        // progress view is hidden straight away.
        ViewUtils.hide(progressBar);
        adapter = new DthOperatorAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.tz_text_select_operator));
        toolbar.setNavigationIcon(R.drawable.tz_back);
        // A fresh group is made for each view; onDestroyView disposes it, so both streams below
        // stop with the view and are subscribed again on the next onCreateView.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        subscriptions.add(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(toolbar)
                .subscribe(RechargeDthOperatorLoadedHandler.create(RechargeDthOperatorFragment.this)));
        subscriptions.add(adapter.getSelections().subscribe(RechargeDthOperatorSeriesHandler.create(RechargeDthOperatorFragment.this),
                RechargeDthOperatorErrorHandler.instance()));
        // Without a list the dialog still opens, showing an empty list plus a toast.
        if (seriesList != null) {
            adapter.addItems(seriesList);
        } else {
            ZalretoApplication.getInstance()
                    .showToast(getString(R.string.tz_unable_to_get_list_string));
        }
        return view;
    }

    // Toolbar navigation click: close the dialog.
    static void onNavigationClicked(RechargeDthOperatorFragment fragment, Void v) {
        fragment.dismiss();
    }

    // Operator picked from the list: notify the parent and close the dialog.
    static void onOperatorClicked(RechargeDthOperatorFragment fragment, DthSeriesResponse response) {
        fragment.listener.onOperatorSelected(response);
        fragment.dismiss();
    }

    /**
     * Records only the localized message under this class's name, not the stack trace.
     */
    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before DialogFragment builds its dialog, which happens after
        // onCreate, so it is called here with the application's theme.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ColorDrawable(0) has zero alpha, making the window background transparent, and
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Implemented by the parent fragment; receives the chosen DthSeriesResponse once per pick,
     * just before the dialog closes.
     */
    public interface DthOperatorSelectedListener {
        void onOperatorSelected(DthSeriesResponse dthSeries);
    }
}
