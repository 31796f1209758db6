/*
 * Dialog fragment that shows a three-line amount breakdown, subtotal, a subtracted cash amount and
 * the final payable amount, from strings passed in its arguments bundle. A throttled tap on its OK
 * view closes it. newInstance stores the three strings. onCreateView inflates the layout, creates
 * the subscription set, binds views, wires the OK click and fills the text, in that order. The
 * click subscription is released in onDestroyView.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;

import rx.subscriptions.CompositeSubscription;

public class FinalPayableAmountTallyDialog extends BaseDialogFragment {

  private static final String SUB_TOTAL_KEY = "sub_total";
  private static final String VALVARO_CASH_KEY = "valvaro_cash";
  private static final String FINAL_PAYABLE_AMOUNT_KEY = "final_payable_amount";

  public static final String TAG = FinalPayableAmountTallyDialog.class.getSimpleName();

  private TextView subTotalView;
  private TextView valvaroCashView;
  private TextView finalAmountView;
  private View okView;

  /**
   * Created anew in each onCreateView and disposed in onDestroyView, so it lives only as long as
   * the view.
   */
  private CompositeSubscription subscriptions;

  public static FinalPayableAmountTallyDialog newInstance(String subTotal, String valvaroCash,
      String finalAmount) {
    FinalPayableAmountTallyDialog dialog = new FinalPayableAmountTallyDialog();
    Bundle arguments = new Bundle();
    arguments.putString(SUB_TOTAL_KEY, subTotal);
    arguments.putString(VALVARO_CASH_KEY, valvaroCash);
    arguments.putString(FINAL_PAYABLE_AMOUNT_KEY, finalAmount);
    dialog.setArguments(arguments);
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_review_payable_amount_tally, container, false);

    // A window feature must be requested before the dialog's content is set, so the no-title
    // request is made here during view creation.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    subscriptions = new CompositeSubscription();

    bindViews(view);

    // Needs okView, so it must follow bindViews, and the subscriptions set must already exist.
    subscribeToOkClick();

    populateAmounts();

    return view;
  }

  private void bindViews(View view) {
    subTotalView = (TextView) view.findViewById(R.id.tz_payable_info_sub_total);
    valvaroCashView = (TextView) view.findViewById(R.id.tz_payable_info_valvaro_cash);
    finalAmountView = (TextView) view.findViewById(R.id.tz_payable_info_final_payable_amount);
    okView = view.findViewById(R.id.tz_payable_info_ok);
  }

  private void subscribeToOkClick() {
    subscriptions.add(ViewObservables.throttledClicks(okView)
        .subscribe(DismissTallyAction.create(this)));
  }

  private void populateAmounts() {
    Bundle arguments = getArguments();

    // If a key is missing, getString yields null and the concatenation below shows the text null.
    String subTotalText = arguments.getString(SUB_TOTAL_KEY);
    String dinerCashText = arguments.getString(VALVARO_CASH_KEY);
    String finalAmountText = arguments.getString(FINAL_PAYABLE_AMOUNT_KEY);

    subTotalView.setText(getString(R.string.tz_rupees_unicode) + subTotalText);
    // The cash amount gets a leading minus because it is shown as taken off the subtotal; all
    // three strings are displayed as passed, with no arithmetic or formatting.
    valvaroCashView.setText("-" + getString(R.string.tz_rupees_unicode) + dinerCashText);
    finalAmountView.setText(getString(R.string.tz_rupees_unicode) + finalAmountText);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    NetworkModule.disposeSubscription(subscriptions);
  }


}
