/*
 * Shows a bottom-anchored dialog that lists BillerAttributeMultiValue items and closes once one is
 * chosen. newInstance stores the values as a parcelable array in the arguments, onCreateView
 * restores them, and bindViews fills an adapter that pushes taps into selectionSubject. The
 * subject is created with the fragment and exposed through getSelectionSubject, so a caller can
 * also listen for the chosen value. observeSelection dismisses on any non-null emission, and
 * onDestroyView unsubscribes the fragment's subscriptions.
 */
package com.zalreto.billpayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.billpayment.adapter.MultiValuesAdapter;
import com.zalreto.billpayment.data.BillerAttributeMultiValue;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;

import java.util.Arrays;

/**
 * Fragment to show the list of selectable biller values
 */
public class BillPaymentMultiValuesSelectFragment extends BaseDialogFragment {


    private static final String TAG = BillPaymentSelectBillerFragment.class.getSimpleName();

    private static final String MULTI_VALUES_KEY = "multi_values";

    /**
     * All rx subscription related to this fragment needs to be added here
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Stream of the selected value
     */
    private rx.subjects.PublishSubject<BillerAttributeMultiValue> selectionSubject = rx.subjects.PublishSubject.create();

    /**
     * Biller values to be shown
     */
    private BillerAttributeMultiValue[] values;


    /**
     * Values are converted with AppUtils.toParcelableArray so they fit in the bundle; onCreateView
     * converts them back with fromParcelableArray.
     */
    public static BillPaymentMultiValuesSelectFragment newInstance(BillerAttributeMultiValue[] values) {

        Bundle args = new Bundle();
        BillPaymentMultiValuesSelectFragment fragment = new BillPaymentMultiValuesSelectFragment();
        args.putParcelableArray(MULTI_VALUES_KEY, AppUtils.toParcelableArray(values));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_bill_payment_multi_value, container, false);
        // Uses getDialog, so the fragment must be shown as a dialog; its window sits at the bottom
        // and uses DialogAnimation.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Values are read from the arguments on each view creation, so they come back after the
        // fragment is recreated.
        values = AppUtils.fromParcelableArray(BillerAttributeMultiValue.class,
                getArguments().getParcelableArray(MULTI_VALUES_KEY));
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        JhampakView jhampakView = (JhampakView) view.findViewById(R.id.progress_bar);
        MultiValuesAdapter adapter = new MultiValuesAdapter(getActivity(), selectionSubject, subscriptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setupToolbar(toolbar, getString(R.string.select_biller_values), R.drawable.shopping_wizard_close);
        // The items are set synchronously, so the progress bar is shown and then hidden again
        // within this one call.
        ViewUtils.hide(recyclerView);
        ViewUtils.show(jhampakView);
        adapter.setItems(Arrays.asList(values));
        adapter.notifyDataSetChanged();
        ViewUtils.show(recyclerView);
        ViewUtils.hide(jhampakView);
        // Subscribes last, after the adapter already holds the subject.
        observeSelection();
    }

    private void observeSelection() {
        // Emissions move to the io scheduler and then back to the main thread before the dismiss.
        // dismissAllowingStateLoss lets the dialog close even after state has been saved.
        subscriptions.a(selectionSubject.d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new rx.Subscriber<BillerAttributeMultiValue>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.logException(TAG, e);
                    }

                    @Override
                    public void a(BillerAttributeMultiValue selectedValue) {
                        // A null selection leaves the dialog open.
                        if (selectedValue != null) {
                            dismissAllowingStateLoss();
                        }
                    }
                }));
    }

    /**
     * Lets a caller subscribe to the chosen value; the same subject is fed by the adapter.
     */
    public rx.subjects.PublishSubject<BillerAttributeMultiValue> getSelectionSubject() {
        return selectionSubject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the selection subscription and anything the adapter added to the shared
        // subscriptions.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
