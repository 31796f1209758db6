/*
 * Shows a dialog with three radio buttons, for economy, business and premium travel class, and
 * reports the choice to its parent fragment. newInstance stores the current class in the
 * arguments. onCreate creates the subscription holder and looks up the parent as a
 * ClassSelectionListener, and onCreateView binds the buttons. onViewCreated then checks the
 * current class and subscribes to clicks. A click sends "E", "B" or "P" to the listener and
 * dismisses the dialog; the click subscriptions are handed off for disposal on detach.
 */
package com.valvaro.flightsv2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.RadioButton;

import flights.config.R;

public class FlightsTravelClassDialogFragment extends BaseDialogFragment {
    final String TAG = getClass().getSimpleName();


    /**
     * Argument key holding the class string passed to newInstance.
     */
    private static final String KEY_SELECTED_CLASS = "key_selected_class";

    RadioButton economyButton;
    RadioButton businessButton;
    RadioButton premiumButton;


    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * The parent fragment, cast in attachListener; it stays null when there is no parent.
     */
    ClassSelectionListener listener;

    public static FlightsTravelClassDialogFragment newInstance(String travelClass) {
        FlightsTravelClassDialogFragment classDialogFragment = new FlightsTravelClassDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SELECTED_CLASS, travelClass);
        classDialogFragment.setArguments(bundle);
        return classDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        attachListener();
    }

    private void attachListener() {
        try {
            // A parent that does not implement ClassSelectionListener makes this cast throw; the
            // exception is logged and listener stays null.
            listener = (ClassSelectionListener) getParentFragment();
        } catch (Exception e) {
            Logger.logThrowable(TAG, e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed on the window here, before the fragment's view becomes the dialog
        // content, because window features must be requested before content is set.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_flights_travel_class, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        economyButton = (RadioButton) view.findViewById(R.id.radio_economy);
        businessButton = (RadioButton) view.findViewById(R.id.radio_buisness);
        premiumButton = (RadioButton) view.findViewById(R.id.radio_premium);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreSelection();
        bindClicks();
    }

    private void restoreSelection() {
        // Bundle.getString returns "" when the key is missing or holds null, so newInstance(null)
        // lands on economy.
        String selectedClass = getArguments().getString(KEY_SELECTED_CLASS, "");
        // Only the first letter of the class name decides the selection
        if (!TextUtils.isEmpty(selectedClass)) {
            selectedClass = selectedClass.substring(0, 1).toUpperCase();
        }
        // Examples: "Business" becomes "B" and checks business, and "premium" becomes "P" and
        // checks premium. "Economy", "" or any other first letter falls through to economy.
        switch (selectedClass) {
            case "B":
                businessButton.setChecked(true);
                break;
            case "P":
                premiumButton.setChecked(true);
                break;
            default:
                economyButton.setChecked(true);
                break;
        }
    }

    /**
     * Each button's throttled clicks are handled on the main thread. A click marks the button
     * selected, sends its one-letter code to the listener and closes the dialog. An error is
     * logged and also closes the dialog.
     */
    private void bindClicks() {
        subscriptions.add(
                ViewObservables.throttledClicks(economyButton)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            economyButton.setSelected(true);
                            listener.onClassSelected("E");
                            dismiss();
                        }, throwable -> {
                            Logger.logThrowable(TAG, throwable);
                            dismiss();
                        })
        );

        subscriptions.add(
                ViewObservables.throttledClicks(businessButton)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            businessButton.setSelected(true);
                            listener.onClassSelected("B");
                            dismiss();
                        }, throwable -> {
                            Logger.logThrowable(TAG, throwable);
                            dismiss();
                        })
        );

        subscriptions.add(
                ViewObservables.throttledClicks(premiumButton)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            premiumButton.setSelected(true);
                            listener.onClassSelected("P");
                            dismiss();
                        }, throwable -> {
                            Logger.logThrowable(TAG, throwable);
                            dismiss();
                        })
        );

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hands the click subscriptions created in onViewCreated to
        // NetworkModule.disposeSubscription when the fragment detaches.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Implemented by the parent fragment to receive "E", "B" or "P".
     */
    public interface ClassSelectionListener {
        void onClassSelected(String travelClass);
    }
    
}
