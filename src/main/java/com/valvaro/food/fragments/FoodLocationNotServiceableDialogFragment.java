/*
 * Shows a title-less dialog saying the chosen location is not served, with an OK button that
 * dismisses it through a throttled click subscription. newInstance puts an optional message into
 * the fragment arguments, and onCreateView shows it in place of the layout's own text when it is
 * not blank. The subscription set is created in onCreateView and disposed in onDestroyView.
 */
package com.valvaro.food.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;

import rx.subscriptions.CompositeSubscription;

public class FoodLocationNotServiceableDialogFragment extends BaseDialogFragment {

    /**
     * Argument key under which newInstance stores the message and onCreateView reads it back.
     */
    private static final String MESSAGE_KEY = "not_serviceable_message";
    CompositeSubscription subscriptions;

    /**
     * The message travels in the arguments bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static FoodLocationNotServiceableDialogFragment newInstance(String message) {
        Bundle arg = new Bundle();
        FoodLocationNotServiceableDialogFragment foodLocationNotServiceableDialogFragment = new FoodLocationNotServiceableDialogFragment();
        arg.putString(MESSAGE_KEY, message);
        foodLocationNotServiceableDialogFragment.setArguments(arg);
        return foodLocationNotServiceableDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_location_not_serviceable, container, false);
        subscriptions = new CompositeSubscription();

        // Only a non-blank message replaces the text. A null, empty or blank message leaves the
        // layout's default error text in place.
        if (!StringUtils.isBlank(getArguments().getString(MESSAGE_KEY))) {
            ((TextView)view.findViewById(R.id.location_error_text)).setText(getArguments().getString(MESSAGE_KEY));
        }

        // Dismisses through the Dialog itself rather than the fragment's dismiss.
        subscriptions.add(ViewObservables.throttledClicks(view.findViewById(R.id.action_ok))
                .subscribe(v -> getDialog().dismiss()));

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the creation in onCreateView, so each new view gets a fresh subscription set.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
