/*
 * Shows a title-less dialog built from the dialog_location_not_serviceable layout, whose OK button
 * closes it. The click stream lives in a CompositeSubscription that is created with each view and
 * released in onDestroyView. newInstance attaches an empty argument Bundle.
 */
package com.zalreto.activity.food.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.rx.RxViews;

import rx.subscriptions.CompositeSubscription;

/**
 * This class is used to display Dialog if the location is not serviceable.
 */
public class FoodLocationNotServiceableDialogFragment extends BaseDialogFragment {


    CompositeSubscription subscriptions;

    public FoodLocationNotServiceableDialogFragment() {
    }

    public static FoodLocationNotServiceableDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        final FoodLocationNotServiceableDialogFragment foodLocationNotServiceableDialogFragment = new FoodLocationNotServiceableDialogFragment();
        foodLocationNotServiceableDialogFragment.setArguments(bundle);
        return foodLocationNotServiceableDialogFragment;
    }


    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested before the fragment's view is set as the dialog
        // content, because Window.requestFeature must precede any content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_location_not_serviceable, container, false);
        // Each inflated view gets a fresh container. An RxJava CompositeSubscription that was
        // already unsubscribed in onDestroyView would at once unsubscribe anything added to it.
        subscriptions = new CompositeSubscription();

        //handler of click of Ok button
        subscriptions.add(RxViews.clicks(view.findViewById(R.id.action_ok)).subscribe(this::onOkClicked));
        return view;
    }

    final void onOkClicked(final Void v){
        // Closes the Dialog object from getDialog() directly, rather than through the fragment's
        // own dismiss methods.
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
