/*
 * Shows a dialog that summarizes subscription savings: a title, a total, an optional
 * category-limit warning and one row per SubscriptionSavings entry. newInstance parcels the
 * Savings into the arguments, and onCreateView unwraps them before initViews, which builds the
 * inner SavingsAdapter from savings.subscriptionSavings. It then wires the OK button and fills in
 * the texts. The adapter reuses row views through a SavingsItemHolder kept in each view's tag, and
 * every bind sends an analytics event with the row title. The OK click subscription is kept in a
 * CompositeSubscription that onDestroyView disposes.
 */
package com.valvaro.subscription.states.subscribed.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.subscription.SubscriptionAnalyticsTracker;
import com.valvaro.subscription.SubscriptionResources.Drawable2;
import com.valvaro.subscription.SubscriptionResources.Id;
import com.valvaro.subscription.SubscriptionResources.Layout2;
import com.valvaro.subscription.SubscriptionResources.Style;
import com.valvaro.subscription.models.Savings;

import java.util.List;

import org.parceler.Parcels;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionSavingsSummaryDialog extends BaseDialogFragment {

  public static final String TAG = SubscriptionSavingsSummaryDialog.class.getSimpleName();
  private static final String SAVINGS_KEY = "savings";

  private CompositeSubscription subscriptions = new CompositeSubscription();
  private TextView titleView;
  private LinearListView savingsList;
  private Button okButton;
  private Savings savings;
  private SavingsAdapter savingsAdapter;
  private TextView totalTitleView;
  private TextView totalAmountView;
  private View limitWarningContainer;
  private TextView limitWarningText;
  private EventSender analytics = new SubscriptionAnalyticsTracker();

  public SubscriptionSavingsSummaryDialog() {
  }

  public static SubscriptionSavingsSummaryDialog newInstance(Savings savings){
    Bundle args = new Bundle();
    // Parceler wraps the model so it can be stored in the arguments Bundle and read back by
    // onCreateView.
    args.putParcelable(SAVINGS_KEY, org.parceler.Parcels.wrap(savings));
    SubscriptionSavingsSummaryDialog fragment = new SubscriptionSavingsSummaryDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run before the dialog is created to take effect, so it is set in onCreate.
    setStyle(DialogFragment.STYLE_NO_TITLE, Style.SubscriptionDialog);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(Layout2.tz_subscription_saving_dialog, container, false);
    // The model is unwrapped on each view creation, before initViews, because the adapter and
    // every text binding read it.
    savings = Parcels.unwrap(getArguments().getParcelable(SAVINGS_KEY));
    initViews(view);
    bindActions();
    bindText();
    return view;
  }

  private void bindText() {
    titleView.setText(savings.savingsTitle);
    totalTitleView.setText(savings.totalSavingsTitle);
    totalAmountView.setText(savings.totalSavingsAmount);
    // The warning block is shown only for a non-empty category limit text; otherwise it keeps its
    // inflated visibility.
    if(!TextUtils.isEmpty(savings.categoryLimitText)){
      limitWarningContainer.setVisibility(View.VISIBLE);
      limitWarningText.setText(savings.categoryLimitText);
    }
  }

  private void bindActions() {
    subscriptions.add(ViewObservables.throttledClicks(okButton)
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
            // Unlike dismiss(), this does not throw once the activity has saved its state,
            // although the dismissal may then be lost if that state is restored.
            dismissAllowingStateLoss();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable o) {
            Logger.log((Throwable)o);
          }
        }));
  }

  private void initViews(View view) {
    titleView = (TextView)view.findViewById(Id.tz_savings_summary_title);
    savingsList = (LinearListView)view.findViewById(Id.tz_savings_summary_list);
    totalTitleView = (TextView)view.findViewById(Id.tz_summary_total_savings_text);
    totalAmountView = (TextView)view.findViewById(Id.tz_summary_total_savings_amount);
    limitWarningText = (TextView)view.findViewById(Id.tz_savings_limit_reached_warning_text);
    limitWarningContainer = view.findViewById(Id.tz_savings_limit_reached_warning_container);
    okButton = (Button)view.findViewById(Id.tz_summary_ok);
    savingsAdapter = new SavingsAdapter(getContext(), savings.subscriptionSavings);
    savingsList.setAdapter(savingsAdapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    NetworkModule.disposeSubscription(subscriptions);
  }

  /**
   * This is a non-static inner class so that its holders can reach the adapter's context and the
   * dialog's analytics sender.
   */
  private class SavingsAdapter extends BaseAdapter {

  private Context context;
  private List<Savings.SubscriptionSavings> savingsList;

  public SavingsAdapter(Context context, List<Savings.SubscriptionSavings> savingsList) {
    this.context = context;
    this.savingsList = savingsList;
  }

  @Override
  public int getCount() {
    return savingsList.size();
  }

  @Override
  public Object getItem(int i) {
    return savingsList.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The position is used as the id, matching the index into savingsList.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {

    Savings.SubscriptionSavings savings = savingsList.get(i);
    SavingsItemHolder savingsItemHolder;
    View itemView = view;
    if (itemView == null) {
      itemView = LayoutInflater.from(context).inflate(Layout2.tz_subscription_saving_item, viewGroup, false);
      savingsItemHolder = new SavingsItemHolder(itemView);
      itemView.setTag(savingsItemHolder);
    } else {
      // A recycled view always carries the holder attached when this adapter inflated it.
      savingsItemHolder = (SavingsItemHolder)itemView.getTag();
    }
    savingsItemHolder.bind(savings);
    return itemView;
  }

  class SavingsItemHolder {
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView amountView;
    ImageView alertIconView;

    public void bind(Savings.SubscriptionSavings savings) {
      // The icon value is used as given, whereas benefit icons get a density suffix added first.
      ImageLoader.loadImageOrPlaceholder(context, savings.icon, iconView, Drawable2.tz_light_gray_placeholder);
      titleView.setText(savings.title);
      subtitleView.setText(savings.subtitle);
      // The alert icon's visibility is set for both values because a recycled row may still show
      // the previous row's alert; GONE also removes its space.
      alertIconView.setVisibility(savings.categoryLimitReachedAlert ? View.VISIBLE : View.GONE);
      amountView.setText(savings.price);
      // This fires on every bind, so each time getView binds a row, another event with that row's
      // title is sent.
      analytics.send(25, savings.title);
    }

    public SavingsItemHolder(View itemView) {
      iconView = (ImageView)itemView.findViewById(Id.tz_summary_item_category_image);
      titleView = (TextView)itemView.findViewById(Id.tz_summary_item_category_title);
      subtitleView = (TextView)itemView.findViewById(Id.tz_summary_item_category_subtitle);
      amountView = (TextView)itemView.findViewById(Id.tz_summary_item_saved_amount_text);
      alertIconView = (ImageView)itemView.findViewById(Id.tz_summary_item_saved_amount_alert);
    }
  }
}
}
