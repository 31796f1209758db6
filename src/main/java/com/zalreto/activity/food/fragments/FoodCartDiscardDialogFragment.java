/*
 * Dialog that asks whether to throw away the current FoodCart contents before starting a new one.
 * The message names the restaurant taken from the FoodCart singleton when the view is built.
 * Confirming emits true on discardSubject and then dismisses the dialog. Cancelling only dismisses
 * it and emits nothing, so subscribers hear only confirmations.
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

import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.TextView;

public class FoodCartDiscardDialogFragment extends BaseDialogFragment {

    public rx.subjects.PublishSubject<Boolean> discardSubject;

    public FoodCartDiscardDialogFragment() {

        // The subject is created in the constructor, so callers can subscribe right after
        // newInstance, before any view exists. A PublishSubject does not replay past values, so a
        // subscriber added after the click misses it.
        discardSubject = rx.subjects.PublishSubject.create();
    }

    public static FoodCartDiscardDialogFragment newInstance() {

        FoodCartDiscardDialogFragment dialogFragment = new FoodCartDiscardDialogFragment();
        return dialogFragment;
    }

    @Override @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before any content is set. Doing it here, on the
        // dialog from super.onCreateDialog, comes before the view from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.food_checkout_cart_discard_dialog, container, false);

        TextView discardDescription = (TextView) rootView.findViewById(R.id.food_cart_discart_description);
        TextView cancelButton = (TextView) rootView.findViewById(R.id.food_cart_cancel);
        TextView discardButton = (TextView) rootView.findViewById(R.id.food_cart_discart);

        // The restaurant name is read once, when the view is created.
        discardDescription.setText("Your cart contains items from " + FoodCart.getInstance().getRestaurantName() + ". Do you want to discard them and start new ?");
        RxViews.clicks(discardButton).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> onDiscardConfirmed(aVoid));
        RxViews.clicks(cancelButton).subscribe(aVoid -> onCancelClicked(aVoid));
        return rootView;
    }

    final void onDiscardConfirmed(Void aVoid) {

        // The value is emitted before dismissing, so subscribers react while the dialog is still
        // up.
        discardSubject.onNext(true);
        getDialog().dismiss();
    }

    final void onCancelClicked(Void aVoid) {

        getDialog().dismiss();
    }


}
