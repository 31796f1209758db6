/*
 * Bottom sheet that lists sort options taken from a DealSortWrapper in its arguments and reports
 * the chosen option's value to its parent fragment through SortSelectionListener. Clicked row
 * positions are pushed into positionSubject. A single subscription on that subject, held in
 * subscriptions and disposed in onDestroyView, checks the position, moves the selected flag
 * between adapter items, reports the value, logs analytics and closes the sheet. Deal type and
 * source from the arguments only label the analytics events, which are sent on open and on a new
 * selection when both are non-null.
 */
package com.valvaro.deals_v2.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.linearlistview.LinearListView;
import com.valvaro.deals_v2.adapter.SortAdapter;
import com.valvaro.deals_v2.callbacks.SortSelectionListener;
import com.valvaro.deals_v2.model.DealSortWrapper;

import org.parceler.Parcels;

public class DealSortBottomSheet extends BottomSheetDialogFragment {

  private final static String ARG_SORT_DATA = "deal_sort_data";
  private final static String ARG_DEAL_SOURCE = "deal_source_key";
  private final static String ARG_DEAL_TYPE = "deal_type_key";
  private static final String TAG = DealSortBottomSheet.class.getSimpleName();

  SortAdapter sortAdapter;

  SortSelectionListener sortListener;

  rx.subjects.PublishSubject<Integer> positionSubject;

  String selectedSortValue;

  String dealType;

  String dealSource;

  private TextView titleView;
  private LinearListView sortList;
  private rx.subscriptions.CompositeSubscription subscriptions;

  public DealSortBottomSheet() {
  }

  /**
   * Everything needed to rebuild the sheet goes into the arguments: the sort data wrapped with
   * Parceler, plus the type and source strings, either of which may be null.
   */
  public static DealSortBottomSheet newInstance(final DealSortWrapper sortWrapper, final String dealType,
                                                final String dealSource) {
    Bundle args = new Bundle();
    DealSortBottomSheet fragment = new DealSortBottomSheet();
    args.putParcelable(DealSortBottomSheet.ARG_SORT_DATA, Parcels.wrap(sortWrapper));
    args.putString(DealSortBottomSheet.ARG_DEAL_TYPE, dealType);
    args.putString(DealSortBottomSheet.ARG_DEAL_SOURCE, dealSource);
    fragment.setArguments(args);
    // The subject lives only on this instance and not in the arguments, so a fragment rebuilt by
    // the system creates its own subject in onCreateView.
    fragment.positionSubject = rx.subjects.PublishSubject.create();
    return fragment;
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // open the sheet fully expanded
    dialog.setOnShowListener(dialogInterface -> {
      FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
      if (bottomSheet != null) {
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    });
    return dialog;
  }

  @Override
  @Nullable
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    // The composite and the subject must exist before setupAdapter hands the subject to
    // SortAdapter and setupClicks subscribes to it.
    View view = inflater.inflate(app.res.deals.R.layout.tz_bottomsheet_sort_deal, container, false);
    subscriptions = new rx.subscriptions.CompositeSubscription();
    if (positionSubject == null) {
      positionSubject = rx.subjects.PublishSubject.create();
    }
    bindViews(view);
    setupAdapter();
    setupClicks();
    dealType = getArguments().getString(DealSortBottomSheet.ARG_DEAL_TYPE);
    dealSource = getArguments().getString(DealSortBottomSheet.ARG_DEAL_SOURCE);
    if (dealType != null && dealSource != null) {
      trackSortEvent(app.res.deals.R.string.tz_deals_sort, "", dealType, dealSource, "");
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Ends the click subscription together with the view; the next onCreateView makes a new
    // composite and a new subscription.
    NetworkModule.disposeSubscription(subscriptions);
  }

  private void bindViews(final View view) {
    titleView = (TextView) view.findViewById(app.res.deals.R.id.text_title);
    sortList = (LinearListView) view.findViewById(app.res.deals.R.id.list_sort);
  }

  /**
   * The wrapper is read back from the arguments each time the view is built. The adapter and
   * listener are set only when the sort list is non-empty. A parent fragment of another type fails
   * the cast, which is logged and closes the sheet; having no parent at all leaves the listener
   * null.
   */
  private void setupAdapter() {
    DealSortWrapper sortWrapper =
        Parcels.unwrap(getArguments().getParcelable(DealSortBottomSheet.ARG_SORT_DATA));
    ViewUtils.setText(titleView, sortWrapper.title);
    if (!CollectionUtils.isEmptyList(sortWrapper.sortingAttr)) {
      sortAdapter = new SortAdapter(getActivity(), sortWrapper.sortingAttr, positionSubject);
      sortList.setAdapter(sortAdapter);
      try {
        sortListener = (SortSelectionListener) getParentFragment();
      } catch (Exception e) {
        Logger.logException(TAG, e);
        dismissAllowingStateLoss();
      }
    }
  }

  private void setupClicks() {
    // Each clicked row position is pushed into the subject, and the subscriber below does the
    // work.
    sortList.setOnItemClickListener(
        (parent, view, position, id) -> positionSubject.onNext(Integer.valueOf(position)));
    subscriptions.add(positionSubject.subscribe(position -> {
      // only a new valid selection is reported; the sheet closes either way
      if (position.intValue() < sortAdapter.getCount() && sortListener != null
          && sortAdapter.selectedPosition != position.intValue()) {
        selectedSortValue = sortAdapter.getSortItem(position).value;
        sortListener.onSortValueSelected(selectedSortValue);
        // Order matters here: the old item is cleared through selectedPosition before that index
        // is overwritten. Example: with row 0 selected and row 2 clicked, item 0 is cleared, item
        // 2 is flagged and selectedPosition becomes 2; clicking row 2 again only dismisses the
        // sheet.
        sortAdapter.getSortItem(sortAdapter.selectedPosition).isSelected = false;
        sortAdapter.getSortItem(position).isSelected = true;
        sortAdapter.notifyDataSetChanged();
        sortAdapter.selectedPosition = position;
        if (dealType != null && dealSource != null) {
          trackSortEvent(app.res.deals.R.string.tz_deals_sort_selected, "", dealType, dealSource,
              sortAdapter.getSortItem(position.intValue()).text);
        }
      }
      dismissAllowingStateLoss();
    }));
  }

  /**
   * Sends a click event in category deal for screen_deal_sort, with type, source and the picked
   * sort text as the primary, secondary and tertiary labels; both callers pass an empty value.
   */
  final void trackSortEvent(@StringRes int actionType, String value, String dealType, String dealSource, String sortType) {
    final ClickEvents.EventBuilder builder;
    builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    builder.setCategory("deal").setAction(actionType).setScreen("screen_deal_sort").setValue(value)
        .setPrimaryLabel(dealType).setSecondaryLabel(dealSource).setTertiaryLabel(sortType);
    ClickEvents.send(builder);
  }
}
