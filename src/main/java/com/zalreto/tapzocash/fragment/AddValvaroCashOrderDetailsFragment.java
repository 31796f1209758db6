/*
 * Shows an order's detail screen on top of BaseOrderDetailFragment and adds call-to-action buttons
 * for that order. newInstance stores the order id and three expand flags in the arguments under
 * fixed keys. The overridden bindCtas hook reads orderDetail's primary and secondary actions, sets
 * the text and style of each button and wires throttled clicks. A click records analytics and
 * opens the action's deep link through DeepLinkRouter. The click subscriptions go into the
 * inherited subscriptions container.
 */
package com.zalreto.tapzocash.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.utilities.rx.ViewObservables;

public class AddValvaroCashOrderDetailsFragment extends BaseOrderDetailFragment
{
    public static AddValvaroCashOrderDetailsFragment newInstance(long orderId, boolean expandOrder, boolean expandPayment, boolean expandLocation)
    {
        Bundle args = new Bundle();
        args.putLong("orderid_tag", orderId);
        args.putBoolean("order_expand", expandOrder);
        args.putBoolean("paid_via_expand", expandPayment);
        args.putBoolean("delievery_add_expand", expandLocation);
        AddValvaroCashOrderDetailsFragment fragment = new AddValvaroCashOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindCtas()
    {
        inject();
    }

    /**
     * Shows the order's primary and secondary actions and opens their deep links on click.
     */
    private void inject()
    {
        // With neither action present the CTA layout is left untouched and no clicks are wired.
        if (orderDetail.primaryAction == null && orderDetail.secondaryAction == null) {
            return;
        }

        ctaLayout.setVisibility(View.VISIBLE);

        if (orderDetail.primaryAction != null) {
            // A primary action with empty text gets no text, no click handling and no visibility
            // change, so the button keeps whatever state it already had.
            if (!TextUtils.isEmpty(orderDetail.primaryAction.text)) {
                primaryCta.setText(orderDetail.primaryAction.text);

                // A lone primary button is drawn filled in the accent color. When a secondary
                // button also exists, the primary one is drawn outlined instead: accent text and a
                // 1-pixel accent stroke.
                if (orderDetail.secondaryAction == null) {
                    primaryCta.setTextColor(getResources().getColor(R.color.white));
                    primaryCta.setBackgroundColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));
                } else {
                    primaryCta.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));
                    primaryCta.setBackgroundResource(R.drawable.tz_red_boundary_rectangle);
                    ((GradientDrawable) primaryCta.getBackground()).setStroke(1, AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
                }

                subscriptions.add(ViewObservables.throttledClicks(primaryCta).subscribe(new rx.Subscriber<Void>() {
                    @Override public void onCompleted()
                    {

                    }

                    // Errors on the click stream are swallowed, so the button simply stops
                    // reacting.
                    @Override public void onError(Throwable throwable)
                    {

                    }

                    @Override public void onNext(Void aVoid)
                    {
                        // The action is read again at click time, not captured at bind time. A
                        // null orderDetail, a missing action or an empty deeplink turns the click
                        // into a no-op.
                        if (!(orderDetail == null
                        || orderDetail.primaryAction == null
                        || TextUtils.isEmpty(orderDetail.primaryAction.deeplink))) {
                            trackCta1(orderDetail.primaryAction.text, orderDetail.primaryAction.deeplink);
                            DeepLinkRouter.resolveUrlIntent(orderDetail.primaryAction.deeplink).performAction(getActivity());
                        }
                    }
                }));

                primaryCta.setVisibility(View.VISIBLE);
            }
        } else {
            primaryCta.setVisibility(View.GONE);
        }

        if (orderDetail.secondaryAction != null) {
            // Unlike the primary branch, the secondary button is made visible below even when its
            // text is empty, just without a label or click handling.
            if (!TextUtils.isEmpty(orderDetail.secondaryAction.text)) {
                secondaryCta.setText(orderDetail.secondaryAction.text);

                subscriptions.add(ViewObservables.throttledClicks(secondaryCta).subscribe(new rx.Subscriber<Void>() {
                    @Override public void onCompleted()
                    {

                    }

                    @Override public void onError(Throwable throwable)
                    {

                    }

                    @Override public void onNext(Void aVoid)
                    {
                        if (!(orderDetail == null
                                || orderDetail.secondaryAction == null
                                || TextUtils.isEmpty(orderDetail.secondaryAction.deeplink))) {
                            trackCta2(orderDetail.secondaryAction.text, orderDetail.secondaryAction.deeplink);
                            DeepLinkRouter.resolveUrlIntent(orderDetail.secondaryAction.deeplink).performAction(getActivity());
                        }
                    }
                }));
            }

            secondaryCta.setVisibility(View.VISIBLE);
        } else {
            secondaryCta.setVisibility(View.GONE);
        }
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
    }
}
