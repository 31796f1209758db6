/*
 * Dialog that loads a surge confirmation page in an RxSurgeWebView and reports the outcome to its
 * target fragment through onActivityResult with the target request code. A confirmation gives
 * RESULT_OK with an intent carrying the confirmation id and order id; an error or a cancel gives
 * RESULT_CANCELED with the host activity's intent. The load's subscription is kept in a
 * CompositeSubscription created in onCreateDialog and handed to NetworkModule.disposeSubscription
 * in onDestroy.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.rx.RxSurgeWebView;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;

import app.res.generated.R;
import rx.Subscription;

public class UberSurgeDialog extends BaseDialogFragment
{

  public static final String surgeUrlKey = "surge_url";
  public static final String orderIdKey = "orderId";
  private String surgeId;
  private String orderId;
  /**
   * Created in onCreateDialog, which DialogFragment runs before onCreateView, so it exists when
   * the load subscription is added.
   */
  private rx.subscriptions.CompositeSubscription subscriptions;

  public static UberSurgeDialog newInstance(String surgeKey, String orderId)
  {
    UberSurgeDialog dialog = new UberSurgeDialog();

    Bundle bundle = new Bundle();
    bundle.putString(surgeUrlKey, surgeKey);
    bundle.putString(orderIdKey, orderId);
    dialog.setArguments(bundle);

    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    subscriptions = new rx.subscriptions.CompositeSubscription();
    return super.onCreateDialog(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.tz_cabs_uber_surge_webview, container, false);
    String url = getArguments().getString(surgeUrlKey);
    orderId = getArguments().getString(orderIdKey);
    RxSurgeWebView rxSurgeWebView = (RxSurgeWebView) view.findViewById(R.id.webv);
    // Callers must set a target fragment before showing, because onNext, onError and
    // onDialogCancelled all call getTargetFragment without a null check; subscription and delivery
    // both run on the main thread, where the web view and fragment calls belong.
    Subscription subscription = rxSurgeWebView.loadSurgeConfirmation(url)
      .compose(NetworkModule.errorTransformer())
      .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(new rx.Subscriber<RxSurgeWebView.SurgeConfirmation>()
      {
        @Override
        public void onCompleted()
        {
          // surgeId is set only by onNext, so it is logged as null if the load completes without
          // emitting.
          Logger.log((Object) ("Completed getting the surge id from Uber : " + surgeId));
        }

        @Override
        public void onError(Throwable e)
        {
          Logger.log((Object) ("Error while getting the surge id from Uber : " + e));
          getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
          dismiss();
        }

        @Override
        public void onNext(RxSurgeWebView.SurgeConfirmation surgeConfirmation)
        {
          // The extra under surgeUrlKey holds the confirmation id, not the URL: confirmation c1
          // for order 42 gives surge_url=c1 and orderId=42.
          surgeId = surgeConfirmation.confirmationId;
          Intent intent = new Intent();
          intent.putExtra(surgeUrlKey, surgeId);
          intent.putExtra(orderIdKey, orderId);
          getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
          dismiss();
        }
      });
    subscriptions.add(subscription);

    getDialog().setOnCancelListener(UberSurgeCancelListener.create(this));

    return view;
  }

  // Reports the cancellation to the target fragment
  static void onDialogCancelled(UberSurgeDialog dialog, DialogInterface dialogInterface)
  {
    dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_CANCELED, dialog.getActivity().getIntent());
  }

  @Override
  public void onCancel(DialogInterface dialogInterface)
  {
    super.onCancel(dialogInterface);
    // Cancel is reported after the base handling; dismiss calls from onNext or onError do not
    // reach onCancel, so those paths report only once.
    onDialogCancelled(this, dialogInterface);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    NetworkModule.disposeSubscription(subscriptions);
  }
}
