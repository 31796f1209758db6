/*
 * Builds the page shown to a current subscriber from a SubscribedDataModel stored in the arguments
 * under "subscription_data". onCreateView unwraps the model and posts a savings event on the
 * shared event bus. It then runs initViews, setListeners and bindData in that order, because the
 * listeners and the binding use the views and the adapter that initViews creates. bindData shows
 * the optional sections (total savings, limit banner or expiry text, extend offer) only when their
 * fields are present. bindCtas routes each server CTA by its type. Clicks open deeplinks, a limit
 * dialog, the extension plan dialog or the savings summary dialog through the activity's fragment
 * manager.
 */
package com.valvaro.subscription.states.subscribed.fragment;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.subscription.SubscriptionResources.Drawable2;
import com.valvaro.subscription.SubscriptionResources.Id;
import com.valvaro.subscription.SubscriptionResources.Layout2;
import com.valvaro.subscription.SubscriptionResources.StringRes;
import com.valvaro.subscription.SubscriptionResources.color;
import com.valvaro.subscription.landing.model.LandingParams;
import com.valvaro.subscription.models.SubscribedDataModel;
import com.valvaro.subscription.states.common.HeaderStyle;
import com.valvaro.subscription.states.common.SubscriptionStateFragment;
import com.valvaro.subscription.states.subscribed.benefits.BenefitListAdapter;

import modularity.cabs.ConfirmationDialog;

import org.parceler.Parcels;

import rx.functions.Action1;

public class SubscribedFragment extends SubscriptionStateFragment {

  SubscribedDataModel subscribedData;
  private ScrollView scrollView;
  private TextView infoHeaderView;
  private TextView totalSavingsView;
  private Button savingsSummaryButton;
  private TextView expiryView;
  private TextView benefitHeaderView;
  private LinearListView benefitList;
  private Button viewAllButton;
  private View extendView;
  private TextView extendTextView;
  private Button extendButton;
  private BenefitListAdapter benefitAdapter;

  public SubscribedFragment() {
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(Layout2.tz_layout_subscribed_page, container, false);
    // Every later step reads subscribedData, so it is unwrapped before the event post and before
    // any view setup; the arguments must hold this key.
    subscribedData = Parcels.unwrap(getArguments().getParcelable("subscription_data"));

    // When savings is absent the amount sent is "-1"; when savings is present, its amount string
    // is passed through unchanged.
    eventBus.post(eventBusSubject, new EventMessage(6, String.valueOf(2),
        String.valueOf(subscribedData.savings != null ? subscribedData.savings.totalSavingsAmount : -1)));
    setTitleRes(Drawable2.tz_become_subscriber_cta_bg);
    initViews(view);
    setListeners();
    bindData();
    return view;
  }

  private void bindData() {
    // Total savings becomes visible only here, and only for a non-empty amount string; a null
    // savings or an empty string leaves the view as inflated.
    if(subscribedData.savings != null && !TextUtils.isEmpty(subscribedData.savings.totalSavingsAmount)) {
      totalSavingsView.setVisibility(View.VISIBLE);
      totalSavingsView.setText(subscribedData.savings.totalSavingsAmount);
    }
    benefitHeaderView.setText(subscribedData.benefitText);

    // A limitReached block takes priority: it turns the info header into a white banner with a
    // tappable link and puts the expiry title in expiryView. Without it, expiryAlertFlag picks
    // either the header or expiryView for the expiry title, never both.
    if(subscribedData.limitReached != null) {
      tracker.send(23);
      infoHeaderView.setVisibility(View.VISIBLE);
      infoHeaderView.setBackgroundColor(ResourcesCompat.getColor(getResources(), color.white, getActivity().getTheme()));
      infoHeaderView.setTextColor(ResourcesCompat.getColor(getResources(), color.text_color, getActivity().getTheme()));
      // The title length is passed so that buildLimitText can start the link spans just after the
      // title and the separating space.
      SpannableString text = buildLimitText(subscribedData.limitReached.ctaText, subscribedData.limitReached.title.length());
      // The ClickableSpan in the text receives taps only while LinkMovementMethod is set on the
      // view.
      infoHeaderView.setMovementMethod(LinkMovementMethod.getInstance());
      infoHeaderView.setText(text);
      expiryView.setVisibility(View.VISIBLE);
      expiryView.setText(subscribedData.expiryTitle);

    } else {
      if (subscribedData.expiryAlertFlag) {
        infoHeaderView.setVisibility(View.VISIBLE);
        infoHeaderView.setText(subscribedData.expiryTitle);
      } else {
        expiryView.setVisibility(View.VISIBLE);
        expiryView.setText(subscribedData.expiryTitle);
      }

    }

    if(subscribedData.extendSubscription != null){
      extendView.setVisibility(View.VISIBLE);
      extendTextView.setText(subscribedData.extendSubscription.title);
      extendButton.setText(subscribedData.extendSubscription.ctaName);
    }


    bindCtas();
  }

