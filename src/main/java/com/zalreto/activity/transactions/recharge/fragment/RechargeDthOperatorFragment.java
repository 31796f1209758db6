/*
 * Shows a full-screen dialog that lists DTH operators and hands the tapped one back to its parent
 * fragment. The list arrives in the arguments as a Parcels-wrapped ArrayList under
 * RechargeDthFragment.DTH_OPERATOR_LIST and is shown through OperatorAdapter. Tapping an item
 * calls the parent's onOperatorSelected and then dismisses, while toolbar navigation dismisses
 * without a selection. Because the listener is taken from getParentFragment, the dialog must be
 * shown through the parent's child fragment manager.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.OperatorAdapter;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;

import java.util.ArrayList;

import org.parceler.Parcels;

public class RechargeDthOperatorFragment extends DialogFragment {

    private static final String TAG = RechargeDthOperatorFragment.class.getName();
    private RecyclerView operatorList;
    private ProgressBar progressBar;
    private OperatorAdapter operatorAdapter;
    private LinearLayoutManager layoutManager;
    private Toolbar toolbar;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Null when there are no arguments, and then a toast replaces the list.
     */
    ArrayList<DthSeriesResponse> operators;
    private OperatorSelectionListener listener;

    public static RechargeDthOperatorFragment newInstance(Bundle args) {

        RechargeDthOperatorFragment rechargeDthOperatorFragment = new RechargeDthOperatorFragment();
        rechargeDthOperatorFragment.setArguments(args);

        return rechargeDthOperatorFragment;
    }

    /**
     * A parent fragment that does not implement OperatorSelectionListener makes attach fail with a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        try {
            listener = (OperatorSelectionListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOperatorSelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            operators = (ArrayList<DthSeriesResponse>) Parcels.unwrap(getArguments().getParcelable(RechargeDthFragment
                    .DTH_OPERATOR_LIST));
        }
        View view = inflater.inflate(R.layout.operators_list_activity, container, false);

        operatorList = (RecyclerView) view.findViewById(R.id.operator_list);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        // The list comes in complete through the arguments, so no loading state is needed.
        ViewUtils.hide(progressBar);
        operatorAdapter = new OperatorAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        operatorList.setAdapter(operatorAdapter);
        operatorList.setLayoutManager(layoutManager);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.text_select_operator));
        toolbar.setNavigationIcon(R.drawable.back);

        subscriptions = new rx.subscriptions.CompositeSubscription();
        subscriptions.add(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(toolbar).subscribe(this::onDismissRequested));
        // Item click errors are only logged, and the stream stays part of the composite that
        // onDestroyView releases.
        subscriptions.add(operatorAdapter.getItemClicks().subscribe(this::onOperatorChosen,
                RechargeDthOperatorFragment::logError));

        if (operators != null) {
            operatorAdapter.setOperators(operators);
        } else {

            ZalretoApplication.getInstance().showToast(getString(R.string.unable_to_get_list_string));
        }
        return view;
    }

    private void onDismissRequested(Void aVoid) {
        dismiss();
    }

    /**
     * The parent is notified before dismiss so that it receives the choice while this dialog is
     * still attached.
     */
    private void onOperatorChosen(DthSeriesResponse item) {
        listener.onOperatorSelected(item);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A theme without a title bar, together with the full-size window set in
        // onActivityCreated, makes the list fill the screen.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    /**
     * The dialog's window is sized here, after super.onActivityCreated has run. It gets a
     * transparent background and is stretched to match the parent in both directions.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Logs only the message, unlike the parent fragment's handlers, which also pass the throwable.
     */
    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Implemented by the fragment that shows this dialog, and receives exactly one item per tap
     * before the dialog closes.
     */
    public interface OperatorSelectionListener {

        void onOperatorSelected(DthSeriesResponse item);
    }
}
