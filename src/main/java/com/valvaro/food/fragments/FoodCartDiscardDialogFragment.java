/*
 * Shows a confirmation dialog without a title that names the restaurant whose items are in the
 * cart and offers discard and cancel. Clicks arrive as throttled observables. Discard pushes true
 * to the public subject and then closes the dialog, while cancel only closes it.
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
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodCart;

/**
 * Asks whether to drop the current cart before items from another restaurant are added; a true
 * value is emitted on discardConfirmed only when discard is chosen.
 */
public class FoodCartDiscardDialogFragment extends BaseDialogFragment {

    /**
     * A PublishSubject keeps no value, so callers must subscribe before the user taps discard;
     * nothing is emitted for cancel or for any other way of closing.
     */
    public rx.subjects.PublishSubject<Boolean> discardConfirmed = rx.subjects.PublishSubject.create();

    public static FoodCartDiscardDialogFragment newInstance() {
        return new FoodCartDiscardDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window receives content, so it is done here, before
        // the view is inflated.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.tz_food_checkout_cart_discard_dialog, container, false);
        TextView textView = (TextView) contentView.findViewById(R.id.food_cart_discart_description);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.food_cart_cancel);
        TextView discartTextView = (TextView) contentView.findViewById(R.id.food_cart_discart);


        // Reads the restaurant name from the shared cart when the view is built, so the message
        // shows whichever restaurant the cart holds at that moment.
        String message = "Your cart contains items from " + FoodCart.getInstance().getCheckoutRestaurantName() +
                ". Do you want to discard them and start new ?";

        textView.setText(message);

        rx.Observable<Void> discartClickObservable = ViewObservables.throttledClicks(discartTextView);
        // Emits before dismissing, so subscribers receive the choice before the dialog closes.
        discartClickObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            discardConfirmed.onNext(true);
            getDialog().dismiss();
        });

        rx.Observable<Void> cancelClickObservable = ViewObservables.throttledClicks(cancelTextView);
        cancelClickObservable.subscribe(aVoid -> getDialog().dismiss());
        return contentView;
    }
}
