/*
 * A dialog that edits a food item's combo sets, with one ViewPager tab per set, and hands the
 * edited item back on Save. newInstance stores the item returned by copyItem and creates
 * resultSubject. Each page fragment, hosted in the child fragment manager, asks getFoodItems for
 * its set's list and changes the selection flags on that list. Save emits foodItem through
 * resultSubject and closes the dialog; the close icon closes without emitting.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.ComboSetPagerAdapter;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;

import java.util.List;

public class FoodCustomizeComboSetParentFragment extends BaseDialogFragment implements ViewPager.OnPageChangeListener {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button saveButton;
    /**
     * The item being edited: page fragments change the lists inside it, and it is the value Save
     * emits.
     */
    FoodItem foodItem;
    /**
     * Callers subscribe to this to receive the edited item.
     */
    public rx.subjects.PublishSubject<FoodItem> resultSubject;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public static FoodCustomizeComboSetParentFragment newInstance(FoodItem item) {
        FoodCustomizeComboSetParentFragment fragment = new FoodCustomizeComboSetParentFragment();
        fragment.foodItem = fragment.copyItem(item);
        // The subject is made in newInstance and not saved, so after the fragment is recreated
        // this field is null and onCreate closes the dialog.
        fragment.resultSubject = rx.subjects.PublishSubject.create();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog3);
        // Recreated by the system, the dialog has neither the item nor a caller listening for
        // Save, so it closes.
        if (resultSubject == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_food_cart_customize_comboset_fragment, container, false);
        bindViews(view);
        setupViews();
        return view;
    }

    private FoodItem copyItem(FoodItem item) {
        FoodItem copied = StringUtils.convert(item, FoodItem.class);
        copied.getCustomizationString();
        return copied;
    }


    public void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        tabLayout = (TabLayout) view.findViewById(R.id.comboset_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.comboset_viewpager);
        saveButton = (Button) view.findViewById(R.id.comboset_save);
    }


    public void setupViews() {
        // Created here and disposed in onDestroyView, so it exists only while the view does.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        toolbar.setTitle(R.string.tz_edit_combo);
        toolbar.setNavigationIcon(R.drawable.tz_cross_icon);
        toolbar.setNavigationOnClickListener(v -> dismissAllowingStateLoss());
        // Save emits foodItem, including every selection the pages changed, and then closes the
        // dialog.
        subscriptions.add(ViewObservables.throttledClicks(saveButton)
                .subscribe(ignored -> {
                    resultSubject.onNext(foodItem);
                    dismissAllowingStateLoss();
                }));
        // Using the child fragment manager makes this dialog the pages' parent fragment, which
        // FoodCustomizeComboSetFragment.loadItems relies on when it casts getParentFragment().
        ComboSetPagerAdapter mComboSetPagerAdapter = new ComboSetPagerAdapter(getChildFragmentManager(), foodItem);

        // Set up the ViewPager, attaching the adapter.
        viewPager.setAdapter(mComboSetPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }


    /**
     * Returns null when there is no item, no combo sets, an index past the end, or a set with no
     * items; for example, with two sets, index 2 gives null. Otherwise it returns the set's own
     * list object, so page edits land in foodItem.
     */
    public List<FoodItem> getFoodItems(int index) {
        List<FoodItem> items = null;
        if (!StringUtils.isNull(foodItem) && !StringUtils.isEmptyList(foodItem.comboSets) &&
                foodItem.comboSets.size() > index) {
            items = foodItem.comboSets.get(index).foodItems;
            if (StringUtils.isEmptyList(items))
                items = null;
        }
        return items;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
