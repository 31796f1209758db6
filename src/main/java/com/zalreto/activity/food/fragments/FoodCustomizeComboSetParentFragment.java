package com.zalreto.activity.food.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.activity.food.adapters.FoodComboSetPagerAdapter;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.rx.RxViews;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class FoodCustomizeComboSetParentFragment extends BaseDialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * Created only in newInstance; a fragment built through the empty constructor, as on
     * recreation, leaves this null, and onCreate then closes the dialog.
     */
    public rx.subjects.PublishSubject<FoodItem> comboSetSubject;
    private CompositeSubscription subscriptions;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button saveButton;

    /**
     * Set only by newInstance and not kept in the arguments bundle, so it is lost if the system
     * recreates the fragment.
     */
    private FoodItem comboSet;


    public FoodCustomizeComboSetParentFragment() {
        // Required empty public constructor
    }

    public static FoodCustomizeComboSetParentFragment newInstance(FoodItem comboSet) {
        FoodCustomizeComboSetParentFragment fragment = new FoodCustomizeComboSetParentFragment();
        // The caller's item is deep-copied and reset, so choices made in this dialog never touch
        // the caller's object unless Save emits the copy.
        fragment.comboSet = fragment.cloneComboSet(comboSet);
        fragment.comboSetSubject = rx.subjects.PublishSubject.create();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog3);
        // Recreated by the system, the dialog has neither the combo set nor a caller listening
        // for Save, so it closes.
        if (comboSetSubject == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.food_cart_customize_comboset_fragment, container, false);
        bindViews(rootView);
        setupViews();

        return rootView;
    }

    /*We are cloning a comboSet object.
     Because, a combo set when created/customized by user, needs to be passed back to caller,
      but at the same time, selections should not be reflected back in parent object
      (till save/add to cart is not clicked, and Back or Cross is clicked instead)*/

    private FoodItem cloneComboSet(FoodItem comboSet) {
        FoodItem item = CollectionUtils.deepCopy(comboSet, FoodItem.class);
        item.reset();
        return item;
    }


    public void bindViews(View view){
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        this.tabLayout = (TabLayout) view.findViewById(R.id.comboset_tablayout);
        this.viewPager = (ViewPager) view.findViewById(R.id.comboset_viewpager);
        this.saveButton = (Button) view.findViewById(R.id.comboset_save);
    }

    public void setupViews(){
        // A new CompositeSubscription is made on each view creation, because the one from the
        // previous view is unsubscribed in onDestroyView.
        this.subscriptions = new CompositeSubscription();
        toolbar.setTitle(R.string.edit_combo);
        toolbar.setNavigationIcon(R.drawable.cross_icon);
        // Closing through the cross icon never emits, so the caller's combo set stays as it was.
        toolbar.setNavigationOnClickListener(this::dismissDialog);
        subscriptions.add(RxViews.clicks(saveButton).subscribe(this::saveAndDismiss));
        // The adapter gets the same cloned comboSet, so selections made in the pages edit the
        // object that Save later emits.
        FoodComboSetPagerAdapter adapter = new FoodComboSetPagerAdapter(getChildFragmentManager(), comboSet);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }


    /*This is called when the Cross icon is clicked/
    * We then dismiss dialog without sending comboset back to caller*/
    private void dismissDialog(View view) {
        dismissAllowingStateLoss();
    }


    private void saveAndDismiss(Void aVoid) {
        // Emits the edited copy to subscribers before dismissing; this is the only path that hands
        // a combo set back to the caller.
        comboSetSubject.onNext(comboSet);
        dismissAllowingStateLoss();
    }

    /**
     * Returns the items of section pageNo, or null when the combo set is null, the section index
     * is out of range, or the section has no items; an empty list is never returned.
     */
    public List<FoodItem> getPageItems(int pageNo) {
        if (!CollectionUtils.isNull(comboSet) && !CollectionUtils.isEmpty(comboSet.sections) && comboSet.sections.size() > pageNo) {
            List<FoodItem> items = comboSet.sections.get(pageNo).items;
            return CollectionUtils.isEmpty(items) ? null : items;
        } else {
            return null;
        }
    }


    /*All Listener methods required for viewPager*/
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
        // Ends the save-button click subscription along with the view, so no click can reach a
        // destroyed view.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
