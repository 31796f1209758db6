package com.valvaro.deals_v2.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.generated.R;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.callbacks.VoucherLoadedCallback;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.IdSelection;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows every value of one filter, the visible ones and those hidden behind "view more", as tags to
 * tick. On close the parent filter screen is told which of its rows to redraw.
 */
public class DealViewMoreFilterDialog extends DialogFragment {

    private static final String TAG = DealViewMoreFilterDialog.class.getSimpleName();

    private static final String ARG_TITLE = "title";

    List<DealFilterAttribute> attributes;
    List<Integer> positions;
    boolean changed;

    private LinearLayout tagContainer;
    private CompositeSubscription subscriptions;

    /**
     * @param attributes the filter's values; the visible ones come first
     * @param positions  the filter list rows of the visible values
     * @param title      the filter's title
     */
    public static DealViewMoreFilterDialog newInstance(List<DealFilterAttribute> attributes, List<Integer> positions,
                                                       String title) {
        DealViewMoreFilterDialog dialog = new DealViewMoreFilterDialog();
        dialog.attributes = attributes;
        dialog.positions = positions;
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TITLE, title);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_deal_view_more_filter, container, false);
        ((TextView) view.findViewById(R.id.view_more_filter_title)).setText(getArguments().getString(ARG_TITLE));
        tagContainer = (LinearLayout) view.findViewById(R.id.view_more_filter_tags);

        subscriptions = new CompositeSubscription();
        // The values are held in memory only; a dialog restored without them just closes.
        if (attributes == null) {
            dismissAllowingStateLoss();
            return view;
        }
        subscriptions.add(Observable.create(DealViewMoreFilterDialogSubscriberAction.create(this))
                .subscribe(DealViewMoreFilterDialogStringAction.create(this), DealViewMoreFilterDialogErrorAction.getInstance()));
        subscriptions.add(ViewObservables.throttledClicks(view.findViewById(R.id.view_more_filter_close))
                .subscribe(DealViewMoreFilterDialogVoidAction.create(this), DealViewMoreFilterDialogErrorAction.getInstance()));
        subscriptions.add(ViewObservables.throttledClicks(view.findViewById(R.id.view_more_filter_clear))
                .subscribe(DealViewMoreFilterDialogClearAction.create(this), DealViewMoreFilterDialogErrorAction.getInstance()));
        return view;
    }

    /** Emits the text of each value, in order. */
    static void emitTags(DealViewMoreFilterDialog dialog, Subscriber subscriber) {
        for (DealFilterAttribute attribute : dialog.attributes) {
            subscriber.onNext(attribute.text);
        }
        subscriber.onCompleted();
    }

    /** Adds the tag of the next value; ticking it selects the value. */
    static void onFilterTag(final DealViewMoreFilterDialog dialog, String tag) {
        final DealFilterAttribute attribute = dialog.attributes.get(dialog.tagContainer.getChildCount());
        CheckBox checkBox = new CheckBox(dialog.getContext());
        checkBox.setText(tag);
        checkBox.setChecked(Boolean.TRUE.equals(attribute.isSelected));
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            attribute.isSelected = checked;
            dialog.changed = true;
        });
        dialog.tagContainer.addView(checkBox);
    }

    /** Unticks every value. */
    static void onClearClicked(DealViewMoreFilterDialog dialog, Void ignored) {
        for (int i = 0; i < dialog.tagContainer.getChildCount(); i++) {
            ((CheckBox) dialog.tagContainer.getChildAt(i)).setChecked(false);
        }
        for (DealFilterAttribute attribute : dialog.attributes) {
            attribute.isSelected = false;
        }
        dialog.changed = true;
    }

    /** Closes and tells the parent filter screen which rows changed. */
    static void onCloseClicked(DealViewMoreFilterDialog dialog, Void ignored) {
        if (dialog.getParentFragment() instanceof VoucherLoadedCallback) {
            IdSelection selection = new IdSelection();
            selection.ids = dialog.positions;
            selection.selected = dialog.changed;
            ((VoucherLoadedCallback) dialog.getParentFragment()).onVoucherLoaded(selection);
        }
        dialog.dismissAllowingStateLoss();
    }

    static void onError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
