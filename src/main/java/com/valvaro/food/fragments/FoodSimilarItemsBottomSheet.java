/*
 * Shows a list of similar food items in a bottom sheet and reports the one the user picks to the
 * hosting activity. newInstance packs a position and Parceler-wrapped item data into the
 * arguments; onCreateView unpacks them, builds the adapter and subscribes to the adapter's
 * selection stream. A selection calls the activity's ParentItemListener and dismisses the sheet,
 * and errors from the stream go to the logger. The subscriptions live in one composite that is
 * created with each view and disposed in onDestroyView.
 */
package com.valvaro.food.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.linearlistview.LinearListView;
import com.valvaro.food.adapter.SimilarFoodAdapter;
import com.valvaro.food.base.ParentItemListener;
import com.valvaro.food.data.ParentFoodItem;
import com.valvaro.food.data.RecommendedFoodItemData;

import org.parceler.Parcels;

public class FoodSimilarItemsBottomSheet extends BottomSheetDialogFragment {

  /**
   * Set from the hosting activity in bindArguments; the selection handler calls it without a null
   * check.
   */
  ParentItemListener listener;

  private LinearListView similarItemsView;

  private static final String ARG_DATA = "data";
  private static final String ARG_POSITION = "position";
  private static final String TAG = FoodSimilarItemsBottomSheet.class.getSimpleName();
  private SimilarFoodAdapter adapter;

  private int position;
  private rx.subscriptions.CompositeSubscription subscriptions;

  /**
   * Use this instead of the constructor: bindArguments reads both keys back and fails on a
   * fragment that has no arguments.
   */
  public static FoodSimilarItemsBottomSheet newInstance(int position, RecommendedFoodItemData data) {
    Bundle args = new Bundle();
    args.putInt(ARG_POSITION, position);
    args.putParcelable(ARG_DATA, Parcels.wrap(data));
    FoodSimilarItemsBottomSheet fragment = new FoodSimilarItemsBottomSheet();
    fragment.setArguments(args);
    return fragment;
  }

  @android.support.annotation.NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast relies on the superclass having created a BottomSheetDialog.
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // Registers a show listener built from this dialog; a listener set before the dialog is shown
    // runs when it appears.
    dialog.setOnShowListener(BottomSheetShowListener.create(dialog));
    return dialog;
  }

  // Opens the sheet fully as soon as the dialog is shown.
  static void expandBottomSheet(BottomSheetDialog dialog, DialogInterface dialogInterface) {
    // design_bottom_sheet is the design library's container view for the sheet; when it cannot be
    // found the sheet's state is left as it is.
    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  @android.support.annotation.Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(com.valvaro.food.R.layout.tz_bottomsheet_food_recommended, container, false);
    similarItemsView = (LinearListView) root.findViewById(com.valvaro.food.R.id.list_similar_items);
    // Binding must come first, because it creates the adapter, listener and subscription set that
    // loadSimilarItems checks and uses.
    bindArguments();
    loadSimilarItems();
    return root;
  }

  private void bindArguments() {
    RecommendedFoodItemData data = Parcels.unwrap(getArguments().getParcelable(ARG_DATA));
    // Throws ClassCastException if the hosting activity does not implement ParentItemListener.
    listener = (ParentItemListener) getActivity();
    position = getArguments().getInt(ARG_POSITION);
    // A new composite for each view, to match the disposal in onDestroyView.
    subscriptions = new rx.subscriptions.CompositeSubscription();
    // The adapter gets the same composite, so anything it adds there is disposed together with the
    // sheet's own subscription.
    adapter = new SimilarFoodAdapter(getContext(), subscriptions, data.similarItems);
    similarItemsView.setAdapter(adapter);
  }

  private void loadSimilarItems() {
    // Skips subscribing when any piece is missing; the sheet then still shows items but reports no
    // selection.
    if (adapter != null && adapter.getSelectSubject() != null && listener != null) {
      subscriptions.add(adapter.getSelectSubject().subscribe(SimilarItemsCallback.create(this), SimilarItemsErrorHandler.get()));
    }
  }

  static void onSimilarItemSelected(FoodSimilarItemsBottomSheet sheet, ParentFoodItem item) {
    // Tells the activity first, then dismisses; dismissAllowingStateLoss still dismisses after the
    // activity has saved its state.
    sheet.listener.onParentItemSelected(item);
    sheet.dismissAllowingStateLoss();
  }

  static void logError(Throwable throwable) {
    Logger.log(TAG, throwable);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the selection subscription so no selection reaches the sheet after its view is
    // gone.
    NetworkModule.disposeSubscription(subscriptions);
  }
}
