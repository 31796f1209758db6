/*
 * Shows what was paid and refunded for an order: totals, cashback added and debited, per-item paid
 * and refunded lists, and an optional message. When a refund can still go to the bank, it also
 * offers a refund-to-bank button. newInstance packs the order id, a RefundDialogResponse and a
 * flag saying whether a refund is already initiated into the arguments. onCreateView reads these
 * back and picks one of three layouts from the response's refundType and that flag. Tapping
 * refund-to-bank logs an analytics event, closes the dialog and emits true on resultSubject;
 * cancel and done only close.
 */
package com.zalreto.activity.user.orderdetail.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.activity.user.orderdetail.adapter.RefundAdapter;
import com.zalreto.activity.user.orderdetail.data.RefundDialogResponse;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.linearlistview.LinearListView;

import rx.subjects.PublishSubject;

public class OrderRefundInfoDilaog extends BaseDialogFragment {

    public static final String TAG = OrderRefundInfoDilaog.class.getSimpleName();
    /**
     * Emits true when refund-to-bank is tapped. Being a PublishSubject, it reaches only observers
     * already subscribed at that moment.
     */
    public PublishSubject<Boolean> resultSubject = PublishSubject.create();
    private RefundDialogResponse refundDialogResponse;
    /**
     * Recreated in each onCreateView from the response's paid and refund lists and attached to the
     * two LinearListViews.
     */
    private RefundAdapter paidAdapter, refundAdapter;
    private static final String DATA_KEY = "data";
    private static final String ORDER_ID_KEY = "orderId";
    private static final String IS_REFUND_INITIATED_KEY = "isRefundInitiated";
    private boolean pendingRefund;
    private long orderId;
    private boolean refundInitiated;

