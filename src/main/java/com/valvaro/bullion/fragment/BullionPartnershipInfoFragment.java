/*
 * Web-view screen showing a trustee and a vendor partner from the wrapper given to newInstance.
 * onCreate unwraps the data, bindViews finds the views, and initViews fills each section, relying
 * on bindViews having run. The trustee view sits in the layout directly, while the partner view is
 * a ViewStub inflated only when vendor data exists.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.zalreto.components.fragments.BaseWebviewFragment;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionPartnershipInfo;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;

import org.parceler.Parcels;

public class BullionPartnershipInfoFragment extends BaseWebviewFragment {

  private View trusteeView;
  private ViewStub partnerInfoStub;
  private View partnerDivider;
  private BullionPartnershipInfoWrapper partnershipInfo;

  public static BullionPartnershipInfoFragment newInstance(BullionPartnershipInfoWrapper
                                                               partnershipData) {
    Bundle args = new Bundle();
    BullionPartnershipInfoFragment fragment = new BullionPartnershipInfoFragment();
    // The explicit class argument tells Parceler which generated wrapper to use for the data.
    args.putParcelable("partnership_data", Parcels.wrap
        (BullionPartnershipInfoWrapper.class, partnershipData));
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  protected void setupToolbar(View view, @NonNull String title) {
    // The title passed in is ignored and replaced with the fixed partner-and-trustee string.
    super.setupToolbar(view, getActivity().getString(R.string.tz_bullion_partner_and_trustee));
  }

  @Override
  protected void initViews() {
    // Tracing the divider: trustee and vendor both present leaves it visible, trustee alone hides
    // it at the vendor check, and no trustee hides it whatever the vendor data. So it shows only
    // when both sections are present.
    if (partnershipInfo.trusteeData != null) {
      bindTrusteeInfo(partnershipInfo.trusteeData);
      showPartnerDivider();
    } else {
      trusteeView.setVisibility(View.GONE);
      hidePartnerDivider();
    }

    if (partnershipInfo.vendorData != null) {
      bindPartnerInfo(partnershipInfo.vendorData);
    } else {
      hidePartnerDivider();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.tz_fragment_partner_info;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    partnershipInfo = Parcels.unwrap(getArguments().getParcelable("partnership_data"));
  }

  @Override
  protected void bindViews(View view) {
    trusteeView = view.findViewById(R.id.view_trustee_info);
    partnerInfoStub = (ViewStub) view.findViewById(R.id.view_partner_info);
    partnerDivider = view.findViewById(R.id.partner_info_divider);
  }

  private void bindPartnerInfo(BullionPartnershipInfo partnerInfo) {
    // A ViewStub can be inflated only once; initViews calls this at most once per view.
    View partnerInfoView = partnerInfoStub.inflate();
    ViewUtils.setText((TextView) partnerInfoView.findViewById(R.id.tv_text), partnerInfo.label);
    ImageView iconView = (ImageView) partnerInfoView.findViewById(R.id.iv_img);
    ImageLoader.loadImage(getActivity(), partnerInfo.iconUrl, iconView, R.drawable.tz_light_gray_placeholder);
  }

  private void bindTrusteeInfo(BullionPartnershipInfo trusteeInfo) {
    TextView trusteeLabel = (TextView) trusteeView.findViewById(R.id.tv_text);
    ViewUtils.setText(trusteeLabel, trusteeInfo.label);
    ImageView trusteeIcon = (ImageView) trusteeView.findViewById(R.id.iv_img);
    ImageLoader.loadImage(getActivity(), trusteeInfo.iconUrl, trusteeIcon, R.drawable.tz_light_gray_placeholder);
  }

  private void showPartnerDivider() {
    partnerDivider.setVisibility(View.VISIBLE);
  }

  private void hidePartnerDivider() {
    partnerDivider.setVisibility(View.GONE);
  }

}
