/*
 * Shows the cab coupons passed in as arguments, or an empty state when there are none, with an
 * optional referral nudge underneath. Coupons and the nudge are unwrapped from Parceler arguments
 * in onCreate, a screen-view analytics event is sent there, and the views are bound in
 * onCreateView. When the coupon adapter reports an update, the dialog emits on
 * couponSelectedSubject and dismisses itself. Tapping the nudge logs a click, dismisses the dialog
 * and, when a deep link is present, routes to it.
 */
package com.valvaro.cabs.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.cabs.adapters.CouponListAdapter;

import cabs.module.resources.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CabsCouponsDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String KEY_COUPONS = "coupon";
    private static final String KEY_REFER_NUDGE = "refer_nudge";
    private List<CouponListData> coupons = new ArrayList<>();
    /**
     * Emits one empty signal each time the adapter reports a coupon update. Callers get it
     * read-only through getCouponSelectedObservable.
     */
    final rx.subjects.PublishSubject<Void> couponSelectedSubject = rx.subjects.PublishSubject.create();
    private View couponsHeaderView;
    private ReferrrerOptionData referNudgeOption;
    private View referNudgeView;
    private TextView referNudgeTitleView;
    private TextView referNudgeContentView;
    private TextView referNudgeCtaView;

    /**
     * The referral nudge key is left unset here, so the dialog shows no nudge.
     */
    public static CabsCouponsDialog newInstance(List<CouponListData> couponList) {
        CabsCouponsDialog dialog = new CabsCouponsDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COUPONS,
                Parcels.wrap(couponList));
        dialog.setArguments(args);
        return dialog;
    }

    public static CabsCouponsDialog newInstance(List<CouponListData> couponList, ReferrrerOptionData referrrerOptionData) {
        CabsCouponsDialog dialog = new CabsCouponsDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COUPONS,
                Parcels.wrap(couponList));
        args.putParcelable(KEY_REFER_NUDGE, Parcels.wrap(referrrerOptionData));
        dialog.setArguments(args);
        return dialog;
    }

    public rx.Observable<Void> getCouponSelectedObservable() {
        return couponSelectedSubject;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog window is created without a title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read from the arguments. referNudgeOption is null when the nudge key was
        // never set, and bindReferNudge then hides the nudge.
        coupons = Parcels.unwrap(getArguments().getParcelable(KEY_COUPONS));
        referNudgeOption = Parcels.unwrap(getArguments().getParcelable(KEY_REFER_NUDGE));
        trackScreenView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_cabs_coupon_popup_tmp, container, false);
        LinearLayout llNoCouponsAvailable = (LinearLayout) view.findViewById(R.id.ll_no_coupons_available);

        RecyclerView couponsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_coupons_list);
        couponsHeaderView = view.findViewById(R.id.coupons_dialog_header);

        referNudgeView = view.findViewById(R.id.refer_nudge);
        referNudgeTitleView = (TextView) view.findViewById(R.id.refer_nudge_title);
        referNudgeContentView = (TextView) view.findViewById(R.id.refer_nudge_content);
        referNudgeCtaView = (TextView) view.findViewById(R.id.refer_nudge_cta_text);

        // The listener is attached even when the nudge ends up hidden. onClick handles only this
        // view's id.
        referNudgeView.setOnClickListener(this);

        // A null or empty list shows the empty-state layout and still binds the nudge. It returns
        // before any adapter or coupon-update subscription is created, so couponSelectedSubject
        // never emits in this case.
        if (null == coupons || coupons.size() == 0) {
            couponsRecyclerView.setVisibility(View.GONE);
            llNoCouponsAvailable.setVisibility(View.VISIBLE);
            llNoCouponsAvailable.setGravity(Gravity.NO_GRAVITY);
            bindReferNudge();
            return view;
        }

        couponsRecyclerView.setVisibility(View.VISIBLE);
        llNoCouponsAvailable.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        couponsRecyclerView.setLayoutManager(layoutManager);
        layoutManager.d(true);
        CouponListAdapter couponListAdapter = new CouponListAdapter(getActivity(), coupons);
        // The adapter decides from the coupons whether the list header is shown.
        if (couponListAdapter.headerHidden) {
            couponsHeaderView.setVisibility(View.GONE);
        } else {
            couponsHeaderView.setVisibility(View.VISIBLE);
        }
        couponsRecyclerView.setAdapter(couponListAdapter);

        bindReferNudge();
        rx.Observable<Void> couponUpdated = couponListAdapter.getCouponUpdatedObservable();
        // The dialog is dismissed only after couponSelectedSubject has emitted, so subscribers are
        // notified before the dismissal.
        couponUpdated
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    couponSelectedSubject.onNext((Void) null);
                    getDialog().dismiss();
                });

        return view;
    }

    private void bindReferNudge() {
        // Title, message and call-to-action all come from couponNudge, so couponNudge must be
        // non-null whenever an option is present.
        if (null != referNudgeOption) {
            referNudgeTitleView.setText(referNudgeOption.couponNudge.title);
            referNudgeContentView.setText(referNudgeOption.couponNudge.message);
            referNudgeCtaView.setText(referNudgeOption.couponNudge.cta);
            referNudgeView.setVisibility(View.VISIBLE);
        } else {
            referNudgeView.setVisibility(View.GONE);
        }
    }

    private void trackScreenView() {
        // Sends the number of coupons as the event value. It is skipped when the list is null.
        if (null != coupons) {
            com.segment.analytics.Properties event = new com.segment.analytics.Properties();
            event.putValue("category", "Cabs");
            event.putValue("Value", coupons.size());
            AnalyticsTracker.trackEventWithData("Screen_CouponCodes", event);
        }

        // The nudge-shown event is sent only when a nudge is present and
        // AppUtils.isMobileEndsWith4() returns true.
        if (null != referNudgeOption && AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("referral")
                    .setEventDescFromResource(R.string.tz_referral_coupon_basket_nudge_shown)
                    .setDesc1("cabs"));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refer_nudge) {
            trackReferNudgeClicked();
            // The dialog is dismissed before routing, and the deep link is followed only when both
            // the option and its link are non-null.
            getDialog().dismiss();
            if (null != referNudgeOption && null != referNudgeOption.referralDeeplink) {
                DeepLinkRouter.resolveUrlIntent(referNudgeOption.referralDeeplink).performAction();
            }
        }
    }

    /**
     * Unlike the nudge-shown event, the click event is sent without the isMobileEndsWith4 check.
     */
    private void trackReferNudgeClicked() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("referral")
                .setEventDescFromResource(R.string.tz_referral_coupon_basket_nudge_clicked)
                .setDesc1("cabs"));
    }
}
