/*
 * Shows a two-step first-run dialog for bill payment inside a single container managed by the
 * child fragment manager. onCreateView writes false to the bill_payment_ftue preference,
 * subscribes to the first card's tell-me subject and adds that card. The subject's emission calls
 * onFirstFtueCta, which swaps in the second card and subscribes to its completion subject, and
 * that emission dismisses the dialog. Each shown card and each button press is reported, and the
 * shown events carry the suggested-biller count passed to newInstance. Both subscriptions go into
 * one CompositeSubscription, which onDestroyView hands to NetworkUtils.unsubscribe.
 */
package com.zalreto.billpayment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.Preferences;
import com.zalreto.billpayment.fragment.BillPaymentFirstFtueFragment;
import com.zalreto.billpayment.fragment.BillPaymentSecondFtueFragment;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;

public class BillPaymentFtueDialog
  extends BaseDialogFragment
{
  private static final String FIRST_FTUE_FRAGMENT_TAG = "first_ftue_fragment";
  private static final String SECOND_FTUE_FRAGMENT_TAG = "second_ftue_fragment";
  private static final String SUGGESTED_BILLERS_KEY = "num_suggested_billers";
  /**
   * Created in onCreateView; both card subscriptions are added to it, so it must exist before
   * either card is shown.
   */
  private rx.subscriptions.CompositeSubscription subscription;
  
  /**
   * The count is stored as a String argument that trackEvent reads back, so trackEvent relies on
   * the dialog being built here rather than with the bare constructor.
   */
  public static BillPaymentFtueDialog newInstance(String paramString)
  {
    Bundle localBundle = new Bundle();
    BillPaymentFtueDialog localBillPaymentFtueDialog = new BillPaymentFtueDialog();
    localBundle.putString("num_suggested_billers", paramString);
    localBillPaymentFtueDialog.setArguments(localBundle);
    return localBillPaymentFtueDialog;
  }
  
  /**
   * Ends the flow by dismissing the dialog and then reporting the second card's button press.
   */
  private void onSecondFtueCta(Boolean paramBoolean)
  {
    getDialog().dismiss();
    showMessage(R.string.bills_ftuecard2_cta_clicked);
  }
  
  // Adds the fragment when the container is empty, otherwise replaces its current one
  private void replaceFragment(FragmentManager paramFragmentManager, Fragment paramFragment, String paramString, int paramInt)
  {
    if (paramFragmentManager.findFragmentById(paramInt) == null) {
      paramFragmentManager.beginTransaction().add(paramInt, paramFragment, paramString).commitAllowingStateLoss();
    } else {
      paramFragmentManager.beginTransaction().replace(paramInt, paramFragment, paramString).commitAllowingStateLoss();
    }
  }
  
  private void showMessage(int paramInt)
  {
    Analytics.AnalyticsEventBuilder localAnalyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
    localAnalyticsEventBuilder.setMessage(paramInt);
    Analytics.send(localAnalyticsEventBuilder);
  }
  
  private void showSecondFtue(FragmentManager paramFragmentManager)
  {
    BillPaymentSecondFtueFragment localBillPaymentSecondFtueFragment = BillPaymentSecondFtueFragment.newInstance();
    replaceFragment(paramFragmentManager, localBillPaymentSecondFtueFragment, "second_ftue_fragment", R.id.container_fragment);
    // Subscribing here ties the completion handler to the second-card instance that was just
    // placed in the container.
    this.subscription.add(localBillPaymentSecondFtueFragment.getCompletionSubject().subscribe(this::onSecondFtueCta));
    trackEvent("screen_ftuecard2_shown");
  }
  
  private void trackEvent(String paramString)
  {
    Properties localPropertyMap = new Properties();
    // getArguments() is only populated by newInstance.
    localPropertyMap.put("desc_1", getArguments().getString("num_suggested_billers"));
    AnalyticsTracker.track(paramString, localPropertyMap);
  }
  
  /**
   * The second card is shown first, so screen_ftuecard2_shown is tracked before the first card's
   * click message is sent.
   */
  final void onFirstFtueCta(FragmentManager paramFragmentManager, Boolean paramBoolean)
  {
    showSecondFtue(paramFragmentManager);
    showMessage(R.string.bills_ftuecard1_cta_clicked);
  }
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.dialog_ftue_billpayment, paramViewGroup, false);
    getDialog().getWindow().requestFeature(1);
    this.subscription = new rx.subscriptions.CompositeSubscription();
    FragmentManager localFragmentManager = getChildFragmentManager();
    // This preference is written every time the view is created, before the first card is added.
    Preferences.getInstance().putBoolean("bill_payment_ftue", false);
    BillPaymentFirstFtueFragment localBillPaymentFirstFtueFragment = BillPaymentFirstFtueFragment.newInstance();
    // The lambda captures the child fragment manager, so the second card goes into the same
    // container as the first.
    this.subscription.add(localBillPaymentFirstFtueFragment.getTellMeSubject().subscribe(paramBoolean -> onFirstFtueCta(localFragmentManager, paramBoolean)));
    replaceFragment(localFragmentManager, localBillPaymentFirstFtueFragment, "first_ftue_fragment", R.id.container_fragment);
    trackEvent("screen_ftuecard1_shown");
    return localView;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    NetworkUtils.unsubscribe(this.subscription);
  }
}