    /**
     * The boolean flag is autoboxed and stored as a Serializable Boolean under its own key.
     */
    public static OrderRefundInfoDilaog newInstance(long orderId, RefundDialogResponse data, boolean isRefundInitiated) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, data);
        bundle.putSerializable(IS_REFUND_INITIATED_KEY, isRefundInitiated);
        bundle.putLong(ORDER_ID_KEY, orderId);
        OrderRefundInfoDilaog dialog = new OrderRefundInfoDilaog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.wallet_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_order_refund_dialog_layout, container, false);
        final TextView amountPaidText = (TextView) view.findViewById(R.id.total_amt_paid_text);
        final TextView amountRefunded = (TextView) view.findViewById(R.id.total_amt_refunded_text);
        final TextView cashbackCredited = (TextView) view.findViewById(R.id.cashback_added_text);
        final TextView cashbackDebited = (TextView) view.findViewById(R.id.cashback_debited_text);
        final TextView refundToBankCta = (TextView) view.findViewById(R.id.refund_to_bank_cta);
        final TextView cancetCta = (TextView) view.findViewById(R.id.cancel_cta);
        final TextView messageText = (TextView) view.findViewById(R.id.refund_message);
        // In the summary-only layouts this view becomes the single "done" button. Its text colour
        // is resolved from the colorAccent85 theme attribute.
        TextView couponOkCta = (TextView) view.findViewById(R.id.coupon_ok_cta);
        int attributeThemeColor = AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext());
        couponOkCta.setTextColor(attributeThemeColor);
        final LinearListView amtPaidList = (LinearListView) view.findViewById(R.id.amt_paid_list);
        final LinearListView amtRefundedList = (LinearListView) view.findViewById(R.id.amt_refunded_list);
        Bundle bundle = getArguments();
        refundDialogResponse = (RefundDialogResponse) bundle.getSerializable(DATA_KEY);
        orderId = bundle.getLong(ORDER_ID_KEY);
        // The cast and unboxing need the key to be present, since a missing value would be null
        // and throw a NullPointerException. Arguments built by newInstance always contain it.
        refundInitiated = (Boolean) bundle.getSerializable(IS_REFUND_INITIATED_KEY);
        // A missing response or missing refundType selects the first layout. Otherwise the
        // refundInitiated flag chooses between offering refund to bank and showing the summary
        // only.
        if (refundDialogResponse == null || refundDialogResponse.refundType == null) {
            // no refund type: summary only, with a single "done" button
            if (refundDialogResponse != null) {
                // Amounts appear as whole numbers because intValue truncates toward zero. A paid
                // total of 149.75 shows as the tz_rupees_unicode string followed by 149, with no
                // rounding.
                amountPaidText.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.totalAmtPaid).intValue());
                amountRefunded.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.totalRefundedAmt).intValue());
                paidAdapter = new RefundAdapter(getActivity(), refundDialogResponse.paid);
                refundAdapter = new RefundAdapter(getActivity(), refundDialogResponse.refund);
                cashbackCredited.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.cashbackAdded).intValue());
                cashbackDebited.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.cashbackDebited).intValue());
                // The message is shown only when it is neither null nor empty; otherwise its view
                // is collapsed with GONE.
                if (refundDialogResponse.message != null && !refundDialogResponse.message.equals("")) {
                    messageText.setText(refundDialogResponse.message);
                    messageText.setVisibility(View.VISIBLE);
                } else {
                    messageText.setVisibility(View.GONE);
                }
                // Hiding both refund-to-bank and cancel while showing couponOkCta as "done" leaves
                // a single way to close.
                refundToBankCta.setVisibility(View.GONE);
                cancetCta.setVisibility(View.GONE);
                couponOkCta.setText(getActivity().getString(R.string.tz_food_button_text_done));
                couponOkCta.setVisibility(View.VISIBLE);
                amtPaidList.setAdapter(paidAdapter);
                amtRefundedList.setAdapter(refundAdapter);
            } else {
                // With no response at all, only the refund-to-bank button is hidden. The amounts,
                // lists and message keep their layout defaults, and no adapters are set.
                refundToBankCta.setVisibility(View.GONE);
            }
        } else {
            if (!refundInitiated) {
                // refund not initiated yet: offer the refund to bank option
                if (refundDialogResponse != null) {
                    amountPaidText.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.totalAmtPaid).intValue());
                    amountRefunded.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.totalRefundedAmt).intValue());
                    paidAdapter = new RefundAdapter(getActivity(), refundDialogResponse.paid);
                    refundAdapter = new RefundAdapter(getActivity(), refundDialogResponse.refund);
                    cashbackCredited.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.cashbackAdded).intValue());
                    cashbackDebited.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.cashbackDebited).intValue());
                    if (refundDialogResponse.message != null && !refundDialogResponse.message.equals("")) {
                        messageText.setText(refundDialogResponse.message);
                        messageText.setVisibility(View.VISIBLE);
                    } else {
                        messageText.setVisibility(View.GONE);
                    }
                    // The refund type is formatted into the button label. This branch leaves the
                    // visibility of the refund-to-bank, cancel and done buttons as the layout
                    // declares it.
                    refundToBankCta.setText(getResources().getString(R.string.tz_refund_to_wallet, refundDialogResponse.refundType));
                    amtPaidList.setAdapter(paidAdapter);
                    amtRefundedList.setAdapter(refundAdapter);
                }
            } else {
                if (refundDialogResponse != null) {
                    amountPaidText.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.totalAmtPaid).intValue());
                    amountRefunded.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.totalRefundedAmt).intValue());
                    paidAdapter = new RefundAdapter(getActivity(), refundDialogResponse.paid);
                    refundAdapter = new RefundAdapter(getActivity(), refundDialogResponse.refund);
                    cashbackCredited.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.cashbackAdded).intValue());
                    cashbackDebited.setText(getActivity().getString(R.string.tz_rupees_unicode) + Double.valueOf(refundDialogResponse.cashbackDebited).intValue());
                    if (refundDialogResponse.message != null && !refundDialogResponse.message.equals("")) {
                        messageText.setText(refundDialogResponse.message);
                        messageText.setVisibility(View.VISIBLE);
                    } else {
                        messageText.setVisibility(View.GONE);
                    }
                    // Once a refund has been initiated, the refund-to-bank option is removed,
                    // giving the same done-only layout as the first case.
                    refundToBankCta.setVisibility(View.GONE);
                    cancetCta.setVisibility(View.GONE);
                    couponOkCta.setText(getActivity().getString(R.string.tz_food_button_text_done));
                    couponOkCta.setVisibility(View.VISIBLE);
                    amtPaidList.setAdapter(paidAdapter);
                    amtRefundedList.setAdapter(refundAdapter);
                }
            }
        }
        // Done and cancel both only close the dialog; neither emits on resultSubject.
        couponOkCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        cancetCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        // Every branch except the not-yet-initiated one hides this button. In that branch
        // refundDialogResponse and its refundType are non-null, which the analytics detail below
        // relies on.
        refundToBankCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                eventBuilder.setCategory("payment").setAction(
                                                        R.string.tz_payment_orderdetails_refundtobank_clicked)
                                                .setSource("order_details").setEntityId(Long.toString(
                                                        orderId)).setDetail(
                                                        refundDialogResponse.refundType);
                ClickEvents.track(eventBuilder);
                try {
                    // The dialog closes before true is emitted. An exception from either step is
                    // logged rather than propagating out of the click handler.
                    closeDialog();
                    resultSubject.onNext(true);
                } catch (Exception e) {
                    Logger.log(TAG, (Object) e);
                }
            }
        });
        return view;
    }

    /**
     * Runs the base class's handleDismiss before dismiss, the reverse of the order used by
     * ConfirmRefundDialog and RefundFailedDialog.
     */
    private void closeDialog() {
        handleDismiss();
        dismiss();
    }
}
