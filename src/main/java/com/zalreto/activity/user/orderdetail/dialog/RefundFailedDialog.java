/*
 * Tells the user that a refund failed, showing the message from a RefundStatusResponse and an OK
 * button. newInstance stores the response in the arguments. onCreate sets the dialog style and
 * fetches the API service. onCreateView reads the response back, fills the message and the OK
 * label, and wires the button. Tapping OK closes the dialog and then emits true on resultSubject,
 * so callers can react once the user has acknowledged the failure.
 */
package com.zalreto.activity.user.orderdetail.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.transactions.recharge.Data.RefundStatusResponse;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;

import host.provider.common.CommonHeaderProvider;
import rx.subjects.PublishSubject;

public class RefundFailedDialog extends BaseDialogFragment {

    public static final String TAG = RefundFailedDialog.class.getSimpleName();
    /**
     * Emits true when OK is tapped. As a PublishSubject it reaches only observers subscribed
     * before the tap.
     */
    public PublishSubject<Boolean> resultSubject = PublishSubject.create();
    protected TextView errorMessageText;
    protected TextView okButton;
    private RefundStatusResponse refundStatus;
    public ApiService apiService;
    private static final String DATA_KEY = "data";
    private CommonHeaderProvider amountFormatter;

    /**
     * The response travels in the arguments Bundle so it is restored when the framework re-creates
     * the fragment.
     */
    public static RefundFailedDialog newInstance(RefundStatusResponse data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, data);
        RefundFailedDialog dialog = new RefundFailedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.wallet_transparent);
        this.apiService = ZalretoApplication.getInstance().component().apiService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        View view = inflater.inflate(R.layout.tz_refund_failed_dialog, container, false);
        this.amountFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        errorMessageText = (TextView) view.findViewById(R.id.refund_error_msg_text);
        okButton = (TextView) view.findViewById(R.id.ok_button);
        errorMessageText.setText(String.format(getString(R.string.tz_refund_error_message), amountFormatter.getLabel(2)));
        Bundle bundle = getArguments();
        // The response is read back from the arguments and dereferenced on the next line without a
        // null check, so newInstance must be given non-null data.
        refundStatus = (RefundStatusResponse) bundle.getSerializable(DATA_KEY);
        // The displayed text is the response's message, which replaces the text set above.
        errorMessageText.setText(refundStatus.message);
        okButton.setText(getResources().getString(R.string.tz_ok_got_it));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog closes before true is emitted. An exception thrown by either step
                    // is logged instead of escaping the click handler.
                    RefundFailedDialog.this.closeDialog();
                    RefundFailedDialog.this.resultSubject.onNext(true);
                } catch (Exception e) {
                    Logger.log(TAG, (Object) e);
                }
            }
        });
        return view;
    }

    /**
     * Dismisses the fragment first, then runs the base class's handleDismiss.
     */
    public void closeDialog() {
        dismiss();
        handleDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
