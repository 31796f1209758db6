/*
 * Dialog that lists the fare breakup lines given to newInstance. The list travels Parceler-wrapped
 * in the arguments, is unwrapped in onCreate, and is handed to a FareListAdapter on a
 * LinearListView once the view exists. A bold close label dismisses it.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.linearlistview.LinearListView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.FareListAdapter;
import com.valvaro.bullion.model.BullionFareListItem;

import java.util.List;

import org.parceler.Parcels;

public class BullionFareBreakupDialog extends BaseDialogFragment {

  private List<BullionFareListItem> fareList;

  public static BullionFareBreakupDialog newInstance(List<BullionFareListItem> fareList) {
    Bundle args = new Bundle();
    BullionFareBreakupDialog fragment = new BullionFareBreakupDialog();
    args.putParcelable("fare_breakup_list", Parcels.wrap(fareList));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readArguments();
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Drops the title bar before inflating, because requestFeature must run before the window
    // content is set. The null checks skip this when the fragment is not shown as a dialog.
    if (getDialog() != null) {
      if (getDialog().getWindow() != null) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      }
    }
    View view = inflater.inflate(R.layout.tz_bullion_dialog_fare_breakup, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    initViews(view);
  }

  private void readArguments() {
    // Uses the same key as newInstance, which must have supplied the arguments.
    fareList = Parcels.unwrap(getArguments().getParcelable("fare_breakup_list"));
  }

  private void initViews(View view) {
    TextView closeText = (TextView) view.findViewById(R.id.tz_cta_close);
    closeText.setTypeface(ZalretoApplication.boldTypeface);
    // dismissAllowingStateLoss lets the dialog close even after the host's state has been saved.
    closeText.setOnClickListener(v -> dismissAllowingStateLoss());
    // fareList is already set here because onCreate runs before onViewCreated.
    FareListAdapter fareListAdapter = new FareListAdapter(fareList);
    LinearListView fareListView = (LinearListView) view.findViewById(R.id.tz_list_fare);
    fareListView.setAdapter(fareListAdapter);
  }

}
