/*
 * Binds one date field of a form row and lets the user pick the date from a dialog. bind reads the
 * row's RequestAuthenticator from item.value and shows the row with its hint only when both the
 * authenticator and its attribute definition pass the checks; otherwise it hides the row. A tap
 * opens a DatePickerDialog, whose listener stores the picked date in item.authenticator as
 * yyyy-MM-dd and shows a longer form in the field. When the shared position subject emits this
 * row's position, the row shows its validation message and drops any picked value.
 */
package com.valvaro.bills.viewholder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.DatePicker;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import com.valvaro.bills.R;
import com.valvaro.bills.data.AuthenticatorValue;
import com.valvaro.bills.data.BillerAttributeDefinition;
import com.valvaro.bills.data.BillerDetail;
import com.valvaro.bills.data.RequestAuthenticator;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFieldHolder extends BillHolder<BillerDetail> {

  private static final String TAG = DateFieldHolder.class.getSimpleName();


  private View rootView;
  private TextInputLayout inputLayout;

  EditText editText;
  RequestAuthenticator authenticator;
  BillerDetail item;
  Context context;
  private PublishSubject<Integer> positionSubject;
  private CompositeSubscription subscriptions;
  Calendar calendar = Calendar.getInstance();

  DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
        int dayOfMonth) {
        // monthOfYear is zero-based, like Calendar.MONTH, so it goes in unchanged: for 5 March
        // 2021 the picker gives 2021, 2, 5, and the stored value becomes 2021-03-05.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        item.authenticator = new AuthenticatorValue(authenticator.id, simpleDateFormat.format(calendar.getTimeInMillis()));
        // The shown text fills the resource format with the day number, the long month name in the
        // default locale and the year, so it differs from the stored yyyy-MM-dd string.
        editText.setText(String.format(context.getResources().getString(R.string.tz_date_type_data_mask), dayOfMonth, monthName, year));
    }

  };

  public DateFieldHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    this.rootView = itemView;
    inputLayout = (TextInputLayout) itemView.findViewById(R.id.text_input_layout);
    editText = (EditText)itemView.findViewById(R.id.edit_text);
  }

  @Override
  public void bind(BillerDetail item, int position, CompositeSubscription subscriptions,
      PublishSubject<Integer> positionSubject) {
    this.positionSubject = positionSubject;
    this.subscriptions = subscriptions;
    // Drops the tap and error-check streams of the item this row held before, so a reused row no
    // longer writes to that item when it is tapped or flagged.
    renewBindSubscriptions(subscriptions);
    this.item = item;
    authenticator = (RequestAuthenticator) item.value;
    if (isAuthenticatorValid(authenticator)) {
      rootView.setVisibility(View.VISIBLE);
      // The error state is reset because a reused row may still show the message set for another
      // item.
      inputLayout.setError(null);
      inputLayout.setErrorEnabled(false);
      inputLayout.setHintEnabled(true);
      inputLayout.setHint(authenticator.attributeText);
      scheduleErrorCheck(position);
    } else {
      ViewUtils.hide(rootView);
    }
    // Called in both branches, so a hidden row also gets a tap stream.
    observeText();
  }

  private void observeText() {
      bindSubscriptions.add(ViewObservables.throttledClicks(editText).subscribe(new Action1() {
        @Override
        public void call(Object o) {
          // The dialog always opens at 1 January 1990 (month 0 is January), not at a date picked
          // earlier.
          DatePickerDialog mDatePickerDialog = new DatePickerDialog(context, R.style.SpinnerDatePickerDialog, dateSetListener, 1990, 0, 1);
          mDatePickerDialog.setTitle(authenticator.attributeText);
          mDatePickerDialog.show();
        }
      }));
  }

  // Shows the validation error when this row's position is emitted
  private void scheduleErrorCheck(int position) {
    bindSubscriptions.add(positionSubject
        .subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Integer>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Logger.error(TAG, e);
          }

          @Override
          public void onNext(Integer integer) {
            // The Integer is unboxed here, so positions match by value; clearing
            // item.authenticator drops a date picked earlier, and the user has to pick again.
            if (integer == position) {
              inputLayout.setErrorEnabled(true);
              inputLayout.setError(authenticator.validationMessage);
              item.authenticator = null;
            }
          }
        }));
  }

  private boolean isAuthenticatorValid(RequestAuthenticator authenticator) {
    return authenticator != null
        && !StringUtils.isBlank(authenticator.attributeText)
        && !StringUtils.isBlank(authenticator.validationMessage)
        && !StringUtils.isBlank(authenticator.regex)
        && isDefinitionValid(authenticator.billerAttributeDefinition);
  }

  /**
   * Only a single-valued definition (isMultiValued equal to 0) with a non-blank name and data type
   * passes; a null definition fails.
   */
  private boolean isDefinitionValid(BillerAttributeDefinition def) {
    return def != null
        && !StringUtils.isBlank(def.attributeName)
        && !StringUtils.isBlank(def.datatype)
        && def.isMultiValued == 0;
  }
}
