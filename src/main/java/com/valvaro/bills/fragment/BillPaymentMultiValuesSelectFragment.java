/*
 * Shows a dialog anchored to the bottom of the screen that lists biller attribute values, and
 * reports the chosen value through a subject that callers read with getSelectionSubject. The
 * values travel through the arguments bundle from newInstance and are unpacked in onCreateView.
 * They are then handed to the adapter, which also receives the fragment's selection subject and
 * subscription set. Any non-null value emitted on that subject dismisses the dialog, and every
 * subscription in the shared set is released in onDestroyView.
 */
package com.valvaro.bills.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.valvaro.bills.adapters.BillPaymentValuesAdapter;
import com.valvaro.bills.data.BillerAttributeMultiValue;

import java.util.Arrays;

public class BillPaymentMultiValuesSelectFragment extends BaseDialogFragment {

    private static final String TAG = BillPaymentSelectBillerFragment.class.getSimpleName();

    private static final String MULTI_VALUES_KEY = "multi_values";

    private BillerAttributeMultiValue[] values;

    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Created with the fragment rather than in onCreateView, so a caller can subscribe through
     * getSelectionSubject right after newInstance, before any view exists. A PublishSubject only
     * delivers values emitted after a subscriber joins.
     */
    private rx.subjects.PublishSubject<BillerAttributeMultiValue> selectionSubject = rx.subjects.PublishSubject.create();

    public static BillPaymentMultiValuesSelectFragment newInstance(BillerAttributeMultiValue[] values) {
        Bundle args = new Bundle();
        BillPaymentMultiValuesSelectFragment fragment = new BillPaymentMultiValuesSelectFragment();
        // Values are stored as parcelables so they come back when the framework recreates the
        // fragment from its arguments; onCreateView reverses this with unparcelArray.
        args.putParcelableArray(MULTI_VALUES_KEY, AppUtils.parcelArray(values));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_TITLE,
                ZalretoApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater
                .inflate(com.valvaro.bills.R.layout.tz_frag_bill_payment_multi_value, container, false);
        // getDialog() is available here because the fragment is shown as a dialog. Its window is
        // pinned to the bottom edge and given the DialogAnimation style each time the view is
        // built.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = com.valvaro.bills.R.style.DialogAnimation;
        // A fresh set is made on each view creation because onDestroyView disposes the previous
        // one. It must exist before setupViews, which hands it to the adapter.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        values = AppUtils.unparcelArray(BillerAttributeMultiValue.class,
                getArguments().getParcelableArray(MULTI_VALUES_KEY));
        setupViews(fragmentView);
        return fragmentView;
    }

    private void setupViews(final View fragmentView) {
        Toolbar toolbar = (Toolbar) fragmentView
                .findViewById(com.valvaro.bills.R.id.toolbar_fragment);
        RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(com.valvaro.bills.R.id.recycler_view);
        JhampakView progressBar = (JhampakView) fragmentView
                .findViewById(com.valvaro.bills.R.id.progress_bar);

        BillPaymentValuesAdapter adapter =
                new BillPaymentValuesAdapter(getActivity(), selectionSubject, subscriptions);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        setupToolbar(toolbar, getString(com.valvaro.bills.R.string.tz_select_biller_values), com.valvaro.bills.R.drawable.tz_shopping_wizard_close);
        // The list is hidden and the progress bar shown, then the values are filled in
        // synchronously and the visibility is swapped back, so the progress bar is only visible
        // within this call.
        ViewUtils.hide(recyclerView);
        ViewUtils.show(progressBar);
        // Arrays.asList wraps the array without copying, so the adapter sees the same elements as
        // the values field.
        adapter.setValues(Arrays.asList(values));
        adapter.notifyDataSetChanged();
        ViewUtils.show(recyclerView);
        ViewUtils.hide(progressBar);
        observeSelection();
    }

    // Closes the dialog as soon as a value has been picked in the list.
    private void observeSelection() {
        // The subscription joins the shared set so onDestroyView stops it. Results are moved to
        // the main thread because the dialog has to be dismissed there.
        subscriptions.add(selectionSubject.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BillerAttributeMultiValue>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(TAG, e);
                    }

                    @Override
                    public void onNext(BillerAttributeMultiValue value) {
                        // A null emission is ignored and leaves the dialog open.
                        if (value != null) {
                            dismissAllowingStateLoss();
                        }
                    }
                }));
    }

    /**
     * The host subscribes here to receive the picked value; the fragment itself only uses the
     * subject to close.
     */
    public rx.subjects.PublishSubject<BillerAttributeMultiValue> getSelectionSubject() {
        return selectionSubject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes this fragment's subscriber together with anything else added to the same set,
        // including any subscriptions the adapter added.
        NetworkModule.disposeSubscription(subscriptions);
    }

}
