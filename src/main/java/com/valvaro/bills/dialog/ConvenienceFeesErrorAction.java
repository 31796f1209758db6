/*
 * Error callback for the fee fetch. It logs under the dialog's TAG, shows a toast from a string
 * resource through the application instance, then dismisses the dialog with state loss allowed, so
 * a failed fetch does not leave the spinner on screen.
 */
package com.valvaro.bills.dialog;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.valvaro.bills.R;

import rx.functions.Action1;

final class ConvenienceFeesErrorAction implements Action1<Throwable> {

    private final BillPaymentConvenienceFeesDialog dialog;

    private ConvenienceFeesErrorAction(final BillPaymentConvenienceFeesDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1<Throwable> create(final BillPaymentConvenienceFeesDialog dialog) {
        return new ConvenienceFeesErrorAction(dialog);
    }

    @Override
    public void call(final Throwable throwable) {
        // Logs under the dialog's TAG so the error is filed with the dialog.
        Logger.logError(BillPaymentConvenienceFeesDialog.TAG, throwable);
        ZalretoApplication.getInstance()
                         .showToastMessage(dialog.getString(R.string.tz_no_coupons_conditions_message));
        dialog.dismissAllowingStateLoss();
    }
}
