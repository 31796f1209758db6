/*
 * Asks the user to confirm refunding an order, showing a title, a description built from a
 * header-provider label and the refund type, and cancel and confirm buttons. newInstance packs the
 * order id and refund type into the fragment arguments. onCreate sets the dialog style and fetches
 * the API service. onCreateView reads the arguments back, fills the texts and wires the buttons.
 * Cancel only closes; confirm logs an analytics event, closes, then emits true on resultSubject,
 * which is how the caller learns the refund was confirmed.
 */
package com.zalreto.activity.user.orderdetail.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import host.provider.common.CommonHeaderProvider;
import rx.subjects.PublishSubject;

public class ConfirmRefundDialog extends BaseDialogFragment {

    public static final String TAG = ConfirmRefundDialog.class.getSimpleName();
    public static final String ORDER_ID_KEY = "orderId";
    public static final String REFUND_TYPE_KEY = "refundType";
    protected TextView titleText;
    protected TextView descriptionText;
    protected TextView cancelButton;
    protected TextView confirmButton;
    public long orderId;
    String refundType;
    public ApiService apiService;
    private CommonHeaderProvider amountFormatter;
    /**
     * Emits true once per confirm tap. As a PublishSubject it delivers only to observers
     * subscribed at that moment, so the caller has to subscribe before the user can tap.
     */
    public PublishSubject<Boolean> resultSubject = PublishSubject.create();

    /**
     * Values travel in the arguments Bundle so they are restored when the framework re-creates the
     * fragment. refundType is stored with putSerializable but read back with getString, which
     * works because the stored object is a String.
     */
    public static ConfirmRefundDialog newInstance(long orderId, String refundType) {
        Bundle bundle = new Bundle();
        bundle.putLong(ORDER_ID_KEY, orderId);
        bundle.putSerializable(REFUND_TYPE_KEY, refundType);
        ConfirmRefundDialog confirmRefundDialog = new ConfirmRefundDialog();
        confirmRefundDialog.setArguments(bundle);
        return confirmRefundDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled dialog drawn with the transparent wallet theme.
        setStyle(STYLE_NO_TITLE, R.style.wallet_transparent);
        this.apiService = ZalretoApplication.getInstance().component().apiService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        View view = inflater.inflate(R.layout.tz_refund_to_bank_dialog, container, false);
        this.amountFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        titleText = (TextView) view.findViewById(R.id.payment_failed_label);
        descriptionText = (TextView) view.findViewById(R.id.payment_error_msg_text);
        cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        confirmButton = (TextView) view.findViewById(R.id.yes_button);
        Bundle bundle = getArguments();
        // getArguments() is dereferenced without a check, which holds for instances built through
        // newInstance.
        orderId = bundle.getLong(ORDER_ID_KEY);
        refundType = bundle.getString(REFUND_TYPE_KEY);
        titleText.setText(getResources().getString(R.string.tz_confirm_bank_refund_title));
        // The description format string receives two arguments: the header provider's label for 2
        // and the refund type.
        descriptionText.setText(getResources().getString(R.string.tz_confirm_refund_description, amountFormatter.getLabel(2), refundType));
        cancelButton.setText(getResources().getString(R.string.tz_cancel));
        confirmButton.setText(getResources().getString(R.string.tz_refund_to_wallet, refundType));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics event with category "payment", source "order_details", the order id as
                // a decimal string for the entity id and the refund type as the detail.
                ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                eventBuilder.setCategory("payment").setAction(R.string.tz_payment_orderdetails_refundtobank_confirmed).setSource(
                        "order_details").setEntityId(Long.toString(orderId)).setDetail(refundType);
                ClickEvents.track(eventBuilder);
                try {
                    // The dialog closes before the result is emitted. An exception thrown by
                    // either step is logged instead of escaping the click handler.
                    ConfirmRefundDialog.this.closeDialog();
                    ConfirmRefundDialog.this.resultSubject.onNext(true);
                } catch (Exception e) {
                    Logger.log(TAG, (Object) e);
                }
            }
        });
        return view;
    }

    /**
     * Shared by both buttons: dismisses the fragment, then runs the base class's handleDismiss.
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
