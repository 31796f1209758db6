/*
 * Builds the screen for an expired subscription from an ExpiredDataModel passed in the arguments:
 * it posts page events, binds views, shows savings, lists renewal plans with the default one
 * preselected, and sets up buttons from the model's call-to-action entries. onCreateView runs
 * these steps in a fixed order, and the click handlers are static methods that take the fragment
 * explicitly, reached through small Rx and list listener classes. The handlers share expiredData,
 * planAdapter and selectedPlan: a list tap moves the selection in the plan models, the adapter
 * redraws from them, and the renew button orders whatever selectedPlan holds.
 */
package com.valvaro.subscription.states.expired.fragment;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.SubscriptionDeeplinkHandler;
import com.valvaro.subscription.landing.model.LandingParams;
import com.valvaro.subscription.models.ExpiredDataModel;
import com.valvaro.subscription.models.NonSubscribedDataModel;
import com.valvaro.subscription.models.Plans;
import com.valvaro.subscription.states.common.HeaderStyle;
import com.valvaro.subscription.states.common.PlanAdapter;
import com.valvaro.subscription.states.common.SubscriptionStateFragment;
import com.valvaro.subscription.states.common.ViewBenefitsDataModel;
import com.valvaro.subscription.states.subscribed.fragment.SubscriptionSavingsSummaryDialog;

import java.util.HashMap;

import org.parceler.Parcels;

public class SubscriptionExpiredFragment extends SubscriptionStateFragment {
    PlanAdapter planAdapter;
    /**
     * Plan the renew button acts on; set in bindViews to a plan whose isDefault is 1 and replaced
     * on each list tap. It stays null when no plan is default and none has been tapped; with
     * several defaults the last one in the list is kept while all of them show as picked.
     */
    Plans.Data selectedPlan;
    ExpiredDataModel expiredData;

