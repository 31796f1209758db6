/*
 * Bottom-anchored dialog showing a titled block of live price information. The title and text
 * given to newInstance are stored as arguments. The title goes to the toolbar with a close icon
 * through setupToolbar, and the text into one TextView, each falling back to an empty string.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;

public class BullionLivePriceInfoFragment extends BaseDialogFragment {
  private TextView infoTextView;

  public static BullionLivePriceInfoFragment newInstance(String title, String info) {
    BullionLivePriceInfoFragment fragment = new BullionLivePriceInfoFragment();
    Bundle args = new Bundle();
    args.putString("live_price_title", title);
    args.putString("live_price_info", info);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_bullion_landing_live_price_layout, container, false);
    // Anchors the window at the bottom of the screen; the next statement applies the shared dialog
    // animation style for showing and dismissing.
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }
    getDialog().getWindow().getAttributes().windowAnimations = AppResources
        .ResourceStyles.DialogAnimation;
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
    // Without arguments, the info view keeps whatever text the layout gives it.
    if (getArguments() != null)
      ViewUtils.setText(infoTextView, getArguments().getString("live_price_info", ""));
  }

  private void initViews(View view) {
    infoTextView = (TextView) view.findViewById(R.id.tv_live_price_info);
    setupToolbar((Toolbar) view.findViewById(R.id.toolbar_main), getArguments().getString
        ("live_price_title", ""), AppResources
        .DrawableRes.tz_shopping_wizard_close);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must be called before the dialog is created, hence onCreate; STYLE_NO_TITLE removes
    // the title area and the app's current theme is applied.
    setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
  }
}
