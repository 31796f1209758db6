/*
 * Shows a small dialog without a title that holds a "not serviceable" message and an OK button
 * that closes it. The message travels in the arguments under MESSAGE_KEY, set by newInstance; when
 * it is blank, the layout's own text stays. The OK click subscription lives in a
 * CompositeSubscription that is created with the view and disposed when the view is destroyed.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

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
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.LayoutResources;

public class HomeServicesV2LocationNotServiceableDialogFragment extends BaseDialogFragment {

    /* ================================================================================== *
								            CONSTANTS
	 * ================================================================================== */
    private static final String MESSAGE_KEY = "not_serviceable_message";

    /* ================================================================================== *
                                        VARIABLES
	 * ================================================================================== */
    rx.subscriptions.CompositeSubscription subscriptions;

    /* ================================================================================== *
								            FACTORY
	 * ================================================================================== */
    public static HomeServicesV2LocationNotServiceableDialogFragment newInstance(String message){
        final Bundle args = new Bundle();
        final HomeServicesV2LocationNotServiceableDialogFragment fragment = new HomeServicesV2LocationNotServiceableDialogFragment();
        // newInstance always sets the arguments, and onCreateView reads them without a null check.
        args.putString(MESSAGE_KEY, message);
        fragment.setArguments(args);
        return fragment;
    }

    /* ================================================================================== *
                                        LIFECYCLE
	 * ================================================================================== */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's window gets any content, which is why
        // the title bar is removed here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /* ================================================================================== *
								            CREATE VIEW
	 * ================================================================================== */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResources.tz_hs_dialog_location_not_serviceable, container, false);
        // A new container is made for each view, matching its disposal in onDestroyView.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        if (!StringUtils.isBlank(getArguments().getString(MESSAGE_KEY))){
            final TextView locationText = (TextView) view.findViewById(IdResources.location_error_text);
            locationText.setText(getArguments().getString(MESSAGE_KEY));
        }
        // Throttling the clicks keeps a quick double tap from calling dismiss repeatedly.
        subscriptions.add(ViewObservables.throttledClicks(view.findViewById(IdResources.action_ok))
                .subscribe((Void ignored) -> getDialog().dismiss()));
        return view;
    }

    /* ================================================================================== *
								            CLEANUP
	 * ================================================================================== */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the OK-click subscription together with the view it was bound to.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
