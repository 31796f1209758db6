/*
 * Shows one page of combo-set choices as a list where one item can be picked. The page index comes
 * from the arguments, and the items come from the parent FoodCustomizeComboSetParentFragment
 * through getPageItems. The adapter and this fragment share one items list. Each item's selected
 * flag and adapter.selectedPosition both record the choice, and onItemSelected keeps them in step
 * whenever adapter.itemClicks emits.
 */
package com.zalreto.activity.food.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.activity.food.adapters.ComboSetItemAdapter;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodCustomizeComboSetFragment extends BaseFragment {

    private static String INDEX_KEY = "FRAGMENT_INDEX";

    private rx.subscriptions.CompositeSubscription subscriptions;
    private List<FoodRestaurantDetailsData.FoodItem> items;

    public ComboSetItemAdapter adapter;
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<FoodRestaurantDetailsData.FoodItem, Integer>> selectedSubject;

    public FoodCustomizeComboSetFragment() {

    }

    /**
     * The index is stored in the arguments and used in onCreateView to ask the parent for this
     * page's items.
     */
    public static FoodCustomizeComboSetFragment newInstance(int index) {

        FoodCustomizeComboSetFragment fragment = new FoodCustomizeComboSetFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(INDEX_KEY, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.food_customize_comboset_fragment, container, false);
        Context context = rootView.getContext();

        int selectedIndex = getArguments().getInt(INDEX_KEY);
        loadItems(selectedIndex);

        // A new subject is made for each view and handed to the adapter. Earlier subscribers do
        // not see events from a recreated view.
        selectedSubject = rx.subjects.PublishSubject.create();

        adapter = new ComboSetItemAdapter(context, items, selectedSubject);
        // Starts the highlight on the item the data already marks as selected.
        adapter.selectedPosition = findSelectedIndex(items);

        subscriptions = new rx.subscriptions.CompositeSubscription();

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.comboset_item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        bindSelection();

        return rootView;
    }

    /**
     * Returns the first item whose selected flag CollectionUtils.isTrue accepts, or 0 if none does
     * or the list is empty. For example, flags 0, 1, 1 give 1.
     */
    private int findSelectedIndex(List<FoodRestaurantDetailsData.FoodItem> foodItems) {

        for (int i = 0; i < foodItems.size(); i++) {
            if (CollectionUtils.isTrue(foodItems.get(i).selected)) {
                return i;
            }
        }
        return 0;
    }

    private void loadItems(int selectedIndex) {

        // The cast needs this fragment to be a child of FoodCustomizeComboSetParentFragment.
        items = ((FoodCustomizeComboSetParentFragment)getParentFragment()).getPageItems(selectedIndex);

        if (CollectionUtils.isEmpty(items)) {
            // An empty result is replaced with a fresh empty list, so the adapter and the size
            // checks always work on a list.
            items = new ArrayList<>();
        }
    }

    private void bindSelection() {

        subscriptions.add(adapter.itemClicks.subscribe(pair -> onItemSelected(pair)));
    }

    private void onItemSelected(android.support.v4.util.Pair<FoodRestaurantDetailsData.FoodItem, Integer> pair) {

        // Clears the flag on the previous choice only when its position is inside the list. For
        // example, with an empty list the default of 0 is skipped.
        if (adapter.selectedPosition > -1 && adapter.selectedPosition < items.size()) {
            items.get(adapter.selectedPosition).selected = 0;
        }

        // pair.first is the clicked item and pair.second is its position. Marking the item and
        // storing the position keeps the data and the adapter in agreement.
        pair.first.selected = 1;
        adapter.selectedPosition = pair.second;
        // A full refresh redraws both the old and the new selected rows.
        adapter.notifyDataSetChanged();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops the itemClicks subscription together with the view.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
