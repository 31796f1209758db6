/*
 * Asks the user to confirm deleting a reminder and reports the answer through two PublishSubjects.
 * Callers store the bill category, biller name, account id and list position in the arguments with
 * setBillDetails, then subscribe to the subjects. Each emitted value is a DeleteReminderData
 * rebuilt from those arguments at the moment of emission. A delete tap emits on
 * deleteConfirmSubject and a cancel tap emits on dismissSubject, and each then dismisses the
 * dialog. onDismiss also emits on dismissSubject for the dismissals it sees.
 */
package com.valvaro.bills.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.DeleteReminderData;

/**
 * Confirmation dialog with delete and cancel actions.
 */
public class BillPaymentDeleteReminderConfirmDialog extends BaseDialogFragment {

    /**
     * Argument keys written by putBillDetails and read back by buildDeleteInfo.
     */
    private static final String KEY_BILL_CATEGORY = "bill_category";

    private static final String KEY_BILLER_NAME = "biller_name";

    private static final String KEY_ACCOUNT_ID = "account_id";

    private static final String KEY_CLICK_POSITION = "click_position";
    private rx.subscriptions.CompositeSubscription subscriptions;

    private View                                               deleteView;
    private View                                               cancelView;

    /**
     * PublishSubjects pass on only values emitted after subscription, so subscribers must be
     * attached before the taps they care about.
     */
    rx.subjects.PublishSubject<DeleteReminderData>	deleteConfirmSubject = rx.subjects.PublishSubject.create();

    rx.subjects.PublishSubject<DeleteReminderData>	dismissSubject = rx.subjects.PublishSubject.create();

    public static BillPaymentDeleteReminderConfirmDialog newInstance()
    {
        Bundle args = new Bundle();
        BillPaymentDeleteReminderConfirmDialog fragment = new BillPaymentDeleteReminderConfirmDialog();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(
                R.layout.tz_delete_bill_confirm_dialog, container, false);
        // The title feature has to be requested before the dialog content is set, so it is done
        // while the view is created. The null checks skip it when there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(view);
        bindClicks();

        return view;
    }

    /**
     * Both branches write the four values and call setArguments; a missing bundle is first
     * replaced by a new one. buildDeleteInfo reads these values only when a tap or dismissal
     * happens, so they must be set before then.
     */
    public void setBillDetails(String billCategory, String billerName, String accountId, int clickPosition) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            putBillDetails(args, billCategory, billerName, accountId, clickPosition);
        } else {
            putBillDetails(args, billCategory, billerName, accountId, clickPosition);
        }
    }

    private void putBillDetails(Bundle args, String billCategory, String billerName, String accountId, int clickPosition) {
        args.putString(KEY_BILL_CATEGORY, billCategory);
        args.putString(KEY_BILLER_NAME, billerName);
        args.putString(KEY_ACCOUNT_ID, accountId);
        args.putInt(KEY_CLICK_POSITION, clickPosition);
        setArguments(args);
    }

    private void bindViews(View view)
    {
        deleteView = view.findViewById(R.id.tz_tv_cta_delete);
        cancelView = view.findViewById(R.id.tz_tv_cta_cancel);
    }

    private void bindClicks() {
        subscriptions.add(ViewObservables.throttledClicks(cancelView).subscribe(ignored ->
                {
                    dismissSubject.onNext(buildDeleteInfo());
                    dismiss();
                }));

        subscriptions.add(ViewObservables.throttledClicks(deleteView).subscribe(ignored ->
                {
                    deleteConfirmSubject.onNext(buildDeleteInfo());
                    dismiss();
                }));
    }
    /**
     * The bill details of the arguments: category, biller name, account id and click position.
     * Returns null without arguments.
     */
    DeleteReminderData buildDeleteInfo(){
        // Example: after setBillDetails with position 3, the result carries that category, name
        // and account id, and position 3. If setBillDetails was never called, the strings are null
        // and the position reads as 0.
        DeleteReminderData billerSummary = null;
        if (getArguments() != null) {
            billerSummary = new DeleteReminderData();
            billerSummary.sectionName = getArguments().getString(KEY_BILL_CATEGORY);
            billerSummary.billerName = getArguments().getString(KEY_BILLER_NAME);
            billerSummary.accountId = getArguments().getString(KEY_ACCOUNT_ID);
            billerSummary.position = getArguments().getInt(KEY_CLICK_POSITION);
        }
        return billerSummary;
    }

    public rx.subjects.PublishSubject<DeleteReminderData> getDeleteConfirmObservable()
    {
        return deleteConfirmSubject;
    }

    public rx.subjects.PublishSubject<DeleteReminderData> getDismissObservable()
    {
        return dismissSubject;
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the delete and cancel taps as well. dismissSubject subscribers can therefore
        // get a value after a delete too, and a cancel can reach them from both places.
        if (dismissSubject != null) {
            dismissSubject.onNext(buildDeleteInfo());
        }
    }

}