  private void bindCtas() {

    // A null or empty ctas list binds nothing, so the view-all and savings buttons keep their
    // inflated visibility.
    if(subscribedData.ctas != null && subscribedData.ctas.size()>0) {
      for (SubscribedDataModel.Cta cta : subscribedData.ctas) {
        handleCta(cta);
      }
    }
  }

  private void handleCta(SubscribedDataModel.Cta cta) {
    // CTA types other than 1, 2 and 6 are ignored. A repeated type is handled again; for example,
    // two type-2 CTAs leave the second one's text on the button and add a second click
    // subscription.
    switch (cta.ctaType) {
      case 1:
        // Type 1 changes none of this page's views; it only posts LandingParams built from the CTA
        // on the shared event bus.
        eventBus.post(eventBusSubject, new EventMessage(2, new LandingParams(0, cta.ctaText, cta.deeplink, color.white)));
        break;
      case 2:
        bindViewAllButton(cta.ctaText, cta.deeplink);
        break;
      case 6:
        bindSavingsButton(cta.ctaText, cta.deeplink);
        break;
      default:
        break;
    }
  }

  private void bindViewAllButton(final String ctaText, final String deeplink) {
    viewAllButton.setVisibility(View.VISIBLE);
    viewAllButton.setText(ctaText);
    // Each call adds a new subscription to the base class's subscriptions, and the click handler
    // keeps the deeplink passed to that call.
    subscriptions.add(ViewObservables.throttledClicks(viewAllButton).subscribe(new Action1<Object>() {
      @Override
      public void call(Object o) {
        tracker.send(2, String.valueOf(2));
        DeepLinkRouter.resolveUrlIntent(deeplink).performAction(getActivity());
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable o) {
        Logger.log((Throwable)o);
      }
    }));
  }

  private void bindSavingsButton(final String ctaText, final String deeplink) {
    // The button is shown only when there is text and savings exists; the click handler in
    // setListeners also returns early when savings is missing.
    if(!TextUtils.isEmpty(ctaText) && subscribedData.savings != null){
      savingsSummaryButton.setVisibility(View.VISIBLE);
      savingsSummaryButton.setText(ctaText);
    }
  }

