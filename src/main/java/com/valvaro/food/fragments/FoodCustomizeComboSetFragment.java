/*
 * Shows the items of one combo set, chosen by the index in its arguments, as a single-choice list
 * inside FoodCustomizeComboSetParentFragment. The list object comes straight from the parent, so
 * each selection from the adapter's selectionRelay changes flags on the parent's item. The
 * previous selection's isItemSelected is set to 0, the picked item's to 1, and the adapter
 * redraws. The selection subscription is made in onCreateView and released in onDestroyView.
 */
package com.valvaro.food.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.valvaro.food.R;
import com.valvaro.food.adapter.ComboSetItemAdapter;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;

import java.util.ArrayList;
import java.util.List;

public class FoodCustomizeComboSetFragment extends BaseFragment
{
    private static String indexKey = "FRAGMENT_INDEX";
    /**
     * Created anew in each onCreateView and handed to the adapter.
     */
    public rx.subjects.PublishSubject<Pair<FoodItem, Integer>> selectionSubject;
    public ComboSetItemAdapter adapter;

    List<FoodItem> items;
    private rx.subscriptions.CompositeSubscription selectionSubscriptions;

    public static FoodCustomizeComboSetFragment newInstance(int index)
    {
        FoodCustomizeComboSetFragment fragment = new FoodCustomizeComboSetFragment();
        Bundle b = new Bundle();
        b.putInt(indexKey, index);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.tz_food_customize_comboset_fragment, container, false);


        Context context = rootView.getContext();
        // Must run before the adapter is built, because both the adapter and findSelectedIndex
        // read items.
        loadItems(getArguments().getInt(indexKey));
        selectionSubject = rx.subjects.PublishSubject.create();
        adapter = new ComboSetItemAdapter(context, items, selectionSubject);
        adapter.selectedPosition = findSelectedIndex(items);
        selectionSubscriptions = new rx.subscriptions.CompositeSubscription();
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.comboset_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        observeSelection();
        return rootView;
    }

    /**
     * Returns the index of the first item whose isItemSelected flag StringUtils.isOne accepts, or
     * 0 when none does, which includes an empty list.
     */
    private int findSelectedIndex(List<FoodItem> items)
    {
        for(int i = 0; i < items.size(); i++)
        {
            if(StringUtils.isOne(items.get(i).isItemSelected))
                return i;
        }
        return 0;
    }

    /**
     * Requires the parent to be FoodCustomizeComboSetParentFragment, since the cast fails
     * otherwise. The parent returns null for a missing or empty set, which is replaced with an
     * empty list so later size checks work.
     */
    private void loadItems(int index)
    {
        items = ((FoodCustomizeComboSetParentFragment) getParentFragment()).getFoodItems(index);
        if (StringUtils.isEmptyList(items))
            items = new ArrayList<>();
    }

    private void observeSelection()
    {
        selectionSubscriptions.add(adapter.selectionRelay.subscribe(selection -> {
            // The bounds check skips clearing when selectedPosition is out of range, for example
            // the default 0 on an empty list.
            if (adapter.selectedPosition > -1 && adapter.selectedPosition < items.size())
                items.get(adapter.selectedPosition).isItemSelected = 0;
            selection.first.isItemSelected = 1;
            adapter.selectedPosition = selection.second;
            adapter.notifyDataSetChanged();
        }));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        NetworkModule.disposeSubscription(selectionSubscriptions);
    }


}
