/*
 * Shows a cab coupon popup with either a scrolling coupon list or an empty-state panel, plus an
 * optional referral nudge banner. The newInstance factories pack the coupons and the optional
 * nudge into fragment arguments with Parceler. onCreate unwraps them and logs analytics, so the
 * arguments must be set before the fragment is created. onCreateView chooses between list and
 * empty state and binds the nudge in both cases. Adapter item clicks go to dismissDialog, which
 * emits on the dismiss stream, while a nudge tap logs a click, closes the dialog and may follow a
 * deep link.
 */
package com.zalreto.newfeed;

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
import com.zalreto.data.ReferNudge;
import com.zalreto.directtalk.R;
import com.zalreto.ui.cabs.CouponsAdapter;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CabsCouponsDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by the factories and onCreate, so both sides must use the same constants.
     */
    private static final String COUPON_KEY = "coupon";
    private static final String REFER_NUDGE_KEY = "refer_nudge";

    /**
     * The empty list is replaced in onCreate by whatever was unwrapped from the arguments, and
     * that value can be null.
     */
    private List<CouponListData> mCoupons = new ArrayList<>();
    private ReferNudge mReferNudge;

    private View mCouponsHeader;
    private View mReferNudgeView;
    private TextView mReferNudgeTitle;
    private TextView mReferNudgeContent;
    private TextView mReferNudgeCtaText;

    /**
     * Being a PublishSubject, it delivers the dismiss signal only to observers subscribed at the
     * moment dismissDialog fires.
     */
    private final rx.subjects.PublishSubject<Void> mDismissSubject = rx.subjects.PublishSubject.create();

    /**
     * Leaves the nudge key out, so onCreate reads a null nudge and the banner stays hidden.
     */
    public static CabsCouponsDialog newInstance(List<CouponListData> coupons) {
        CabsCouponsDialog mFragment = new CabsCouponsDialog();
        Bundle args = new Bundle();

        args.putParcelable(COUPON_KEY, Parcels.wrap(coupons));
        mFragment.setArguments(args);

        return mFragment;
    }

    public static CabsCouponsDialog newInstance(List<CouponListData> coupons, ReferNudge referNudge) {
        CabsCouponsDialog mFragment = new CabsCouponsDialog();
        Bundle args = new Bundle();

        args.putParcelable(COUPON_KEY, Parcels.wrap(coupons));
        args.putParcelable(REFER_NUDGE_KEY, Parcels.wrap(referNudge));
        mFragment.setArguments(args);

        return mFragment;
    }

    public rx.Observable<Void> getDismissSubject() {
        return mDismissSubject;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar; this must happen before content is attached, which is
        // why it is done here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCoupons = (List<CouponListData>) Parcels.unwrap(getArguments().getParcelable(COUPON_KEY));
        // getParcelable returns null for the missing key when the one-argument factory was used.
        mReferNudge = (ReferNudge) Parcels.unwrap(getArguments().getParcelable(REFER_NUDGE_KEY));

        // onCreate runs again when the fragment is recreated, so the screen event is logged again
        // then.
        trackScreenShown();
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cabs_coupon_popup_tmp, container, false);
        LinearLayout noCoupons = (LinearLayout) view.findViewById(R.id.ll_no_coupons_available);
        RecyclerView couponList = (RecyclerView) view.findViewById(R.id.rv_coupons_list);
        mCouponsHeader = view.findViewById(R.id.coupons_dialog_header);

        mReferNudgeView = view.findViewById(R.id.refer_nudge);
        mReferNudgeTitle = (TextView) view.findViewById(R.id.refer_nudge_title);
        mReferNudgeContent = (TextView) view.findViewById(R.id.refer_nudge_content);
        mReferNudgeCtaText = (TextView) view.findViewById(R.id.refer_nudge_cta_text);
        // The listener is attached even when bindReferNudge later hides the banner.
        mReferNudgeView.setOnClickListener(this);

        // A null list and an empty list both lead to the empty-state panel.
        if (mCoupons == null || mCoupons.size() == 0) {
            couponList.setVisibility(View.GONE);
            noCoupons.setVisibility(View.VISIBLE);
            noCoupons.setGravity(Gravity.NO_GRAVITY);

            // Called in both branches, so the banner's visibility depends only on whether a nudge
            // was passed.
            bindReferNudge();

        } else {
            couponList.setVisibility(View.VISIBLE);
            noCoupons.setVisibility(View.GONE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            couponList.setLayoutManager(mLayoutManager);
            mLayoutManager.d(true);

            CouponsAdapter mCouponAdapter = new CouponsAdapter(getActivity(), mCoupons);
            // The header follows the adapter's hideHeader flag, which is read right after the
            // adapter is constructed.
            if (mCouponAdapter.hideHeader) {
                mCouponsHeader.setVisibility(View.GONE);
            } else {
                mCouponsHeader.setVisibility(View.VISIBLE);
            }
            couponList.setAdapter(mCouponAdapter);

            bindReferNudge();

            // dismiss once a coupon is picked
            mCouponAdapter.getItemClicks()
                    .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .i(this::dismissDialog);
        }

        return view;
    }

    /**
     * Emits one null event to getDismissSubject observers before closing; the nudge tap in onClick
     * closes the dialog without emitting.
     */
    private void dismissDialog(Void aVoid) {
        mDismissSubject.onNext((Void) null);
        getDialog().dismiss();
    }

    private void bindReferNudge() {
        // With a nudge present, its title, content and call-to-action text fill the banner.
        if (mReferNudge != null) {
            mReferNudgeTitle.setText(mReferNudge.text.title);
            mReferNudgeContent.setText(mReferNudge.text.content);
            mReferNudgeCtaText.setText(mReferNudge.text.ctaText);
            mReferNudgeView.setVisibility(View.VISIBLE);

        } else {
            mReferNudgeView.setVisibility(View.GONE);
        }
    }

    private void trackScreenShown() {
        // Value carries the coupon count, so three coupons log Value 3 and an empty list logs 0; a
        // null list logs no screen event.
        if (mCoupons != null) {
            com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
            properties.putValue("category", "Cabs");
            properties.putValue("Value", mCoupons.size());

            AnalyticsTracker.trackScreen("Screen_CouponCodes", properties);
        }

        // The nudge-shown event needs both a nudge and referrals enabled, but the click event in
        // trackReferNudgeClicked has no such check.
        if (mReferNudge != null && AppUtils.isReferralEnabled()) {
            Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                    .setCategory("referral")
                    .setAction(R.string.referral_coupon_basket_nudge_shown)
                    .setLabel("cabs")
            );
        }
    }

    @Override
    public void onClick(View view) {
        // Only the nudge view registers this listener, and this check keeps any other view from
        // acting.
        if (view.getId() == R.id.refer_nudge) {
            trackReferNudgeClicked();
            // Closing first means the deep-link screen opens after the popup is gone; if there is
            // no nudge or deep link, the tap only closes it.
            getDialog().dismiss();
            if (mReferNudge != null && mReferNudge.deepLink != null) {
                DeepLinkRouter.forLink(mReferNudge.deepLink).navigate();
            }
        }
    }

    private void trackReferNudgeClicked() {
        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("referral")
                .setAction(R.string.referral_coupon_basket_nudge_clicked)
                .setLabel("cabs")
        );
    }
}
