/*
 * Shows a full-screen dialog that lists the recharge circles fetched for one operator and passes
 * the circle the user taps to the parent fragment. onCreateView reads the recharge type and
 * operator id from the arguments, builds the list and toolbar, and starts the request only when a
 * recharge type is present. The request runs on an IO thread and its result comes back on the main
 * thread, where it fills the adapter and hides the progress bar. Toolbar clicks, adapter
 * selections and the request share one CompositeSubscription, which is created per view and
 * released in onDestroyView.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.CircleListResult;
import com.zalreto.activity.transactions.recharge.CircleListResult.CircleSelection;
import com.zalreto.activity.transactions.recharge.adapter.CircleAdapter;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Dialog fragment to select the recharge circle for the selected operator.
 */
public class RechargeCircleFragment extends DialogFragment {
    /**
     * Set in onAttach from the parent fragment, not the activity, and called once per chosen
     * circle before the dialog is dismissed.
     */
    private RechargeCircleFragment.CircleSelectedListener listener;
    private final static String TAG = RechargeCircleFragment.class.getName();
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private CircleAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null if there are no arguments and is "" if the key is absent; either way loadCircles
     * then sends no request.
     */
    private String rechargeType;
    /**
     * Defaults to -1 when the bundle lacks the key, and that value is still sent if a recharge
     * type is present.
     */
    private int selectedOperatorId;
    private ApiClient2 apiService;
    /**
     * Made anew in each onCreateView, because loadCircles and the two UI streams add to it and
     * onDestroyView releases it.
     */
    private CompositeSubscription subscriptions;

    /**
     * The bundle should carry "recharge_type" and "selected_operator_id", the two keys
     * onCreateView reads.
     */
    public static RechargeCircleFragment newInstance(Bundle bundle) {
        RechargeCircleFragment fragment = new RechargeCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A parent fragment that does not implement the interface makes the cast fail, and
            // that failure is rethrown with a message naming the required listener.
            listener = (RechargeCircleFragment.CircleSelectedListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnCircleSelectedListener");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            rechargeType = bundle.getString("recharge_type", "");
            selectedOperatorId = bundle.getInt("selected_operator_id", -1);
        }
        View view = inflater.inflate(R.layout.operators_list_activity, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.operator_list);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        adapter = new CircleAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.text_select_circle));
        toolbar.setNavigationIcon(R.drawable.back);
        AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarStyle);
        apiService = ZalretoApplication.getInstance().getAppComponent().getApiClient();
        subscriptions = new CompositeSubscription();
        // The toolbar's back arrow closes the dialog without reporting any circle.
        subscriptions.add(RxToolbar.navigationClicks(toolbar).subscribe(this::dismissOnSuccess));
        // Errors on the selection stream are only logged; the dialog stays open.
        subscriptions.add(adapter.getSelectionObservable().subscribe(this::onCircleChosen, RechargeCircleFragment::logError));
        // Runs last because it adds its request to the subscriptions created just above.
        loadCircles();
        return view;
    }

    private void dismissOnSuccess(@SuppressWarnings("unused") Void v) {
        dismiss();
    }

    private void onCircleChosen(CircleSelection circleSelection) {
        listener.onCircleSelected(circleSelection);
        dismiss();
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable.getLocalizedMessage());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar is used because the toolbar in the layout shows the title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }
    @Override
    public void onActivityCreated(Bundle arguments) {
        super.onActivityCreated(arguments);
        // A transparent background and MATCH_PARENT size make the dialog window fill the screen;
        // the window exists by this point in the lifecycle.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void loadCircles() {
        // circles are only loaded once a recharge type is known
        if(!TextUtils.isEmpty(rechargeType)) {
            ViewUtils.show(progressBar);
            // The request is made only when the recharge type is non-empty. With rechargeType ""
            // the progress bar is never shown and the list stays empty.
            subscriptions.add(apiService.getCircles(selectedOperatorId).a(NetworkUtils.networkTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCirclesLoaded,
                            this::onCirclesError));
        }
    }

    private void onCirclesLoaded(CircleListResult circleListResult) {
        // A null result or an empty list leaves the adapter's current circles as they are, but the
        // progress bar is still hidden.
        if (circleListResult != null && !CollectionUtils.isEmpty(circleListResult.getCircles())) {
            adapter.setCircles(circleListResult.getCircles());
        }
        ViewUtils.hide(progressBar);

    }

    /**
     * Hides the progress bar and shows a generic message, leaving the list unchanged.
     */
    final void onCirclesError(Throwable throwable) {
        ViewUtils.hide(progressBar);
        ZalretoApplication.getInstance().showMessage("Unable to get Circle List");
    }

    /**
     * Implemented by the fragment that hosts this dialog, as cast in onAttach.
     */
    public interface CircleSelectedListener {
        void onCircleSelected(CircleListResult.CircleSelection circleSelection);
    }
}
