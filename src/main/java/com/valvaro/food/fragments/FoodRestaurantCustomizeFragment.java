/*
 * Shows food items in a bottom-anchored dialog where their add-ons can be edited, shows the
 * combined price, and on confirm checks every item's add-on groups against their minimum counts.
 * onCreate reads and copies the items from the arguments. onCreateView builds the views and click
 * subscriptions, and onViewCreated hands the items to the adapter. Validation reads the adapter's
 * list. On success the fragment's own items list goes out through itemsSubject and the dialog
 * closes; otherwise the first failing item is scrolled to, flagged and reported in a toast.
 */
package com.valvaro.food.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCustomizeAdapter;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodRestaurantCustomizeFragment extends BaseDialogFragment {

    private static final String ITEM_LIST_KEY = "food_item_list";
    private static final String CTA_TEXT_KEY = "positive_cta_text";
    private static final String SCROLL_TO_LATEST_KEY = "scroll_to_latest";

    private RecyclerView recyclerView;
    private Toolbar toolbar;

    private boolean scrollToLatest;

    /**
     * Emits the confirmed items once per successful validation. As a PublishSubject it replays
     * nothing, so a listener has to subscribe before the done button is pressed.
     */
    public rx.subjects.PublishSubject<List<FoodRestaurantDetailsData.FoodItem>> itemsSubject = rx.subjects.PublishSubject.create();
    List<FoodRestaurantDetailsData.FoodItem> items = new ArrayList<>();
    private String positiveCtaText;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private FoodCustomizeAdapter adapter;

    /**
     * Builds a new list holding each item passed through StringUtils.convert, so edits in this
     * dialog go to those results and not to the objects in the arguments list. A null or empty
     * input gives an empty list.
     */
    private List<FoodRestaurantDetailsData.FoodItem> cloneItems(List<FoodRestaurantDetailsData.FoodItem> itemsToClone) {
        List<FoodRestaurantDetailsData.FoodItem> cloned = new ArrayList<>();
        if (!StringUtils.isEmptyList(itemsToClone)) {
            for (FoodRestaurantDetailsData.FoodItem item : itemsToClone) {
                cloned.add(StringUtils.convert(item, FoodRestaurantDetailsData.FoodItem.class));
            }
        }
        return cloned;
    }

    public static FoodRestaurantCustomizeFragment newInstance(List<FoodRestaurantDetailsData.FoodItem> items) {
        FoodRestaurantCustomizeFragment fragment = new FoodRestaurantCustomizeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ITEM_LIST_KEY, Parcels.wrap(items));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the one-argument factory and adds the done-button text and the scroll flag to the
     * same arguments bundle.
     */
    public static FoodRestaurantCustomizeFragment newInstance(List<FoodRestaurantDetailsData.FoodItem> items,
                                                              String positiveCta,
                                                              boolean scrollToLatest) {
        FoodRestaurantCustomizeFragment fragment = newInstance(items);
        Bundle args = fragment.getArguments();
        args.putString(CTA_TEXT_KEY, positiveCta);
        args.putBoolean(SCROLL_TO_LATEST_KEY, scrollToLatest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        // Runs here, before any view exists, because bindViews computes the total from items.
        readArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Window features have to be requested before the dialog's content is set, so this
            // happens at dialog creation rather than in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * With no items or an empty list, the dialog dismisses itself. items then stays empty, and the
     * CTA text and scroll flag keep their defaults.
     */
    private void readArguments() {
        if (getArguments() != null) {
            Parcelable parcelable = getArguments().getParcelable(ITEM_LIST_KEY);
            List<FoodRestaurantDetailsData.FoodItem> items = Parcels.unwrap(parcelable);
            if (!StringUtils.isEmptyList(items)) {
                this.items = cloneItems(items);
                positiveCtaText = getArguments().getString(CTA_TEXT_KEY, "");
                scrollToLatest = getArguments().getBoolean(SCROLL_TO_LATEST_KEY, false);
            } else {
                dismissAllowingStateLoss();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_food_cart_customize_fragment, container, false);
        configureDialogWindow();
        bindViews(view);
        setupToolbar(toolbar, R.drawable.tz_close_white_icon);
        return view;
    }

    /**
     * Pins the dialog to the bottom of the screen, gives it the DialogAnimation style, and lets
     * the window resize when the soft keyboard opens.
     */
    private void configureDialogWindow() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void setupToolbar(Toolbar toolbar, @DrawableRes int backIconRes) {
        toolbar.setNavigationIcon(backIconRes);
        toolbar.setNavigationOnClickListener(v -> getDialog().dismiss());
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    /**
     * Creates the subscription container first because bindActions, called last, adds its click
     * subscriptions to it. The adapter is created here but attached to the RecyclerView only in
     * onViewCreated.
     */
    public void bindViews(View view) {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        adapter = new FoodCustomizeAdapter(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView totalText = (TextView) view.findViewById(R.id.item_total_amount);
        totalText.setText(getString(R.string.tz_rupees_unicode) + getTotalAmount());
        bindActions(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addItems(items);
        if (scrollToLatest) {
            // Jumps to the last row, e.g. position 3 when the adapter holds four items.
            layoutManager.scrollToPosition(adapter.getFoodItems().size() - 1);
        }
    }

    @NonNull
    private String getTotalAmount() {
        double amount = 0.0;
        for (FoodRestaurantDetailsData.FoodItem item : items) {
            amount = amount + item.price;
            amount = amount + item.getCustomizationPrice();
        }
        amount = (double) Math.round(amount * 100) / 100;
        return String.valueOf(amount);
    }

    public void bindActions(View view) {
        View cancel = view.findViewById(R.id.food_customize_cancel);
        Button done = (Button) view.findViewById(R.id.food_customize_done);
        // A blank or missing CTA text keeps the layout's own button label.
        if (!StringUtils.isBlank(positiveCtaText)) {
            done.setText(positiveCtaText);
        }
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(cancel)
                .subscribe(o -> {
                    dismissAllowingStateLoss();
                }));
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(done)
                .subscribe(o -> {
                    if (!FoodCart.getInstance().hasItemLevelCustomization()) {
                        // Without item-level customization every copy shares the first item's choices
                        int size = items.size();
                        FoodRestaurantDetailsData.FoodItem first = items.get(0);
                        items.clear();
                        for (int count = 0; count < size; count++) {
                            items.add(first);
                        }
                    }
                    validateCustomizations();
                }));
    }

    /**
     * Walks every add-on group of every item in the adapter's list. Only groups with minAddons
     * above zero and a non-empty option list are counted, and an option counts when
     * StringUtils.isNotNull accepts its isSelected value. Only the first group short of its
     * minimum is flagged and recorded. Every other group, including later failing ones, has a set
     * error flag cleared, and okIndex ends on the last item where that happened. Groups with a
     * positive minimum but no options keep their flag.
     */
    final void validateCustomizations() {
        showProgress();
        List<FoodRestaurantDetailsData.FoodItem> items = adapter.getFoodItems();
        boolean isValid = true;
        int errorIndex = 0;
        int okIndex = 0;
        // The minimum add-on count of the failing group, shown to the user in the error text.
        int minAddons = 0;
        String groupName = "";
        for (int count = 0; count < items.size(); count++) {
            FoodRestaurantDetailsData.FoodItem item = items.get(count);
            List<FoodRestaurantDetailsData.FoodItem.CustomizeOption> customizeOptions = item.customizeOptions.extrasCustomizeOption;
            if (!StringUtils.isEmptyList(customizeOptions)) {
                for (int optionCount = 0; optionCount < customizeOptions.size(); optionCount++) {
                    FoodRestaurantDetailsData.FoodItem.CustomizeOption option = customizeOptions.get(optionCount);
                    if (option.minAddons > 0) {
                        List<FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options> custOptions = option.options;
                        if (!StringUtils.isEmptyList(custOptions)) {
                            int selectedAddOns = 0;
                            for (FoodRestaurantDetailsData.FoodItem.CustomizeOption.Options addOn : custOptions) {
                                if (StringUtils.isNotNull(addOn.isSelected)) {
                                    selectedAddOns++;
                                }
                            }
                            // Example: a group needing 2 add-ons with 1 chosen on item 0 sets
                            // errorIndex to 0 and stores its groupName and minimum for the toast.
                            // If item 2 had a flagged group that now passes, okIndex becomes 2.
                            if (isValid && selectedAddOns < option.minAddons) {
                                minAddons = option.minAddons;
                                groupName = option.groupName;
                                isValid = false;
                                option.isAddOnError = true;
                                errorIndex = count;
                            } else {
                                if (option.isAddOnError) {
                                    option.isAddOnError = false;
                                    okIndex = count;
                                }
                            }
                        }
                    } else {
                        if (option.isAddOnError) {
                            option.isAddOnError = false;
                            okIndex = count;
                        }
                    }
                }
            }
        }
        hideProgress();
        if (isValid) {
            // The fragment's own list is emitted, not the adapter's list that was just checked.
            itemsSubject.onNext(this.items);
            dismissAllowingStateLoss();
        } else {
            highlightItems(errorIndex, okIndex);
            showAddOnError(errorIndex, groupName, minAddons);
        }
    }

    /**
     * Scrolls to the failing row and refreshes it and the row whose flag was cleared, so both
     * redraw their error state. When they are the same row it is refreshed once. okIndex starts at
     * 0, so row 0 is refreshed with the error row when no flag was cleared.
     */
    private void highlightItems(int errorItem, int notErrorItem) {
        recyclerView.scrollToPosition(errorItem);
        if (errorItem == -1 || notErrorItem == -1) {
            return;
        }
        if (errorItem != notErrorItem) {
            adapter.notifyItemChanged(errorItem);
            adapter.notifyItemChanged(notErrorItem);
        } else {
            adapter.notifyItemChanged(errorItem);
        }
    }

    /**
     * With item-level customization the toast also names the item by its 1-based position, so
     * errorIndex 0 is shown as 1.
     */
    private void showAddOnError(int itemIndex, String groupName, int minItem) {
        if (FoodCart.getInstance().hasItemLevelCustomization()) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_add_on_error_place_holder_with_item_customize,
                    String.valueOf(minItem),
                    groupName,
                    String.valueOf(itemIndex + 1)));
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_add_on_error_place_holder_without_item_customize,
                    String.valueOf(minItem),
                    groupName));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the click subscriptions made in bindViews; the next bindViews creates a fresh
        // container.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
