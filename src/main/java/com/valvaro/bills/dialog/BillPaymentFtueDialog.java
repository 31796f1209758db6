/*
 * Two-card first-time-use dialog whose cards are child fragments swapped in one container.
 * onCreateView stores false under the bill_payment_ftue preference and shows the first card. The
 * first card's proceed subject leads, through FtueSecondCardAction, to showSecondFtue, which swaps
 * in the second card. The second card's CTA subject leads to FtueDismissAction. All subscriptions
 * share one CompositeSubscription disposed in onDestroyView, and analytics events carry the
 * suggested-billers string from the arguments.
 */
package com.valvaro.bills.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.segment.analytics.Properties;
import com.valvaro.bills.R;
import com.valvaro.bills.fragment.BillPaymentFirstFtueFragment;
import com.valvaro.bills.fragment.BillPaymentSecondFtueFragment;

import rx.subscriptions.CompositeSubscription;

public class BillPaymentFtueDialog extends BaseDialogFragment {

    private static final String firstFtueTag = "first_ftue_fragment";

    private static final String secondFtueTag = "second_ftue_fragment";

    /**
     * Argument key; its value is sent as desc_1 with the shown-screen event.
     */
    private static final String suggestedBillersKey = "num_suggested_billers";

    private CompositeSubscription subscriptions;

    public static BillPaymentFtueDialog newInstance(final String suggestedBillers) {
        final Bundle args = new Bundle();
        final BillPaymentFtueDialog ftueDialog = new BillPaymentFtueDialog();
        args.putString(suggestedBillersKey, suggestedBillers);
        ftueDialog.setArguments(args);
        return ftueDialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_dialog_ftue_billpayment, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Created before any subscriptions.add call below.
        subscriptions = new CompositeSubscription();
        final FragmentManager fragmentManager = getChildFragmentManager();
        // Written as soon as the view is created, before the user acts on either card.
        PreferenceStore.getInstance().putBoolean("bill_payment_ftue", false);
        final BillPaymentFirstFtueFragment firstFtueFragment = BillPaymentFirstFtueFragment.newInstance();
        // The proceed subject belongs to this fragment instance, so the subscription is made on
        // the instance that is then placed in the container.
        subscriptions.add(
                firstFtueFragment.getProceedSubject()
                                 .subscribe(FtueSecondCardAction.create(this, fragmentManager))
        );
        replaceFragment(fragmentManager, firstFtueFragment, firstFtueTag, R.id.container_fragment);
        // The shown event is tracked only when AppUtils.isMobileEndsWith4() returns true.
        if (AppUtils.isMobileEndsWith4()) {
            trackEvent("screen_ftuecard1_shown");
        }
        return view;
    }

    /**
     * Package-private for FtueSecondCardAction, which passes back the child fragment manager
     * captured in onCreateView.
     */
    void showSecondFtue(final FragmentManager fragmentManager) {
        final BillPaymentSecondFtueFragment secondFtueFragment = BillPaymentSecondFtueFragment.newInstance();
        replaceFragment(fragmentManager, secondFtueFragment, secondFtueTag, R.id.container_fragment);
        subscriptions.add(
                secondFtueFragment.getCtaClickSubject()
                                  .subscribe(FtueDismissAction.create(this))
        );
    }

    /**
     * Adds when the container is empty and replaces otherwise; commitAllowingStateLoss keeps the
     * commit from throwing after state is saved, at the cost of possibly losing it on restore.
     */
    private void replaceFragment(final FragmentManager fragmentManager, final Fragment fragment, final String tag, final int containerId) {
        if (fragmentManager.findFragmentById(containerId) == null) {
            fragmentManager.beginTransaction()
                           .add(containerId, fragment, tag)
                           .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                           .replace(containerId, fragment, tag)
                           .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * The parameter is the event name passed to AnalyticsTracker.
     */
    private void trackEvent(String screenNum) {
        Properties analyticsEvent = new Properties();
        analyticsEvent.putValue("desc_1", getArguments().getString(suggestedBillersKey));
        AnalyticsTracker.trackEventWithData(screenNum, analyticsEvent);
    }

    /**
     * screenNum is a string resource id that becomes the click event description.
     */
    void trackCtaClick(final int screenNum) {
        final ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        eventBuilder.setEventDescFromResource(screenNum);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
