/*
 * Shows the extension plans in a dialog and lets the user pick one before moving on to order
 * review. newInstance parcels the Plans into the arguments and onCreate unwraps them, so
 * onCreateView can rely on plans: initViews, bindActions and bindTitle all read it. initViews
 * marks each plan whose isDefault equals 1 as picked and makes the last such plan the selection.
 * Row taps then replace the selection, clear the adapter's picks and relabel the button. A
 * throttled click on subscribe opens the order-review deeplink with the selected plan's id, and
 * that click subscription is disposed in onDestroyView.
 */
package com.valvaro.subscription.states.subscribed.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.subscription.SubscriptionAnalyticsTracker;
import com.valvaro.subscription.SubscriptionDeeplinkHandler;
import com.valvaro.subscription.SubscriptionResources.Id;
import com.valvaro.subscription.SubscriptionResources.Layout2;
import com.valvaro.subscription.SubscriptionResources.Style;
import com.valvaro.subscription.models.Plans;
import com.valvaro.subscription.states.common.PlanAdapter;

import java.util.HashMap;

import org.parceler.Parcels;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ExtensionPlanListingFragment extends BaseDialogFragment {

  public static final String TAG = ExtensionPlanListingFragment.class.getSimpleName();
  private static final String PLANS_KEY = "plans";
  /**
   * Holds the subscribe-button click subscription made in bindActions, and is handed to
   * NetworkModule.disposeSubscription in onDestroyView.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private TextView titleView;
  private LinearListView plansList;
  Button subscribeButton;
  EventSender analytics = new SubscriptionAnalyticsTracker();
  Plans plans;
  /**
   * This points into plans.data, so it is the same object whose isPicked flag the adapter and the
   * tap handler change.
   */
  Plans.Data selectedPlan;
  PlanAdapter planAdapter;

  public ExtensionPlanListingFragment() {
  }

  public static ExtensionPlanListingFragment newInstance(Plans plans){
    Bundle args = new Bundle();
    // Parceler's wrap turns the model into a Parcelable so it fits in the arguments Bundle, which
    // the framework keeps when the fragment is recreated.
    args.putParcelable(PLANS_KEY, Parcels.wrap(plans));
    ExtensionPlanListingFragment fragment = new ExtensionPlanListingFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle takes effect only when it is called before the dialog is created, which is why it
    // runs here in onCreate.
    setStyle(DialogFragment.STYLE_NO_TITLE, Style.SubscriptionDialog);
    plans = Parcels.unwrap(getArguments().getParcelable(PLANS_KEY));

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity())
        .inflate(Layout2.tz_extension_plan_listing, container, false);
    // This runs before the returned view becomes the dialog's content, and requestFeature must be
    // called before content is set.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    analytics.send(20);
    // initViews has to come first, because bindActions and bindTitle use the views and the adapter
    // that it creates.
    initViews(view);
    bindActions();
    bindTitle();
    return view;
  }

  private void bindTitle() {
    titleView.setText(plans.planTitle);
  }

  private void bindActions() {
    subscriptions.add(ViewObservables.throttledClicks(subscribeButton)
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
            // selectedPlan is set only when some plan has isDefault == 1 or after a row tap;
            // without either, the click is ignored.
            if (selectedPlan == null) {
              return;
            }
            analytics.send(22, selectedPlan.planId, selectedPlan.actualPrice, selectedPlan.labelText);
            HashMap<String, String> deeplinkParams = new HashMap<>();
            deeplinkParams.put("planid", selectedPlan.planId);
            SubscriptionDeeplinkHandler.getOrderReviewAction(deeplinkParams).performAction(getActivity());
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable o) {
            Logger.log((Throwable)o);
          }
        }));

    plansList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
      @Override
      public void onItemClick(LinearListView linearListView, View view, int i, long l) {
        // The tapped plan is flagged after clearSelection so that the reset does not wipe the new
        // flag; notifyDataSetChanged then asks the rows to redraw.
        selectedPlan = plans.data.get(i);
        planAdapter.clearSelection();
        plans.data.get(i).isPicked = true;
        planAdapter.notifyDataSetChanged();
        // The button label follows the chosen plan, so each plan can carry its own call-to-action
        // text.
        subscribeButton.setText(plans.data.get(i).ctaText);
        analytics.send(21, selectedPlan.planId, selectedPlan.actualPrice, selectedPlan.labelText);
      }
    });
  }

  private void initViews(View view) {
    titleView = (TextView)view.findViewById(Id.tz_extension_plans_title);
    plansList = (LinearListView)view.findViewById(Id.tz_extension_plans_list);
    subscribeButton = (Button)view.findViewById(Id.tz_extension_plan_subscribe_cta);
    planAdapter = new PlanAdapter(getContext(), plans.data, Layout2.tz_extension_plan_list_item);
    for (Plans.Data plan : plans.data) {
      // Every plan's isPicked is overwritten from isDefault. For example, isDefault values 0,1,0
      // leave only the second plan picked and selected, while values 1,1 flag both plans but
      // select the second.
      plan.isPicked = plan.isDefault == 1;
      if(plan.isPicked) {
        selectedPlan = plan;
        subscribeButton.setText(plan.ctaText);
      }
    }
    // The adapter is attached only after the flags are set, so the first draw already shows the
    // default picks.
    plansList.setAdapter(planAdapter);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    NetworkModule.disposeSubscription(subscriptions);
  }
}
