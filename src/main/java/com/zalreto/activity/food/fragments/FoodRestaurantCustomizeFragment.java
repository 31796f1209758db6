/*
 * Shows a dialog listing an item's customization entries with their combined price. The entries
 * come in through newInstance and are copied into a list owned by the fragment. When Done is
 * tapped, that list is published through resultSubject and the dialog closes. Cancel or a tap on
 * the outer layout closes it without publishing.
 */
package com.zalreto.activity.food.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.activity.food.adapters.FoodCustomizeAdapter;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.CollectionUtils;
import com.jakewharton.rxbinding.view.RxView;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class FoodRestaurantCustomizeFragment extends BaseDialogFragment {
    private FoodCustomizeAdapter adapter;

    private TextView totalAmountView;

    private CompositeSubscription subscriptions;

    /**
     * A new list filled by copyItems, so the caller's list object is never the one edited or
     * published.
     */
    private List<FoodRestaurantDetailsData.FoodItem> customizations;
    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so callers must
     * subscribe before Done is tapped.
     */
    public rx.subjects.PublishSubject<List<FoodRestaurantDetailsData.FoodItem>> resultSubject = rx.subjects.PublishSubject.create();

    public static FoodRestaurantCustomizeFragment newInstance(List<FoodRestaurantDetailsData.FoodItem> customizations) {
        final FoodRestaurantCustomizeFragment fragment = new FoodRestaurantCustomizeFragment();
        //Copy
        fragment.customizations = fragment.copyItems(customizations);


        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A null or empty input gives an empty list. Otherwise each entry is passed through
     * CollectionUtils.deepCopy in order.
     */
    private List<FoodRestaurantDetailsData.FoodItem> copyItems(List<FoodRestaurantDetailsData.FoodItem> customizations) {
        List<FoodRestaurantDetailsData.FoodItem> copiedItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(customizations)) {
            for (FoodRestaurantDetailsData.FoodItem customization : customizations) {
                copiedItems.add(CollectionUtils.deepCopy(customization, FoodRestaurantDetailsData.FoodItem.class));
            }
        }
        return copiedItems;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog3);
        // The field is null when the fragment was created without newInstance, for example on
        // recreation. The empty list keeps setupViews and calculateTotalAmount working until the
        // dismissal completes.
        if (customizations == null) {
            customizations = new ArrayList<>();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.food_cart_customize_fragment, container, false);
        setupViews(v);
        return v;
    }

    public void setupViews(View v) {
        adapter = new FoodCustomizeAdapter(getActivity(), customizations);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        totalAmountView = (TextView) v.findViewById(R.id.item_total_amount);
        totalAmountView.setText(getString(R.string.rupees_unicode) + " " + calculateTotalAmount());

        subscriptions = new CompositeSubscription();

        subscribeClicks(v);
    }

    @NonNull
    private String calculateTotalAmount() {
        double totalPrice = 0;
        for (FoodRestaurantDetailsData.FoodItem customization : customizations) {
            totalPrice += customization.price;
            totalPrice += customization.getCustomizationPrice();
        }
        totalPrice = (double) Math.round(totalPrice * 100) / 100;
        return String.valueOf(totalPrice);
    }

    public void subscribeClicks(View view) {
        subscriptions.add(RxView.clicks(view.findViewById(R.id.food_customize_cancel)).subscribe(aVoid -> onCancelClicked(aVoid)));
        subscriptions.add(RxView.clicks(view.findViewById(R.id.food_customize_done)).subscribe(aVoid -> onDoneClicked(aVoid)));
        // The outer layout acts as the area outside the popup.
        subscriptions.add(RxView.clicks(view.findViewById(R.id.popup_parent_layout)).subscribe(aVoid -> onOutsideClicked(aVoid)));
    }

    final void onCancelClicked(Void aVoid) {
        dismissAllowingStateLoss();
    }

    /**
     * Without multi-quantity, the list is rebuilt with the same number of references to its first
     * entry. For example, entries [A, B, C] become [A, A, A]. This needs at least one entry.
     */
    private void onDoneClicked(Void aVoid) {
        final FoodCart foodCart = FoodCart.getInstance();
        // Without multi-quantity, every entry repeats the first item
        if (!foodCart.isMultiQuantityEnabled()) {
            final int quantity = customizations.size();
            final FoodRestaurantDetailsData.FoodItem primaryItem = customizations.get(0);
            customizations.clear();
            for (int i = 0; i < quantity; i++) {
                customizations.add(primaryItem);
            }
        }
        // The published list is the fragment's own list object.
        resultSubject.onNext(customizations);
        dismissAllowingStateLoss();
    }


    private void onOutsideClicked(Void aVoid) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the three click subscriptions when the view goes away.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
