/*
 * Shows a confirm dialog whose title, message and proceed label come from a parceled
 * DealOrderReviewDialogData, and reports the choice through a PublishSubject. Throttled clicks on
 * the two buttons go through the action classes to onProceedClicked or onCancelClicked. These mark
 * resultSent, emit 1 or 0 and dismiss, and onDismiss emits -1 when no button did. Click
 * subscriptions live from onCreateView to onDestroyView.
 */
package com.valvaro.deals_v2.dialogs;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.model.DealOrderReviewDialogData;

import deals.config.R;

import org.parceler.Parcels;

public class DealsOrderReviewCancelDialog extends BaseDialogFragment
{
    private static final String TAG  = DealsOrderReviewCancelDialog.class.getSimpleName();
    private  static final String REVIEW_DATA_KEY = "deal_review_data_key";

    private TextView titleText;
    private TextView messageText;
    private TextView proceedButton;
    private TextView cancelButton;
    // 0 : cancel : 1 : proceed
    rx.subjects.PublishSubject<Integer> resultSubject = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Set before each emit-and-dismiss so onDismiss does not add a -1 after a button result.
     */
    boolean resultSent;

    /**
     * Callers subscribe through getResultSubject after creating the dialog; a PublishSubject
     * delivers only items emitted after subscription, so subscribing late misses the result.
     */
    public static DealsOrderReviewCancelDialog newInstance(DealOrderReviewDialogData data)
    {
        Bundle args = new Bundle();
        DealsOrderReviewCancelDialog fragment = new DealsOrderReviewCancelDialog();
        args.putParcelable(REVIEW_DATA_KEY, Parcels.wrap(data));
        fragment.setArguments(args);
        // A copy restored by the system gets its own subject, which has no subscribers until a
        // caller subscribes again through getResultSubject.
        fragment.resultSubject = rx.subjects.PublishSubject.create();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view  = inflater.inflate(R.layout.tz_dialog_order_review_cancel_deals,container,false);
        // A fresh set per view, since onDestroyView disposes the previous one.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(view);
        subscribeClicks();
        return view;
    }

    private void bindViews(View view)
    {
        titleText = (TextView) view.findViewById(R.id.dialog_title);
        messageText = (TextView) view.findViewById(R.id.dialog_message);
        proceedButton = (TextView) view.findViewById(R.id.cta_proceed);
        cancelButton = (TextView) view.findViewById(R.id.cta_cancel);

        // ORs in the underline flag so the button's other paint flags stay intact.
        cancelButton.setPaintFlags(cancelButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Needs the arguments written by newInstance; the data is unwrapped from the parcel on
        // each view creation.
        DealOrderReviewDialogData data = Parcels.unwrap(getArguments().getParcelable(REVIEW_DATA_KEY));
        ViewUtils.setText(titleText,data.title);
        ViewUtils.setText(messageText,data.message);
        ViewUtils.setText(proceedButton,data.ctaText);
    }

    private void subscribeClicks()
    {
        subscriptions.add(ViewObservables.throttledClicks(proceedButton)
        .subscribe(DealsOrderReviewCancelDialogConfirmAction.create(this)));

        subscriptions.add(ViewObservables.throttledClicks(cancelButton)
        .subscribe(DealsOrderReviewCancelDialogCancelAction.create(this)));
    }

    static void onProceedClicked(DealsOrderReviewCancelDialog dialog, Void v)
    {
        // Setting the flag before dismissing lets onDismiss see it and skip the -1.
        dialog.resultSent = true;
        dialog.resultSubject.onNext(1);
        dialog.dismissAllowingStateLoss();
    }

    static void onCancelClicked(DealsOrderReviewCancelDialog dialog, Void v)
    {
        dialog.resultSent = true;
        dialog.resultSubject.onNext(0);
        dialog.dismissAllowingStateLoss();
    }

    public rx.subjects.PublishSubject<Integer> getResultSubject()
    {
        return resultSubject;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Any dismissal not caused by a button gives subscribers -1.
        if(!resultSent)
        {
            resultSubject.onNext(-1);
        }

    }
}