    private ScrollView scrollView;
    private TextView infoHeaderView;
    private TextView totalSavingsView;
    private Button viewSavingsButton;
    private TextView renewPlanHeader;
    private LinearListView renewPlanList;
    private Button viewAllBenefitsButton;
    private TextView planChangeBar;
    private Button renewPlanButton;
    ImageView planNotifyIcon;
    TextView planNotifiedText;
    Button planNotifyButton;
    private View noPlansContainer;
    private View renewalListContainer;
    /**
     * Bundle sent with the view-all-benefits event; its benefits and plans are copied from the
     * model in onCreateView and its cta comes from a type 8 entry in handleCta.
     */
    ViewBenefitsDataModel benefitsData = new ViewBenefitsDataModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.tz_layout_subscription_expired_page,
                container,
                false
                                           );

        // reading data model
        expiredData = Parcels.unwrap(getArguments().getParcelable("subscription_data"));
        // These copy references, not lists, so later isPicked changes on the plans are also seen
        // through benefitsData.
        benefitsData.benefits = expiredData.benefits;
        benefitsData.plans = expiredData.plans;
        // Posts event code 6 with the value 3 and the total savings amount as text, or "-1" when
        // the model has no savings object.
        eventBus.post(eventBusSubject,new EventMessage(
                6,
                String.valueOf(3),
                String.valueOf(expiredData.savings !=null?expiredData.savings.totalSavingsAmount:-1)));

        // Views must be bound before anything else here, because bindActions and bindData
        // use those fields.
        setTitleRes(R.drawable.tz_become_subscriber_cta_bg);
        bindViews(contentView);
        bindActions();
        bindData();
        return contentView;
    }

    private void bindData () {
        // Renewal is on only for a non-null, non-empty plan list; for example, an empty list shows
        // the no-plans container, hides the renewal list and sends no plan-count event.
        boolean renewalEnabled = expiredData.plans != null && expiredData.plans.data != null && expiredData.plans.data.size() > 0;
        noPlansContainer.setVisibility(renewalEnabled ? View.GONE : View.VISIBLE);
        renewalListContainer.setVisibility(renewalEnabled ? View.VISIBLE : View.GONE);
        if (renewalEnabled) {
            renewPlanHeader.setText(expiredData.plans.planTitle);
        }
        if (renewalEnabled) {
            // Sends tracker code 28 with the plan count as text, e.g. "3" for three plans.
            tracker.send(28, String.valueOf(expiredData.plans.data.size()));
        }
        // The info header and the sub-title bar are only ever switched to visible here, and only
        // when their model text is non-empty.
        if (!TextUtils.isEmpty(expiredData.expiryTitle))
        {
            infoHeaderView.setVisibility(View.VISIBLE);
            infoHeaderView.setText(expiredData.expiryTitle);
        }
        if (!TextUtils.isEmpty(expiredData.expirySubTitle))
        {
            planChangeBar.setVisibility(View.VISIBLE);
            planChangeBar.setText(expiredData.expirySubTitle);
        }
        totalSavingsView.setText(expiredData.savings.totalSavingsAmount);
        // Shows the renew button with its label and subscribes its throttled clicks, adding that
        // subscription to the same set as the other buttons.
        showRenewButton(getString(R.string.tz_renew_plan));
    }

    private void bindActions() {
        // Throttled click streams are kept in the fragment's subscriptions; the notify and savings
        // buttons each get their own error logger.
        subscriptions.add(ViewObservables.throttledClicks(planNotifyButton)
                .subscribe(PlanNotifyAction.create(this), ThrowableLogAction.getInstance()));

        subscriptions.add(ViewObservables.throttledClicks(viewSavingsButton)
                .subscribe(SavingsSummaryAction.create(this), ThrowableLogAction2.getInstance()));

        // List taps go through PlanItemClickListener to the static onPlanItemClick.
        renewPlanList.setOnItemClickListener(PlanItemClickListener.create(this));

        // CTA entries are handled after the fixed buttons are wired, and may show the view-all and
        // savings buttons and subscribe the view-all clicks.
        bindCtas();
        attachScrollListener(scrollView);
    }

    /**
     * Sends tracker code 29 and swaps the notify button for the notified text and icon; nothing in
     * this class shows the button again, so it stays hidden while this view lives.
     */
    static void onPlanNotifyClick(SubscriptionExpiredFragment fragment, Void click) {
        fragment.tracker.send(29);
        fragment.planNotifyButton.setVisibility(View.GONE);
        fragment.planNotifiedText.setVisibility(View.VISIBLE);
        fragment.planNotifyIcon.setVisibility(View.VISIBLE);
    }

    static void onViewSavingsClick(SubscriptionExpiredFragment fragment, Void click) {
        // Tracks code 17 with the value 2 and the savings amount, then opens the summary dialog.
        fragment.tracker.send(17, String.valueOf(2), fragment.expiredData.savings.totalSavingsAmount);
        fragment.showSavingsSummary();
    }

    static void onPlanItemClick(SubscriptionExpiredFragment fragment, LinearListView linearListView, View view, int i, long l) {
        // Clear, mark, then notify: the adapter draws radio buttons only from isPicked, so a tap
        // on position 1 of three plans leaves just that plan checked.
        fragment.planAdapter.clearSelection();
        fragment.expiredData.plans.data.get(i).isPicked = true;
        fragment.planAdapter.notifyDataSetChanged();
        // The tapped plan becomes the one the renew button orders, and tracker code 26 records its
        // id, price and label.
        fragment.selectedPlan = fragment.expiredData.plans.data.get(i);
        fragment.tracker.send(26, fragment.selectedPlan.planId, fragment.selectedPlan.actualPrice, fragment.selectedPlan.labelText);
    }

    private void bindCtas() {
        // A null or empty CTA list leaves every CTA-driven button untouched.
        if (expiredData.ctas != null && expiredData.ctas.size() > 0) {
            for (NonSubscribedDataModel.Ctas cta : expiredData.ctas) {
                handleCta(cta);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes the renew button down by its own height plus 200 pixels, then after a one-second
        // delay slides it back into place over 800 ms with a fast-out, slow-in curve.
        renewPlanButton.setTranslationY(renewPlanButton.getHeight()+200);
        renewPlanButton.animate().setStartDelay(1000).translationY(0).setDuration(800)
                .setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator()).start();
    }

    /**
     * Called once per type 2 entry, and each call adds a new click subscription on the same
     * button.
     */
    private void showViewAllButton(String text, String deeplink) {
        viewAllBenefitsButton.setVisibility(View.VISIBLE);
        viewAllBenefitsButton.setText(text);
        subscriptions.add(ViewObservables.throttledClicks(viewAllBenefitsButton)
                .subscribe(ExpiredCrossAction.create(this), ExpiredCrossErrorLogger.getInstance()));
    }

    /**
     * Static handler in the same form as the others: tracks code 2 with the value 3, then posts
     * event code 8 carrying benefitsData with its benefits, plans and any type 8 CTA.
     */
    static void onViewAllBenefitsClick(SubscriptionExpiredFragment fragment, Void click) {
        fragment.tracker.send(2, String.valueOf(3));
        fragment.eventBus.post(fragment.eventBusSubject, new EventMessage(8, fragment.benefitsData));
    }

    private void showRenewButton(String text) {
        renewPlanButton.setVisibility(View.VISIBLE);
        renewPlanButton.setText(text);
        subscriptions.add(ViewObservables.throttledClicks(renewPlanButton)
                .subscribe(ExpiredCtaAction.create(this), ExpiredCtaErrorLogger.getInstance()));
    }

    /**
     * Tracks code 27 for the selected plan, then runs the order review action with a map holding
     * only its id under the key "planid"; selectedPlan must be non-null here.
     */
    static void onRenewPlanClick(SubscriptionExpiredFragment fragment, Void click) {
        fragment.tracker.send(27, fragment.selectedPlan.planId, fragment.selectedPlan.actualPrice, fragment.selectedPlan.labelText);
        HashMap<String, String> params = new HashMap<>();
        params.put("planid", fragment.selectedPlan.planId);
        SubscriptionDeeplinkHandler.getOrderReviewAction(params).performAction(fragment.getActivity());
    }

    /**
     * Only sets visibility and text; the click subscription for this button is made in bindActions
     * whatever the CTAs are.
     */
    private void showSavingsButton(String text, String deeplink) {
        viewSavingsButton.setVisibility(View.VISIBLE);
        viewSavingsButton.setText(text);
    }

    /**
     * Wraps the model's savings in a new summary dialog and adds it under the dialog's TAG through
     * the activity's fragment manager; commit schedules the transaction rather than running it at
     * once.
     */
    final void showSavingsSummary() {
        SubscriptionSavingsSummaryDialog summaryDialog =
                SubscriptionSavingsSummaryDialog.newInstance(expiredData.savings);
        getActivity().getSupportFragmentManager().beginTransaction().add(summaryDialog, SubscriptionSavingsSummaryDialog.TAG).commit();
    }

    private void bindViews(View contentView) {
        // Page title and header style events go out before any view is looked up.
        postPageEvents();

        scrollView = (ScrollView) contentView.findViewById(R.id.tz_subscription_expired_page_scroll_view);
        infoHeaderView = (TextView) contentView.findViewById(R.id.tz_subscription_expired_info_header);
        totalSavingsView = (TextView) contentView.findViewById(R.id.tz_subscription_expired_total_savings_summary);
        viewSavingsButton = (Button) contentView.findViewById(R.id.tz_subscription_expired_view_savings_summary);
        renewPlanHeader = (TextView) contentView.findViewById(R.id.tz_subscription_expired_renew_plan_header);
        renewPlanList = (LinearListView) contentView.findViewById(R.id.tz_subscription_expired_renew_plan_list);
        planChangeBar = (TextView) contentView.findViewById(R.id.tz_subscription_expired_plan_change_bar);
        viewAllBenefitsButton = (Button) contentView.findViewById(R.id.tz_subscription_expired_view_all_benefits);
        renewPlanButton = (Button) contentView.findViewById(R.id.tz_renew_plan);
        planNotifyIcon = (ImageView) contentView.findViewById(R.id.tz_plan_notify_icon);
        planNotifiedText = (TextView) contentView.findViewById(R.id.tz_plan_notified_text);
        planNotifyButton = (Button) contentView.findViewById(R.id.tz_plan_notify_cta);
        renewalListContainer = contentView.findViewById(R.id.tz_renewal_plan_list_container);
        noPlansContainer=contentView.findViewById(R.id.tz_no_plans_view_container);
        // The adapter is built even for an empty list; bindData then hides the list container.
        if (expiredData.plans != null && expiredData.plans.data != null)
        {
            planAdapter = new PlanAdapter(getContext(), expiredData.plans.data, R.layout.tz_expired_page_plan_renew_item);
            for (Plans.Data data: expiredData.plans.data)
            {
                // Every plan's flag is reset here, so only plans with isDefault equal to 1 start
                // picked, and the last such plan becomes selectedPlan.
                data.isPicked = data.isDefault == 1;
                if (data.isPicked)
                {
                    selectedPlan = data;
                }
            }
            renewPlanList.setAdapter(planAdapter);
        }

        // Before Lollipop the savings button's right-hand compound drawable (index 2 of left, top,
        // right, bottom) is tinted white by hand; mutate keeps the filter off other views that
        // share the same drawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            viewSavingsButton.getCompoundDrawables()[2].mutate()
                    .setColorFilter(
                            ResourcesCompat.getColor(getResources(), R.color.white, getActivity().getTheme()),
                            PorterDuff.Mode.SRC_IN);
        }
    }

    private void postPageEvents(){
        // Event code 0 carries the page title string resource, and code 5 a HeaderStyle with the
        // CTA background and white colors.
        eventBus.post(eventBusSubject,new EventMessage(
                0,
                R.string.tz_renew_subscription));
        eventBus.post(eventBusSubject,new EventMessage(
                5,
                new HeaderStyle(0, R.drawable.tz_become_subscriber_cta_bg, R.color.white, R.color.white)));
    }

    private void handleCta(NonSubscribedDataModel.Ctas cta) {
        // Types 1, 2, 6 and 8 are handled and any other type is ignored: type 1 posts event code 2
        // with landing parameters, 2 shows the view-all button, 6 the savings button, and 8 is
        // only stored for the benefits event.
        switch (cta.ctaType) {
            case 1: {
                eventBus.post(eventBusSubject,new EventMessage(
                        2,
                        new LandingParams(0,cta.ctaText,cta.deeplink, R.color.white)));
                break;
            }
            case 2: {
                showViewAllButton(cta.ctaText, cta.deeplink);
                break;
            }
            case 6: {
                showSavingsButton(cta.ctaText, cta.deeplink);
                break;
            }
            case 8: {
                benefitsData.cta = cta;
                break;
            }
            default: {

            }
        }
    }
}
