/*
 * Shows a title-less dialog built from the food_ftue_fragment layout and records one analytics
 * event each time that view is created. A tap on the start-ordering button or on the outer parent
 * layout closes it with dismissAllowingStateLoss. Both click streams sit in one
 * CompositeSubscription that is built in onCreateView and released in onDestroyView.
 */
package com.zalreto.activity.food.fragments;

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
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;

import rx.subscriptions.CompositeSubscription;

public class FoodFTUEDialog extends BaseDialogFragment {

    private CompositeSubscription subscriptions;

    public static FoodFTUEDialog newInstance(){
        FoodFTUEDialog fragment = new FoodFTUEDialog();
        return fragment;
    }

    @Override @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here, before the fragment's view becomes the dialog
        // content, because Window.requestFeature must be called before any content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_ftue_fragment, container, false);

        // A new container for each created view matches the unsubscribe in onDestroyView, so each
        // view's click subscriptions end together with that view.
        subscriptions = new CompositeSubscription();
        subscriptions.add(RxViews.clicks(view.findViewById(R.id.food_ftue_start_ordering)).subscribe(this::onStartOrderingClicked));
        subscriptions.add(RxViews.clicks(view.findViewById(R.id.popup_parent_layout)).subscribe(this::onParentClicked));

        final View iChatContent = view.findViewById(R.id.popup_white_content);
        // The white content panel is disabled and not clickable, so it handles no taps of its own.
        iChatContent.setEnabled(false);
        iChatContent.setClickable(false);

        final Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(view.getContext());
        eventBuilder.category("food").screen("food_landing_screen").event(R.string.food_landing_screen_FTUE);
        // This runs on every onCreateView, so a recreated view logs the FTUE event again.
        Analytics.track(eventBuilder);

        return view;
    }

    final void onStartOrderingClicked(final Void v){
        dismissAllowingStateLoss();
    }

    final void onParentClicked(final Void v){
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

}
