/*
 * Presents a confirm/cancel dialog and reports the user's choice through two RxJava subjects. The
 * title, message and button labels all come from the fragment arguments. newInstance stores the
 * message and labels, setModifyTitle optionally adds a title, and onCreateView inflates the
 * layout, fills the views from those arguments and wires throttled click streams on the two
 * buttons. Each button first emits on its subject and then dismisses the dialog, so callers learn
 * the outcome by subscribing through getConfirmSubject or getCancelSubject.
 */
package com.zalreto.coupons.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class CouponsApplicationModifyDialog extends BaseDialogFragment {

    private static final String modifyTitleKey = "coupons_modify_title";
    private static final String modifyMessageKey = "coupons_modify_message";
    private static final String confirmCtaTextKey = "coupons_confirm_cta_text";
    private static final String cancelCtaTextKey = "coupons_cancel_cta_text";

    private CompositeSubscription subscriptions;

    private TextView cancelCta, confirmCta;

    /**
     * As a BehaviorSubject it replays its latest value to a subscriber that attaches after the
     * click; before any click it holds nothing, so subscribers receive no value.
     */
    BehaviorSubject<Boolean> confirmSubject = BehaviorSubject.create();
    BehaviorSubject<Void> cancelSubject = BehaviorSubject.create();

    public static CouponsApplicationModifyDialog newInstance(String modifyMessage, String cancelText, String confirmText) {
        Bundle args = new Bundle();
        CouponsApplicationModifyDialog fragment = new CouponsApplicationModifyDialog();
        args.putString(modifyMessageKey, modifyMessage);
        args.putString(cancelCtaTextKey, cancelText);
        args.putString(confirmCtaTextKey, confirmText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes into the arguments bundle created by newInstance, and the title is only read when the
     * view is built, so this must be called after newInstance and before the dialog is shown.
     */
    public void setModifyTitle(String modifyTitle) {
        getArguments().putString(modifyTitleKey, modifyTitle);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_dialog_modify_application_coupons, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The composite must exist before subscribeClicks adds the two click subscriptions to it.
        subscriptions = new CompositeSubscription();

        bindViews(view);
        subscribeClicks();
        return view;
    }

    private void bindViews(View view) {
        TextView title = (TextView) view.findViewById(R.id.modify_title);
        TextView message = (TextView) view.findViewById(R.id.modify_message);
        cancelCta = (TextView) view.findViewById(R.id.cta_cancel);
        confirmCta = (TextView) view.findViewById(R.id.cta_confirm);

        // A missing title is passed to setTextOrVisibility together with View.GONE, while a
        // missing message falls back to an empty string.
        ViewUtils.setTextOrVisibility(title, getArguments().getString(modifyTitleKey), View.GONE);
        ViewUtils.setHtmlTextWithFallback(message, getArguments().getString(modifyMessageKey), "");
        ViewUtils.setText(cancelCta, getArguments().getString(cancelCtaTextKey));
        ViewUtils.setText(confirmCta, getArguments().getString(confirmCtaTextKey));
    }

    private void subscribeClicks() {
        subscriptions.add(ViewObservables.throttledClicks(cancelCta).subscribe(click -> {
            cancelSubject.onNext((Void) null);
            getDialog().dismiss();
        }));
        subscriptions.add(ViewObservables.throttledClicks(confirmCta).subscribe(click -> {
            confirmSubject.onNext(true);
            getDialog().dismiss();
        }));
    }

    public BehaviorSubject<Boolean> getConfirmSubject() {
        return confirmSubject;
    }

    public BehaviorSubject<Void> getCancelSubject() {
        return cancelSubject;
    }
}
