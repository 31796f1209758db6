/*
 * Dialog that reports the user's choice through resultSubject: 1 for the proceed button, 0 for the
 * update button and -1 when it is dismissed any other way. Callers get the subject with
 * getResultSubject after newInstance and must subscribe before a choice is made, since a
 * PublishSubject does not replay. The subject is set only in newInstance, so an instance recreated
 * by the system has none and reports nothing.
 */
package com.valvaro.deals_v2.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.deals.R;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

public class DealsInvalidLocationDialog extends BaseDialogFragment {

  private TextView proceedView;
  private TextView updateView;
  private rx.subscriptions.CompositeSubscription subscriptions;
  rx.subjects.PublishSubject<Integer> resultSubject;
  /**
   * Set by either button so that onDismiss, which runs after the button's dismiss, does not also
   * emit -1.
   */
  boolean proceedClicked;

  /**
   * Creates the dialog with a fresh result subject.
   */
  public static DealsInvalidLocationDialog newInstance() {
    Bundle args = new Bundle();
    DealsInvalidLocationDialog dialog = new DealsInvalidLocationDialog();
    dialog.resultSubject = rx.subjects.PublishSubject.create();
    dialog.setArguments(args);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_dialog_deals_invalid_location, container, false);
    subscriptions = new rx.subscriptions.CompositeSubscription();
    bindViews(view);
    subscribeClicks();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposes the two click subscriptions made in onCreateView.
    NetworkModule.disposeSubscription(subscriptions);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // dismissed without a button: report -1
    if (!proceedClicked && resultSubject != null) {
      resultSubject.onNext(-1);
    }
    super.onDismiss(dialog);
  }

  private void bindViews(final View view) {
    proceedView = (TextView) view.findViewById(R.id.cta_proceed);
    updateView = (TextView) view.findViewById(R.id.cta_update);
  }

  private void subscribeClicks() {
    // Clicks arrive through a throttled observable, and the flag is set before dismissing so that
    // onDismiss skips its -1.
    subscriptions.add(ViewObservables.throttledClicks(proceedView).subscribe(click -> {
      if (resultSubject != null) {
        proceedClicked = true;
        resultSubject.onNext(Integer.valueOf(1));
      }
      getDialog().dismiss();
    }));
    subscriptions.add(
        ViewObservables.throttledClicks(updateView).subscribe(click -> {
          if (resultSubject != null) {
            proceedClicked = true;
            resultSubject.onNext(Integer.valueOf(0));
          }
          getDialog().dismiss();
        }));
  }

  public rx.subjects.PublishSubject<Integer> getResultSubject() {
    return resultSubject;
  }
}