  private SpannableString buildLimitText(String linkText, int titleLength) {
    // The text is the title, a space, then the link text. For a 9-character title and the link
    // "Know more" (9 characters), both spans cover indices 10 to 19, which is exactly the link.
    // This lines up only when titleLength equals the title's length, and bindData passes exactly
    // that.
    SpannableString ss = new SpannableString(subscribedData.limitReached.title + " " + linkText);
    ForegroundColorSpan myTextColorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), color.tz_subscribed_info_know_more, getActivity().getTheme()));
    ss.setSpan(myTextColorSpan, titleLength + 1, linkText.length() + titleLength + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    ss.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View view) {
        tracker.send(24, subscribedData.limitReached.title);
        showLimitDialog();
      }
    }, titleLength + 1, linkText.length() + titleLength + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    return ss;
  }

  private void showLimitDialog() {
    ConfirmationDialog dialog = ConfirmationDialog
        .newInstance(subscribedData.limitReached.title, subscribedData.limitReached.info,
            "OK", null);
    getActivity().getSupportFragmentManager().beginTransaction()
        .add(dialog, "savings_dialog").commit();
  }

  private void setListeners() {

    subscriptions.add(ViewObservables.throttledClicks(savingsSummaryButton)
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
            if (subscribedData.savings == null) {
              return;
            }
            // An overall limit outranks a category limit, so when both are present the state sent
            // is 2.
            boolean limitReached = subscribedData.limitReached != null;
            boolean categoryLimitReached = !TextUtils.isEmpty(subscribedData.savings.categoryLimitText);
            // 2: overall limit reached, 1: a category limit reached, 0: none
            int limitState = limitReached ? 2 : (categoryLimitReached ? 1 : 0);
            tracker.send(17, String.valueOf(2), subscribedData.savings.totalSavingsAmount, String.valueOf(limitState));
            openSavingsSummary();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable o) {
            Logger.log((Throwable)o);
          }
        }));
    subscriptions.add(ViewObservables.throttledClicks(extendButton)
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
            tracker.send(19, subscribedData.extendSubscription.title);
            openExtendPlans();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable o) {
            Logger.log((Throwable)o);
          }
        }));

    benefitList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
      @Override
      public void onItemClick(LinearListView linearListView, View view, int i, long l) {
        // Index i maps straight to subscribedData.benefits, the same list the benefit adapter was
        // built from, so the tracking values and the deeplink belong to the tapped row.
        tracker.send(18, String.valueOf(2), subscribedData.benefits.get(i).title, subscribedData.benefits.get(i).subTitle);
        DeepLinkRouter.resolveUrlIntent(subscribedData.benefits.get(i).deeplink).performAction(getActivity());
      }
    });

    attachScrollListener(scrollView);

  }


  final void openExtendPlans() {
    ExtensionPlanListingFragment dialog = ExtensionPlanListingFragment
        .newInstance(subscribedData.plans);
    // The dialog is added through a fragment transaction under its TAG, so the activity's fragment
    // manager owns it.
    getActivity().getSupportFragmentManager().beginTransaction()
        .add(dialog, ExtensionPlanListingFragment.TAG).commit();
  }


  final void openSavingsSummary(){
    SubscriptionSavingsSummaryDialog dialog = SubscriptionSavingsSummaryDialog
        .newInstance(subscribedData.savings);
    getActivity().getSupportFragmentManager().beginTransaction()
        .add(dialog, ExtensionPlanListingFragment.TAG).commit();
  }


  private void initViews(View view) {
    // The page title and header style are set through event-bus messages, not through views in
    // this layout.
    configureHeader();
    scrollView = (ScrollView)view.findViewById(Id.tz_subscribed_page_scroll_view);
    infoHeaderView = (TextView)view.findViewById(Id.tz_subscribed_info_header);
    totalSavingsView = (TextView)view.findViewById(Id.tz_subscribed_total_savings_summary);
    savingsSummaryButton = (Button)view.findViewById(Id.tz_subscribed_view_savings_summary);

    expiryView = (TextView)view.findViewById(Id.tz_subscription_end_warning);
    benefitHeaderView = (TextView)view.findViewById(Id.tz_subscription_benefit_listing_header);
    benefitList = (LinearListView)view.findViewById(Id.tz_subscribed_page_benefit_list);
    viewAllButton = (Button)view.findViewById(Id.tz_subscription_view_all_benefits);
    extendView = view.findViewById(Id.tz_extend_subscription_view);
    extendTextView = (TextView)view.findViewById(Id.tz_subscription_extend_text);
    extendButton = (Button)view.findViewById(Id.tz_subscription_extend_cta);
    // The adapter shares subscribedData.benefits by reference, and the benefit click handler
    // indexes that same list.
    benefitAdapter = new BenefitListAdapter(getActivity(), subscribedData.benefits);
    benefitList.setAdapter(benefitAdapter);
    // Below Lollipop, the savings button's right-hand drawable (index 2 of left, top, right,
    // bottom) is tinted white. mutate() keeps the tint from reaching other users of the same
    // drawable.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      savingsSummaryButton.getCompoundDrawables()[2].mutate().setColorFilter(ResourcesCompat.getColor(getResources(), color.white, getActivity().getTheme()), PorterDuff.Mode.SRC_IN);
    }
  }

  private void configureHeader() {
    eventBus.post(eventBusSubject, new EventMessage(0, StringRes.tz_valvaro_subscription));
    eventBus.post(eventBusSubject, new EventMessage(5, new HeaderStyle(0, Drawable2.tz_become_subscriber_cta_bg, color.white, color.white)));
  }
}
