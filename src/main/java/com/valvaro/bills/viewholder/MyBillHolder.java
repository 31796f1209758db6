/*
 * Binds one bill card showing the biller name, the category with account id, the amount, and the
 * due status on a colored badge. bind first sets the content's horizontal offset from the item,
 * then fills in the texts and subscribes to taps. Content taps, delete taps and long presses each
 * emit on one of two caller-given subjects: a BillClick for bill actions, or the adapter position.
 * These streams go into the CompositeSubscription given at construction.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.MyBillItem;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class MyBillHolder extends RecyclerView.ViewHolder {
  public View billContent;
  private View deleteButton;
  private CompositeSubscription subscriptions;
  PublishSubject<BillClick> itemSubject;
  PublishSubject<Integer> positionSubject;
  private TextView nameView;
  private TextView categoryView;
  private TextView amountView;
  private TextView statusView;
  private Context context;

  public MyBillHolder(View itemView,
      CompositeSubscription subscriptions,
      Context context,
      PublishSubject<BillClick> subject,
      PublishSubject<Integer> positionSubject) {
    super(itemView);
    billContent = itemView.findViewById(R.id.tz_bill_content);
    deleteButton = itemView.findViewById(R.id.tz_delete_bill);
    nameView = (TextView) itemView.findViewById(R.id.tz_tv_name_biller);
    categoryView = (TextView) itemView.findViewById(R.id.tz_tv_category_biller);
    amountView = (TextView) itemView.findViewById(R.id.tz_tv_bill_amount);
    statusView = (TextView) itemView.findViewById(R.id.tz_tv_due_status);
    this.subscriptions = subscriptions;
    this.itemSubject = subject;
    this.positionSubject = positionSubject;
    this.context = context;
  }

  public void bind(final MyBillItem item) {
    // getX() already includes the current translation, so this works out to left + xCoordinate:
    // with left 0, translation 40 and xCoordinate -120, getX() is 40 and the new translation is
    // -40 - 120 + 40 = -120, whatever translation the reused view had.
    float slideFromX = -billContent.getTranslationX() + item.xCoordinate + billContent.getX();
    billContent.setTranslationX(slideFromX);
    ViewUtils.setText(nameView, item.billerName);
    // Appends " - " and the account id only when one is set (for example "Water - 1234");
    // otherwise the category appears alone.
    String accountName = !TextUtils.isEmpty(item.accountId) ? " - " + item.accountId : "";
    ViewUtils.setText(categoryView, item.billerCategory + accountName);
    ViewUtils.setText(amountView, context.getString(R.string.tz_rupees_unicode) + item.billAmount);
    ViewUtils.setText(statusView, item.dueStatus);
    // The badge's own background drawable is recolored in place, with both the fill and a 5-pixel
    // stroke set to item.color.
    Drawable background = statusView.getBackground();
    ((GradientDrawable)background).setColor(Color.parseColor(item.color));
    ((GradientDrawable)background).setStroke(5, Color.parseColor(item.color));
    subscribeClicks(item);
  }

  private void subscribeClicks(final MyBillItem item) {
    if (billContent != null && subscriptions != null) {
      // One BillClick is built per bind from the item and shared by the content and delete
      // handlers; each handler sets action before emitting it.
      final BillClick click = new BillClick();
      click.billId = item.billId;
      click.billType = item.billType;
      click.dueStatus = item.dueStatus;
      click.billerName = item.billerName;
      click.accountId = item.accountId;
      click.billCategory = item.billCategory;
      click.billAmount = item.billAmount;
      click.productId = item.productId;
      // This position is taken at bind time, while the position-subject emissions below read
      // getAdapterPosition at tap time.
      click.position = getAdapterPosition();
      subscriptions.add(ViewObservables.throttledClicks(billContent).subscribe(new Action1() {
        @Override
        public void call(Object ignore) {
          // content click
          click.action = 1;
          // While the item is in its animated state, a tap goes out as a position, like a long
          // press, instead of as a bill action.
          if (item.isAnimated) {
            positionSubject.onNext(getAdapterPosition());
          } else {
            itemSubject.onNext(click);
          }
        }
      }));
      subscriptions.add(ViewObservables.throttledClicks(deleteButton).subscribe(new Action1() {
        @Override
        public void call(Object ignore) {
          // delete click
          click.action = 2;
          itemSubject.onNext(click);
        }
      }));
      subscriptions.add(ViewObservables.longClicks(billContent).subscribe(new Action1() {
        @Override
        public void call(Object ignore) {
          positionSubject.onNext(getAdapterPosition());
        }
      }));
    }
  }
}
