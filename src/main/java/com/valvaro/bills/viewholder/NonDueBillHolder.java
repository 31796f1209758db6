/*
 * Binds one bill card that carries no amount line: biller name, category with account id, and due
 * status. bind sets the content's horizontal offset and the texts, then subscribes content taps,
 * delete taps and long presses into the CompositeSubscription given at construction. Each emits
 * either a BillClick or the adapter position on the caller's subjects.
 */
package com.valvaro.bills.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.NonDueBillItem;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class NonDueBillHolder extends RecyclerView.ViewHolder {
  public View billContent;
  private View deleteButton;
  private TextView billerNameView;
  private TextView categoryView;
  private TextView statusView;
  private CompositeSubscription subscriptions;
  PublishSubject<BillClick> itemSubject;
  PublishSubject<Integer> positionSubject;

  public NonDueBillHolder(View itemView,
      CompositeSubscription subscriptions,
      PublishSubject<BillClick> subject,
      PublishSubject<Integer> positionSubject) {
    super(itemView);
    billContent = itemView.findViewById(R.id.tz_bill_content);
    deleteButton = itemView.findViewById(R.id.tz_delete_bill);
    billerNameView = (TextView) itemView.findViewById(R.id.tz_tv_name_biller);
    categoryView = (TextView) itemView.findViewById(R.id.tz_tv_category_biller);
    statusView = (TextView) itemView.findViewById(R.id.tz_tv_due_status);
    this.subscriptions = subscriptions;
    this.itemSubject = subject;
    this.positionSubject = positionSubject;
  }

  public void bind(final NonDueBillItem item) {
    // This resolves to left + xCoordinate, because getX() already adds the current translation: a
    // view reused at translation 30, with xCoordinate 0 and left 0, gets 0 and returns to rest.
    float slideFromX = -billContent.getTranslationX() + item.xCoordinate + billContent.getX();
    billContent.setTranslationX(slideFromX);
    String accountId = !TextUtils.isEmpty(item.accountId) ? " - " + item.accountId : "";
    // The category text reads "category - accountId" when an account id is set; otherwise it is
    // the category alone.
    ViewUtils.setText(categoryView, item.billerCategory + accountId);
    ViewUtils.setText(billerNameView, item.billerName);
    ViewUtils.setText(statusView, item.dueStatus);
    subscribeClicks(item);
  }

  private void subscribeClicks(final NonDueBillItem item) {
    if (billContent != null && subscriptions != null) {
      // This snapshot also carries companyId; it is shared by both tap handlers, which set action
      // 1 or 2 before emitting it.
      final BillClick click = new BillClick();
      click.accountId = item.accountId;
      click.companyId = item.companyId;
      click.billType = item.billType;
      click.billId = item.billId;
      click.dueStatus = item.dueStatus;
      click.billerName = item.billerName;
      click.productId = item.productId;
      click.billAmount = item.billAmount;
      click.billCategory = item.billCategory;
      click.position = getAdapterPosition();
      subscriptions.add(ViewObservables.throttledClicks(billContent).subscribe(new Action1() {
        @Override
        public void call(Object o) {
          // content click
          click.action = 1;
          // An animated item turns a tap into a position emission instead of a bill action.
          if (item.isAnimated) {
            positionSubject.onNext(getAdapterPosition());
          } else {
            itemSubject.onNext(click);
          }
        }
      }));
      subscriptions.add(ViewObservables.throttledClicks(deleteButton).subscribe(new Action1() {
        @Override
        public void call(Object o) {
          // delete click
          click.action = 2;
          itemSubject.onNext(click);
        }
      }));
      // A long press always emits the current adapter position, whatever state the item is in.
      subscriptions.add(ViewObservables.longClicks(billContent).subscribe(new Action1() {
        @Override
        public void call(Object o) {
          positionSubject.onNext(getAdapterPosition());
        }
      }));
    }
  }
}
