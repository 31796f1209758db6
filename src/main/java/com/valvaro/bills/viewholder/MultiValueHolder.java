/*
 * Binds one choice field of a form row; the user makes the choice outside this row. bind shows the
 * current choice from item.category, or a "Click to select" hint when there is none. A tap sends
 * the row's position to the subject given at construction, and the row listens on the position
 * subject passed to bind to show its validation message. All of bind runs inside a try block, so a
 * failure there is logged and the row stays as far as it got.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerDetail;
import com.valvaro.bills.data.RequestAuthenticator;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class MultiValueHolder extends BillHolder<BillerDetail> {

  private static final String TAG = MultiValueHolder.class.getSimpleName();



  private View itemView;
  private TextView valueText;
  private TextView clickToSelectText;
  private TextView errorText;
  private Context context;
  /**
   * Set on each bind before scheduleValidation subscribes to it.
   */
  private PublishSubject<Integer> pendingSelection;
  private RequestAuthenticator authenticator;
  PublishSubject<Integer> selectionSubject;

  public MultiValueHolder(View itemView, PublishSubject<Integer> clickSubject) {
    super(itemView);
    this.itemView = itemView;
    context = itemView.getContext();
    this.selectionSubject = clickSubject;
    valueText = (TextView) itemView.findViewById(R.id.multi_value_text);
    clickToSelectText = (TextView) itemView.findViewById(R.id.click_to_select);
    errorText = (TextView) itemView.findViewById(R.id.error_text);
  }

  @Override
  public void bind(final BillerDetail item, final int position, CompositeSubscription subscriptions,
      PublishSubject<Integer> positionSubject) {
    try {
      // Both the second label and the error start hidden, because a reused row may still show them
      // from an earlier item.
      clickToSelectText.setVisibility(View.GONE);
      ViewUtils.hide(errorText);
      pendingSelection = positionSubject;
      renewBindSubscriptions(subscriptions);
      String value = item.category;
      authenticator = (RequestAuthenticator) item.value;
      // Must come after renewBindSubscriptions, which replaces bindSubscriptions; subscribing
      // earlier would put this stream into the set that is then unsubscribed.
      scheduleValidation(position, bindSubscriptions);
      if (!TextUtils.isEmpty(value)) {
        // A category of "Click to select" counts as no choice: the field is left empty with that
        // text as its hint, the same as the empty case below.
        if (value.equals("Click to select")) {
          valueText.setText("");
          valueText.setHint(value);
        } else {
          // A real choice is shown as black text with the second label visible, instead of as a
          // hint.
          clickToSelectText.setVisibility(View.VISIBLE);
          valueText.setText(value);
          valueText.setTextColor(context.getResources().getColor(R.color.text_black));
        }
      } else {
        valueText.setHint("Click to select");
      }
      bindSubscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(new Action1() {
        @Override
        public void call(Object o) {
          // position is the value passed to this bind, not one read at tap time.
          selectionSubject.onNext(position);
        }
      }));

    } catch (Exception e) {
      Logger.error(TAG, e);
    }
  }

  // Shows the validation error when this row's position is emitted
  private void scheduleValidation(final int position, CompositeSubscription subscriptions) {
    subscriptions.add(pendingSelection
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Integer>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Logger.error(TAG,e);
          }

          @Override
          public void onNext(Integer integer) {
            if (integer == position) {
              valueText.setHint("Click to select");
              ViewUtils.setText(errorText, authenticator.validationMessage);
              ViewUtils.show(errorText);
            }
          }
        }));
  }


}
