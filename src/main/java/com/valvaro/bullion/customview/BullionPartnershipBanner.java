/*
 * Mosby MVP layout that shows a partnership banner with trustee and vendor sections. setData makes
 * the banner visible and hands the wrapper to its presenter, which calls back into the show and
 * hide methods here to decide what appears. The constructor inflates the layout and binds the
 * fixed children, while the vendor section is a ViewStub inflated the first time a vendor is
 * shown. On attaching to a window, the banner notifies its hosting context if that context
 * implements WindowAttachListener.
 */
package com.valvaro.bullion.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.bullion.R;
import com.valvaro.bullion.customview.presenter.BullionPartnershipPresenter;
import com.valvaro.bullion.customview.view.BullionPartnershipView;
import com.valvaro.bullion.model.BullionPartnershipInfo;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;

public class BullionPartnershipBanner
        extends MvpLinearLayout
        implements BullionPartnershipView {

    private static final String TAG = BullionPartnershipBanner.class.getSimpleName();

    private final Context context;

    private LinearLayout bannerLayout;
    private ImageView partnerIcon;
    private LinearLayout trusteeLayout;
    private TextView subtextView;
    private View divider;
    private View vendorView;

    /**
     * A hosting Context implements this to learn when the banner is attached. It is found by
     * checking the context's type, not by registration.
     */
    public interface WindowAttachListener {
        void onAttached();
    }


    public BullionPartnershipBanner(Context context) {
        this(context, null);
    }

    public BullionPartnershipBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BullionPartnershipBanner(Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    /**
     * Mosby calls this to create the presenter, and it delegates to providePresenter, which is
     * public and can be overridden.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    @NonNull
    public BullionPartnershipPresenter providePresenter() {
        return new BullionPartnershipPresenter();
    }

    /**
     * Narrows the presenter type; the cast holds only while createPresenter returns a
     * BullionPartnershipPresenter.
     */
    @Override
    public BullionPartnershipPresenter getPresenter() {
        return (BullionPartnershipPresenter) super.getPresenter();
    }


    /**
     * The superclass call comes first, as this Android override expects, before the context
     * listener is told.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (context instanceof WindowAttachListener)
            ((WindowAttachListener) context).onAttached();
    }

    /**
     * This method will inflate layout and bind views
     */
    private void inflateLayout() {
        // View's static inflate with this as the root adds the layout's children to this
        // LinearLayout.
        View view = inflate(context, R.layout.tz_bullion_partnership_view, this);
        bindViews(view);
    }

    /**
     * This method will bind views
     */
    private void bindViews(View view) {
        bannerLayout = (LinearLayout) view.findViewById(R.id.banner_bullion_partnership);
        // These children are looked up inside bannerLayout, so the layout must nest them under
        // banner_bullion_partnership.
        partnerIcon = (ImageView) bannerLayout.findViewById(R.id.iv_partner_info_icon);
        trusteeLayout = (LinearLayout) bannerLayout.findViewById(R.id.banner_bullion_partnership_trustee);
        subtextView = (TextView) bannerLayout.findViewById(R.id.tv_partner_subtext);
        divider = bannerLayout.findViewById(R.id.divider);
    }

    /**
     * Visibility is reset to VISIBLE before presenting, so a banner hidden earlier by hideBanner
     * can show again; the presenter may hide it again in the same pass.
     */
    public void setData(BullionPartnershipInfoWrapper data) {
        bannerLayout.setVisibility(View.VISIBLE);
        getPresenter().presentData(data);
    }

    @Override
    public void showTrustee(BullionPartnershipInfo trusteeInfo) {
        // Only the description text and logo are set here. Visibility of trusteeLayout and
        // subtextView is not restored, so after hideTrustee they stay GONE.
        ViewUtils.setText(subtextView, trusteeInfo.desc);

        // The logo view is looked up on each call rather than cached, and a light gray placeholder
        // drawable is passed to the image loader.
        ImageView logo = (ImageView) bannerLayout.findViewById(R.id.iv_partner_image);
        ImageLoader.loadImage(context, trusteeInfo.iconUrl, logo,
                R.drawable.tz_light_gray_placeholder);
    }


    @Override
    public void hideTrustee() {
        trusteeLayout.setVisibility(GONE);
        subtextView.setVisibility(GONE);
    }

    @Override
    public void showDivider() {
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    @Override
    public void showPartnerIcon() {
        partnerIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePartnerIcon() {
        partnerIcon.setVisibility(GONE);
    }


    @Override
    public void showVendor(BullionPartnershipInfo vendor) {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (vendorView == null) {
            ViewStub viewStub = (ViewStub) bannerLayout.findViewById(R.id.view_vendor);
            vendorView = viewStub.inflate();
        }
        View inflated = vendorView;
        ImageView vendorImg = (ImageView) inflated.findViewById(R.id.iv_vendor_img);
        ImageLoader.loadImage(context, vendor.iconUrl, vendorImg,
                R.drawable.tz_light_gray_placeholder);

        // The vendor info icon is made visible on every call, and nothing in this class hides it
        // again.
        ImageView vendorInfoIcon = (ImageView) inflated.findViewById(R.id.iv_vendor_info_icon);
        vendorInfoIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only bannerLayout, not this outer layout.
     */
    @Override
    public void hideBanner() {
        bannerLayout.setVisibility(GONE);
    }
}
