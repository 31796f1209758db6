/*
 * Shows a confirmation dialog whose message and two action texts come from its arguments, and
 * reports the choice through resultSubject. The positive action emits true and the negative emits
 * false, and each is followed by dismissal. onCreateView binds the views, fills them and then
 * subscribes the throttled clicks. populateViews must run before subscribeEvents because it
 * creates the subscription holder.
 */
package com.valvaro.core_payments.activity.netbanking;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentOptionFailureConfirmationDialog extends BaseDialogFragment {
    public static final String CONTENT_KEY = "content";
    public static final String POSITIVE_CTA_KEY = "positiveCta";
    public static final String NEGATIVE_CTA_KEY = "negativeCta";
    private TextView contentView, positiveView, negativeView;
    String content, positiveCta, negativeCta;
    private CompositeSubscription subscriptions;

    /**
     * Stores the three texts as arguments so they survive recreation; populateViews reads them
     * back.
     */
    public static PaymentOptionFailureConfirmationDialog newInstance(String content,
                                                             String positiveCta,
                                                             String negativeCta) {
        PaymentOptionFailureConfirmationDialog dialogFragment = new PaymentOptionFailureConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, content);
        bundle.putString(POSITIVE_CTA_KEY, positiveCta);
        bundle.putString(NEGATIVE_CTA_KEY, negativeCta);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    /**
     * Callers must subscribe before the user clicks, because a PublishSubject delivers only later
     * values and an earlier choice is lost.
     */
    public rx.subjects.PublishSubject<Boolean> resultSubject = rx.subjects.PublishSubject.create();


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.tz_payment_failure_confirmation_dialog_layout, container, false);
        bindViews(mainView);
        populateViews();
        subscribeEvents();
        return mainView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title and applies the EmailReceiptDialog style. This is set in
        // onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.EmailReceiptDialog);
    }

    private void subscribeEvents() {
        Subscription subscription = ViewObservables.throttledClicks(positiveView)
                .subscribe(this::onPositiveClicked);
        subscriptions.add(subscription);

        subscription = ViewObservables.throttledClicks(negativeView)
                .subscribe(this::onNegativeClicked);
        subscriptions.add(subscription);
    }

    void onPositiveClicked(Void v) {
        resultSubject.onNext(Boolean.valueOf(true));
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    void onNegativeClicked(Void v) {
        resultSubject.onNext(Boolean.valueOf(false));
        dismissAllowingStateLoss();
    }

    private void populateViews() {
        // Created here rather than in subscribeEvents, which relies on this call coming first.
        subscriptions = new CompositeSubscription();
        Bundle args = getArguments();
        if (args != null) {
            content = StringUtils.getStringFromBundle(args, CONTENT_KEY);
            positiveCta = StringUtils.getStringFromBundle(args, POSITIVE_CTA_KEY);
            negativeCta = StringUtils.getStringFromBundle(args, NEGATIVE_CTA_KEY);
        }
        // A null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        if (!TextUtils.isEmpty(positiveCta)) {
            positiveView.setText(positiveCta);
        }

        if (!TextUtils.isEmpty(negativeCta)) {
            negativeView.setText(negativeCta);
        }
    }

    private void bindViews(View mainView) {
        contentView = (TextView) mainView.findViewById(R.id.content_textview);
        positiveView = (TextView) mainView.findViewById(R.id.cta_positive_textview);
        negativeView = (TextView) mainView.findViewById(R.id.cta_negative_textview);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public interface DialogResultListener {
        void onResult(boolean done);
    }
}
