/*
 * Success callback for the fee fetch. It fills the dialog through showFees and, when the hosting
 * activity implements ConvenienceFeesListener, hands it the same fees.
 */
package com.valvaro.bills.dialog;

import com.valvaro.bills.data.BillPaymentConvenienceFees;
import com.valvaro.bills.model.ConvenienceFeesListener;

import rx.functions.Action1;

final class ConvenienceFeesShowAction implements Action1<BillPaymentConvenienceFees> {

    private final BillPaymentConvenienceFeesDialog dialog;

    private ConvenienceFeesShowAction(final BillPaymentConvenienceFeesDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1<BillPaymentConvenienceFees> create(final BillPaymentConvenienceFeesDialog dialog) {
        return new ConvenienceFeesShowAction(dialog);
    }

    @Override
    public void call(final BillPaymentConvenienceFees convenienceFees) {
        // A null result is ignored, leaving the dialog in its loading state with the spinner shown
        // and the okay button hidden.
        if (convenienceFees != null) {
            dialog.showFees(convenienceFees);
            if (dialog.getActivity() instanceof ConvenienceFeesListener) {
                ((ConvenienceFeesListener) dialog.getActivity()).onConvenienceFeesReceived(convenienceFees);
            }
        }
    }
}
