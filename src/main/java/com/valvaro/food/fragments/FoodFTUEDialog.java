/*
 * Shows a title-less introductory dialog for the food landing screen and sends one food analytics
 * click each time its view is created. Throttled clicks on the start-ordering button or on the
 * outer parent layout dismiss it, and the inner white content view is disabled and made
 * non-clickable. The click subscriptions live in a CompositeSubscription that is created in
 * onCreateView and disposed in onDestroyView.
 */
package com.valvaro.food.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;

import rx.subscriptions.CompositeSubscription;

public class FoodFTUEDialog extends BaseDialogFragment {

    /**
     * Holds the click subscriptions for the current view only, because it is replaced in each
     * onCreateView and disposed in onDestroyView.
     */
    private CompositeSubscription subscriptions;

    public static FoodFTUEDialog newInstance() {
        return new FoodFTUEDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The platform accepts requestFeature only before the window's content is set, so it has
        // to run here while the dialog is being built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ftueView = inflater.inflate(R.layout.tz_food_ftue_fragment, container, false);

        subscriptions = new CompositeSubscription();

        // dismissAllowingStateLoss still closes the dialog when the click arrives after the host
        // has saved its state, where a plain dismiss would throw.
        subscriptions.add(ViewObservables.throttledClicks(ftueView.findViewById(R.id.food_ftue_start_ordering)).subscribe(v -> dismissAllowingStateLoss()));
        subscriptions.add(ViewObservables.throttledClicks(ftueView.findViewById(R.id.popup_parent_layout)).subscribe(v -> dismissAllowingStateLoss()));

        View content = ftueView.findViewById(R.id.popup_white_content);
        content.setEnabled(false);
        content.setClickable(false);

        // A recreated view reaches this point again, so the landing-screen event is reported once
        // per view creation rather than once per dialog.
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(ftueView.getContext());
        event.setEventCategory("food").setScreen("food_landing_screen").setEventDescFromResource(R.string.tz_food_landing_screen_FTUE);
        ClickEvents.sendBasicClick(event);


        return ftueView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
