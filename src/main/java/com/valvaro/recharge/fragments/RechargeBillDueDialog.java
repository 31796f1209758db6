/*
 * Yes/No dialog for one recharge number. newInstance stores the number and the message in the
 * arguments, and onCreateView reads them, binds the views and subscribes throttled clicks on both
 * buttons. Every outcome, including cancelling, reaches the host activity through onDialogResult.
 * Only Yes also marks that number's back button dialog entry as consumed.
 */
package com.valvaro.recharge.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.recharge.R;
import com.valvaro.recharge.data.RechargeStore;
import com.valvaro.recharge.entities.RechargeBlinkingDotData;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Dialog shown for a recharge number whose bill is due; reports the user's choice to the host
 * activity.
 */

public class RechargeBillDueDialog extends BaseDialogFragment {

    public static final String KEY_CONTENT_MESSAGE = "contentMessage";
    public static final String KEY_RECHARGE_NUMBER = "rechargeNumber";

    /**
     * Created in readArguments and filled by bindClicks with the two click subscriptions.
     */
    private CompositeSubscription subscriptions;
    private TextView contentTextView;
    private Button yesButton;
    private Button noButton;
    private String contentMessage;
    /**
     * Set from the arguments in readArguments and read by the static click handlers and onCancel.
     */
    String rechargeNumber;
    RechargeBillDueDialogListener listener;

    /**
     * Either value may be null; bindViews skips an empty message.
     */
    public static RechargeBillDueDialog newInstance(String rechargeNumber, String contentMessage) {
        RechargeBillDueDialog rechargeEmailFragment = new RechargeBillDueDialog();

        Bundle args = new Bundle();
        args.putString(KEY_CONTENT_MESSAGE, contentMessage);
        args.putString(KEY_RECHARGE_NUMBER, rechargeNumber);
        rechargeEmailFragment.setArguments(args);

        return rechargeEmailFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement RechargeBillDueDialogListener; otherwise attaching
        // fails with a ClassCastException that names the activity.
        try {
            listener = (RechargeBillDueDialogListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " should implement RechargeBillDueDialogInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tz_recharge_bill_due_dialog_layout, container, false);

        // readArguments must run first: it creates the CompositeSubscription that bindClicks adds
        // to, and it sets contentMessage, which bindViews shows.
        readArguments();
        bindViews(view);
        bindClicks();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.EmailReceiptDialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onDialogResult(rechargeNumber, false); // Passing false because user has
        // cancelled the dialog.
    }

    private void bindClicks() {
        subscriptions.add(ViewObservables.throttledClicks(yesButton)
                .subscribe(BillDueCallbackOne.of(this)));
        subscriptions.add(ViewObservables.throttledClicks(noButton)
                .subscribe(BillDueCallbackTwo.of(this)));
    }

    /**
     * Yes path: marks the stored entry consumed before reporting true, then dismisses;
     * dismissAllowingStateLoss does not throw if the state has already been saved.
     */
    static void onYesClicked(RechargeBillDueDialog dialog, Void ignored) {
        dialog.clearBlinkingDotData();
        dialog.listener.onDialogResult(dialog.rechargeNumber, true);
        dialog.dismissAllowingStateLoss();
    }

    /**
     * No path reports false and leaves stored data alone, just like cancelling.
     */
    static void onNoClicked(RechargeBillDueDialog dialog, Void ignored) {
        dialog.listener.onDialogResult(dialog.rechargeNumber, false);
        dialog.dismissAllowingStateLoss();
    }

    private void readArguments() {
        subscriptions = new CompositeSubscription();

        contentMessage = StringUtils.getStringFromBundle(getArguments(), KEY_CONTENT_MESSAGE);
        rechargeNumber = StringUtils.getStringFromBundle(getArguments(), KEY_RECHARGE_NUMBER);
    }

    private void bindViews(View view) {
        contentTextView = (TextView) view.findViewById(R.id.content_textview);
        yesButton = (Button) view.findViewById(R.id.yes_button);
        noButton = (Button) view.findViewById(R.id.no_button);


        // With an empty message, the text from the layout stays as it is.
        if (!TextUtils.isEmpty(contentMessage)) {
            contentTextView.setText(contentMessage);
        }
    }

    /**
     * Sets isDataConsumed on this number's entry in the back button dialog map and saves it back
     * under the same key. Nothing happens if the map or the entry is missing. The map is a fresh
     * copy, so only the save call persists the flag.
     */
    final void clearBlinkingDotData() {
        Map<String, RechargeBlinkingDotData> rechargeBackButtonDialogData = RechargeStore.getBackButtonDialogData();
        if (rechargeBackButtonDialogData != null) {
            if (rechargeBackButtonDialogData.containsKey(rechargeNumber)) {
                RechargeBlinkingDotData rechargeBlinkingDotData = rechargeBackButtonDialogData.get(rechargeNumber);
                rechargeBlinkingDotData.isDataConsumed = true;

                RechargeStore.saveBackButtonDialogData(rechargeBlinkingDotData);
            }
        }
    }

    /**
     * setSendEmailReceipt carries the answer: true only for Yes, false for No and for cancel.
     */
    public interface RechargeBillDueDialogListener {
        void onDialogResult(String rechargeNumber,
                            boolean setSendEmailReceipt);
    }
}
